/*
 * Screen for submitting a parts request. It shows the parts that PartDao holds for this order, a
 * default or chosen address, a saved description draft and up to nine picked images. Submitting
 * runs in a fixed order: doAddPart checks the input, upLoadImgPresenter uploads the compressed
 * image files, upLoadImagesSuccess passes the returned paths to realAddPart, and addPartSuccess
 * clears the local state and closes the screen. Address choices and image deletions arrive as
 * EventBus events, so they only reach this screen between registration in initInject and removal
 * in onDestroyActivity.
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
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.common.SelectImgShowActivity;
import com.zalnenor.tjxs.biz.parts2.adapter.PartChosenAdapter;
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
import com.zalnenor.tjxs.utils.ListUtil;
import com.zalnenor.tjxs.utils.SelectImgUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description : 登记报件
 */
public class AppealPartActivity extends BaseActivity implements AppealPartContract.View,
        UpLoadImgContract.View {

    /**
     * Set by the members injector inside initInject, which attaches both presenters to this view
     * before any presenter call is made.
     */
    @Inject
    AppealPartPresenterImpl mAppealPartPresenter;
    @Inject
    UpLoadImgPresenterImpl upLoadImgPresenter;

    /**
     * The boolean is stored under the "orderStatus" extra and read back under that same key. An
     * orderNo of 0 changes the draft key, the description and image checks, and the part list
     * headers.
     */
    public static void start(Activity activity, long eid, long orderNo, boolean isDaiShangMeng) {
        Intent intent = new Intent(activity, AppealPartActivity.class);
        intent.putExtra("eid", eid);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderStatus", isDaiShangMeng);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;

    @BindView(R.id.mPartRecyclerView)
    RecyclerView mPartRecyclerView;
    @BindView(R.id.tv_part_title)
    TextView tvPartTitle;

    @BindView(R.id.iv_part_choose)
    ImageView ivPartChoose;
    @BindView(R.id.iv_part_address)
    ImageView ivPartAddress;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_change_addr)
    TextView tvChangeAddr;

    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_desc_top)
    TextView tvDescTop;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_pic_top)
    TextView tvPicTop;
    @BindView(R.id.mPicRecyclerView)
    RecyclerView mPicRecyclerView;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    private PartChosenAdapter mPartAdapter;
    private RVAdapter<LocalMedia> mPicAdapter;
    private long orderNo;
    private long eid;
    /**
     * Evaluated when the instance is constructed, before any lifecycle callback runs.
     */
    private long uid = UserMgr.getInstance().getUser().getUid();
    /**
     * Stays null until an address event or the default-address lookup supplies one; doAddPart
     * refuses to submit while it is null, which lets realAddPart read its id without a check.
     */
    private AddressParam param;
    /**
     * Holds only real picked images and never the "add" placeholder tile, so its indexes match the
     * grid positions of the images.
     */
    private List<LocalMedia> selectImgs = new ArrayList<>();
    private boolean isDaiShangMeng;
    /**
     * Preferences key for the description draft; it is built once in initEventAndData and used to
     * save, restore and finally remove the draft.
     */
    private String key;

    @Override
    public int getLayout() {
        return R.layout.activity_appeal_part;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mAppealPartPresenter.attachView(this);
        upLoadImgPresenter.attachView(this);
        // Registers the @Subscribe handlers below; this must be paired with the unregister call in
        // onDestroyActivity.
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        orderNo = getIntent().getLongExtra("orderNo", 0);
        eid = getIntent().getLongExtra("eid", 0);
        isDaiShangMeng = getIntent().getBooleanExtra("orderStatus", false);

        tvTopTitle.setText(R.string.parts_add_title);
        tvTopRight.setText(R.string.sure);
        tvPicTop.setText(isDaiShangMeng ? R.string.part_pic_title_not : R.string.part_pic_title);
        initPartRecyclerView();
        initPicRecyclerView();
        ViewUtil.filterEmoji(etDesc, 500);
        // With no order the draft is kept per account, for example "part_desc" plus the account;
        // otherwise it is kept per order, so orderNo 1234 gives "part_desc1234".
        if (orderNo == 0) {
            key = "part_desc" + UserMgr.getInstance().getUser().getAccount();
        } else {
            key = "part_desc" + orderNo;
        }
        etDesc.setText(SavePermanentSharePrefs.getInstance().getDataString(key));
        // The dialog is closed by setDefaultAddressMsg on success or by showError on failure.
        showLoadingDialog();
        // 提供默认地址
        mAppealPartPresenter.getDefaultAddress();
    }

    /**
     * 配件添加列表
     */
    private void initPartRecyclerView() {
        setEnableKeyBoard(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mPartRecyclerView.setLayoutManager(layoutManager);
        // orderNo and 1 here match the pair passed to the PartDao queries in setPartData and to
        // clear in addPartSuccess, so the adapter and the stored rows refer to the same set.
        mPartAdapter = new PartChosenAdapter(mContext, true, orderNo, 1);
        mPartAdapter.setInputMinValue(1);
        mPartAdapter.setAutoSetMin(true);
        mPartRecyclerView.setAdapter(mPartAdapter);
        mPicRecyclerView.setNestedScrollingEnabled(false);
        mPartRecyclerView.setNestedScrollingEnabled(false);
        setPartData();
    }

    /**
     * 图片
     */
    private void initPicRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mPicRecyclerView.setLayoutManager(gridLayoutManager);
        mPicAdapter = new RVAdapter<>(new PictureItem());
        mPicRecyclerView.setAdapter(mPicAdapter);
        mPicRecyclerView.addItemDecoration(new SpacesItemDecoration(6, 6));
        mPicAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // The last tile can be a placeholder with no compress path, and tapping it opens
                // the multi-image picker with the current selection. Tapping any other tile opens
                // the viewer.
                LocalMedia data = mPicAdapter.getDatas().get(position);
                String compressPath = data.getCompressPath();
                if (TextUtils.isEmpty(compressPath)) {
                    SelectImgUtil.selectImgMultiple(AppealPartActivity.this, selectImgs);
                } else {
                    ArrayList<String> paths = new ArrayList<>();
                    for (LocalMedia localMedia : selectImgs) {
                        paths.add(localMedia.getCompressPath());
                    }
                    // Paths are built in selectImgs order and the placeholder is always last, so
                    // the tapped position is also the image's index in paths.
                    SelectImgShowActivity.start(AppealPartActivity.this, paths, position);

                }
            }
        });
        // The grid starts with a lone placeholder, so only the add tile is shown.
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
     * Checks run in this order: address, then description, then images. Only the first failing
     * check shows its message.
     */
    private void doAddPart() {
        if (param == null) {
            TjxsLib.showToast("请选择地址");
        } else if (TextUtils.isEmpty(etDesc.getText().toString().trim())) {
            // With no order, an empty description ends the click without a toast.
            if (orderNo != 0) {
                TjxsLib.showToast("请输入故障描述");
            }
        } else if (orderNo != 0 && (selectImgs == null || selectImgs.size() == 0)
                && !isDaiShangMeng) {
            TjxsLib.showToast("请选择故障图片");
        } else {
            showLoadingDialog();
            // Compressed paths are uploaded rather than originals; the list is empty when nothing
            // was picked.
            List<File> files = new ArrayList<>();
            for(LocalMedia selectedImg : selectImgs){
                files.add(new File(selectedImg.getCompressPath()));
            }
            upLoadImgPresenter.uploadImgs(files,6);
        }
    }

    /**
     * Runs only after the upload succeeds, so imgs holds the server paths, in the same order as
     * the files that were uploaded.
     */
    private void realAddPart(List<String> imgs){
        PartAddParam partAddParam = new PartAddParam();
        partAddParam.setOrderId(orderNo);
        partAddParam.setAddressId(param.getId());
        partAddParam.setDesc(etDesc.getText().toString());
        partAddParam.setImages(imgs);
        List<PartAddParam.ItemsBean> itemsBeans = new ArrayList<>();
        List<BaseRecyclerData> partBeans = mPartAdapter.getData();
        // The adapter list mixes string header rows with PartBean rows; the instanceof check keeps
        // only the parts, so headers never reach the request.
        for (BaseRecyclerData partBean : partBeans) {
            Object data = partBean.getData();
            if (data instanceof PartBean) {
                PartBean partBean1 = (PartBean) data;
                PartAddParam.ItemsBean itemsBean = new PartAddParam.ItemsBean();
                itemsBean.setPartId(partBean1.getIdx());
                itemsBean.setNum(partBean1.getCount());
                itemsBean.setCategoryId(partBean1.getCategoryId());
                itemsBean.setMajorId(partBean1.getMajorId());
                itemsBean.setMinorId(partBean1.getMinorId());
                itemsBean.setSrc(partBean1.getRemote());
                itemsBean.setPartName(partBean1.getName());
                itemsBeans.add(itemsBean);
            }
        }
        partAddParam.setItems(itemsBeans);
        mAppealPartPresenter.addPart(partAddParam);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Saves the draft on the hardware back key, as the top back button does, so the
            // description is kept however the user leaves.
            SavePermanentSharePrefs.getInstance().setData(key, etDesc.getText().toString());
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showError(RxException e) {
        // Any presenter failure closes the loading dialog here, whether it comes from the upload
        // or the submit.
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @OnClick({R.id.ll_top_right, R.id.iv_part_address, R.id.iv_part_choose,
            R.id.tv_change_addr, R.id.tv_edit, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_part_address:
            case R.id.tv_change_addr:
                // Passes the current address id so the list can mark it, or 0 when none is chosen
                // yet.
                AddressListActivity.start(this, param != null ? param.getId() : 0);
                break;
            case R.id.iv_part_choose:
            case R.id.tv_edit:
                // No result is read back; onRestart reloads the part list from PartDao when this
                // screen returns.
                PartChooseActivity.start(this, orderNo, eid, 1);
                break;
            case R.id.ll_top_right:
                doAddPart();
                break;
            case R.id.tv_top_back:
                SavePermanentSharePrefs.getInstance().setData(key, etDesc.getText().toString());
                doCommonBack();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onAddressChosenEvent(AddressParam param) {
        // Also called by setDefaultAddressMsg, so a default address and a user-chosen one fill the
        // address panel the same way.
        this.param = param;
        ivPartAddress.setVisibility(View.GONE);
        llAddress.setVisibility(View.VISIBLE);
        tvName.setText(param.getContactName());
        tvTel.setText(param.getContactPhone());
        // A default address gets an image prefixed to its text.
        if (param.isDef()) {
            tvAddress.setText((SpannableStringUtil.addTextImageForStart(this, param.getDesc(),
                    R.drawable.default_txt)));
        } else {
            tvAddress.setText(param.getDesc());
        }
    }

    @Subscribe
    public void onDeleteImgEvent(SelectImgDeleteEvent event) {
        // The position comes from the viewer, which received paths in selectImgs order, so it
        // indexes selectImgs directly.
        selectImgs.remove(event.getPosition());
        setPicData();
    }

    public void setPartData() {
        // The title takes the entName of the first row. With no rows, the list and the edit link
        // are hidden and the choose icon is shown in their place.
        List<PartBean> beses = PartDao.getInstance().findCountNotZero(orderNo, 1);
        if (beses != null && beses.size() > 0) {
            String entName = beses.get(0).getEntName();
            String title = "配件" + " — " + entName;
            tvPartTitle.setText(title);
            mPartRecyclerView.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);
            ivPartChoose.setVisibility(View.GONE);
        } else {
            mPartRecyclerView.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            ivPartChoose.setVisibility(View.VISIBLE);
        }

        List<BaseRecyclerData> data = new ArrayList<>();
        // For example, with an order, 2 remote rows and 1 local row give 5 items: the "仓库" header,
        // 2 rows, the "我的备件" header and 1 row. With orderNo 0 only the remote rows appear, with no
        // header.
        List<BaseRecyclerData> list = ListUtil.getData(PartDao.getInstance().findCountNotZeroRemote
                (orderNo, 1), 0);
        if (orderNo != 0 && list.size() > 0) {
            data.add(new BaseRecyclerData("仓库", 1));
        }
        data.addAll(list);
        if (orderNo != 0) {
            List<BaseRecyclerData> dataLocal = ListUtil.getData(PartDao.getInstance()
                    .findCountNotZeroLocal(orderNo, 1), 0);
            if (dataLocal.size() > 0) {
                data.add(new BaseRecyclerData("我的备件", 1));
                data.addAll(dataLocal);
            }
        }
        mPartAdapter.setData(data);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        setPartData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Replaces the selection with the picker's full result; the picker was given
                    // the current list, so earlier picks are not added a second time.
                    selectImgs = PictureSelector.obtainMultipleResult(data);
                    setPicData();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Appends the add tile only while there are fewer than nine images; for example, 3 images give
     * 4 tiles and 9 images give 9.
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
    public void addPartSuccess(AppealPartSuccessResponse data) {
        dismissLoadingDialog();
        PartOpsEvent event = new PartOpsEvent();
        event.setAdd(true);
        TjxsLib.eventPost(event);
        // After a successful submit this clears the stored parts for the order and removes the
        // draft, so the next visit starts empty.
        PartDao.getInstance().clear(orderNo, 1);
        SavePermanentSharePrefs.getInstance().removeData(key);
        // The apply id falls back to 0 when the response body is null.
        PartAddResultActivity.start(this, data == null ? 0 : data.getApplyId(), orderNo);
        finish();
    }

    @Override
    public void setDefaultAddressMsg(AddressParam data) {
        dismissLoadingDialog();
        // Null means there is no default address; the address panel is left in its initial state.
        if (data != null) {
            onAddressChosenEvent(data);
        }
    }

    @Override
    public void upLoadImagesSuccess(List<String> imgPaths) {
        realAddPart(imgPaths);
    }


}
