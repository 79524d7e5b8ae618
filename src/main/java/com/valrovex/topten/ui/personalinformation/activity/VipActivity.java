/*
 * Drives a member-centre screen that shows the user's membership data, offers upgrades and shares
 * an invitation page. Each onResume calls p(), which asks the presenter to refresh; the presenter
 * answers through showVipInfo, which stores the record in vip, fills the header and counters,
 * rebuilds the upgrade grid and the four rule pages, and switches views by login state. Clicks
 * from the screen and the share dialog all go through one onClick switch. Saving an invite code or
 * share title goes to the presenter; when onActionFinished fires it sets shareRequested and
 * refreshes, so the next showVipInfo opens the share dialog.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.topten.widget.BaseFragmentAdapter;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.CommonTitle;
import com.valrovex.topten.bean.Vip;
import com.valrovex.topten.model.VipCenterEvent;
import com.valrovex.topten.popup.SharePopup;
import com.valrovex.topten.ui.login.activity.LoginActivity;
import com.valrovex.topten.ui.personalinformation.contract.VipContract;
import com.valrovex.topten.ui.personalinformation.fragment.VipRuleFragment;
import com.valrovex.topten.ui.personalinformation.model.VipModel;
import com.valrovex.topten.ui.personalinformation.presenter.VipPresenter;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import rx.functions.Action1;

/**
 * 类描述：会员中心
 */
public class VipActivity extends BaseActivity<VipPresenter, VipModel> implements View.OnClickListener, CommonTitleBar.CommonTitleBarListener, VipContract.VipView {
    private static final String LOG_TAG = "VipActivity";
    @BindView(R.id.mi_view)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<String> pageTitles = new ArrayList<>();
    /**
     * Only the length of this array matters here: its four entries set how many indicator tabs o()
     * builds and how many rule pages showVipInfo creates.
     */
    private String[] defaultPageTitles = new String[]{
            "", "", "", ""
    };
    /**
     * Indexed by grade 0 to 3 and filled in showVipInfo; the grid click handler reads indices 1 to
     * 3 and each rule page i receives entry i. Every entry is null until the first showVipInfo.
     */
    String[] ruleDescs = new String[4];
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    private CommonNavigator commonNavigator;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.tvCouponNumber)
    TextView tvCouponNumber;
    @BindView(R.id.tvBindVipNumber)
    TextView tvBindVipNumber;
    @BindView(R.id.tvCurrentWalkCount)
    TextView tvCurrentWalkCount;
    @BindView(R.id.tvPlatinumCertified)
    TextView tvPlatinumCertified;
    @BindView(R.id.tvPlatinumUnCertified)
    TextView tvPlatinumUnCertified;
    @BindView(R.id.tvPlatinumIncreaseRate)
    TextView tvPlatinumIncreaseRate;
    @BindView(R.id.tvPlatinumInitialPrice)
    TextView tvPlatinumInitialPrice;
    @BindView(R.id.tvPlatinumNowPrice)
    TextView tvPlatinumNowPrice;
    @BindView(R.id.tvBlackCertified)
    TextView tvBlackCertified;
    @BindView(R.id.tvBlackUnCertified)
    TextView tvBlackUnCertified;
    @BindView(R.id.tvBlackIncreaseRate)
    TextView tvBlackIncreaseRate;
    @BindView(R.id.tvBlackInitialPrice)
    TextView tvBlackInitialPrice;
    @BindView(R.id.tvBlackNowPrice)
    TextView tvBlackNowPrice;
    @BindView(R.id.tvModifyInviteCode)
    TextView tvModifyInviteCode;
    @BindView(R.id.tvModifyShareTitle)
    TextView tvModifyShareTitle;
    @BindView(R.id.etInviteCode)
    EditText etInviteCode;
    @BindView(R.id.etShareTitle)
    EditText etShareTitle;
    @BindView(R.id.gvVip)
    RecyclerView gvVip; //升级列表
    private CommonAdapter<CommonTitle> commonTitleAdapter;
    @BindView(R.id.ivLogin)
    ImageView ivLogin;
    @BindView(R.id.rlLogin)
    RelativeLayout rlLogin;
    @BindView(R.id.rlNoLogin)
    RelativeLayout rlNoLogin;
    @BindView(R.id.llInviteCode)
    LinearLayout llInviteCode; //邀请码
    @BindView(R.id.llShareTitle)
    LinearLayout llShareTitile; //分享标题
    @BindView(R.id.llGoto)
    LinearLayout llGoto;
    @BindView(R.id.ivTransfer)
    ImageView ivTransfer; //转账
    /**
     * The last record passed to showVipInfo; it stays null until the first load, which is why the
     * share button and the share popup check it first.
     */
    Vip vip;
    private BaseFragmentAdapter fragmentAdapter;
    private List<CommonTitle> commonTitles = new ArrayList<>();
    /**
     * Built once in initView and reused for every share; shareBgImage is its background image
     * view.
     */
    private Dialog shareDialog;
    private ImageView shareBgImage;
    /**
     * Set by onActionFinished and cleared by the next showVipInfo, so only the refresh that
     * follows an action opens the share dialog.
     */
    private boolean shareRequested = false;
    /**
     * Makes p() show the loading dialog on the first resume only; later refreshes run without it.
     */
    private boolean vipCenterRequested = false;

    public static void start(Activity context) {
        Intent intent = new Intent(context, VipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();

        // Gives topView to the immersion bar as the title bar, so the header is laid out below the
        // status bar.
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initPresenter() {
        // The presenter and model come from the base class's type parameters; attaching this view
        // lets the presenter call showVipInfo and the other VipView callbacks.
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        //标题栏
        titlebar.setListener(this);
        ivShare.setOnClickListener(this);
        //分享弹窗
        shareDialog = new Dialog(context, R.style.customDialog);
        shareDialog.setContentView(R.layout.dialog_invite);
        shareBgImage = shareDialog.findViewById(R.id.ivBg);
        shareDialog.findViewById(R.id.ivClose).setOnClickListener(this);
        shareDialog.findViewById(R.id.ivToShare).setOnClickListener(this);
        //magicIndicator
        magicIndicator.setBackgroundColor(Color.WHITE);
        // commonNavigator must exist before o() gives it an adapter, which is why initView calls
        // o() only at its end.
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(this);
        }
        commonNavigator.setAdjustMode(true);

        //分享标题监听
        etShareTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("ShowToast")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Weighs the trimmed text: codes 32 to 122 count 1, everything else counts 2,
                // including characters such as '{' or '~' and all Chinese characters. For example,
                // "ab中" weighs 1+1+2=4. With 17 Latin letters the weight passes 16 at i=16 and the
                // text is cut to 16 letters; with 9 Chinese characters it passes 16 at i=8 and 8
                // are kept.
                Editable editable = etShareTitle.getText();
                String str = editable.toString().trim();
                char temp;
                int count1 = 0;
                int len = str.length();
                // The cursor end is read before setText so it can be put back afterwards, clamped
                // to the length of the shorter text.
                int selEndIndex = Selection.getSelectionEnd(editable);
                for (int i = 0; i < len; i++) {
                    temp = str.charAt(i);
                    // 可见ASCII字符计1，其余计2
                    if (temp < 32 || temp > 122) {
                        count1 += 2;
                    } else {
                        count1 += 1;
                    }
                    if (count1 > 16) {
                        String cut = str.substring(0, i);
                        // setText calls this listener again with the cut text; that text weighs 16
                        // or less, so the nested call makes no further cut.
                        etShareTitle.setText(cut);
                        editable = etShareTitle.getText();
                        int newLen = editable.length();
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        Selection.setSelection(editable, selEndIndex);
                        Toast.makeText(VipActivity.this, "最大长度为"+16+"个字符或"+16/2+"个汉字！", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Shows upgrade entries in two columns.
        gvVip.setLayoutManager(new GridLayoutManager(this, 2));
        commonTitleAdapter = new CommonAdapter<CommonTitle>(this, R.layout.gv_item_vip, new ArrayList<>()) {


            @Override
            protected void convert(ViewHolder holder, CommonTitle title, int position) {

                holder.setText(R.id.tvTitle, title.getTitle());
                holder.setText(R.id.tvDes, title.getDes());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The price and target grade are worked out when the entry is clicked,
                        // from vip as it stands then. For grade 3, a user already at grade 2 pays
                        // only the difference: with a black price of 300 and a platinum price of
                        // 100, that is 200. Grade 2 uses the platinum price and grade 1 the senior
                        // price.
                        double price = 0d;
                        int grade = 1;
                        String ruleDesc = "";
                        if (title.getTitle().contains("")) {

                            grade = 3;
                            if (vip.getUserGrade() == 2) {
                                price = vip.getBlackPrice() - vip.getPlatinumPrice();
                            } else {
                                price = vip.getBlackPrice();
                            }
                        } else if (title.getTitle().contains("")) {
                            grade = 2;
                            price = vip.getPlatinumPrice();
                        } else {
                            grade = 1;
                            price = vip.getSeniorPrice();
                        }

                        // Grade doubles as the index, so grades 1, 2 and 3 pick the senior,
                        // platinum and black descriptions stored by showVipInfo.
                        ruleDesc = ruleDescs[grade];
                        UpdateVipActivity.start(VipActivity.this, grade, price, ruleDesc);
                    }
                });
            }
        };
        // The adapter starts empty; entries appear only after showVipInfo has set vip, so a click
        // never runs before a record exists.
        gvVip.setAdapter(commonTitleAdapter);

        o();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the data is refreshed again when the user comes back from
        // screens such as upgrade, coupons or login.
        p();
    }

    /**
     * Copies the default titles into pageTitles and wires the indicator tabs to the ViewPager.
     * pageTitles.size() then sets both the tab count and the number of rule fragments built later.
     */
    private void o() {
        for (int i = 0; i < defaultPageTitles.length; i++) {
            pageTitles.add(defaultPageTitles[i]);
        }
        // The offscreen limit equals the page count, so all rule pages stay alive while the user
        // swipes.
        viewPager.setOffscreenPageLimit(pageTitles.size());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pageTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(VipActivity.this.context, R.color.bg_text_12));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(VipActivity.this.context, R.color.bg_text_FD1406));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(pageTitles.get(position) + "");
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab jumps to its page; the tab index and the page index are
                        // the same.
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(3);
                indicator.setLineWidth(120);
                indicator.setYOffset(20);
                indicator.setColors(ContextCompat.getColor(VipActivity.this.context, R.color.bg_text_FD1406));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager, so the selected tab and the line follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //优惠券
        findViewById(R.id.llCoupon).setOnClickListener(this);
        //修改邀请码
        tvModifyInviteCode.setOnClickListener(this);
        //修改分享标题
        tvModifyShareTitle.setOnClickListener(this);

        findViewById(R.id.llStep).setOnClickListener(this);

        //转账
        ivTransfer.setOnClickListener(this);

        //登录
        ivLogin.setOnClickListener(this);
    }

    /**
     * 请求数据
     */
    private void p() {
        if (!vipCenterRequested) {
            vipCenterRequested = true;
            // Only the first call shows the loading dialog; the flag is never reset here.
            LoadingDialog.showLoading((Activity) context);
        }


        presenter.refreshVip();

        // Each VIP_CENTER event on the rx bus triggers another refresh, which again ends in
        // showVipInfo.
        rxManager.on("VIP_CENTER", new Action1<VipCenterEvent>() {
            @Override
            public void call(VipCenterEvent vipCenterEvent) {
                onVipCenterEvent(vipCenterEvent);
            }

            public void onVipCenterEvent(VipCenterEvent vipCenterEvent) {
                presenter.refreshVip();
            }
        });

    }

    /**
     * Every refresh ends here and redraws the whole screen from the record. The order matters: vip
     * and ruleDescs are filled before the grid items and rule pages that read them, and the login
     * check comes last so it can hide what the grade switch showed.
     */
    @Override
    public void showVipInfo(Vip vipInfo) {

        Log.e(LOG_TAG, "vip" + vipInfo.toString());

        vip = vipInfo;

        Glide.with(this).load(vipInfo.getHead()).placeholder(R.mipmap.zwt02).into(ivAvatar);

        // Falls back to the username when the nickname is empty.
        if (StringUtils.isEmpty(vipInfo.getUser_nick())) {
            tvNickName.setText(vipInfo.getUsername());
        } else {
            tvNickName.setText(vipInfo.getUser_nick());
        }
        // The list is rebuilt on each refresh, so clearing it keeps entries from older records
        // from piling up.
        if (commonTitles != null) {
            commonTitles.clear();
        }
        Log.e(LOG_TAG, "vip.getUserGrade()" + vipInfo.getUserGrade());
        // Each grade lists only the grades above it. A price of -1 drops that entry, but grade 0
        // always gets the senior entry. Grade 3 adds nothing, so the grid is hidden later. Any
        // other value matches no case and leaves the list empty and the invite and share rows as
        // they were.
        switch (vipInfo.getUserGrade()) {
            case 0://普通会员
                tvLevel.setText("VIP：当前为普通会员");
                llInviteCode.setVisibility(View.VISIBLE);
                llShareTitile.setVisibility(View.GONE);
                CommonTitle title0 = new CommonTitle();
                title0.setTitle("升级为高级会员");
                title0.setDes("升级为高级会员权益多多");
                commonTitles.add(title0);

                if (vipInfo.getPlatinumPrice() != -1) {
                    CommonTitle title = new CommonTitle();
                    title.setTitle("升级为合伙人");
                    title.setDes("升级后更容易获得高级合伙人资格");

                    commonTitles.add(title);
                }
                if (vipInfo.getBlackPrice() != -1) {
                    CommonTitle title = new CommonTitle();
                    title.setTitle("升级为高级合伙人");
                    title.setDes("");
                    commonTitles.add(title);
                }
                break;
            case 1://高级会员
                tvLevel.setText("VIP：当前为高级会员(" + vipInfo.getExpirTime() + ")");
                llInviteCode.setVisibility(View.VISIBLE);
                llShareTitile.setVisibility(View.GONE);
                etInviteCode.setText(vipInfo.getSuperInvitationCode());
                if (vipInfo.getPlatinumPrice() != -1) {
                    CommonTitle title = new CommonTitle();
                    title.setTitle("升级为合伙人");
                    title.setDes("升级后更容易获得高级合伙人资格");
                    commonTitles.add(title);
                }
                if (vipInfo.getBlackPrice() != -1) {
                    CommonTitle title = new CommonTitle();
                    title.setTitle("升级为高级合伙人");
                    title.setDes("");
                    commonTitles.add(title);
                }
                break;
            case 2://合伙人
                tvLevel.setText("VIP：当前为合伙人(终身)");
                etInviteCode.setText(vipInfo.getSuperInvitationCode());
                etShareTitle.setText(vipInfo.getShareTitle());
                llInviteCode.setVisibility(View.VISIBLE);
                llShareTitile.setVisibility(View.VISIBLE);
                if (vipInfo.getBlackPrice() != -1) {
                    CommonTitle title = new CommonTitle();
                    title.setTitle("升级为高级合伙人");
                    title.setDes("");
                    commonTitles.add(title);
                }
                break;
            case 3://高级合伙人
                tvLevel.setText("VIP：当前为高级合伙人(终身)");
                llInviteCode.setVisibility(View.VISIBLE);
                llShareTitile.setVisibility(View.VISIBLE);
                etInviteCode.setText(vipInfo.getSuperInvitationCode());
                etShareTitle.setText(vipInfo.getShareTitle());
                break;
        }
        //可修改邀请码则显示修改按钮
        if (vipInfo.getSuperInvitationCodeStatus() == 1) {
            tvModifyInviteCode.setVisibility(View.VISIBLE);
            etInviteCode.setEnabled(true);
        } else {
            tvModifyInviteCode.setVisibility(View.GONE);
            etInviteCode.setEnabled(false);
        }
        tvCouponNumber.setText(vipInfo.getCouponTotal() + "");
        tvBindVipNumber.setText(vipInfo.getSubordinateTotal() + "");
        tvCurrentWalkCount.setText(vipInfo.getStep() + "");

        tvPlatinumCertified.setText(vipInfo.getPlatinumCertified());
        tvPlatinumUnCertified.setText(vipInfo.getPlatinumUnCertified());
        tvPlatinumIncreaseRate.setText(vipInfo.getPlatinumIncreaseRate());
        tvPlatinumInitialPrice.setText(vipInfo.getPlatinumInitialPrice());
        tvPlatinumNowPrice.setText(vipInfo.getPlatinumNowPrice());

        tvBlackCertified.setText(vipInfo.getBlackCertified());
        tvBlackUnCertified.setText(vipInfo.getBlackUnCertified());
        tvBlackIncreaseRate.setText(vipInfo.getBlackIncreaseRate());
        tvBlackInitialPrice.setText(vipInfo.getBlackInitialPrice());
        tvBlackNowPrice.setText(vipInfo.getBlackNowPrice());


        // Indices follow the grade numbers used by the grid click and match the page order of the
        // rule pages.
        ruleDescs[0] = vipInfo.getOrdinaryDesc();//普通会员
        ruleDescs[1] = vipInfo.getSeniorDesc();//高级会员
        ruleDescs[2] = vipInfo.getPlatinumDesc();//合伙人
        ruleDescs[3] = vipInfo.getBlackDesc();//高级合伙人

        // A new fragment list and adapter are built on every refresh; page i gets ruleDescs[i],
        // and pageTitles holds four items, so i stays within the array.
        ruleFragments = new ArrayList<Fragment>();
        for (int i = 0; i < pageTitles.size(); i++) {
            VipRuleFragment fragment = new VipRuleFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("", i);
            bundle.putString("ruleDesc", ruleDescs[i]);
            fragment.setArguments(bundle);
            ruleFragments.add(fragment);
        }
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), ruleFragments, pageTitles);
        viewPager.setAdapter(fragmentAdapter);


        Log.e(LOG_TAG, vipInfo.toString());

        //打开分享页面
        if (shareRequested) {
            shareRequested = false;

            // Loads the invitation image into the reused dialog, with a placeholder while it
            // loads.
            Glide.with(context).load(vipInfo.getInvitationCodeUrl()).placeholder(R.mipmap.bg_share).into(shareBgImage);

            shareDialog.show();
        }

        // replaceAll swaps in the new entries; an empty list hides the grid instead, for example
        // for grade 3 or when every higher price is -1.
        if (commonTitles != null && commonTitles.size() > 0) {
            commonTitleAdapter.replaceAll(commonTitles);
            commonTitleAdapter.notifyDataSetChanged();
            gvVip.setVisibility(View.VISIBLE);
            Log.e(LOG_TAG, "commonTitleList.size()----" + commonTitles.size());
        } else {
            gvVip.setVisibility(View.GONE);
        }

        //登录后处理
        if (AppStateUtils.isLoggedIn()) {
            rlLogin.setVisibility(View.VISIBLE);
            rlNoLogin.setVisibility(View.GONE);
            llGoto.setVisibility(View.VISIBLE);
        } else {
            rlLogin.setVisibility(View.GONE);
            rlNoLogin.setVisibility(View.VISIBLE);
            llGoto.setVisibility(View.GONE);
            gvVip.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);
            llInviteCode.setVisibility(View.GONE);
            llShareTitile.setVisibility(View.GONE);
        }
        // Selects the third rule page, index 2, after every refresh, so the pager goes back to it
        // each time data arrives.
        viewPager.setCurrentItem(2);
    }

    private List<Fragment> ruleFragments = new ArrayList<Fragment>();

    @Override
    public void onRequestFinished() {
        showToast("");
    }

    /**
     * The flag is set before the refresh, so the showVipInfo that answers it opens the share
     * dialog with the updated record.
     */
    @Override
    public void onActionFinished() {
        shareRequested = true;
        presenter.refreshVip();
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // Only action 2 is handled; it calls goBack, and other title bar actions are ignored.
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public void onClick(View view) {
        // One switch serves the screen's views and the two share-dialog buttons wired in initView.
        switch (view.getId()) {
            case R.id.ivClose:
                shareDialog.dismiss();
                break;
            case R.id.ivToShare:
                // The dialog is dismissed first, so only the share-target popup stays on screen.
                shareDialog.dismiss();
                //分享
                showSharePopup();
                break;
            case R.id.ivShare:
                // Before the first record arrives there is no invitation image to show, so the tap
                // is ignored.
                if (vip == null) {
                    return;
                }
                Glide.with(context).load(vip.getInvitationCodeUrl()).placeholder(R.mipmap.bg_share).into(shareBgImage);
                shareDialog.show();
                break;

            case R.id.llCoupon:
                CouponActivity.start((Activity) context);
                break;

            case R.id.llStep:
                // Opens the step page in the common web view, with the session id and a
                // headerStatus parameter appended to the address.
                CommonWebViewActivity.start((Activity) context, "", "" + AppStateUtils.getSessionId() + "&headerStatus=2");
                break;


            case R.id.tvModifyInviteCode:
                //弹toast
                String inviteCode = etInviteCode.getText().toString();
                if (StringUtils.isEmpty(inviteCode)) {
                    showToast("上级邀请码不能为空");
                    return;
                }

                LoadingDialog.showLoading((Activity) context, "", true);

                presenter.saveInvitationCode(inviteCode);
                break;
            case R.id.tvModifyShareTitle:
                // Unlike the live length check in the text watcher, this only rejects an empty
                // title before the presenter saves it.
                String shareTitle = etShareTitle.getText().toString();
                if (StringUtils.isEmpty(shareTitle)) {
                    showToast("分享标题不能为空");
                    return;
                }
                LoadingDialog.showLoading((Activity) context, "", true);
                presenter.saveShareTitle(shareTitle);
                break;
            case R.id.ivLogin:
                //登录
                LoginActivity.start((Activity) context);
                break;
            case R.id.ivTransfer://转账
                TransferListActivity.start((Activity) context);
                break;

        }
    }

    /**
     * Shows a share-target popup whose choice sends the invitation link: position 0 shares to
     * WeChat and any other position to QQ. Title and description both use the stored share title
     * when it is present.
     */
    private void showSharePopup() {
        new XPopup.Builder(context)
                .asCustom(new SharePopup(context, new SharePopup.OnShareSelectListener() {

                    @Override
                    public void onShareSelected(int position) {
                        // Without a loaded record or an invitation link there is nothing to share,
                        // so the choice is dropped.
                        if (vip == null || StringUtils.isEmpty(vip.getInvitationCodeUrl())) {
                            return;
                        }
                        String title = "";
                        if (StringUtils.isEmpty(vip.getShareTitle())) {
                            title = "";
                        } else {
                            title = vip.getShareTitle();
                        }
                        String des = "";
                        if (StringUtils.isEmpty(vip.getShareTitle())) {
                            des = "";
                        } else {
                            des = vip.getShareTitle();
                        }
                        if (position == 0) {//微信
                            ShareUtils.share(VipActivity.this, title, des, vip.getInvitationCodeUrl(), SHARE_MEDIA.WEIXIN);
                        } else {
                            ShareUtils.share(VipActivity.this, title, des, vip.getInvitationCodeUrl(), SHARE_MEDIA.QQ);
                        }
                    }
                }))
                .show();
    }
}
