/*
 * Collects a spare-part appeal and submits it: the parts stored in PartDao with a non-zero count,
 * a delivery address and a remark go to AppealPartPresenterImpl as one PartAddParam. On start it
 * restores the saved remark and asks the presenter for the default address. The address arrives
 * through setDefaultAddressMsg or the event-bus handler onAddressChosenEvent, and both fill the
 * same address field. Parts are chosen starting from ChooseCompanyActivity, and this screen reads
 * them back only through PartDao, reloading each time it restarts. After a successful submit it
 * posts a PartOpsEvent, clears the stored parts and the saved remark, and opens the result screen.
 */
package com.zalnenor.tjxs.biz.parts2;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.common.SelectImgShowActivity;
import com.zalnenor.tjxs.biz.parts2.adapter.PictureItem;
import com.zalnenor.tjxs.dao.entity.PartBean;
import com.zalnenor.tjxs.dao.impl.PartDao;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.event.PartOpsEvent;
import com.zalnenor.tjxs.event.SelectImgDeleteEvent;
import com.zalnenor.tjxs.http.model.requestparam.AddressParam;
import com.zalnenor.tjxs.http.model.requestparam.PartAddParam;
import com.zalnenor.tjxs.http.model.response.AppealPartSuccessResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.AppealPartContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.AppealPartPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.decoration.SpacesItemDecoration;
import com.zalnenor.tjxs.tjxslib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.tjxs.tjxslib.utils.SpannableStringUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.SelectImgUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 申诉/添加备件
 */

public class AppealSparePartActivity extends BaseActivity implements AppealPartContract.View,
        UpLoadImgContract.View {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_part_address)
    ImageView ivPartAddress;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_part_choose)
    ImageView ivPartChoose;
    @BindView(R.id.tv_part_title)
    TextView tvPartTitle;
    @BindView(R.id.tv_desc_top)
    TextView tvDescTop;
    @BindView(R.id.tv_pic_top)
    TextView tvPicTop;
    @BindView(R.id.mPartRecyclerView)
    RecyclerView mPartRecyclerView;
    @BindView(R.id.mPicRecyclerView)
    RecyclerView mPicRecyclerView;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @Inject
    AppealPartPresenterImpl mAppealPartPresenter;
    @Inject
    UpLoadImgPresenterImpl upLoadImgPresenter;
    /**
     * Image grid adapter whose list is the chosen images plus, while fewer than nine are chosen,
     * one empty LocalMedia that serves as the add-picture cell.
     */
    private RVAdapter<LocalMedia> mPicAdapter;
    /**
     * Images picked so far. A picker result replaces this list wholesale and a delete event
     * removes one entry; the adapter only ever receives a copy, so the two lists differ by the
     * trailing placeholder.
     */
    private List<LocalMedia> selectImgs = new ArrayList<>();
    /**
     * Holds the parts that realAddPart turns into request items; doAddPart refuses to submit while
     * it is empty.
     */
    private RVAdapter<PartBean> mPartAdapter;
    private long uid = UserMgr.getInstance().getUser().getUid();
    /**
     * Chosen delivery address, null until the default-address reply or an address event arrives;
     * doAddPart checks it before realAddPart reads its id.
     */
    private AddressParam param;
    /**
     * Preferences key for the remark draft, built from the account name in initEventAndData, so
     * each account keeps a separate draft.
     */
    private String key;

    /**
     * Opens this screen with no extras, then calls inOverridePendingTransition on the caller.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, AppealSparePartActivity.class);
        context.startActivity(starter);
        inOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appeal_part;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection has to come before attachView, because both presenter fields stay null until
        // the component fills them.
        getActivityComponent().inject(this);
        mAppealPartPresenter.attachView(this);
        upLoadImgPresenter.attachView(this);
        //注册eventbus
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.ps_appeal_title);
        tvTopRight.setText(R.string.sure);
        tvPartTitle.setText(R.string.ps_appeal_beijian);
        tvDescTop.setText(R.string.ps_appeal_desc);
        // The picture section is hidden, so only the part list, the remark and the address show,
        // even though the grid is still set up below.
        tvPicTop.setVisibility(View.GONE);
        mPicRecyclerView.setVisibility(View.GONE);
        initPartRecyclerView();
        initPicRecyclerView();
        //限制备注的textview
        ViewUtil.filterEmoji(etDesc, 500);
        //备注回显
        key = "part_desc" + UserMgr.getInstance().getUser().getAccount();
        // Restores the draft that the back key or the back button saved under the same key.
        etDesc.setText(SavePermanentSharePrefs.getInstance().getDataString(key));

        // The dialog is closed by setDefaultAddressMsg or by showError, whichever the presenter
        // calls.
        showLoadingDialog();
        //请求默认地址
        mAppealPartPresenter.getDefaultAddress();
    }

    private void initPartRecyclerView() {
        setEnableKeyBoard(true);
        mPartRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPartAdapter = new RVAdapter<PartBean>(new PartDetItem());
        mPartRecyclerView.setAdapter(mPartAdapter);
        mPicRecyclerView.setNestedScrollingEnabled(false);
        //解决嵌套滚动没有复用
        mPartRecyclerView.setNestedScrollingEnabled(false);
        // Fills the list from PartDao right away; onRestart repeats this when the user comes back
        // from part selection.
        setPartData();
    }


    private void initPicRecyclerView() {
        // Three-column grid of picked images.
        mPicRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mPicAdapter = new RVAdapter<LocalMedia>(new PictureItem());
        mPicRecyclerView.setAdapter(mPicAdapter);
        mPicRecyclerView.addItemDecoration(new SpacesItemDecoration(6, 6));
        mPicAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // An empty compress path marks the placeholder cell that setPicData appends.
                // Tapping it opens the picker with the current selection instead of the viewer.
                String compressPath = mPicAdapter.getDatas().get(position).getCompressPath();
                if (TextUtils.isEmpty(compressPath)) {
                    //默认图片，则进行拍照选图
                    SelectImgUtil.selectImgMultiple(AppealSparePartActivity.this, selectImgs);
                } else {
                    //查看大图
                    ArrayList<String> paths = new ArrayList<>();
                    // Paths come from selectImgs rather than the adapter, so the placeholder is
                    // left out; position still matches because the placeholder is always last.
                    for (LocalMedia localMedia : selectImgs) {
                        paths.add(localMedia.getCompressPath());
                    }
                    SelectImgShowActivity.start(AppealSparePartActivity.this, paths, position);
                }
            }
        });
        // Starts with the placeholder alone, so the grid shows an add cell before any image is
        // chosen.
        List<LocalMedia> dataList = new ArrayList<>();
        dataList.add(new LocalMedia());
        mPicAdapter.setDatas(dataList);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mAppealPartPresenter.detachView();
        upLoadImgPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    /**
     * Checks the address, then a non-blank remark, then at least one part, and toasts the first
     * that fails. Only when all three pass does it submit, passing an empty image list.
     */
    private void doAddPart() {
        if (param == null) {
            TjxsLib.showToast("请选择地址");
        } else if (TextUtils.isEmpty(etDesc.getText().toString().trim())) {
            TjxsLib.showToast("请输入备注");
        } else if (mPartAdapter.getDatas().size() == 0) {
            TjxsLib.showToast("请选择备件");
        } else {
            showLoadingDialog();
            realAddPart(new ArrayList<String>());
        }
    }

    /**
     * Builds the request from the current address id, the untrimmed remark text, the given image
     * paths and one item per adapter part. Each item copies the part's id, count, category ids and
     * name. It is reached from doAddPart with an empty list or from upLoadImagesSuccess with
     * uploaded paths, and it needs param to be non-null.
     */
    private void realAddPart(List<String> imgs) {
        PartAddParam partAddParam = new PartAddParam();
        partAddParam.setOrderId(0);
        partAddParam.setAddressId(param.getId());
        partAddParam.setDesc(etDesc.getText().toString());
        partAddParam.setImages(imgs);
        List<PartAddParam.ItemsBean> itemsBeans = new ArrayList<>();
        List<PartBean> partBeans = mPartAdapter.getDatas();
        for (PartBean partBean : partBeans) {
            PartAddParam.ItemsBean itemsBean = new PartAddParam.ItemsBean();
            itemsBean.setPartId(partBean.getIdx());
            itemsBean.setNum(partBean.getCount());
            itemsBean.setCategoryId(partBean.getCategoryId());
            itemsBean.setMajorId(partBean.getMajorId());
            itemsBean.setMinorId(partBean.getMinorId());
            itemsBean.setPartName(partBean.getName());
            itemsBeans.add(itemsBean);
        }
        partAddParam.setItems(itemsBeans);
        mAppealPartPresenter.addPart(partAddParam);
    }

    /**
     * The hardware back key saves the draft just as the toolbar back button does, so either way of
     * leaving keeps it; super still runs, so normal back handling goes on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //保存备注
            SavePermanentSharePrefs.getInstance().setData(key, etDesc.getText().toString());
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showError(RxException e) {
        // Closes the dialog opened for the address request or for the submit before showing the
        // message.
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @OnClick({R.id.iv_part_address, R.id.iv_part_choose, R.id.ll_top_right, R.id.tv_top_back,
            R.id.tv_edit, R.id.tv_change_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both views open the address list, passing the current address id, or 0 when none is
            // chosen yet.
            case R.id.tv_change_addr:
            case R.id.iv_part_address:
                //选择收货地址
                AddressListActivity.start(this, param == null ? 0 : param.getId());
                break;
            // The 0 and 2 passed here are the same arguments that setPartData and addPartSuccess
            // pass to PartDao.
            case R.id.tv_edit:
            case R.id.iv_part_choose:
                //选择备件
                ChooseCompanyActivity.start(this, 0, 2);
                break;
            case R.id.ll_top_right:
                doAddPart();
                break;
            case R.id.tv_top_back:
                //保存备注
                SavePermanentSharePrefs.getInstance().setData(key, etDesc.getText().toString());
                // The draft is saved before leaving, mirroring onKeyDown.
                doCommonBack();
                break;

        }
    }

    /**
     * Stores the address for the submit and swaps the add-address icon for the filled address
     * block. A default address gets the default_txt image placed before its text.
     * setDefaultAddressMsg calls this directly as well.
     */
    @Subscribe
    public void onAddressChosenEvent(AddressParam param) {
        this.param = param;
        ivPartAddress.setVisibility(View.GONE);
        llAddress.setVisibility(View.VISIBLE);
        tvName.setText(param.getContactName());
        tvTel.setText(param.getContactPhone());
        if (param.isDef()) {
            tvAddress.setText(SpannableStringUtil.addTextImageForStart(this, param.getDesc(), R
                    .drawable.default_txt));
        } else {
            tvAddress.setText(param.getDesc());
        }
    }

    @Subscribe
    public void onDeleteImgEvent(SelectImgDeleteEvent event) {
        // Removes by the index the event reports and then rebuilds the grid, so the placeholder
        // reappears once fewer than nine images remain.
        selectImgs.remove(event.getPosition());
        setPicData();
    }

    /**
     * Reloads the parts with a non-zero count from PartDao and switches between the list with its
     * edit link and the choose icon. The result, null included, is then handed to the adapter.
     */
    public void setPartData() {
        List<PartBean> partBeans = PartDao.getInstance().findCountNotZero(0, 2);
        if (partBeans != null && partBeans.size() > 0) {
            mPartRecyclerView.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);
            ivPartChoose.setVisibility(View.GONE);
        } else {
            mPartRecyclerView.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            ivPartChoose.setVisibility(View.VISIBLE);
        }
        mPartAdapter.setDatas(partBeans);
    }

    /**
     * Refreshes the parts on return, because part selection happens on other screens and comes
     * back only through PartDao.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        setPartData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                // 图片选择请求码
                case 188:
                    // 图片选择结果回调
                    selectImgs = PictureSelector.obtainMultipleResult(data);
                    // The picker result replaces selectImgs entirely rather than merging with it,
                    // then the grid is rebuilt.
                    setPicData();
                    break;
            }
    }

    /**
     * With no images, the grid shows the placeholder alone. Otherwise it copies the images and
     * appends the placeholder only below nine: 8 images give 9 cells including the add cell, and 9
     * images give 9 cells with no add cell.
     */
    private void setPicData() {
        if (selectImgs == null || selectImgs.size() == 0) {
            List<LocalMedia> dataList = new ArrayList<>();
            dataList.add(new LocalMedia());
            mPicAdapter.setDatas(dataList);
        } else {
            List<LocalMedia> dataList = new ArrayList<>(selectImgs);
            if (selectImgs.size() < 9) {
                dataList.add(new LocalMedia());
            }
            mPicAdapter.setDatas(dataList);
        }
    }

    @Override
    public void addPartSuccess(AppealPartSuccessResponse response) {
        dismissLoadingDialog();
        PartOpsEvent event = new PartOpsEvent();
        event.setAdd(true);
        // Tells other subscribers that parts were added before the local state is cleared.
        TjxsLib.eventPost(event);

        // Empties the stored parts for the same 0, 2 arguments used when loading them, so the next
        // appeal starts blank.
        PartDao.getInstance().clear(0, 2);
        //清除备注
        SavePermanentSharePrefs.getInstance().removeData(key);

        // A null response opens the result screen with apply id 0.
        PartAddResultActivity.start(this, response == null ? 0 : response.getApplyId(), 0);
        // Removes this form from the back stack once the result screen is opened.
        finish();
    }

    /**
     * A null address means there is no default. The address block then stays unfilled and the
     * submit asks for an address.
     */
    @Override
    public void setDefaultAddressMsg(AddressParam param) {
        dismissLoadingDialog();
        if (param != null) {
            onAddressChosenEvent(param);
        }
    }

    /**
     * Continues the submit with the uploaded image paths in place of the empty list that doAddPart
     * uses.
     */
    @Override
    public void upLoadImagesSuccess(List<String> imgPaths) {
        realAddPart(imgPaths);
    }
}
