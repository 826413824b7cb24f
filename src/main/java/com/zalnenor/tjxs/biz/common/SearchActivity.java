/*
 * A search screen shared by several callers, which are told apart by the integer "superior" passed
 * to start. That value decides which of the hot-search and history sections show, the hint text,
 * which history partition SearchHistroyDao reads and writes, and where a submitted keyword goes. A
 * keyword can come from the search button, the keyboard action, a hot tag or a history tag. Each
 * path saves the keyword to history and calls postEvent only when saveHistroy returns true.
 * postEvent broadcasts a CommonSearchEvent and then opens the appeal search, opens the timeout
 * order screen, or goes back. Hot terms are fetched through the injected presenter, which is
 * attached in initInject and detached in onDestroyActivity, and they arrive in showHotSearch.
 */
package com.zalnenor.tjxs.biz.common;

import android.app.Activity;
import android.content.Intent;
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
import com.zalnenor.tjxs.biz.appeal.AppealSearchActivity;
import com.zalnenor.tjxs.biz.homepage.TimeOutOrderActivity;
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
 * 搜索界面
 */
public class SearchActivity extends BaseActivity implements HotSearchContract.View {

    public static final String EXTRA_SUPERIOR = "extra_superior";
    public static final String EXTRA_DEFAULT_STR = "extra_default_str";

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_search_hot)
    LinearLayout ll_hot;
    @BindView(R.id.ll_search_histroy)
    LinearLayout ll_histroy;
    @BindView(R.id.tfl_hot)
    TagFlowLayout tag_hot;
    @BindView(R.id.tfl_histroy)
    TagFlowLayout tag_histroy;
    @BindView(R.id.fl_clear_search)
    FrameLayout fl_clear_search;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @Inject
    HotSearchPresenterImpl mHotSearchPresenter;

    /**
     * Starts empty, so the hot tags show nothing until showHotSearch replaces this list.
     */
    private List<String> hots = new ArrayList<>();
    private List<SearchHistroyBean> histroys = new ArrayList<>();
    /**
     * 0 when the intent lacks the extra; that value matches no case, so section visibility stays
     * as inflated.
     */
    private int mSuperior;
    private String mDefaultStr;

    public static void start(Activity activity , int superior , String defaultStr){
        Intent intent = new Intent(activity , SearchActivity.class);
        intent.putExtra(EXTRA_SUPERIOR , superior);
        intent.putExtra(EXTRA_DEFAULT_STR , defaultStr);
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
        mHotSearchPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        Intent intent = getIntent();
        if (intent != null){
            mSuperior = intent.getIntExtra(EXTRA_SUPERIOR , 0);
            mDefaultStr = intent.getStringExtra(EXTRA_DEFAULT_STR);
        }
        //来源
        switch (mSuperior) {
            // Only source 1 requests hot terms. Source 3 shows the hot section, but its list stays
            // empty because nothing fetches it.
            case 1:
                showLoadingDialog();
                mHotSearchPresenter.getHotSearch();
                ll_hot.setVisibility(View.VISIBLE);
                ll_histroy.setVisibility(View.VISIBLE);
                break;

            // The history visibility set in these cases is recomputed by initHistroySearch, which
            // hides the section when it has no entries or the source is 4.
            case 2:
                ll_hot.setVisibility(View.GONE);
                ll_histroy.setVisibility(View.VISIBLE);
                break;

            case 3:
                ll_hot.setVisibility(View.VISIBLE);
                ll_histroy.setVisibility(View.VISIBLE);
                break;

            case 5:
                ll_hot.setVisibility(View.GONE);
                ll_histroy.setVisibility(View.VISIBLE);
                break;

            case 4:
                ll_hot.setVisibility(View.GONE);
                ll_histroy.setVisibility(View.GONE);
                break;

            case 7:
                ll_hot.setVisibility(View.GONE);
                ll_histroy.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

        initEditText();
        initHotSearch();
        initHistroySearch();
        if (!TextUtils.isEmpty(mDefaultStr)){
            et_search.setText(mDefaultStr);
        }
        // This check trims the text, while the watcher does not: a default of "  " hides the
        // button here.
        fl_clear_search.setVisibility(TextUtils.isEmpty(et_search.getText().toString().trim()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mHotSearchPresenter.detachView();
    }

    @OnClick({R.id.iv_back, R.id.ll_clear_histroy, R.id.fl_clear_search, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                doCommonBack();
                break;

            case R.id.ll_search:
                // Both branches of the ternary give the trimmed text, and the same trimmed text is
                // saved to history. The event is posted only if the save reports true.
                String keyword = TextUtils.isEmpty(et_search.getText().toString().trim()) ? "" : et_search.getText().toString().trim();
                if (SearchHistroyDao.getInstance()
                        .saveHistroy(mSuperior, et_search.getText().toString().trim())) {
                    postEvent(keyword);
                }
                break;

            case R.id.ll_clear_histroy:
                // Clears only this source's history, then reloads so the now-empty section is
                // hidden.
                SearchHistroyDao.getInstance().clearHistroyBySuperior(mSuperior);
                initHistroySearch();
                break;

            case R.id.fl_clear_search:
                // Clearing the text fires afterTextChanged, which hides this button.
                et_search.setText("");
                break;
            default:
                break;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 初始化输入框、热搜、搜索历史记录数据
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 初始化输入框
     */
    private void initEditText() {
        //根据来源设置不同的提示文字
        switch (mSuperior){
            case 1:
                tv_tips.setText(getString(R.string.search_homepage_hint));
                break;
            case 2:
            case 7:
                tv_tips.setText(getString(R.string.search_order_hint));
                break;
            case 5:
                tv_tips.setText(getString(R.string.appeal_search_hint));
                break;
                default:
                    break;
        }
        //输入文字过滤
        ViewUtil.filterEmojiAndSpecial(et_search,20);
        //监听文字输入
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows for any non-empty text, including text that is only
                // spaces.
                fl_clear_search.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        //输入键搜索触发
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true for every editor action, so the action is consumed whether or not a
                // search is posted.
                String keyword = TextUtils.isEmpty(et_search.getText().toString().trim()) ? "" : et_search.getText().toString().trim();
                if (SearchHistroyDao.getInstance()
                        .saveHistroy(mSuperior, et_search.getText().toString().trim())) {
                    postEvent(keyword);
                }
                return true;
            }
        });
    }

    /**
     * 初始化热搜
     */
    private void initHotSearch() {
        // The adapter wraps the current hots reference. Because showHotSearch swaps in a new list,
        // the adapter is rebuilt after each result.
        tag_hot.setAdapter(new TagAdapter<String>(hots) {
            @Override
            public View getView(FlowLayout parent, int position, String bean) {
                TextView tv_hot = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_hot, tag_hot, false);
                tv_hot.setText(bean);
                return tv_hot;
            }
        });

        tag_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view , int position, FlowLayout parent) {
                if(SearchHistroyDao.getInstance().saveHistroy(mSuperior, hots.get(position))){
                    postEvent(hots.get(position));
                }
                return true;
            }
        });

    }

    /**
     * 初始化历史
     */
    private void initHistroySearch() {
        // Re-queried on every call, so after clearing or on first display the tags reflect what
        // the DAO holds for this source.
        histroys = SearchHistroyDao.getInstance().queryHistroyBySuperior(mSuperior);
        // For example, source 2 with zero saved entries hides the section, and source 4 always
        // hides it.
        ll_histroy.setVisibility(histroys.size() > 0 && mSuperior != 4 ? View.VISIBLE : View.GONE);

        tag_histroy.setAdapter(new TagAdapter<SearchHistroyBean>(histroys) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistroyBean searchHistroyBean) {
                TextView tv_histroy = (TextView) LayoutInflater.from(SearchActivity.this)
                        .inflate(R.layout.item_search_histroy, tag_histroy, false);
                tv_histroy.setText(searchHistroyBean.getValue());
                return tv_histroy;
            }
        });

        tag_histroy.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view , int position, FlowLayout parent) {
                // The tapped value is put in the box first, because postEvent reads the box for
                // sources 5 and 7.
                et_search.setText(histroys.get(position).getValue());
                if(SearchHistroyDao.getInstance().saveHistroy(mSuperior, histroys.get(position).getValue())){
                    postEvent(histroys.get(position).getValue());
                }
                return true;
            }
        });
    }

    /**
     * 发带搜索关键字的事件
     */
    private void postEvent(String value) {
        // The event is posted for every source before navigating. Source 5 finishes this screen,
        // source 7 leaves it on the stack, and all other sources go back.
        TjxsLib.eventPost(new CommonSearchEvent(mSuperior, value));
        switch (mSuperior) {
            case 5:
                AppealSearchActivity.start(this, et_search.getText().toString().trim());
                ViewUtil.hideInputWindow(this);
                finish();
                break;
            case 7:
                TimeOutOrderActivity.start(this , et_search.getText().toString().trim() ,false);
                ViewUtil.hideInputWindow(this);
                break;
                default:
                    doCommonBack();
                    break;
        }
    }

    //////////////////////////////////////////////////////////////////////////
    //     HotSearchContract.View
    /////////////////////////////////////////////////////////////////////////
    @Override
    public void showError(RxException e) {
        // Dismisses the dialog opened for source 1 when the hot-search request fails.
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void showHotSearch(List<String> datas) {
        dismissLoadingDialog();
        // A null or empty result keeps the previous list, but the tags are rebuilt either way.
        if (datas != null && datas.size() != 0){
            hots = datas;
        }
        initHotSearch();
    }


}
