/*
 * Multi-select list of appeal content items. start passes all items and the current selection as
 * parcelable lists. initEventAndData turns each item into a TYPE_ITEM row, or a single TYPE_EMPTY
 * row when there are none, and hands the selection to the adapter. Confirm posts the adapter's
 * selection in an AppealSelectContentEvent and closes the page. Back closes without posting, so
 * the calling page keeps its earlier selection.
 */
package com.zalnenor.tjxs.biz.appeal;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.appeal.adapter.AppealContentAdapter;
import com.zalnenor.tjxs.event.AppealSelectContentEvent;
import com.zalnenor.tjxs.http.model.response.AppealContentsBean;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择投诉申报内容（多选），确定后以 AppealSelectContentEvent 交回发起申诉页
 */
public class AppealContentActivity extends BaseActivity {

    private static final String EXTRA_CONTENTS = "extra_contents";
    private static final String EXTRA_SELECTED = "extra_selected";

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.rcv_content)
    RecyclerView rcv_content;

    private AppealContentAdapter mAdapter;

    /**
     * all 为全部可选内容，selected 为当前已选（按 id 勾选）
     */
    public static void start(Activity activity, ArrayList<AppealContentsBean> all
            , ArrayList<AppealContentsBean> selected) {
        Intent starter = new Intent(activity, AppealContentActivity.class);
        starter.putParcelableArrayListExtra(EXTRA_CONTENTS, all);
        starter.putParcelableArrayListExtra(EXTRA_SELECTED, selected);
        activity.startActivity(starter);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appeal_content;
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.appeal_cretae_content_select));
        ArrayList<AppealContentsBean> all = getIntent().getParcelableArrayListExtra(EXTRA_CONTENTS);
        ArrayList<AppealContentsBean> selected = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED);
        List<BaseRecyclerData> items = ListUtil.getData(all, AppealContentAdapter.TYPE_ITEM);
        // For example, an empty list of items yields one empty-row item, so the list shows a
        // placeholder instead of staying blank.
        if (items.size() == 0) {
            items.add(new BaseRecyclerData(AppealContentAdapter.TYPE_EMPTY));
        }
        rcv_content.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppealContentAdapter(this, items);
        rcv_content.setAdapter(mAdapter);
        // A missing selection extra becomes an empty list, so the adapter never receives null.
        mAdapter.setSelected(selected != null ? selected : new ArrayList<AppealContentsBean>());
    }

    @OnClick({R.id.tv_top_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_confirm:
                // The event is posted before the page closes, and carries whatever the adapter
                // holds as selected at that moment.
                TjxsLib.eventPost(new AppealSelectContentEvent(mAdapter.getSelected()));
                doCommonBack();
                break;
        }
    }
}
