/*
 * Collects a validation request for one ordered product and pays for it. initView reads the
 * product and shop ids passed by start and asks the presenter for the two return addresses, which
 * showUserInfo stores. The merchant/platform toggle sets sendBackType to "0" or "1", and that
 * value picks which of the two addresses is shown and sent. The user's own sending address arrives
 * through onActivityResult into setAddress, which requests the fees that showValidationResult
 * stores in feeInfo. A picked image is uploaded, and showUploadedImage keeps its URL. Commit needs
 * all of this plus the three text fields, then opens a payment popup whose choice triggers
 * presenter.submitValidation.
 */
package com.valrovex.topten.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.umeng.socialize.UMShareAPI;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.AddressPageBean;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.popup.ChangeAvatarPopup;
import com.valrovex.topten.popup.SettlementPayPopup;
import com.valrovex.topten.ui.me.bean.AddressInfo;
import com.valrovex.topten.ui.me.bean.FeeInfo;
import com.valrovex.topten.ui.me.contract.AddValidationContract;
import com.valrovex.topten.ui.me.model.AddValidationModel;
import com.valrovex.topten.ui.me.presenter.AddValidationPresenter;
import com.valrovex.topten.ui.personalinformation.activity.ReceivingAddressActivity;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.ClipboardUtils;

import java.io.File;
import java.util.ArrayList;

public class AddValidationActivity extends BaseActivity<AddValidationPresenter, AddValidationModel>
        implements CommonTitleBar.CommonTitleBarListener, AddValidationContract.AddValidationView {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.select_send_back_merchants_img)
    ImageView selectSendBackMerchantsImg;
    @BindView(R.id.select_send_back_merchants)
    LinearLayout selectSendBackMerchants;
    @BindView(R.id.select_send_back_platform_img)
    ImageView selectSendBackPlatformImg;
    @BindView(R.id.select_send_back_platform)
    LinearLayout selectSendBackPlatform;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.name_phone_tv)
    TextView namePhoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.choose_address_tv)
    TextView chooseAddressTv;
    @BindView(R.id.validation_img)
    ImageView validationImg;
    @BindView(R.id.anSn_et)
    EditText anSnEt;
    @BindView(R.id.manufacturerName_et)
    EditText manufacturerNameEt;
    @BindView(R.id.anPaperCode_et)
    EditText anPaperCodeEt;
    @BindView(R.id.address_name_phone)
    TextView addressNamePhone;
    @BindView(R.id.address_t)
    TextView addressT;

    public final int MERCHANTS_TYPE = 0;
    public final int PLATFORM_TYPE = 1;

    /**
     * Return destination kept as a string: "0" means the shop address and "1" the platform
     * address. Every read compares against these literals, and initView starts it at "0".
     */
    private String sendBackType;
    /**
     * Fees for the current sending address, set by showValidationResult. While this is null,
     * commit stops silently before the payment popup.
     */
    private FeeInfo feeInfo;
    /**
     * Id of the user's own sending address, set in setAddress. It stays 0 until an address is
     * chosen, but commit refuses to go on without selectedAddress anyway.
     */
    private int addressId;
    /**
     * Filled only through showUploadedImage. Commit is refused while this is empty or null.
     */
    private String validationImage;
    /**
     * Photo-source popup built once in initView and shown each time validationImg is tapped.
     */
    private ChangeAvatarPopup changeAvatarPopup;
    /**
     * The two return addresses from showUserInfo. sendBackType picks which one is displayed and
     * which id is submitted.
     */
    private AddressInfo.PlatformAddress platformAddress;
    private AddressInfo.ShopAddress shopAddress;
    private String productId;//商品id
    private String shopId;
    @BindView(R.id.logisticsFee_text)
    TextView logisticsFeeText;
    @BindView(R.id.serviceFee_text)
    TextView serviceFeeText;
    @BindView(R.id.total_text)
    TextView totalText;

    /**
     * Passes the order item's id and shop id as strings, which is why initView reads them back
     * with getStringExtra.
     */
    public static void start(Activity context, OrderPageUserBean.ListBean bean) {
        Intent intent = new Intent(context, AddValidationActivity.class);
        intent.putExtra("product_id", String.valueOf(bean.getId()));
        intent.putExtra("shop_id", String.valueOf(bean.getShop_id()));
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Hands topView to immersionBar as the title bar view so the header lines up under the
        // status bar.
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        changeAvatarPopup = new ChangeAvatarPopup(this);

        // The default return destination is the shop, matching the shop address that showUserInfo
        // displays first.
        sendBackType = "0";
        productId = getIntent().getStringExtra("product_id");
        shopId = getIntent().getStringExtra("shop_id");
        // Both choices open ImageGridActivity limited to one image. Request code 0 is the camera
        // path (TAKE true) and 1 is the album; onActivityResult handles both the same way.
        changeAvatarPopup.setListener(new ChangeAvatarPopup.OnAvatarChangeListener() {
            @Override
            public void onPhotographClick() {
                Intent intent = new Intent(AddValidationActivity.this, ImageGridActivity.class);
                intent.putExtra("selectLimit", 1);
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, 0);
            }

            @Override
            public void onAlbumClick() {
                Intent intent = new Intent(AddValidationActivity.this, ImageGridActivity.class);
                intent.putExtra("selectLimit", 1);
                startActivityForResult(intent, 1);
            }

        });
        // Fetches the return addresses for this shop; they are shown once showUserInfo is called.
        presenter.loadAddresses(shopId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first forwarded to UMShareAPI before this screen inspects it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Results are told apart by resultCode first. RESULT_OK with request 1 carries the chosen
        // sending address under "BEAN", while ImagePicker.RESULT_CODE_ITEMS with request 0 or 1
        // carries the picked images.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                AddressPageBean.ListBean activityAddressBean = (AddressPageBean.ListBean) data.getSerializableExtra("BEAN");
                if (activityAddressBean != null) {
                    setAddress(activityAddressBean);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    if (images.size() > 0) {
                        switch (requestCode) {
                            case 0:
                            case 1:
                                // Only the first image is used. It is previewed from the local
                                // path at once, but validationImage stays unset until
                                // showUploadedImage reports the uploaded URL.
                                File f = new File(images.get(0).path);
                                String path = f.getPath();
                                Glide.with(this).load(path).placeholder(R.mipmap.zwp02).into(validationImg);
                                presenter.uploadImage(images.get(0).path);
                                break;
                        }
                    }
                }

            }
        }
    }

    /**
     * One handler for the five clickable views. Each send-back option swaps the check icon and
     * background highlight, then shows its matching return address.
     */
    @OnClick({R.id.select_send_back_merchants, R.id.select_send_back_platform, R.id.commit_btn, R.id.choose_address_ll, R.id.validation_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_send_back_merchants:
                sendBackType = "0";
                selectSendBackMerchantsImg.setImageResource(R.mipmap.com_gx_s);
                selectSendBackMerchants.setBackgroundColor(getResources().getColor(R.color.white));
                selectSendBackPlatformImg.setImageResource(R.mipmap.com_gx_n);
                selectSendBackPlatform.setBackgroundColor(getResources().getColor(R.color.eeeColor));

                // Before showUserInfo has run there is no shop address, so only the selection
                // changes and the address text stays as it was.
                if (shopAddress == null) break;
                addressNamePhone.setText(ClipboardUtils.nullToEmpty(shopAddress.getName()) + "    " + ClipboardUtils.nullToEmpty(shopAddress.getMobile()));
                addressT.setText(ClipboardUtils.nullToEmpty(shopAddress.getProvince())
                        + ClipboardUtils.nullToEmpty(shopAddress.getCity())
                        + ClipboardUtils.nullToEmpty(shopAddress.getRegion())
                        + ClipboardUtils.nullToEmpty(shopAddress.getDetailed_address()));
                break;
            case R.id.select_send_back_platform:
                sendBackType = "1";
                selectSendBackMerchantsImg.setImageResource(R.mipmap.com_gx_n);
                selectSendBackMerchants.setBackgroundColor(getResources().getColor(R.color.eeeColor));
                selectSendBackPlatformImg.setImageResource(R.mipmap.com_gx_s);
                selectSendBackPlatform.setBackgroundColor(getResources().getColor(R.color.white));

                // Same guard as above, applied to the platform address.
                if (platformAddress == null) break;
                addressNamePhone.setText(ClipboardUtils.nullToEmpty(platformAddress.getName()) + "    " + ClipboardUtils.nullToEmpty(platformAddress.getMobile()));
                addressT.setText(ClipboardUtils.nullToEmpty(platformAddress.getProvince())
                        + ClipboardUtils.nullToEmpty(platformAddress.getCity())
                        + ClipboardUtils.nullToEmpty(platformAddress.getRegion())
                        + ClipboardUtils.nullToEmpty(platformAddress.getDetailed_address()));
                break;
            case R.id.commit_btn:
                // Checks run in this order and stop at the first failure with a short toast:
                // sending address, then anPaperCodeEt, manufacturerNameEt and anSnEt, then the
                // uploaded image URL.
                if (selectedAddress == null) {
                    ToastUtils.showShort("\u8bf7\u9009\u62e9\u5bc4\u4ef6\u5730\u5740");
                    return;
                }
                if (TextUtils.isEmpty(anPaperCodeEt.getText().toString())) {
                    ToastUtils.showShort("\u8bf7\u586b\u5199\u9632\u4f2a\u7eb8\u7f16\u7801");
                    return;
                }
                if (TextUtils.isEmpty(manufacturerNameEt.getText().toString())) {
                    ToastUtils.showShort("\u8bf7\u586b\u5199\u5382\u5bb6\u540d\u79f0");
                    return;
                }
                if (TextUtils.isEmpty(anSnEt.getText().toString())) {
                    ToastUtils.showShort("\u8bf7\u586b\u5199\u987a\u5e8f\u7801");
                    return;
                }
                if (TextUtils.isEmpty(validationImage)) {
                    ToastUtils.showShort("\u8bf7\u63d0\u4f9b\u9632\u4f2a\u56fe\u7247");
                    return;
                }


                // Returns without a message if the fees have not arrived or the chosen return
                // address is missing, so the payment lambda below can use both without checks.
                if (feeInfo == null || ("0".equals(sendBackType) ? shopAddress : platformAddress) == null) {
                    return;
                }
                // The request is sent only from the popup's listener when a payment option is
                // picked, not by the commit click itself.
                SettlementPayPopup settlementPayPopup = new SettlementPayPopup(context);
                new XPopup.Builder(context)
                        .asCustom(settlementPayPopup)
                        .show();
                settlementPayPopup.setListener(paymentType -> {
                    // Maps the popup index to the payType value that is sent: 0 becomes 2, 1
                    // becomes 0, 2 becomes 1, and any other index keeps 3. For example, choosing
                    // the second option sends "0".
                    int payType = 3;
                    switch (paymentType) {
                        case 0:
                            payType = 2;
                            break;
                        case 1:
                            payType = 0;
                            break;
                        case 2:
                            payType = 1;
                            break;
                    }
                    // Arguments in order are: product id, send-back type, own address id, the
                    // return address id chosen by sendBackType, logistics fee, service fee, their
                    // sum, anSn, manufacturer name, paper code, image URL and pay type. With fees
                    // of 8 and 10 the total sent is 18.
                    presenter.submitValidation(productId, sendBackType, String.valueOf(addressId), String.valueOf(sendBackType.equals("0") ? shopAddress.getId() : platformAddress.getId()),
                            String.valueOf(feeInfo.getLogisticsFee()), String.valueOf(feeInfo.getServiceFee()), String.valueOf(feeInfo.getServiceFee() + feeInfo.getLogisticsFee()),
                            anSnEt.getText().toString(), manufacturerNameEt.getText().toString(),
                            anPaperCodeEt.getText().toString(), validationImage, String.valueOf(payType));
                });
                break;
            case R.id.choose_address_ll:
                // When checkLoginOrRedirect returns false nothing more happens here. Otherwise the
                // address list opens, and its pick comes back through onActivityResult.
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                ReceivingAddressActivity.start((Activity) context, 1);
                break;
            //添加防伪图片
            case R.id.validation_img:
                new XPopup.Builder(this)
                        .asCustom(changeAvatarPopup)
                        .show();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Instead of showing progress, this opens ValidationActivity with NEW_TASK and CLEAR_TASK.
        // The task that will host it is cleared first, so this form is removed from the back
        // stack.
        Intent intent = new Intent(this, ValidationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showUserInfo(AddressInfo addressInfo) {
        // Keeps both addresses and shows the shop one, because sendBackType starts as "0". Later
        // toggles re-render from these fields.
        platformAddress = addressInfo.getPlatformAddress();
        shopAddress = addressInfo.getShopAddress();
        addressNamePhone.setText(ClipboardUtils.nullToEmpty(shopAddress.getName()) + "    " + ClipboardUtils.nullToEmpty(shopAddress.getMobile()));
        addressT.setText(ClipboardUtils.nullToEmpty(shopAddress.getProvince()) + ClipboardUtils.nullToEmpty(shopAddress.getCity())
                + ClipboardUtils.nullToEmpty(shopAddress.getRegion()) + ClipboardUtils.nullToEmpty(shopAddress.getDetailed_address()));
    }

    @Override
    public void showValidationResult(FeeInfo info) {
        this.feeInfo = info;
        // The total is the plain sum of the two fees: service 10 and logistics 8 show as ¥ 18, and
        // the same sum is sent on submit.
        serviceFeeText.setText("¥ " + feeInfo.getServiceFee());
        logisticsFeeText.setText("¥ " + feeInfo.getLogisticsFee());
        totalText.setText("¥ " + (feeInfo.getLogisticsFee() + feeInfo.getServiceFee()));
    }

    @Override
    public void showUploadedImage(String url) {
        this.validationImage = url;
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // Only action 2 is handled, by calling goBack; other title bar actions do nothing.
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_validation;
    }

    /**
     * Set only by setAddress. Commit checks this field, not addressId, to know that a sending
     * address was chosen.
     */
    private AddressPageBean.ListBean selectedAddress = null;

    public void setAddress(AddressPageBean.ListBean mAddress) {
        // A null pick leaves the previous selection and fees untouched.
        if (mAddress == null) return;
        selectedAddress = mAddress;
        addressLl.setVisibility(View.VISIBLE);
        chooseAddressTv.setVisibility(View.GONE);
        // Non-empty parts are joined with no separator. For example, province P, an empty city,
        // region R and detail D give "PRD".
        StringBuilder address = new StringBuilder();
        if (!StringUtils.isEmpty(mAddress.getProvince()))
            address.append(mAddress.getProvince());
        if (!StringUtils.isEmpty(mAddress.getCity()))
            address.append(mAddress.getCity());
        if (!StringUtils.isEmpty(mAddress.getRegion()))
            address.append(mAddress.getRegion());
        if (!StringUtils.isEmpty(mAddress.getDetailed_address()))
            address.append(mAddress.getDetailed_address());
        addressTv.setText(address.toString());
        namePhoneTv.setText(mAddress.getName() + "  " + mAddress.getMobile());
        // Fees are then requested for this shop and the address's city id. feeInfo, which commit
        // requires, is filled only when showValidationResult is called.
        addressId = mAddress.getId();
        presenter.loadFee(shopId, String.valueOf(mAddress.getCity_id()));
    }

    class RefreshListener extends RefreshListenerAdapter {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {

        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

        }
    }
}
