/*
 * Loads one part-repair record, chosen by the "id" extra, and fills a read-only detail view. Type
 * code 11 is shown as logistics and reveals the logistics block, and any other code is shown as
 * self-delivery with that block hidden. Only the first image is previewed, alongside a count of
 * all images. The loaded record is kept so a tap on the preview can open every image in a pager. A
 * failed load leaves the views empty.
 */
package com.zalnenor.tjxs.biz.parts;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.base.ToolbarActivity;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.http.model.requestparam.PartRepairAddParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class PartRepairDetailActivity extends ToolbarActivity {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.ll_logistic)
    LinearLayout llLogistic;
    @BindView(R.id.tv_logistic_brand_name)
    TextView tvLogisticBrandName;
    @BindView(R.id.tv_logistic_code)
    TextView tvLogisticCode;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.iv_img)
    ImageView ivImg;


    //====================vars
    PartRepairAddParam mResponse;

    @Override
    public int getLayout() {
        return R.layout.activity_part_repair_detail;
    }

    @Override
    public String getTitleText() {
        return "返修单详情";
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        // A missing id extra falls back to 0.
        HttpManager.getInstance().getGsonHttpApi().PART_REPAIR_DETAIL(getIntent().getLongExtra("id", 0L))
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<PartRepairAddParam>() {
                    @Override
                    public void onSuccess(PartRepairAddParam response) {
                        mResponse = response;
                        // Code 11 is the logistics value that the edit screen stores for position
                        // 0 of its type wheel.
                        tvType.setText(11 == response.getType() ? "物流" : "自送");
                        tvContactName.setText(response.getContactName());
                        tvContactPhone.setText(response.getContactPhone());
                        // The address line holds the map-picked text stored as addressDetail, and
                        // the second line holds the house number typed by the user.
                        tvAddress.setText(response.getAddressDetail());
                        tvDetailAddress.setText(response.getAddressHouseNumber());

                        llLogistic.setVisibility(11 == response.getType() ? View.VISIBLE : View.GONE);
                        tvLogisticBrandName.setText(response.getLogisticBrandName());
                        tvLogisticCode.setText(response.getLogisticCode());
                        tvDesc.setText(response.getDesc());
                        // A null image list counts as zero, so three images give "共3张" and none
                        // gives "共0张".
                        tvImgNum.setText(String.format(Locale.CHINA, "共%d张", response.getImages() == null ? 0 : response.getImages().size()));

                        // With no images the preview keeps its layout default.
                        if(response.getImages() != null && response.getImages().size() >0){
                            ImageLoader.loadCenter(PartRepairDetailActivity.this,response.getImages().get(0),ivImg,0);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

    @OnClick(R.id.iv_img)
    void onClick() {
        // Ignores taps before the record has loaded or when it has no images.
        if(mResponse != null && mResponse.getImages() != null && mResponse.getImages().size()>0){
            // Opens the pager on the first image, passing a new list copied from the record's
            // images.
            ImagePagerActivity.start(this, new ArrayList<>(mResponse.getImages()),0);
        }
    }
}
