/*
 * Shows one evaluation form per purchased goods item of an order, built from a JSON list passed in
 * the launch bundle, and submits all forms together as one batch request. Each form has a rating
 * bar, a comment box with a character counter and a horizontal picture strip whose adapter is
 * stored by row index. Tapping the strip records that row index, requests camera and storage
 * permissions and opens a multi-picture album; each picked file is uploaded, and the returned
 * value is appended to the strip of the most recently tapped row. The publish action in the title
 * bar collects every row's fields into a list of maps, refusing to send if any comment is empty.
 */
package com.telnetec.wyshop.ui.order;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ewhale.library.widget.SpaceItemDecoration;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.JsonUtil;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.order.adapter.AddEvaluationPictureAdapter;
import com.telnetec.wyshop.ui.order.dto.OrderDto;
import com.telnetec.wyshop.ui.user.dto.FileDto;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PublishEvaluationActivity extends BaseActivity {

    @BindView(R.id.container)
    LinearLayout container;
    /**
     * Both values come from the launch bundle in onGetBundle; goodsJson is parsed once in init.
     */
    String goodsJson;
    String orderId;
    /**
     * Permissions requested before the album opens; filled in init, so the picture click handlers
     * depend on init having run.
     */
    private String[] mRequestPerms;
    /**
     * Inflated form rows in the same order as the parsed goods list; saveEvaluate walks this list
     * to build the request.
     */
    List<View> evaluateView = new ArrayList<>();
    /**
     * Picture adapter of each row, keyed by the row's index in the goods list, so an upload result
     * can be routed back to a row.
     */
    private Map<Integer, AddEvaluationPictureAdapter> pictureMap = new HashMap<>();
    /**
     * Row index of the last picture strip tapped; the upload callback uses it to decide which row
     * gets the new picture.
     */
    int selectPosition;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;

    /**
     * The bundle keys written here must match the ones read in onGetBundle.
     */
    public static void open(BaseActivity activity, String goodsJsoons,String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("goods", goodsJsoons);
        bundle.putString("orderId", orderId);
        activity.startActivity(bundle, PublishEvaluationActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_publish_evaluation;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        goodsJson = bundle.getString("goods");
        orderId = bundle.getString("orderId");
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(getString(R.string.publish_evaluation));
        mTvRight.setText(R.string.publish);

        // Camera plus both external storage permissions; the same array is passed to every
        // permission request from the picture strips.
        mRequestPerms = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        // Parses the goods JSON passed in the bundle; each element becomes one form row below.
        List<OrderDto.OrderGoodsListsBean> datas = JsonUtil.fromJson(goodsJson, new TypeToken<List<OrderDto.OrderGoodsListsBean>>() {
        });

        for (int i = 0; i < datas.size(); i++) {
            OrderDto.OrderGoodsListsBean item = datas.get(i);
            // Inflated with no parent, then attached by addView, so the row is added to the
            // container exactly once.
            View view = getLayoutInflater().inflate(R.layout.item_publish_evaluation, null);
            // The goods bean is kept as the row's tag; saveEvaluate reads ids and spec fields back
            // from it.
            view.setTag(item);
            loadItemView(view, item, i);
            container.addView(view);
            evaluateView.add(view);
        }
        // The right-hand title text acts as the publish action for all rows at once.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveEvaluate();
            }
        });
    }

    /**
     * Wires one row: rating label, goods image and name, character counter and picture strip;
     * itemPosition is the row's index and becomes its key in pictureMap.
     */
    private void loadItemView(View itemView, OrderDto.OrderGoodsListsBean dto, final int itemPosition) {
        RecyclerView pictureList = (RecyclerView) itemView.findViewById(R.id.rv_picture);
        EditText contentEdit = (EditText) itemView.findViewById(R.id.et_content);
        TextView mTvCount = (TextView) itemView.findViewById(R.id.tv_count);
        TextView mTvName = (TextView) itemView.findViewById(R.id.name);
        final TextView radioToast = (TextView) itemView.findViewById(R.id.radio_toast);
        ImageView goodsImg = (ImageView) itemView.findViewById(R.id.iv_picture);
        ScaleRatingBar scaleRatingBar = (ScaleRatingBar) itemView.findViewById(R.id.rb_description_match);


        scaleRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                // Branches are tested top to bottom and the first match wins, so a boundary value
                // takes the lower label: 1.0 gives bads, 2.0 gives bad and 2.5 gives badn.
                if (rating <= 1.0f)
                    radioToast.setText(R.string.bads);
                else if (rating >= 1.0f && rating <= 2.0f)
                    radioToast.setText(R.string.bad);
                else if (rating >= 2.0f && rating <= 3.0f)
                    radioToast.setText(R.string.badn);
                else if (rating >= 3.0f && rating <= 4.0f)
                    radioToast.setText(R.string.good);
                else if (rating >= 4.0f && rating <= 5.0f)
                    radioToast.setText(R.string.vgood);
            }
        });

        GlideUtil.loadPicture(dto.goodsImage, goodsImg);

        mTvName.setText(dto.goodsName);


        // The strip's list starts with one empty string, so it is never empty and shows an entry
        // the user can tap to add a picture.
        final List<String> mPicturePathList = new ArrayList<>();
        final AddEvaluationPictureAdapter mPictureAdapter = new AddEvaluationPictureAdapter(mPicturePathList);
        mPicturePathList.add("");
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pictureList.setLayoutManager(linearLayoutManager);
        int space = getResources().getDimensionPixelOffset(R.dimen.px30dp);
        // Uses the same pixel gap on both horizontal sides of each picture.
        pictureList.addItemDecoration(new SpaceItemDecoration(space, 0, space, 0, true));
        pictureList.setAdapter(mPictureAdapter);

        // Registers this row's adapter under its index, the key later read back through
        // selectPosition.
        pictureMap.put(itemPosition, mPictureAdapter);

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 100, for example a 37-character comment displays
                // 37/100.
                mTvCount.setText(String.format("%s/100", s.toString().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPictureAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View itemView, int position) {
                // The row index must be stored before the request, because the picture result
                // arrives later without saying which row it is for.
                selectPosition = itemPosition;
                // Request code 10001 matches the AfterPermissionGranted annotation on
                // onPermissionsSuccess, which EasyPermissions calls once all permissions are held.
                EasyPermissions.requestPermissions(PublishEvaluationActivity.this, "申请获取相关权限", 10001, mRequestPerms);
            }
        });

        mPictureAdapter.setCallBack(new AddEvaluationPictureAdapter.CallBack() {
            @Override
            public void onClickDel(int pos) {
                // After a delete, an empty list gets the empty-string entry back, so the strip
                // always keeps at least one entry.
                mPicturePathList.remove(pos);
                if (mPicturePathList.size() == 0) {
                    mPicturePathList.add("");
                }
                mPictureAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Builds one map per row, in display order, and sends them all together as a JSON array.
     */
    private void saveEvaluate() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (View view : evaluateView) {
            EditText contentEdit = (EditText) view.findViewById(R.id.et_content);
            ScaleRatingBar scaleRatingBar = (ScaleRatingBar) view.findViewById(R.id.rb_description_match);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_picture);
            AddEvaluationPictureAdapter adapter = (AddEvaluationPictureAdapter) recyclerView.getAdapter();

            OrderDto.OrderGoodsListsBean item = (OrderDto.OrderGoodsListsBean) view.getTag();

            // One empty comment stops the whole submit with a toast, and nothing is sent for any
            // row.
            if (contentEdit.getText().toString().length() == 0) {
                showToast(R.string.evaluate_not_null);
                return;
            }

            Map<String, Object> param = new HashMap<>();
            param.put("goodsId", item.goodsId);
            param.put("orderId", orderId);
            param.put("orderGoodsId", item.id);
            param.put("comment", contentEdit.getText().toString());
            // The float rating is truncated to an int, so 3.5 stars is sent as 3.
            param.put("goodsScore", (int) scaleRatingBar.getRating());
            // A single shared checkbox, so every row in the batch is sent with the same anonymity
            // flag, 1 or 0.
            param.put("isAnonymous", cbSelect.isChecked()?1:0);
            param.put("specId", item.specId);
            param.put("specInfo", item.specInfo);
            // The row's picture list is sent in whatever form the adapter's getDataString
            // produces.
            param.put("img", adapter.getDataString());
            list.add(param);
        }

        Api.ORDER_API.saveBatchEvaluate(JsonUtil.toJson(list), orderId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                showToast(getString(R.string.evaluation_success));
                // On success the evaluation-success screen opens for this order.
                EvaluationSuccessActivity.open(mContext, orderId);
            }

            @Override
            public void fail(int code, String toast) {
                showToast(toast);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns early, so nothing is uploaded.
        if (resultCode != RESULT_OK) return;

        // 20006 is the request code passed to the album in onPermissionsSuccess; each picked path
        // is uploaded separately.
        if (requestCode == 20006) {
            List<String> paths = PictureSelectorUtil.getPaths(data);
            for(String p: paths){
                updateFile(p);
            }
        }

        // This request code carries a single path in the result extra, which is uploaded the same
        // way.
        if (requestCode == 200061) {
            updateFile(data.getStringExtra("result"));
        }
    }

    /**
     * Uploads one local file as the multipart form field named file, showing the loading indicator
     * until either callback dismisses it.
     */
    private void updateFile(String path) {
        showLoading();
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        Api.USER_API.uploadFile(body).enqueue(new CallBack<FileDto>() {
            @Override
            public void success(FileDto obj) {
                dismissLoading();
                // The row is chosen by the current selectPosition when the response arrives, and
                // the returned value is appended to that row's picture list.
                AddEvaluationPictureAdapter adapter = pictureMap.get(selectPosition);
                adapter.getData().add(obj.getResult());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String toast) {
                dismissLoading();
                showToast(toast);
            }
        });
    }

    @AfterPermissionGranted(10001)
    public void onPermissionsSuccess() {
        // Opens the multi-picture album with request code 20006, whose result onActivityResult
        // handles.
        PictureSelectorUtil.openAluamMore(mContext, 20006, 5);
    }
}
