/*
 * Form for creating a new delivery address or editing an existing one, which the presenter then
 * creates or saves. initView reads the mode and the address bean from the intent, then
 * fillAddressData fills the form when editing. The province, city and region fields hold the
 * chosen area and are sent as separate values, while tvAddress shows them joined. Those fields are
 * set either from the bean or by the area picker dialog. The presenter reports back through
 * onRequestFinished, which sets an OK result only for a new address that was opened without a
 * bean.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.pickers.entity.City;
import com.example.pickers.entity.Province;
import com.example.pickers.entity.District;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.AddressPageBean;
import com.valrovex.topten.ui.personalinformation.contract.EditAddressContract;
import com.valrovex.topten.ui.personalinformation.model.EditAddressModel;
import com.valrovex.topten.ui.personalinformation.presenter.EditAddressPresenterImpl;
import com.valrovex.topten.widget.AddressPickerDialog;

public class EditAddressActivity extends BaseActivity<EditAddressPresenterImpl, EditAddressModel> implements CommonTitleBar.CommonTitleBarListener, EditAddressContract.EditAddressView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.iv_default_address)
    ImageView ivDefaultAddress;

    /**
     * TYPE_EDIT makes the save button call saveAddress with addressId; any other mode makes it
     * call createAddress.
     */
    final static public int TYPE_NEW = 0;
    final static public int TYPE_EDIT = 1;
    private AddressPageBean.ListBean address;
    private int mode = TYPE_NEW;
    /**
     * Stays -1 until an edited address supplies its id, and is sent only with saveAddress.
     */
    private int addressId = -1;
    /**
     * The area parts sent to the presenter. They are null until set from the bean or the picker,
     * and region is set back to null when a pick has no district.
     */
    private String province;
    private String city;
    private String region;

    /**
     * With a null address, the screen is started for a result with type as the request code, so
     * the caller can learn that a new address was created; with an address, it starts without a
     * result. The bean travels in the "BEAN" extra and is read back with getSerializableExtra.
     */
    public static void start(Activity activity, int type, AddressPageBean.ListBean address) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        intent.putExtra("INTO", type);
        intent.putExtra("BEAN", address);
        if (address == null) {
            activity.startActivityForResult(intent, type);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        address = (AddressPageBean.ListBean) getIntent().getSerializableExtra("BEAN");
        // Falls back to 0, which is TYPE_NEW, when the "INTO" extra is missing.
        mode = getIntent().getIntExtra("INTO", 0);
        titlebar.setListener(this);
        fillAddressData();
    }

    private void fillAddressData() {
        titlebar.getCenterTextView().setText(mode == TYPE_NEW ? context.getString(R.string.new_address) : context.getString(R.string.edit_address));
        // Edit mode without a bean leaves the form empty and addressId at -1.
        if (mode == TYPE_EDIT && address != null) {
            addressId = address.getId();
            etName.setText(StringUtils.isEmpty(address.getName()) ? "" : address.getName());
            etMobile.setText(StringUtils.isEmpty(address.getMobile()) ? "" : address.getMobile());
            // Each non-empty part is kept in its field and appended with no separator. For
            // example, province A, city B and an empty region give "AB", and region stays null.
            StringBuilder builder = new StringBuilder();
            if (!StringUtils.isEmpty(address.getProvince())) {
                province = address.getProvince();
                builder.append(address.getProvince());
            }
            if (!StringUtils.isEmpty(address.getCity())) {
                city = address.getCity();
                builder.append(address.getCity());
            }
            if (!StringUtils.isEmpty(address.getRegion())) {
                region = address.getRegion();
                builder.append(address.getRegion());
            }
            tvAddress.setText(builder.toString());
            etDetailedAddress.setText(StringUtils.isEmpty(address.getDetailed_address()) ? "" : address.getDetailed_address());
            // An is_choice value of 1 marks the default address, and the icon's selected state
            // carries that flag until saving.
            ivDefaultAddress.setSelected(address.getIs_choice() == 1);
        }
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // 2: left button
        if (action == 2) {
            goBack();
        }
    }

    @OnClick({R.id.btn_preservation, R.id.iv_default_address, R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_preservation:
                // The checks run in order on trimmed text and stop at the first empty field,
                // showing a single message. A request is sent only when all four fields are
                // filled.
                if (StringUtils.isEmpty(etName.getText().toString().trim())) {
                    showMessage(context.getString(R.string.please_enter_the_name_of_the_consignee));

                } else if (StringUtils.isEmpty(etMobile.getText().toString().trim())) {
                    showMessage(context.getString(R.string.please_enter_the_contact_phone));

                } else if (StringUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    showMessage(context.getString(R.string.please_select_the_area));

                } else if (StringUtils.isEmpty(etDetailedAddress.getText().toString().trim())) {
                    showMessage(context.getString(R.string.please_enter_a_detailed_address));

                } else {
                    if (mode == TYPE_EDIT) {
                        // All text values are trimmed, and the default flag is sent as 1 or 0 from
                        // the icon's selected state.
                        presenter.saveAddress(addressId, province, city, region, etDetailedAddress.getText().toString().trim(), etName.getText().toString().trim(), etMobile.getText().toString().trim(), ivDefaultAddress.isSelected() ? 1 : 0);
                    } else {
                        presenter.createAddress(province, city, region, etDetailedAddress.getText().toString().trim(), etName.getText().toString().trim(), etMobile.getText().toString().trim(), ivDefaultAddress.isSelected() ? 1 : 0);
                    }

                }
                break;
            case R.id.iv_default_address:
                // Toggles the default-address icon, whose selected state is read when saving.
                view.setSelected(!view.isSelected());
                break;
            case R.id.ll_address:
                AddressPickerDialog dialog = new AddressPickerDialog(this);
                dialog.setHideProvince(false);
                dialog.setHideCounty(false);
                dialog.setAddressSelectListener(new AddressPickerDialog.AddressSelectListener() {
                    @Override
                    public void onInitFailed() {
                        showMessage("");
                    }

                    @Override
                    public void onAddressPicked(Province addressInfoProvince, City addressInfoCity, District addressInfoRegion) {
                        // A pick without a region sets province and city and clears region.
                        if (addressInfoRegion == null) {
                            province = addressInfoProvince.getAreaName();
                            city = addressInfoCity.getAreaName();
                            region = null;
                            tvAddress.setText(province+city);
                        } else {
                            province = addressInfoProvince.getAreaName();
                            city = addressInfoCity.getAreaName();
                            region = addressInfoRegion.getAreaName();
                            tvAddress.setText(province+city + region);
                        }
                    }
                });
                // The picker opens at the stored area only when all three parts are set. Otherwise
                // it opens at a fixed default province, city and district, as after an earlier
                // pick that had no region.
                if(!StringUtils.isEmpty(province) && !StringUtils.isEmpty(city) && !StringUtils.isEmpty(region)){
                    dialog.execute(new String[]{province, city, region});
                }else{
                    dialog.execute(new String[]{"广东省", "广州市", "番禺区"});
                }
                break;
        }
    }

    @Override
    public void onRequestFinished() {
        // Only a new-address session opened without a bean reports RESULT_OK, which is the case
        // start() launched with startActivityForResult. The activity is not finished here.
        if (mode == TYPE_NEW && address == null) {
            setResult(RESULT_OK, new Intent());
        }
    }
}
