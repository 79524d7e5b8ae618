/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, sex, birthday and
 * real-name status. initView builds a date picker and two popups, fills the views from values
 * stored in AppStateUtils, wires the listeners, and then asks the presenter to load user info.
 * Each edit updates its view at once and sends the new value through a presenter call. The avatar
 * is picked on an image grid screen and comes back in onActivityResult. The sex field is shared by
 * the stored value, the sex popup and its label.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;
import com.valrovex.topten.popup.ChangeAvatarPopup;
import com.valrovex.topten.popup.SexPopup;
import com.valrovex.topten.ui.login.activity.RealNameActivity;
import com.valrovex.topten.ui.me.activity.ChangeMobileActivity;
import com.valrovex.topten.ui.personalinformation.contract.PersonalInformationContract;
import com.valrovex.topten.ui.personalinformation.model.PersonalInformationModel;
import com.valrovex.topten.ui.personalinformation.presenter.PersonalInfoPresenter;
import com.valrovex.topten.utils.AppStateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PersonalInformationActivity extends BaseActivity<PersonalInfoPresenter, PersonalInformationModel> implements CommonTitleBar.CommonTitleBarListener, PersonalInformationContract.PersonalInformationView {
    private static final String TAG = "PersonalInformationActivity";

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_image)
    RCImageView ivImage;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tv_is_real)
    TextView tvIsReal;
    @BindView(R.id.ll_real_name)
    LinearLayout ll_real_name;

    /** 时间选择器 */
    private TimePickerView timePicker;
    /** 修改头像的弹窗 */
    private ChangeAvatarPopup avatarPopup;
    /** 选择姓别的弹窗 */
    private SexPopup sexPopup;

    public final int REQUEST_CODE_CAMERA = 0;
    public final int REQUEST_CODE_ALBUM = 1;

    /**
     * Launches the profile screen with no extras; everything it shows is read from stored state
     * and from the presenter.
     */
    public static void start(Activity source) {
        source.startActivity(new Intent(source, PersonalInformationActivity.class));
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView)//设置顶部view
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        presenter.attach(this,model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);

        // 初始化时间选择器
        Calendar startDate = Calendar.getInstance();
        // The picker's range runs from a date in 1900 up to the moment initView runs, and the
        // picker opens on that upper bound.
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                int month = cal.get(Calendar.MONTH) + 1;
                int year = cal.get(Calendar.YEAR);
                // Builds an unpadded year-month-day string. For example, 5 March 1990 gives month
                // 2 + 1 = 3 and the text "1990-3-5", because Calendar months count from 0.
                String birthday = year + "-" + month + "-" + day;
                tvBirthday.setText(birthday);

                // The shown text and the value sent through updateBirthday are the same string.
                presenter.updateBirthday(birthday);
            }
        }).setRangDate(startDate, endDate).setDate(endDate).build();

        // The popups must exist before initListeners sets their listeners, so this order matters.
        // Stored values are shown first and then refreshed by presenter.loadUserInfo.
        initPopups();
        loadUserInfo();

        initListeners();

        // Only the verified label is set; an unverified user keeps the layout's default text.
        if (AppStateUtils.isRealNameVerified()) {
            tvIsReal.setText("已实名");
        }

        presenter.loadUserInfo();
    }

    private void initPopups() {
        avatarPopup = new ChangeAvatarPopup(this);
        sexPopup = new SexPopup(this);
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // The stored head value is turned into a full URL, and the placeholder shows while Glide
        // loads it.
        Glide.with(this)
                .load(AppStateUtils.getFullImageUrl(AppStateUtils.getHead()))
                .placeholder(R.mipmap.zwt02)
                .into(ivImage);

        // An empty stored nickname is shown as the text 未设置 inside the edit box itself.
        etNickname.setText(StringUtils.isEmpty(AppStateUtils.getNickname()) ? "未设置" : AppStateUtils.getNickname());
        tvPhone.setText(AppStateUtils.getUsername());
        tvBirthday.setText(AppStateUtils.getBirthday());

        // Sex codes: 0 shows 未设置, 2 shows 女, and any other value shows 男. The code is also kept in
        // the sex field for the popup.
        sex = AppStateUtils.getSex();
        if (sex != 0) {
            tvSex.setText(sex == 2 ? "女" : "男");
        } else {
            tvSex.setText("未设置");
        }
    }

    /**
     * 更新用户头像
     */
    private void updateAvatar(String filePath) {
        // The upload is started and the local file is shown right away, without waiting for the
        // presenter's result.
        presenter.uploadAvatar(filePath);

        Glide.with(this)
                .load(filePath)
                .placeholder(R.mipmap.zwt02)
                .into(ivImage);
    }

    private void initListeners() {
        avatarPopup.setListener(new ChangeAvatarPopup.OnAvatarChangeListener() {
            @Override
            public void onPhotographClick() {
                // Camera path: opens a single-selection image grid with the TAKE extra set, and
                // the result returns under request code 0.
                Intent intent = new Intent(PersonalInformationActivity.this, ImageGridActivity.class);
                intent.putExtra("selectLimit", 1);
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, 0);
            }

            @Override
            public void onAlbumClick() {
                // Album path: opens the same grid without TAKE, and the result returns under
                // request code 1.
                Intent intent = new Intent(PersonalInformationActivity.this, ImageGridActivity.class);
                intent.putExtra("selectLimit", 1);
                startActivityForResult(intent, 1);
            }
        });

        sexPopup.setListener(new SexPopup.OnSexSelectListener() {
            @Override
            public void onSexSelected(int sex) {
                // The field is updated before the label, so the next opening of the popup
                // preselects this choice.
                PersonalInformationActivity.this.sex = sex;
                tvSex.setText(PersonalInformationActivity.this.sex == 2 ? "女" : "男");

                // The sex code is sent as a string through updateSex.
                presenter.updateSex(sex+"");
            }
        });

        etNickname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME Done action with non-blank text sends the trimmed nickname and
                // consumes the event. Returning false otherwise lets the editor's default handling
                // go on.
                if (actionId == EditorInfo.IME_ACTION_DONE && !StringUtils.isEmpty(v.getText().toString().trim())) {
                    presenter.updateNickname(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * All six rows share this handler through the generated binding, which dispatches by view id.
     */
    @OnClick({R.id.llBirthday, R.id.ll_sex, R.id.ll_mobile, R.id.ll_my_head, R.id.ll_real_name, R.id.tvSave})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBirthday:
                timePicker.show();
                break;
            case R.id.ll_mobile:
                ChangeMobileActivity.launch(this);
                break;
            case R.id.ll_my_head:
                new XPopup.Builder(this)
                        .asCustom(avatarPopup)
                        .show();
                break;
            case R.id.ll_sex:
                new XPopup.Builder(this)
                        .asCustom(sexPopup)
                        .show();

                // setData is posted rather than called directly, so it runs after show() has been
                // requested. It passes the current sex code, which is 0 when unset.
                sexPopup.post(new Runnable() {
                    @Override
                    public void run() {
                        sexPopup.setData(sex);
                    }
                });
                break;
            case R.id.ll_real_name:
                RealNameActivity.start ((Activity) context,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null);
                break;
            case R.id.tvSave:
                // Save checks the trimmed nickname: blank text only shows the 请输入昵称 toast, and
                // nothing is sent.
                String editText = etNickname.getText().toString().trim();
                if (StringUtils.isEmpty(editText)) {
                    showToast("请输入昵称");
                    return;
                }

                presenter.updateNickname(editText);
                break;
        }
    }

    @Override
    public void onTitleBarClick(View v, int type, String time) {
        if (type == 2) {
            goBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the foreground, so the verified label and phone reflect stored
        // values that changed while another screen was on top.
        if (AppStateUtils.isRealNameVerified()) {
            tvIsReal.setText("已实名");
        }

        tvPhone.setText(AppStateUtils.getUsername());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying image items is handled; a null intent or any other result code
        // leaves the avatar unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                // Camera (0) and album (1) results are handled the same way: the first selected
                // image's path becomes the new avatar. Other request codes are ignored.
                switch (requestCode) {
                    case 0:
                        updateAvatar(new File(images.get(0).path).getPath());
                        break;
                    case 1:
                        updateAvatar(new File(images.get(0).path).getPath());
                        break;
                }
            }
        }
    }

    @Override
    public void onRequestFinished() {
        // After a presenter request finishes, a user-information event is posted with true.
        AppStateUtils.postUserInformationEvent(true);
    }

    /**
     * Holds the current sex code, shared by loadUserInfo, the sex popup listener and the popup
     * preselection; 0 means unset.
     */
    private int sex = 0;
    @Override
    public void showResult(BaseRespose respose) {
        // Any response value other than 1 hides the real-name row.
        if((Double) respose.data != 1){
            ll_real_name.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_information;
    }

}
