/*
 * Shows a shop's enterprise qualification images: a business licence and five further pictures,
 * each in its own bound ImageView. initPresenter attaches the presenter to this view and the
 * model. showQualificationImages is the entry point. It takes six relative image paths, turns each
 * non-empty one into a full URL and hands it to Glide. The layout comes from getLayoutId, and the
 * @BindView fields are filled by the generated binding class.
 */
package com.valrovex.topten.ui.commodity.fragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valrovex.common.base.BaseFragment;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.commodity.contract.ShopEnterpriseQualificationContract;
import com.valrovex.topten.ui.commodity.model.ShopEnterpriseQualificationModel;
import com.valrovex.topten.ui.commodity.presenter.ShopEnterpriseQualificationPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class ShopEnterpriseQualificationFragment extends BaseFragment<ShopEnterpriseQualificationPresenter, ShopEnterpriseQualificationModel> implements ShopEnterpriseQualificationContract.ShopEnterpriseQualificationView {

    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_image_one)
    ImageView ivImageOne;
    @BindView(R.id.iv_image_two)
    ImageView ivImageTwo;
    /**
     * The field for iv_image_three is spelled ivImageOThree, and the binding class assigns this
     * exact name, so renaming it means changing both.
     */
    @BindView(R.id.iv_image_three)
    ImageView ivImageOThree;
    @BindView(R.id.iv_image_four)
    ImageView ivImageFour;
    @BindView(R.id.iv_image_five)
    ImageView ivImageFive;
    @Override
    public void initPresenter() {
        presenter.attach(this,model);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_enterprise_qualification;

    }

    /**
     * Each argument is handled on its own. A null or empty path skips that view and leaves
     * whatever it showed before. A non-empty path loads with the zwp04 image as placeholder until
     * Glide finishes. For example, if only the licence and the first image are given, the other
     * four views are not touched.
     */
    public void showQualificationImages(String businessLicenseUrl, String imageOneUrl, String imageTwoUrl, String imageThreeUrl, String imageFourUrl, String imageFiveUrl) {
        if(!StringUtils.isEmpty(businessLicenseUrl)){
            Glide.with(getContext()).load(AppStateUtils.getFullImageUrl(businessLicenseUrl))
                    .placeholder( R.mipmap.zwp04)
                    .into(ivBusinessLicense);
        }
        if(!StringUtils.isEmpty(imageOneUrl)){
            Glide.with(getContext()).load(AppStateUtils.getFullImageUrl(imageOneUrl))
                    .placeholder( R.mipmap.zwp04)
                    .into(ivImageOne);
        }
        if(!StringUtils.isEmpty(imageTwoUrl)){
            Glide.with(getContext()).load(AppStateUtils.getFullImageUrl(imageTwoUrl))
                    .placeholder( R.mipmap.zwp04)
                    .into(ivImageTwo);
        }
        if(!StringUtils.isEmpty(imageThreeUrl)){
            Glide.with(getContext()).load(AppStateUtils.getFullImageUrl(imageThreeUrl))
                    .placeholder( R.mipmap.zwp04)
                    .into(ivImageOThree);
        }
        if(!StringUtils.isEmpty(imageFourUrl)){
            Glide.with(getContext()).load(AppStateUtils.getFullImageUrl(imageFourUrl))
                    .placeholder( R.mipmap.zwp04)
                    .into(ivImageFour);
        }
        if(!StringUtils.isEmpty(imageFiveUrl)){
            Glide.with(getContext()).load(AppStateUtils.getFullImageUrl(imageFiveUrl))
                    .placeholder( R.mipmap.zwp04)
                    .into(ivImageFive);
        }
    }
}
