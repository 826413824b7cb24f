/*
 * Shows certificates as a two-level expandable list and returns the chosen child entry to any
 * subscriber on the app event bus. Once injection has attached the presenter, initEventAndData
 * requests the list. setCertificateList drops majors that have no children, fills the adapter and
 * expands the first major. A tap on a major toggles its children in the adapter's flat row list
 * and collapses the major that was open before, which chosePosition tracks. A tap on a child posts
 * it through TjxsLib.eventPost and closes the screen, and onDestroyActivity detaches the
 * presenter.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.mine.adapter.CertMajorItem;
import com.zalnenor.tjxs.biz.mine.adapter.CertSubItem;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.response.CertificateBean;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.CertificateContract;
import com.zalnenor.tjxs.presenter.impl.CertificatePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class CertListActivity extends BaseActivity implements CertificateContract.View {
    @Inject
    CertificatePresenterImpl mCertListPresenter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * Majors as delivered by setCertificateList after empty ones are removed; chosePosition
     * indexes into this list, not into the adapter's rows.
     */
    private List<CertificateBean> certificateBeans;
    private int chosePosition;

    /**
     * Majors and children share one flat row list, so a major's children are shown by inserting
     * them directly after its row.
     */
    private RVAdapter<Object> mAdapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CertListActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cert_list;
    }

    @Override
    public void initInject() {
        super.initInject();
        // The component must inject before attachView, otherwise mCertListPresenter would still be
        // null.
        getActivityComponent().inject(this);
        mCertListPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.cc_chosen);
        initRecyclerView();
        setTargetView(mRecyclerView);
        showLoadingDialog();
        mCertListPresenter.getCertificateList();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new CertMajorItem(), new CertSubItem());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cl_major:
                        // Expanding inserts the children right below the tapped major; for
                        // example, a major at row 2 with three children fills rows 3 to 5.
                        // Collapsing removes them by equality rather than by position.
                        List<Object> datas = mAdapter.getDatas();
                        CertificateBean bean = (CertificateBean) mAdapter.getData(position);
                        if(!bean.isOpen()){
                            bean.setOpen(!bean.isOpen());
                            datas.addAll(position + 1, bean.getChildren());
                        }else{
                            bean.setOpen(!bean.isOpen());
                            datas.removeAll(bean.getChildren());

                        }

                        // If a different major was open, it is collapsed so that only one stays
                        // expanded; its row position is not needed because its children are
                        // removed by value.
                        CertificateBean choseBean = certificateBeans.get(chosePosition);
                        if(choseBean.getId() != bean.getId()){
                            if(choseBean.isOpen()){
                                List<CertificateBean.ChildrenBean> children = choseBean.getChildren();
                                choseBean.setOpen(false);
                                datas.removeAll(children);
                            }
                        }

                        // Stored as the index among majors, which stays valid when child rows are
                        // inserted or removed.
                        chosePosition = certificateBeans.indexOf(bean);

                        // A full refresh is used because a single tap can both insert and remove
                        // rows.
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.cl_sub:
                        CertificateBean.ChildrenBean childrenBean = (CertificateBean.ChildrenBean) mAdapter.getData(position);
                        // The child is posted on the event bus, where
                        // CertificateChosenActivity.onCertificationClick reads its name and id.
                        TjxsLib.eventPost(childrenBean);
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mCertListPresenter.detachView();
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
        // The network-error view appears only when the failed request was the certificate list
        // call and the code marks a network failure; any other error only shows a toast.
        if(TextUtils.equals(e.getUrl(), "/training/custom/cert/certs") && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR)
            showNetError();
    }

    @Override
    public void setCertificateList(List<CertificateBean> certificateList) {
        dismissLoadingDialog();
        if (certificateList == null || certificateList.size() == 0) {
            showEmptyError("暂无更多可添加的证书", 0);
        }else{
            // Majors without children are removed in place, so a response whose majors are all
            // empty ends in the same empty state as an empty response.
            Iterator<CertificateBean> iterator = certificateList.iterator();
            while (iterator.hasNext()) {
                List<CertificateBean.ChildrenBean> children = iterator.next().getChildren();
                if(children == null || children.size() == 0){
                    iterator.remove();
                }

            }
            if(certificateList.size() == 0)
                showEmptyError("暂无更多可添加的证书", 0);
            else{
                showContent();
                certificateBeans = certificateList;
                // The first major starts expanded, so its children are inserted from row 1,
                // directly after it, and chosePosition 0 marks it as the open one.
                chosePosition = 0;

                List<Object> datas = mAdapter.getDatas();
                datas.addAll(certificateList);
                CertificateBean first = certificateList.get(0);
                first.setOpen(true);
                datas.addAll(1, first.getChildren());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        doCommonBack();
    }
}
