/*
 * Search screen configured by a BaseSearchParam passed in the intent. It pre-fills the box, shows
 * a hint, and can show hot terms fetched by the presenter and the saved history for the param's
 * superior value. Every search path (keyboard action, search button, hot tag, history tag) calls
 * saveHistroy first. Only when that returns true does it call postEvent, which posts a
 * CommonSearchEvent with the superior and the term and closes the screen. The presenter is
 * injected and attached in initInject and used in initEventAndData, so that order is required. Hot
 * terms arrive later through showHotSearch or showError.
 */
package com.zalnenor.tjxs.biz.common;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.dao.entity.SearchHistroyBean;
import com.zalnenor.tjxs.dao.impl.SearchHistroyDao;
import com.zalnenor.tjxs.event.CommonSearchEvent;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.HotSearchContract;
import com.zalnenor.tjxs.presenter.impl.HotSearchPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 模糊搜索页
 */
public class BaseSearchActivity extends BaseActivity implements HotSearchContract.View {

    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.ll_search_histroy)
    LinearLayout ll_histroy;
    @BindView(R.id.tfl_histroy)
    TagFlowLayout tag_histroy;
    @BindView(R.id.ll_search_hot)
    LinearLayout ll_hot;
    @BindView(R.id.tfl_hot)
    TagFlowLayout tag_hot;
    @BindView(R.id.fl_clear_search)
    FrameLayout fl_clear_search;

    @Inject
    HotSearchPresenterImpl mHotSearchPresenter;

    /**
     * Read from the intent in initEventAndData; nearly every method dereferences it afterwards.
     */
    private BaseSearchParam param;
    /**
     * Starts empty so the hot tag adapter has a list before the server answers.
     */
    private List<String> hots = new ArrayList<>();
    /**
     * Replaced on each initHistroySearch call; history tag clicks index into it, so it must be the
     * same list the adapter shows.
     */
    private List<SearchHistroyBean> histroys = new ArrayList<>();

    public static void start(Activity activity, @NonNull BaseSearchParam param) {
        Intent intent = new Intent(activity, BaseSearchActivity.class);
        // The key must match the one read by getParcelableExtra in initEventAndData.
        intent.putExtra("param", param);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Attached before any presenter call so results can reach this view.
        mHotSearchPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        Intent intent = getIntent();
        if (intent != null) {
            param = intent.getParcelableExtra("param");
        }
        boolean showHot = param.isShowHot();
        boolean showHistory = param.isShowHistory();

        ll_hot.setVisibility(showHot ? View.VISIBLE : View.GONE);
        // This is provisional; initHistroySearch resets it and also hides the panel when there are
        // no records.
        ll_histroy.setVisibility(showHistory ? View.VISIBLE : View.GONE);
        initEditText();
        initHotSearch();
        initHistroySearch();
        // Needed because initEditText sets the default text before adding the watcher, so the
        // watcher never saw that text; example: a default of "abc" shows the clear button.
        fl_clear_search.setVisibility(TextUtils.isEmpty(et_search.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        if (showHot) {
            // The dialog is dismissed in showHotSearch or in showError.
            showLoadingDialog();
            mHotSearchPresenter.getHotSearch();
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // Detaches the view that was attached in initInject.
        mHotSearchPresenter.detachView();
    }

    @OnClick({R.id.iv_back, R.id.ll_clear_histroy, R.id.ll_search, R.id.fl_clear_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                doCommonBack();
                break;
            case R.id.fl_clear_search:
                et_search.setText("");
                break;
            case R.id.ll_clear_histroy:
                // Clears only the records for this superior, then reloads them, which hides the
                // history panel once it is empty.
                SearchHistroyDao.getInstance().clearHistroyBySuperior(param.getSuperior());
                initHistroySearch();
                break;
            case R.id.ll_search:
                // s is the trimmed text; an empty box is still passed to saveHistroy, and its
                // return value decides whether anything is posted.
                String s = TextUtils.isEmpty(et_search.getText().toString().trim()) ? "" : et_search.getText().toString().trim();
                if (SearchHistroyDao.getInstance().saveHistroy(param.getSuperior(), et_search.getText().toString().trim())) {
                    postEvent(s);
                }
                break;
        }
    }

    private void initEditText() {
        et_search.setText(param.getDefaultStr());
        tv_tips.setText(param.getHintStr());
        ViewUtil.filterEmojiAndSpecial(et_search, 20);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the startup check, this one does not trim, so a box holding only spaces
                // shows the clear button here.
                fl_clear_search.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs for any editor action; returning true consumes the action.
                String s = TextUtils.isEmpty(et_search.getText().toString().trim()) ? "" : et_search.getText().toString().trim();
                if (SearchHistroyDao.getInstance().saveHistroy(param.getSuperior(), et_search.getText().toString().trim())) {
                    postEvent(s);
                }
                return true;
            }
        });
    }


    /**
     * 热门搜索
     */
    private void initHotSearch() {
        // A fresh adapter is set on each call, so a replaced hots list is shown.
        tag_hot.setAdapter(new TagAdapter<String>(hots) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv_hot = (TextView) LayoutInflater.from(BaseSearchActivity.this).inflate(R.layout.item_search_hot, tag_hot, false);
                tv_hot.setText(s);
                return tv_hot;
            }
        });
        tag_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A hot tag searches the tag's own text, not the text in the box.
                if (SearchHistroyDao.getInstance().saveHistroy(param.getSuperior(), hots.get(position))) {
                    postEvent(hots.get(position));
                }
                return true;
            }
        });
    }

    /**
     * 搜索记录
     */
    private void initHistroySearch() {
        histroys = SearchHistroyDao.getInstance().queryHistroyBySuperior(param.getSuperior());
        // Visibility here depends on the showHistory value and the record count.
        ll_histroy.setVisibility(param.isShowHistory() && histroys.size() > 0 ? View.VISIBLE : View.GONE);
        tag_histroy.setAdapter(new TagAdapter<SearchHistroyBean>(histroys) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistroyBean searchHistroyBean) {
                TextView tv_histroy = (TextView) LayoutInflater.from(BaseSearchActivity.this).inflate(R.layout.item_search_histroy, tag_histroy, false);
                tv_histroy.setText(searchHistroyBean.getValue());
                return tv_histroy;
            }
        });
        tag_histroy.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Puts the chosen term into the box before saving and posting it.
                et_search.setText(histroys.get(position).getValue());
                if (SearchHistroyDao.getInstance().saveHistroy(param.getSuperior(), histroys.get(position).getValue())) {
                    postEvent(histroys.get(position).getValue());
                }
                return true;
            }
        });
    }

    private void postEvent(String value) {
        TjxsLib.eventPost(new CommonSearchEvent(param.getSuperior(), value));
        // needFinishAnim defaults to true, so doCommonBack is used unless the caller cleared the
        // flag; otherwise the keyboard is hidden and the screen finishes plainly.
        if (param.isNeedFinishAnim()) {
            doCommonBack();
        } else {
            ViewUtil.hideInputWindow(this);
            finish();
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Closes the dialog shown before the hot search request.
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void showHotSearch(List<String> datas) {
        dismissLoadingDialog();
        // A null or empty result keeps the previous list (empty at first), and the tags are still
        // rebuilt.
        if (datas != null && datas.size() != 0) {
            this.hots = datas;
        }
        initHotSearch();
    }
}
