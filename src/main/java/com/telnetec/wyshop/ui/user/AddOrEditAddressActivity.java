/*
 * Lets the user create a shipping address or, when an address id is passed in, load, edit and
 * delete an existing one. The id stored by onGetBundle decides, in init, the title, whether the
 * delete button shows and whether addressDetail pre-fills the form. The region dialog, the street
 * picker and the detail response all write the same province, city, county, streetId and
 * streetCode fields. The complete button's handler validates the form against those fields and
 * sends it through addAddress. A successful save or delete leaves through finishResult.
 */
package com.telnetec.wyshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.dialog.dto.StreetDto;
import com.telnetec.wyshop.dialog.select_address.SelectAddressDialog;
import com.telnetec.wyshop.dto.AddressDetailDto;

import java.util.ArrayList;
import java.util.List;

public class AddOrEditAddressActivity extends BaseActivity {
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_contact)
    EditText mEtContact;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.et_contact_number)
    EditText mEtContactNumber;
    @BindView(R.id.btn_del)
    Button mBtnDel;
    @BindView(R.id.swh_status)
    ToggleButton toggleButton;
    /**
     * Null means add mode. A non-null id switches to edit mode, reveals the delete button and is
     * sent with both the save and the delete requests.
     */
    private String mAddressId;
    /**
     * Bundle key used by both open and onGetBundle, so the id written by one is the id read by the
     * other.
     */
    private final static String EXTAR_KEY_ADDRESS_ID = "addressId";
    /**
     * Created on the first delete tap and reused afterwards, so its callback is registered only
     * once.
     */
    private HintDialog mHintDialog;
    private SelectAddressDialog selectAddressDialog;
    /**
     * Region state. The region dialog fills these with names, while the detail response fills them
     * with its provinceId, cityId and areaId values. An empty province blocks saving, and all
     * three are the query for the street list.
     */
    private String province;
    private String city;
    private String county;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    /**
     * The chosen street. It is reset to empty whenever a new region is picked, so a street from
     * the previous region is not carried over.
     */
    private String streetId, streetCode;

    /**
     * Starts the screen for a result under requestCode. Pass null as addressId to add an address,
     * or an existing id to edit it.
     */
    public static void open(BaseActivity activity, int requestCode, String addressId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ADDRESS_ID, addressId);
        activity.startForResult(bundle, requestCode, AddOrEditAddressActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_or_edit_address;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        this.mAddressId = bundle.getString(EXTAR_KEY_ADDRESS_ID);
    }

    @Override
    protected void init(Bundle bundle) {
        // The title depends only on whether an id arrived in the bundle.
        setTitle(mAddressId == null ? "添加新地址" : "修改地址");
        mTvRight.setText(R.string.complete);
        mTvRight.setVisibility(View.VISIBLE);
        selectAddressDialog = new SelectAddressDialog(mContext);
        selectAddressDialog.setCallBack(new SelectAddressDialog.CallBack() {
            @Override
            public void onSelectAddress(String provinceName, String cityName, String countyName, String areaCode) {
                mTvAddress.setText(String.format("%s%s%s", provinceName, cityName, countyName));
                province = provinceName;
                city = cityName;
                county = countyName;
                // A new region makes the old street meaningless, so street id, code and label are
                // cleared together.
                streetId = "";
                streetCode = "";
                tvStreet.setText("");
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String contact = mEtContact.getText().toString();
                String contactNumber = mEtContactNumber.getText().toString();
                String content = mEtContent.getText().toString();
                // The toggle becomes the 1 or 0 default flag that is sent to the server. The
                // detail response uses the same 1 to mean checked.
                Integer status = toggleButton.isChecked() ? 1 : 0;
                // Checks run in form order and stop at the first failure, so only one toast shows
                // per tap. For example, a blank name together with a bad phone number reports only
                // the name.
                if (StringUtil.isEmpty(contact)) {
                    showToast("请输入收件人昵称");
                    return;
                }
                if (StringUtil.isEmpty(contactNumber) || !StringUtil.isMobile(contactNumber)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // province stays null until a region is chosen or loaded, so this catches a form
                // submitted without a region.
                if (StringUtil.isEmpty(province)) {
                    showToast("请选择所在地区");
                    return;
                }
                // Address text shorter than five characters is rejected; a four-character entry
                // fails, while a five-character one passes. The field's own hint text is reused as
                // the message.
                if (content.length() < 5) {
                    showToast(mEtContent.getHint().toString());
                    return;
                }
                addAddress(contact, contactNumber, content, status);
            }
        });

        // Edit mode only: reveal the delete button and load the stored address into the form.
        if (mAddressId != null && mAddressId != null) {
            mBtnDel.setVisibility(View.VISIBLE);
            addressDetail();
        }
    }


    /**
     * One handler serves the three clickable views wired up by the binding class. The keyboard is
     * hidden before the region dialog opens so it does not cover the dialog.
     */
    @OnClick({R.id.ll_address, R.id.btn_del, R.id.ll_street})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                KeyBoardUtils.hideSoftKeyboard(mContext);
                selectAddressDialog.show();
                break;
            case R.id.ll_street:
                showPicker();
                break;
            case R.id.btn_del:
                // Only the right button acts, by deleting the address; the other two callbacks do
                // nothing here.
                if (mHintDialog == null) {
                    mHintDialog = new HintDialog(mContext, "", "确定删除该收货地址？", "取消", "确定");
                    mHintDialog.setCallback(new HintDialog.Callback() {
                        @Override
                        public void onClickLeftBtn() {

                        }

                        @Override
                        public void onClickRightBtn() {
                            deleteAddress();
                        }

                        @Override
                        public void onClickConfirm() {

                        }
                    });
                }
                mHintDialog.show();
                break;
        }
    }

    /**
     * Fetches the streets for the current province, city and county and shows their names in a
     * single-column picker.
     */
    private void showPicker() {
        Api.USER_API.getFourthStreets(province, city, county).enqueue(new CallBack<List<StreetDto>>() {
            @Override
            public void success(final List<StreetDto> response) {
                // An empty list shows a toast instead of opening an empty picker.
                if (response.size() == 0) {
                    showToast(R.string.no_street_data);
                } else {
                    OptionsPickerView pickerView = new OptionsPickerBuilder(AddOrEditAddressActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Only one column is set, so options1 alone picks the entry; it
                            // indexes response directly because the names were added in the same
                            // order.
                            StreetDto streetDto = response.get(options1);
                            streetId = streetDto.areaName;
                            streetCode = streetDto.areaCode;
                            tvStreet.setText(streetDto.areaName);
                        }
                    }).setCyclic(false, false, false).build();
                    // Names are added in response order, so picker index i matches
                    // response.get(i).
                    List<String> strings = new ArrayList<>();
                    for (StreetDto streetDto : response) {
                        strings.add(streetDto.areaName);
                    }
                    pickerView.setPicker(strings);
                    pickerView.show();
                }
            }

            @Override
            public void fail(int status, String error) {

            }
        });
    }

    //详情
    private void addressDetail() {
        showLoading();
        // The loading indicator stays up until the response arrives. On failure the screen closes,
        // because edit mode has nothing to show without the stored address.
        Api.USER_API.addressDetail(mAddressId).enqueue(new CallBack<AddressDetailDto>() {
            @Override
            public void success(AddressDetailDto response) {
                // The region fields take the detail's id values, while areaInfo supplies the
                // visible region text.
                province = response.provinceId;
                city = response.cityId;
                county = response.areaId;
                streetId = response.streetId;
                streetCode = response.streetCode;
                mEtContact.setText(response.userName);
                tvStreet.setText(response.streetId);
                mTvAddress.setText(response.areaInfo);
                mTvAddress.setVisibility(View.VISIBLE);
                mEtContent.setText(response.address);
                toggleButton.setChecked(response.isDefault == 1);
                // Moves the cursor to the end of the pre-filled text. This has to follow setText,
                // because the length is read from the new content.
                mEtContact.setSelection(mEtContact.getText().toString().length());
                mEtContactNumber.setText(response.phone);
                mEtContactNumber.setSelection(mEtContactNumber.getText().toString().length());
                dismissLoading();
            }

            @Override
            public void fail(int status, String error) {
                dismissLoading();
                showToast(error);
                finish();
            }
        });
    }

    //添加或编辑
    private void addAddress(String contact, String contactNumber, String content, Integer defaultAddress) {
        showLoading();
        // A null mAddressId creates an address and a non-null one updates it, both through the
        // same call. This screen always passes null for the two parameters between the address
        // text and the default flag.
        Api.USER_API.saveOrUpdateAddress(mAddressId, contact, contactNumber, province, city, county, content, null, null, defaultAddress, streetId, streetCode).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                dismissLoading();
                showToast("保存成功");
                // Success closes the screen through finishResult, the same exit used after
                // deletion.
                finishResult();
            }

            @Override
            public void fail(int status, String error) {
                dismissLoading();
                // On failure the form stays open with the user's input, so they can retry.
                showToast(error);
            }
        });
    }

    //删除
    private void deleteAddress() {
        showLoading();
        // Uses mAddressId, which is set in edit mode, the mode in which init makes the delete
        // button visible.
        Api.USER_API.deleteAddress(mAddressId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                dismissLoading();
                showToast("删除成功");
                finishResult();
            }

            @Override
            public void fail(int status, String error) {
                dismissLoading();
                showToast(error);
            }
        });
    }
}
