/*
 * Runs a part search screen that looks up parts by keyword, shows them in a paged list with the
 * user's current chosen counts, and hosts a box fragment holding the chosen parts. Typing a
 * keyword and tapping the top-right button runs the first page through an Rx chain; later pages go
 * through the injected presenter and come back in setRecycler or showError. Counts shown in the
 * list are copied from PartDao records, and box events push changes back into the list. The shared
 * state page, isLoadMore and keyword ties the first-page search, load-more and error rollback
 * together.
 */
package com.zalnenor.tjxs.biz.parts2;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.parts2.adapter.PartChosenAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.dao.entity.PartBean;
import com.zalnenor.tjxs.dao.entity.SearchHistroyBean;
import com.zalnenor.tjxs.dao.impl.PartDao;
import com.zalnenor.tjxs.dao.impl.SearchHistroyDao;
import com.zalnenor.tjxs.event.PartBoxRefreshEvent;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.response.PartSearchResult;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.PartSearchContract;
import com.zalnenor.tjxs.presenter.impl.PartSearchPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.DensityUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.widget.AndroidBug5497Workaround;
import com.zalnenor.tjxs.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Screen that acts as the presenter's view, listens for keyboard show and hide, receives box
 * changes from PartBoxFragment and count changes from the adapter.
 */
public class PartSearchActivity extends BaseActivity implements PartSearchContract.View,
        AndroidBug5497Workaround.OnKeyboardListener, PartBoxFragment.onBoxChangeListener, PartChosenAdapter.onPartCountChangeListener {
    @Inject
    PartSearchPresenterImpl mPartSearchPresenter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private PartChosenAdapter mRvSearchAdapter;
    /**
     * Zero-based index of the last page requested; search resets it to 0 and each load-more
     * increments it before the request.
     */
    private int page;
    private long eid;
    private int from;
    private long orderNo;
    private int use;
    /**
     * True while the pending request is a load-more, so setRecycler appends instead of replacing
     * and showError knows to roll page back.
     */
    private boolean isLoadMore;
    private PartBoxFragment boxFragment;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search_histroy)
    LinearLayout llSearchHistroy;
    @BindView(R.id.tfl_histroy)
    TagFlowLayout tflHistroy;
    /**
     * Last searched text, reused by load-more requests and saved to history when a part count
     * changes.
     */
    private String keyword;
    private int remote = 1;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private List<SearchHistroyBean> histroys = new ArrayList<>();
    /**
     * Handle of the in-flight first-page search, kept so a new search or destroying the screen can
     * cancel it.
     */
    private Subscription subscription;

    /**
     * The extras put here are read back in initEventAndData, where each falls back to 0 if absent.
     */
    public static void start(Activity activity, long eid, int from, long orderNo, int use) {
        Intent intent = new Intent(activity, PartSearchActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("eid", eid);
        intent.putExtra("use", use);
        intent.putExtra("from", from);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_part_seach;
    }

    @Override
    public void initInject() {
        // The presenter is an injected field, so attachView can only run after inject has filled
        // it.
        super.initInject();
        getActivityComponent().inject(this);
        mPartSearchPresenter.attachView(this);
    }


    @Override
    public void initEventAndData() {
        hideStatusBar();
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(false);
        AndroidBug5497Workaround.assistActivity(this);
        // The extras must be read before initSearchRecycler and initBox, because the adapter and
        // the box fragment are built with orderNo and use.
        orderNo = getIntent().getLongExtra("orderNo", 0);
        eid = getIntent().getLongExtra("eid", 0);
        use = getIntent().getIntExtra("use", 0);
        from = getIntent().getIntExtra("from", 0);
        initSearchRecycler();
        initRefresh();
        initHistroySearch();
        initBox();
        setTargetView(mRecyclerView);
        tvTips.setText("注: 请输入配件名称或物料编码");
    }

    private void initSearchRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRvSearchAdapter = new PartChosenAdapter(this, true, orderNo, use);
        mRecyclerView.setAdapter(mRvSearchAdapter);
        mRvSearchAdapter.setOnPartCountChangeListener(this);
    }

    private void initRefresh() {
        // Pull-down refresh is turned off; the list only grows through load-more.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Example: after a search page is 0, so the first load-more asks for page 1 with
                // the same keyword.
                page++;
                mPartSearchPresenter.getSearchParts(eid, from, 0, keyword, page);
            }
        });
    }

    private void initBox() {
        boxFragment = PartBoxFragment.newInstance(orderNo, use);
        boxFragment.setOnBoxChangeListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_box, boxFragment).commit();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mPartSearchPresenter.detachView();
        // Cancelling stops the search callbacks from touching views after the screen is gone.
        if (subscription != null) {
            subscription.cancel();
            subscription = null;
        }
        // Tells PartBoxRefreshEvent subscribers to reload the box once this screen closes.
        TjxsLib.eventPost(new PartBoxRefreshEvent());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the open chosen-parts box; only when it is not showing does it leave
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && boxFragment != null && boxFragment.isBoxShowing()) {
            boxFragment.dismissChosenParts();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Starts a fresh first-page search, dropping any earlier one still running, and shows results
     * or the history list depending on the outcome.
     */
    private void search(String text) {
        keyword = text;
        page = 0;
        isLoadMore = false;
        // Re-enables load-more, which setRecycler may have turned off on the last page of a
        // previous search.
        mRefreshLayout.setEnableLoadMore(true);
        if (subscription != null) {
            subscription.cancel();
            subscription = null;
        }
        showLoadingDialog();
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                emitter.onNext(keyword);
            }
        }, BackpressureStrategy.BUFFER)
                .debounce(200, TimeUnit.MILLISECONDS)
                .switchMap(new Function<String, Publisher<BaseResponse<PartSearchResult>>>() {
                    @Override
                    public Publisher<BaseResponse<PartSearchResult>> apply(String s) throws Exception {
                        keyword = s;
                        // An empty keyword fails the chain, which sends it to onError and shows
                        // the history list again instead of results.
                        if (TextUtils.isEmpty(s)) throw new Exception("空關鍵字");
                        // The first page is always requested as page 0 with 20 items, matching
                        // page being reset to 0 above.
                        return HttpManager.getInstance().getGsonHttpApi().PARTS_SEARCH(eid, from, 0, s, 0, 20);
                    }
                })
                .compose(RxUtils.<PartSearchResult>handleResult())
                .compose(RxUtils.<PartSearchResult>rxSchedulerHelper())
                .subscribe(new Subscriber<PartSearchResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        subscription = s;
                        // Requests without limit, so every result is delivered as it arrives.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(PartSearchResult partSearchResult) {
                        dismissLoadingDialog();
                        llSearchHistroy.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        if (partSearchResult != null) {
                            // Counts are filled from local records before the list is replaced, so
                            // parts already chosen show their quantities.
                            dealData(partSearchResult.getData());
                            mRvSearchAdapter.setData(ListUtil.getData(partSearchResult.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissLoadingDialog();
                        llSearchHistroy.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                        initHistroySearch();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }


    /**
     * Loads the stored history entries for key 6, shows the history panel only when there is at
     * least one, and binds each entry as a tag.
     */
    private void initHistroySearch() {
        histroys = SearchHistroyDao.getInstance().queryHistroyBySuperior(6);
        llSearchHistroy.setVisibility(histroys.size() > 0 ? View.VISIBLE : View.GONE);
        tflHistroy.setAdapter(new TagAdapter<SearchHistroyBean>(histroys) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistroyBean searchHistroyBean) {
                TextView tv_histroy = (TextView) LayoutInflater.from(PartSearchActivity.this).inflate(R.layout.item_search_histroy,
                        tflHistroy, false);
                tv_histroy.setText(searchHistroyBean.getValue());
                return tv_histroy;
            }
        });
        tflHistroy.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag's value is saved again first, and the search runs only if that save
                // reports success.
                if (SearchHistroyDao.getInstance().saveHistroy(6, histroys.get(position).getValue())) {
                    etSearch.setText(histroys.get(position).getValue());
                    search(etSearch.getText().toString());
                }
                return true;
            }
        });
    }

    @Override
    public void showError(RxException e) {
        // Example of rollback: if loading page 3 fails, page drops back to 2 so the next pull
        // requests page 3 again.
        ViewUtil.setRefreshComplete(mRefreshLayout, !isLoadMore);
        if (isLoadMore) {
            page--;
        }
        dismissLoadingDialog();
        // The network error view is shown only for a network failure of the part search URL; other
        // errors only get a toast.
        if ("/order/part/search".equals(e.getUrl()) && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            showNetError();
        }
        TjxsLib.showToast(e.getMessage());
    }

    @OnClick({R.id.iv_back, R.id.ll_clear_histroy, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                doCommonBack();
                break;
            case R.id.ll_clear_histroy:
                // Clears the stored history for key 6, then rebuilds the panel, which hides it
                // since the list is now empty.
                SearchHistroyDao.getInstance().clearHistroyBySuperior(6);
                initHistroySearch();
                break;
            case R.id.tv_top_right:
                search(etSearch.getText().toString().trim());
                break;
        }
    }

    /**
     * Handles a load-more result: a null result ends paging, otherwise pages are appended, and the
     * empty view is shown only when both the list and the new page are empty.
     */
    @Override
    public void setRecycler(PartSearchResult partSearchResult) {
        dismissLoadingDialog();
        ViewUtil.setRefreshComplete(mRefreshLayout, !isLoadMore);
        if (partSearchResult == null) {
            mRefreshLayout.setEnableLoadMore(false);
            showEmptyError();
        } else {
            if (isLoadMore) {
                // An empty later page with items already in the list still reaches the else
                // branch, so the existing list stays visible.
                if (mRvSearchAdapter.getData().size() == 0 && (partSearchResult.getData() == null || partSearchResult.getData().size() == 0)) {
                    showEmptyError();
                } else {
                    showContent();
                    dealData(partSearchResult.getData());
                    mRvSearchAdapter.addData(ListUtil.getData(partSearchResult.getData()));
                    // Paging stops when page equals the total page count; example: total 2, page
                    // goes 0, 1, 2, and load-more is turned off at 2.
                    if (partSearchResult.getTotalPage() == page) mRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                // A non-load-more result replaces the list, and an empty one shows the empty view.
                if (partSearchResult.getData() == null || partSearchResult.getData().size() == 0) {
                    showEmptyError();
                } else {
                    showContent();
                    dealData(partSearchResult.getData());
                    mRvSearchAdapter.setData(ListUtil.getData(partSearchResult.getData()));
                    if (partSearchResult.getTotalPage() == page) mRefreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    // 数据处理,看是否已经添加至已选中
    private void dealData(List<PartBean> partBeans) {
        // Each bean gets the remote flag, then its stored record for this order and use is looked
        // up; only a record with a count above 0 overrides the bean's count.
        if (partBeans != null) {
            for (PartBean partBean : partBeans) {
                partBean.setRemote(remote);
                PartBean p = PartDao.getInstance().findById(partBean.getIdx(), orderNo, remote, use);
                if (p != null && p.getCount() > 0) {
                    partBean.setCount(p.getCount());
                }
            }
        }
    }

    /**
     * With isClear all listed parts drop to count 0; otherwise each part takes the count from its
     * stored record, and parts without a record keep their current count.
     */
    private void refreshCount(boolean isClear) {
        List<BaseRecyclerData> data = mRvSearchAdapter.getData();
        int size = data.size();
        if (isClear) {
            for (int i = 0; i < size; i++) {
                Object obj = data.get(i).getData();
                // Rows whose data is not a PartBean are skipped in both branches.
                if (obj instanceof PartBean) {
                    ((PartBean) obj).setCount(0);
                }
            }
        } else {
            for (int i = 0; i < size; i++) {
                Object obj = data.get(i).getData();
                if (obj instanceof PartBean) {
                    PartBean bean = (PartBean) obj;
                    PartBean p = PartDao.getInstance().findById(bean.getIdx(), orderNo, 1, use);
                    if (p != null) {
                        bean.setCount(p.getCount());
                    }
                }
            }
        }
        // One full refresh after the loop redraws every changed count at once.
        mRvSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShow(boolean isShow, int keyboardHeight) {
        // The box fragment is told the keyboard state, and the list's bottom margin switches
        // between 0 while the keyboard is up and 60dp when it is down.
        if (boxFragment != null) boxFragment.hideBox(isShow);
        if (isShow) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRefreshLayout.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dp2px(this, 0);
            mRefreshLayout.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRefreshLayout.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dp2px(this, 60);
            mRefreshLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClearBox() {
        // The box was emptied, so every listed part returns to count 0.
        refreshCount(true);
    }

    @Override
    public void onChangeBoxData() {
        // Box contents changed, so listed counts are re-read from PartDao.
        refreshCount(false);
    }

    @Override
    public void onSure() {
        doCommonBack();
    }

    @Override
    public void onPartChange() {
        // Any count change under a keyword stores that keyword as a history entry for key 6, then
        // asks the box to refresh.
        if (keyword != null) SearchHistroyDao.getInstance().saveHistroy(6, keyword);
        TjxsLib.eventPost(new PartBoxRefreshEvent());
    }
}
