/*
 * Shows a bottom sheet of parts for one category, where the user sets a count for each part and
 * then commits the choices to the local part store. The arguments come from one of two factories.
 * With a category id, initView asks the presenter for results page by page; with a ready "data"
 * list, it renders that list and sends no request. Search results come back through setRecycler,
 * which merges in each part's saved count from PartDao before giving the list to the adapter. The
 * confirm tap saves parts with a positive count, deletes stored parts set to zero, posts a
 * PartBoxRefreshEvent and closes the sheet.
 */
package com.zalnenor.tjxs.biz.parts2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseBottomSheetFragment;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.parts2.adapter.PartChosenAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.dao.entity.PartBean;
import com.zalnenor.tjxs.dao.impl.PartDao;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.event.PartBoxRefreshEvent;
import com.zalnenor.tjxs.http.model.response.PartSearchResult;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.PartSearchContract;
import com.zalnenor.tjxs.presenter.impl.PartSearchPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PartChooseThirdFragment extends BaseBottomSheetFragment implements PartSearchContract.View {

    /**
     * Null until initInject runs. It is attached there and detached in onDetach, and it answers
     * through setRecycler or showError.
     */
    @Inject
    PartSearchPresenterImpl mPartSearchPresenterImpl;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    private PartChosenAdapter mAdapter;
    /**
     * Set to true by the first load-more and never reset, so every later result is appended rather
     * than replacing the list. It also picks which refresh indicator setRecycler and showError
     * finish.
     */
    private boolean isLoadMore;
    /**
     * Starts at 0, so the first request asks for page 0, and each load-more adds one.
     */
    private int page;
    /**
     * Read once, when the fragment instance is created, and stamped onto every part saved by the
     * confirm tap.
     */
    private long uid = UserMgr.getInstance().getUser().getUid();
    private long eid;
    private long orderNo;//订单号
    /**
     * Only the first factory supplies "id"; with a prefilled list this stays 0.
     */
    private long categoryId;
    /**
     * remote and use default to 1 when absent. Together with orderNo and the part idx, they form
     * the lookup key for PartDao.
     */
    private int remote;
    private int use;
    /**
     * Defaults to 0 when the fragment is built from a prefilled list.
     */
    private int from;

    /**
     * Category mode: there is no "data" argument, so initView loads page 0 of the category from
     * the presenter.
     */
    public static PartChooseThirdFragment newInstance(long eid, int from, long id,
                                                      String name, long orderNo, int remote, int use) {
        PartChooseThirdFragment fragment = new PartChooseThirdFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putLong("eid", eid);
        args.putLong("orderNo", orderNo);
        args.putString("name", name);
        args.putInt("remote", remote);
        args.putInt("use", use);
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * List mode: "id" and "from" are not put, so categoryId and from read as 0. The given list is
     * shown directly, and more pages load only if the user pulls for them.
     */
    public static PartChooseThirdFragment newInstance(long eid, ArrayList<PartBean> data,
                                                      String name, long orderNo,
                                                      int remote, int use) {
        PartChooseThirdFragment fragment = new PartChooseThirdFragment();
        Bundle args = new Bundle();
        args.putLong("eid", eid);
        args.putParcelableArrayList("data", data);
        args.putLong("orderNo", orderNo);
        args.putString("name", name);
        args.putInt("remote", remote);
        args.putInt("use", use);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_part_choose_third;
    }

    @Override
    public void initInject() {
        // Injection must come before attachView, because the presenter field is empty until inject
        // fills it.
        super.initInject();
        getFragmentComponent().inject(this);
        mPartSearchPresenterImpl.attachView(this);
    }


    @Override
    public void initView() {
        // The top offset is 181 density-independent units turned into pixels, so a density of 2.0
        // gives 362. When there are no arguments, none of the setup below runs.
        setTopOffset((int) (TjxsLib.density * 181));
        Bundle bundle = getArguments();
        if (bundle != null) {
            String name = bundle.getString("name");
            eid = bundle.getLong("eid", 0);
            categoryId = bundle.getLong("id", 0);
            orderNo = bundle.getLong("orderNo", 0);
            remote = bundle.getInt("remote", 1);
            use = bundle.getInt("use", 1);
            from = bundle.getInt("from", 0);
            // These must run before setRecycler below, because it uses mAdapter and
            // mRefreshLayout.
            initRefresh();
            initRecyclerView();
            setTargetView(mRecyclerView);
            ArrayList<PartBean> data = bundle.getParcelableArrayList("data");

            if (data != null) {
                PartSearchResult searchResult = new PartSearchResult();
                searchResult.setData(data);
                setRecycler(searchResult);
            } else {
                // Requests the first page with an empty keyword and page 0.
                mPartSearchPresenterImpl.getSearchParts(eid, from, categoryId, "", page);
            }

            // For use 3 with a non-empty list, the title joins the first part's four names with
            // hyphens, as in "E-Ma-Mi-C". Every other case uses the "name" argument.
            if (use == 3 && data != null && !data.isEmpty()) {
                PartBean partBean = data.get(0);
                StringBuilder sb = new StringBuilder();
                sb.append(partBean.getEntName())
                        .append("-").append(partBean.getMajorName())
                        .append("-").append(partBean.getMinorName())
                        .append("-").append(partBean.getCategoryName());
                tvName.setText(sb);
            } else {
                tvName.setText(name);
            }
        }
    }

    private void initRefresh() {
        // Pull-to-refresh is off, so only load-more can trigger further requests.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Incremented before the request. showError decrements it, so the next
                // load-more asks for the failed page again.
                page++;
                mPartSearchPresenterImpl.getSearchParts(eid, from, categoryId, "", page);
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets orderNo and use so that it can show and change counts for this order.
        mAdapter = new PartChosenAdapter(mContext, true,
                orderNo, use);

        // Each count change is broadcast at once through PartBoxRefreshEvent, separately from the
        // save that the confirm tap performs.
        mAdapter.setOnPartCountChangeListener(new PartChosenAdapter.onPartCountChangeListener() {
            @Override
            public void onPartChange() {
                TjxsLib.eventPost(new PartBoxRefreshEvent());
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onStop() {
        // Hides the soft keyboard whenever the sheet stops.
        ViewUtil.hideInputWindow(getActivity());
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPartSearchPresenterImpl.detachView();
    }

    @Override
    public void showError(RxException e) {
        // Finishes the load-more indicator in load-more mode, otherwise the refresh one.
        ViewUtil.setRefreshComplete(mRefreshLayout, !isLoadMore);
        if (isLoadMore) {
            page--;
        }
        // The network error view appears only for a network failure of the search URL; the toast
        // is shown for every error.
        if ("/order/part/search".equals(e.getUrl()) && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            showNetError();
        }
        TjxsLib.showToast(e.getMessage());
    }

    /**
     * Example: with totalPage 3, load-more is disabled once the page counter reaches 3 and a page
     * comes back.
     */
    @Override
    public void setRecycler(PartSearchResult partSearchResult) {
        ViewUtil.setRefreshComplete(mRefreshLayout, !isLoadMore);
        // A null result turns load-more off and shows the empty state, whichever mode is active.
        if (partSearchResult == null) {
            mRefreshLayout.setEnableLoadMore(false);
            showEmptyError();
        } else {
            if (isLoadMore) {
                // In load-more mode the empty state appears only when both the list on screen and
                // the new page are empty. Otherwise the page is appended, even when it is empty.
                if (mAdapter.getData().size() == 0 && (partSearchResult.getData() == null
                        || partSearchResult.getData().size() == 0)) {
                    showEmptyError();
                } else {
                    showContent();
                    dealData(partSearchResult.getData());
                    mAdapter.addData(ListUtil.getData(partSearchResult.getData()));
                    if (partSearchResult.getTotalPage() == page) {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                }
            } else {
                if (partSearchResult.getData() == null || partSearchResult.getData().size() == 0) {
                    showEmptyError();
                } else {
                    showContent();
                    dealData(partSearchResult.getData());
                    mAdapter.setData(ListUtil.getData(partSearchResult.getData()));
                    if (partSearchResult.getTotalPage() == page) {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        }
    }


    /**
     * Mutates the beans in place before the adapter sees them. Each one gets this sheet's remote
     * flag and the count saved under the same idx, orderNo, remote and use key, or 0 when nothing
     * is stored.
     */
    private void dealData(List<PartBean> data) {
        if (data != null) {
            for (PartBean partBean : data) {
                //判断对应的配件单id，整备单id，category是否已经选择过,是的话，数量显示，没有显示为0
                partBean.setRemote(remote);
                PartBean part = PartDao.getInstance().findById(partBean.getIdx(), orderNo, remote, use);
                if (part != null && part.getCount() > 0) {
                    partBean.setCount(part.getCount());
                } else {
                    partBean.setCount(0);
                }
            }
        }
    }

    /**
     * Walks every adapter row and skips those that do not hold a PartBean.
     */
    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                for (BaseRecyclerData item : mAdapter.getData()) {
                    if (item.getData() instanceof PartBean) {
                        PartBean partBean = (PartBean) item.getData();
                        // A positive count is saved with this order and user. A zero count removes
                        // any earlier stored selection, so lowering a part to 0 un-chooses it.
                        if (partBean.getCount() > 0) {
                            partBean.setOrderNo(orderNo);
                            partBean.setUid(uid);
                            PartDao.getInstance().savePart(partBean, remote, use);
                        } else {
                            PartBean part = PartDao.getInstance().findById(partBean.getIdx(), orderNo, remote, use);
                            if (part != null) {
                                part.delete();
                            }
                        }
                    }
                }
                // Listeners refresh first, then the sheet closes.
                TjxsLib.eventPost(new PartBoxRefreshEvent());
                close(false);
                break;
        }
    }
}
