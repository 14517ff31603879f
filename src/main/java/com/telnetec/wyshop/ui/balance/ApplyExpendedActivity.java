/*
 * Screen that collects a claim form and sends it with Api.USER_API.applyExpense. The form has an
 * order number, name, phone, reason, amount, description and two horizontal picture strips.
 * Tapping a picture item records the target strip in selectItem and asks for camera and storage
 * permissions with code 10001. Once they are granted, onPermissionsSuccess opens the album picker
 * with request 20006, and onActivityResult merges the returned paths into the strip that
 * selectItem names. The reason text comes from a reusable dialog of three fixed labels. doApply
 * checks the fields in a fixed order before submitting.
 */
package com.telnetec.wyshop.ui.balance;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ewhale.library.widget.SpaceItemDecoration;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.dialog.SelectCouponDialog;
import com.telnetec.wyshop.dialog.adapter.SelectCouponAdapter;
import com.telnetec.wyshop.ui.cart.dto.CouponSettle;
import com.telnetec.wyshop.ui.order.adapter.AddEvaluationPictureAdapter;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ApplyExpendedActivity extends BaseActivity {


    @BindView(R.id.order_sn)
    EditText orderSn;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_amount)
    EditText tvAmount;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.id_picture)
    RecyclerView idPicture;
    private SelectCouponDialog selectCouponDialog;
    private String[] mRequestPerms;
    /**
     * Paths for the first strip (idPicture). It starts as a single "" placeholder, and the delete
     * callback puts the placeholder back when the list empties, so the list is never empty.
     */
    private List<String> mPicturePathList;
    @BindView(R.id.ticket_picture)
    RecyclerView ticketPicture;
    /**
     * Paths for the second strip (ticketPicture), kept under the same never-empty rule as
     * mPicturePathList.
     */
    private List<String> tPicturePathList;
    /**
     * Tells the picker flow which strip a pick is for: 1 means the first strip and 2 the second.
     * It is set before the permission request, so both onPermissionsSuccess and onActivityResult
     * read the same target.
     */
    private Integer selectItem = 0;
    private AddEvaluationPictureAdapter mPictureAdapter;
    private AddEvaluationPictureAdapter tPictureAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_ticket;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.apply_exchange));
        // mTvRight is the title-bar text button from BaseActivity, and the click listener below
        // turns it into the submit action.
        mTvRight.setText(R.string.submit);
        mRequestPerms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        mPicturePathList = new ArrayList<>();
        // The "" seed keeps get(0) in doApply from throwing when no picture has been chosen.
        mPicturePathList.add("");
        mPictureAdapter = new AddEvaluationPictureAdapter(mPicturePathList);
        LinearLayoutManager pLayoutManager = new LinearLayoutManager(mContext);
        pLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        idPicture.setLayoutManager(pLayoutManager);
        // The same pixel offset is used for the left and right spacing of both strips.
        int px = getResources().getDimensionPixelOffset(R.dimen.px30dp);
        idPicture.addItemDecoration(new SpaceItemDecoration(px, 0, px, 0, true));
        idPicture.setAdapter(mPictureAdapter);


        tPicturePathList = new ArrayList<>();
        tPicturePathList.add("");
        tPictureAdapter = new AddEvaluationPictureAdapter(tPicturePathList);

        LinearLayoutManager tpLayoutManager = new LinearLayoutManager(mContext);

        tpLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ticketPicture.setLayoutManager(tpLayoutManager);
        ticketPicture.addItemDecoration(new SpaceItemDecoration(px, 0, px, 0, true));
        ticketPicture.setAdapter(tPictureAdapter);

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doApply();
            }
        });

        mPictureAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                selectItem = 1;
                // Both strips use request code 10001, so the single @AfterPermissionGranted(10001)
                // handler tells them apart through selectItem.
                EasyPermissions.requestPermissions(ApplyExpendedActivity.this, getString(R.string.apply_permission), 10001, mRequestPerms);
            }
        });

        mPictureAdapter.setCallBack(new AddEvaluationPictureAdapter.CallBack() {
            @Override
            public void onClickDel(int position) {
                mPicturePathList.remove(position);
                // Removing the last path would leave the list empty, so the "" placeholder is
                // restored to keep the never-empty rule.
                if (mPicturePathList.size() == 0) {
                    mPicturePathList.add("");
                }
                mPictureAdapter.notifyDataSetChanged();
            }
        });

        tPictureAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                selectItem = 2;
                EasyPermissions.requestPermissions(ApplyExpendedActivity.this, getString(R.string.apply_permission), 10001, mRequestPerms);
            }
        });
        tPictureAdapter.setCallBack(new AddEvaluationPictureAdapter.CallBack() {
            @Override
            public void onClickDel(int position) {
                tPicturePathList.remove(position);
                if (tPicturePathList.size() == 0) {
                    tPicturePathList.add("");
                }
                tPictureAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and any request code other than 20006 are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 20006: {
                    if (selectItem == 1) {
                        List<String> list = PictureSelectorUtil.getPaths(data);
                        // When the picker returns the full quota of 2, the old entries,
                        // placeholder included, are cleared. Otherwise the new paths go in front,
                        // so the placeholder stays last. Example: [""] plus one pick gives [a,
                        // ""], while [""] plus two picks gives [a, b].
                        if (list.size() == 2) {
                            mPicturePathList.clear();
                        }
                        mPicturePathList.addAll(0, list);
                        mPictureAdapter.notifyDataSetChanged();

                    } else if (selectItem == 2) {
                        List<String> list = PictureSelectorUtil.getPaths(data);
                        // This is the same merge for the second strip, with a quota of 5: five
                        // returned paths replace the list, and fewer are inserted ahead of the
                        // placeholder.
                        if (list.size() == 5) {
                            tPicturePathList.clear();
                        }
                        tPicturePathList.addAll(0, list);
                        tPictureAdapter.notifyDataSetChanged();
                    }

                    break;
                }
            }
        }

    }

    @AfterPermissionGranted(10001)
    public void onPermissionsSuccess() {
        if (selectItem == 1) {
            // The picker limit is 2 minus the list size plus 1, where the +1 counts the
            // placeholder. Example: [""] allows 2 picks and [a, ""] allows 1.
            PictureSelectorUtil.openAluamMore(mContext, 20006, 2 - mPicturePathList.size() + 1);
        } else if (selectItem == 2) {
            // The second strip is capped at 5 in the same way. Example: [""] allows 5 picks and
            // [a, b, ""] allows 3.
            PictureSelectorUtil.openAluamMore(mContext, 20006, 5 - tPicturePathList.size() + 1);
        }

    }

    @OnClick(R.id.ll_sex)
    public void OnClick(View view) {
        if (view.getId() == R.id.ll_sex) {
            // The dialog and its three reason labels are built on the first tap only, and later
            // taps show the same instance again.
            if (selectCouponDialog == null) {
                List<CouponSettle> list = new ArrayList<>();
                CouponSettle couponSettle = new CouponSettle();
                couponSettle.setCouponName("关税报销");
                list.add(couponSettle);
                CouponSettle couponSettle1 = new CouponSettle();
                couponSettle1.setCouponName("快递报销");
                list.add(couponSettle1);
                CouponSettle couponSettle2 = new CouponSettle();
                couponSettle2.setCouponName("其他");
                list.add(couponSettle2);
                selectCouponDialog = new SelectCouponDialog(mContext, list);
                selectCouponDialog.setCallBack(new SelectCouponAdapter.CallBack() {
                    @Override
                    public void onClickItem(CouponSettle couponSettle) {
                        // The chosen label becomes the reason text, which doApply later checks for
                        // emptiness.
                        tvReason.setText(couponSettle.getCouponName());
                        selectCouponDialog.dismiss();
                    }
                });
            }
            selectCouponDialog.show();
        }
    }

    /**
     * Each text field is checked in order, and the first empty one stops submission and shows that
     * field's hint as a toast. The amount is sent as entered text, with no numeric parsing here.
     */
    private void doApply() {
        String orderNum = orderSn.getText().toString();
        if (StringUtil.isEmpty(orderNum)) {
            showToast(orderSn.getHint().toString());
            return;
        }
        String name = etName.getText().toString();
        if (StringUtil.isEmpty(name)) {
            showToast(etName.getHint().toString());
            return;
        }
        String phone = etPhone.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            showToast(etPhone.getHint().toString());
            return;
        }
        String reason = tvReason.getText().toString();
        if (StringUtil.isEmpty(reason)) {
            showToast(tvReason.getHint().toString());
            return;
        }
        String amount = tvAmount.getText().toString();
        if (StringUtil.isEmpty(amount)) {
            showToast(tvAmount.getHint().toString());
            return;
        }
        String content = etContent.getText().toString();
        if (StringUtil.isEmpty(content)) {
            showToast(etContent.getHint().toString());
            return;
        }
        // Only the first path of each strip is sent. If nothing was picked, this is the ""
        // placeholder.
        String medic = mPicturePathList.get(0);
        String trans = tPicturePathList.get(0);

        showLoading();
        // On success the screen closes through finishSimple. On failure only the loading view is
        // dismissed and the server message shown, so the user can edit and resubmit.
        Api.USER_API.applyExpense(orderNum, name, phone, reason, amount, content, medic, trans).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                showToast(R.string.update_success);
                ApplyExpendedActivity.this.finishSimple();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);

            }
        });

    }
}
