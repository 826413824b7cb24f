/*
 * Lets the user pick a logistics company from a list grouped under sticky pinyin headers, with
 * recently chosen companies shown above it and a text filter. initEventAndData sets up the adapter
 * and the local history row, then asks the presenter for the server list, which returns through
 * setLogisticsData or showError. The shared data list holds the history wrapper first, then
 * StickyBean headers and LogisticRespons entries. searchArea swaps the adapter between that list
 * and searchResultData. Picking an entry saves it to local history, posts it as an event and
 * closes the screen.
 */
package com.zalnenor.tjxs.biz.parts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.parts.adapter.LogisticsHistoryItem;
import com.zalnenor.tjxs.biz.parts.adapter.LogisticsItem;
import com.zalnenor.tjxs.biz.parts.adapter.LogisticsStickItem;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.dao.entity.LogisticsBean;
import com.zalnenor.tjxs.dao.impl.LogisticsDao;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.response.LogisticRespons;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.StickyBean;
import com.zalnenor.tjxs.presenter.contract.LogisticsChosenContract;
import com.zalnenor.tjxs.presenter.impl.LogisticsChosenPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.widget.IndexBar;
import com.zalnenor.tjxs.widget.StickyItemDecoration;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LogisticsChosenActivity extends BaseActivity implements LogisticsChosenContract.View {

    @Inject
    LogisticsChosenPresenterImpl mLogisticsChosenPresenter;
    /**
     * Registered in initEventAndData with three row types: the history block, the sticky header
     * and the logistics entry.
     */
    RVAdapter<Object> mAdapter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.index)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;

    /**
     * Full list shown when the search box is empty. It starts with local history and is extended
     * once the server responds.
     */
    private List<Object> data=new ArrayList<>();
    /**
     * Reused for every query: cleared at the start of searchArea, then refilled with matching
     * entries only.
     */
    private List<Object> searchResultData=new ArrayList<>();

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LogisticsChosenActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_logistics_chosen;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // The presenter must be injected before attachView. detachView in onDestroyActivity undoes
        // this attachment.
        mLogisticsChosenPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        setTargetView(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>();
        mAdapter.addItemViewType(new LogisticsHistoryItem(this));
        mAdapter.addItemViewType(new LogisticsStickItem());
        mAdapter.addItemViewType(new LogisticsItem());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new StickyItemDecoration(1));

        indexBar.attachToRecyclerView(mRecyclerView);
        indexBar.setmPressedShowTextView(tvSideBarHint);

        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int i) {
                // Only LogisticRespons rows react; taps on the history block or sticky headers do
                // nothing.
                Object t = mAdapter.getData(i);
                if(t instanceof LogisticRespons){
                    LogisticRespons cl= (LogisticRespons) t;
                    saveLogisticsHistoryAndPostEvent(cl);
                    doCommonBack();
                }
            }
        });
        //历史
        List<LogisticsBean> historyLogistics = LogisticsDao.getInstance().getAllHistoryLogistics();
        // Local history is wrapped in a single BaseResponse so it appears as one row at the top.
        // With no history, data starts empty.
        if(historyLogistics.size()!=0){
            BaseResponse<List<LogisticsBean>> brs = new BaseResponse<>();
            brs.setData(historyLogistics);
            data.add(brs);
        }
        mAdapter.setDatas(data);

        // Typing before the server answers matches nothing. With no history, data is empty and
        // searchArea returns early; otherwise the only item is the history wrapper, which the
        // filter drops.
        initSearch();
        showLoadingDialog();
        mLogisticsChosenPresenter.getLogisticsResponse();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mLogisticsChosenPresenter.detachView();
    }

    public void initSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchArea(s);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @SuppressLint("CheckResult")
    public void searchArea(final CharSequence sequence) {
        if(data.size()==0){
            return;
        }
        searchResultData.clear();
        // An empty query restores the full list and the index bar. The bar is hidden while
        // filtering because headers are left out of the results.
        if (sequence.length() == 0) {
            mAdapter.setDatas(data);
            indexBar.setVisibility(View.VISIBLE);
        }else {
            indexBar.setVisibility(View.INVISIBLE);
            // fromIterable with no scheduler emits synchronously here, so searchResultData is
            // complete before setDatas below. Only LogisticRespons entries pass. They match on a
            // name containing the text as typed, or on a code containing it with case ignored. For
            // "sf", code "SF" matches, but name "SF Express" alone would not.
            PublishSubject.fromIterable(data).filter(new Predicate<Object>() {
                @Override
                public boolean test(Object o) throws Exception {
                    if(o instanceof LogisticRespons){
                        LogisticRespons respons= (LogisticRespons) o;
                        String cityName = respons.getName();
                        return cityName.contains(sequence)||(respons.getCode().toLowerCase().contains(sequence.toString().toLowerCase()));
                    }
                    return false;
                }
            }).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object logisticsData) throws Exception {
                    searchResultData.add(logisticsData);
                }
            });
            mAdapter.setDatas(searchResultData);
        }
    }

    @OnClick({2131232081, 2131231019})
    public void onViewClicked(View view) {
        // Only the cancel view is handled; any other bound id does nothing.
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                doCommonBack();
                break;
        }
    }

    /**
     * Copies the picked entry into a LogisticsBean and stores it through LogisticsDao so it
     * appears in later history. It is then posted as an event for listening screens.
     */
    private void saveLogisticsHistoryAndPostEvent(LogisticRespons cl) {
        LogisticsBean logisticsBean=new LogisticsBean();
        logisticsBean.setCode(cl.getCode());
        logisticsBean.setLogisticsId(cl.getId());
        logisticsBean.setCtime(cl.getCtime());
        logisticsBean.setName(cl.getName());
        logisticsBean.setPinyin(cl.getPinyin());
        //保存本地
        LogisticsDao.getInstance().save(logisticsBean);
        //数据回传
        TjxsLib.eventPost(logisticsBean);
    }


    /**
     * 获取数据错误
     *
     * @param rxe
     */
    @Override
    public void showError(RxException rxe) {
        dismissLoadingDialog();
        TjxsLib.showToast(rxe.getMessage());
        // The network-error view appears only for a network failure of the brands request. Any
        // other error just shows the toast.
        if (rxe.getErrorCode() == TjxsCodes.HTTP_NET_ERROR && "/order/part/logistic/brands".equalsIgnoreCase(rxe.getUrl())) {
            showNetError();
        }
    }

    @Override
    public void setLogisticsData(List<LogisticRespons> logisticsResponse) {
        dismissLoadingDialog();
        //没有数据
        if (LogisticsDao.getInstance().getAllHistoryLogistics().size()==0&& logisticsResponse.size() == 0) {
            showEmptyError();
        } else {
            showContent();
            List<Object> mLogisticsData = new ArrayList<>();
            // A header is added whenever an entry's whole uppercased pinyin differs from the
            // previous one, but never before the first entry. For pinyin a, a, b the result is
            // entry, entry, StickyBean("B"), entry. Grouping follows the server's order, since
            // nothing is sorted here.
            String lastFirstLetter = null; //上一个首字母，用于比较，如果当前首字母与上一个不同则添加该字母到列表中
            for (LogisticRespons logisticsDatum : logisticsResponse) {
                String pinyin = logisticsDatum.getPinyin().toUpperCase();
                if (!TextUtils.equals(pinyin, lastFirstLetter)) {
                    if(lastFirstLetter!=null) {
                        mLogisticsData.add(new StickyBean(pinyin));
                    }
                }
                mLogisticsData.add(logisticsDatum);
                lastFirstLetter = pinyin;
            }
            // New rows are appended after the history wrapper. The refresh relies on mAdapter
            // still holding the same data list given to setDatas.
            data.addAll(mLogisticsData);
            mAdapter.notifyDataSetChanged();
        }
    }

}
