/*
 * Lets the user pick a certificate and attach up to five images, then saves them, either as a new
 * entry or as an edit of the entry named by the id extra. Images live in two lists: imgLocals
 * holds freshly picked local files and imgRemotes holds URLs already on the server. The adapter
 * shows both kinds as CertificateImgBean rows. The certificate choice arrives from
 * CertListActivity through the event bus into onCertificationClick. Saving first uploads any local
 * images, after which upLoadImagesSuccess merges the returned URLs with imgRemotes and
 * realSaveCert sends them with certId and id.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.mine.adapter.CertificateImgItem;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.event.RefreshUserInfoEvent;
import com.zalnenor.tjxs.http.model.requestparam.CertificateSaveParam;
import com.zalnenor.tjxs.http.model.response.CertDetailResponse;
import com.zalnenor.tjxs.http.model.response.CertificateBean;
import com.zalnenor.tjxs.http.model.response.CertificateImgBean;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.CertificateChosenContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.CertificateChosenPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.utils.SelectImgUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CertificateChosenActivity extends BaseActivity implements CertificateChosenContract.View, UpLoadImgContract.View {

    @Inject
    CertificateChosenPresenterImpl mCertificateChosenPresenter;
    @Inject
    PermissionManager mPermissionManager;
    @Inject
    UpLoadImgPresenterImpl mUpLoadImgPresenterImpl;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
     @BindView(R.id.ll_add)
     LinearLayout llAdd;
     @BindView(R.id.tv_title)
     TextView tvTitle;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;

    /**
     * Local images picked in the selector, identified by their compress path. The whole list is
     * replaced after each selection and passed back to SelectImgUtil when selecting again.
     */
    private List<LocalMedia> imgLocals = new ArrayList<>();
    /**
     * Server URLs of the entry being edited; they are listed after the local images in the adapter
     * and appended after the upload results when saving.
     */
    private List<String> imgRemotes = new ArrayList<>();
    private RVAdapter<CertificateImgBean> mAdapter;
    /**
     * Certificate type chosen from the list; 0 means none has been chosen, and saveCert refuses to
     * save.
     */
    private long certId;
    /**
     * Id of an existing entry to edit; it is 0 when the screen was opened to add one, and then no
     * details are loaded.
     */
    private long id;
    /**
     * Sizes the next selection: the selector may return maxCount minus the number of remote images
     * already kept.
     */
    private int maxCount = 5;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CertificateChosenActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    /**
     * Opens the screen in edit mode; initEventAndData reads both extras back with 0 as the
     * default.
     */
    public static void start(Activity activity, long certId, long id) {
        Intent intent = new Intent(activity, CertificateChosenActivity.class);
        intent.putExtra("certId", certId);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_certificate_chosen;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mCertificateChosenPresenter.attachView(this);
        mUpLoadImgPresenterImpl.attachView(this);
    }

    @Override
    public void initEventAndData() {
        // This registration pairs with the unregister in onDestroyActivity and lets
        // onCertificationClick receive the certificate chosen in CertListActivity.
        TjxsLib.eventRegister(this);
        certId = getIntent().getLongExtra("certId", 0l);
        id = getIntent().getLongExtra("id", 0l);
        initRecyclerView();

        // A nonzero id means edit mode: details are loaded, and setCertDetailMessage fills in the
        // certificate name and the remote images.
        if (id != 0) {
            showLoadingDialog();
            mCertificateChosenPresenter.certDetail(id);
            tvTitle.setText(getString(R.string.cc_chosen));
        }else{
            tvTitle.setText(getString(R.string.cc_add));
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        TjxsLib.eventUnRegister(this);
        mCertificateChosenPresenter.detachView();
        mUpLoadImgPresenterImpl.detachView();
    }

    private void initRecyclerView() {
        mAdapter = new RVAdapter<>(new CertificateImgItem(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // A long press reveals the delete control on one row; a plain tap on that row hides it
        // again.
        mAdapter.setOnItemLongClickListener(new RVAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RVAdapter adapter, View view, int position) {
                List<CertificateImgBean> datas = mAdapter.getDatas();
                datas.get(position).setShowDelete(true);
                mAdapter.notifyItemChanged(position);
            }
        });


        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                CertificateImgBean certificateImgBean = mAdapter.getDatas().get(position);
                if(certificateImgBean.isShowDelete()) {
                    certificateImgBean.setShowDelete(false);
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new RVAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(RVAdapter adapter, View view, int position) {

                //同步数据
                List<CertificateImgBean> datas = mAdapter.getDatas();
                // A URL without "http" is taken as a local compress path, so the matching
                // LocalMedia is removed from imgLocals. Otherwise the URL is removed from
                // imgRemotes. Either way, both lists stay in step with the rows.
                String url = datas.get(position).getUrl();
                if(!url.contains("http")){
                    Iterator<LocalMedia> iterator = imgLocals.iterator();
                    while (iterator.hasNext()) {
                        LocalMedia next = iterator.next();
                        if(TextUtils.equals(next.getCompressPath(), url)) {
                            iterator.remove();
                            break;
                        }
                    }
                }else{
                    imgRemotes.remove(datas.get(position).getUrl());
                }


                //刷新数据
                datas.remove(position);
                mAdapter.notifyItemRemoved(position);
                // Rows are rebound from the one above the removed row to the end so that the
                // remaining rows pick up their new positions; at position 0 the rebind starts at
                // 0.
                mAdapter.notifyItemRangeChanged(position > 0 ? position - 1 : position, datas.size());
                setAddImgViewVisiablity();
            }
        });
    }

    private void setAddImgViewVisiablity() {
        List<CertificateImgBean> datas = mAdapter.getDatas();
        // The add button hides once there are five rows and shows again after a row is deleted.
        llAdd.setVisibility(datas.size() >= 5 ? View.GONE : View.VISIBLE);
    }

    private void requestPermission() {
        mPermissionManager.addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        // The selector is capped at the free slots; for example, with two remote
                        // images kept, it may return up to three local ones.
                        SelectImgUtil.selectImgMultiple(CertificateChosenActivity.this,imgLocals, maxCount - imgRemotes.size());
                    }

                    @Override
                    public void onFailed(List<String> permissions) {


                    }
                });
    }

    private void saveCert() {
        if (certId == 0)
            TjxsLib.showToast("请选择证书");
        else if (mAdapter.getDatas().size() == 0)
            TjxsLib.showToast("请至少添加一张图片");
        else{
            List<File> selectImgPaths = getSelectImgPaths();
            showLoadingDialog();
            // With no local images there is nothing to upload, so the kept remote URLs are saved
            // directly. Otherwise, saving continues in upLoadImagesSuccess once the upload ends.
            if(selectImgPaths.size() == 0){
                realSaveCert(imgRemotes);
            }else{
                mUpLoadImgPresenterImpl.uploadImgs(selectImgPaths, 5);
            }

        }
    }

    private void realSaveCert(List<String> attach) {
        // Both saveCert and upLoadImagesSuccess reach this method, so the attachment count is
        // checked again here.
        if (attach.size() == 0) {
            TjxsLib.showToast("请至少添加一张图片");
        } else {
            CertificateSaveParam param = new CertificateSaveParam();
            param.setCertId(certId);
            param.setId(id);
            param.setAttach(attach);
            showLoadingDialog();
            mCertificateChosenPresenter.saveCert(param);
        }
    }

    private List<File> getSelectImgPaths() {
        List<File> imgs = new ArrayList<>();
        if (imgLocals != null && imgLocals.size() != 0)
            for (LocalMedia imgLocal : imgLocals) {
                // Each local image is uploaded from its compress path, the same path its row
                // displays and the delete handler matches on.
                String path = imgLocal.getCompressPath();
                File file = new File(path);
                imgs.add(file);
            }
        return imgs;
    }

    private String getCertName(String certName) {
        // Returns the text after the first '#'; for example, "A#B" gives "B", and a name without
        // '#' gives an empty string.
        int index = certName.indexOf("#");
        String name = "";
        if(index != -1 && index < certName.length()){
            name = certName.substring(index + 1);
        }
        return name;
    }



    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }


    @OnClick({R.id.fl_edu, R.id.ll_add, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_edu:
                CertListActivity.start(this);
                break;
            case R.id.ll_add:
                // Adding is offered while fewer than five remote images are kept; the selector
                // itself limits how many local ones can be picked.
                if(imgRemotes.size() < 5){
                    requestPermission();
                }
                break;
            case R.id.tv_cancel:
                doCommonBack();
                break;
            case R.id.tv_sure:
                saveCert();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCertificationClick(CertificateBean.ChildrenBean childrenBean){
        tvCertificate.setText(childrenBean.getName());
        certId = childrenBean.getId();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picture selection is handled, and an empty result leaves the current
        // images as they are.
        if(resultCode != RESULT_OK) return;
        switch (requestCode){
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if(selectList == null || selectList.size() == 0) return;
                // The new selection replaces earlier local picks, and the rows are rebuilt as
                // local images followed by remote ones; for example, three local and two remote
                // images give five rows in that order.
                imgLocals = selectList;
                List<CertificateImgBean> imgBeans = new ArrayList<>();
                for (LocalMedia imgLocal : imgLocals) {
                    imgBeans.add(new CertificateImgBean(imgLocal.getCompressPath()));
                }

                for (String imgRemote : imgRemotes) {
                    imgBeans.add(new CertificateImgBean(imgRemote));
                }

                mAdapter.setDatas(imgBeans);

                setAddImgViewVisiablity();
                break;
        }
    }

    @Override
    public void onSaveCertSuccess() {
        dismissLoadingDialog();
        TjxsLib.showToast("添加证书成功");
        TjxsLib.eventPost(new RefreshUserInfoEvent());
        doCommonBack();
    }

    @Override
    public void setCertDetailMessage(CertDetailResponse response) {
        dismissLoadingDialog();
        if (response != null) {
            tvCertificate.setText(getCertName(response.getCertName()));
            certId = response.getCertId();

            // The server's attachment list becomes the remote list, so later deletions and saves
            // work on it.
            imgRemotes = response.getAttach();

            List<CertificateImgBean> certificateImgBeans = new ArrayList<>();
            for (String url : imgRemotes) {
                certificateImgBeans.add(new CertificateImgBean(url));
            }
            mAdapter.setDatas(certificateImgBeans);
            setAddImgViewVisiablity();
        }

    }

    @Override
    public void upLoadImagesSuccess(List<String> imgPaths) {
        // A null result only closes the loading dialog. Otherwise, the uploaded URLs are followed
        // by the kept remote URLs, and the combined list is saved.
        if(imgPaths == null)
            dismissLoadingDialog();
        else{
            imgPaths.addAll(imgRemotes);
            realSaveCert(imgPaths);
        }
    }
}
