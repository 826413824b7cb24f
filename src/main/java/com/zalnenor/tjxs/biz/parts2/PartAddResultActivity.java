/*
 * Confirmation screen after a part is submitted, showing the returned id and a button that leads
 * to its detail page. start passes id and orderNo, and initEventAndData reads them back, using 0
 * when one is absent. It picks the button label by whether orderNo is nonzero. onViewClicked opens
 * PartDetActivity with the same two values and then finishes this screen.
 */
package com.zalnenor.tjxs.biz.parts2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;

public class PartAddResultActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    private long id, orderNo;

    public static void start(Activity activity, long id, long orderNo) {
        Intent intent = new Intent(activity, PartAddResultActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orderNo", orderNo);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_part_add_result;
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText("提交成功");
        id = getIntent().getLongExtra("id", 0);
        orderNo = getIntent().getLongExtra("orderNo", 0);
        tvId.setText(String.format("ID: %d", id));
        // An orderNo of 0 selects the ps_check text, and any other value selects part_check.
        tvCheck.setText(orderNo != 0 ? R.string.part_check : R.string.ps_check);
    }


    @OnClick({R.id.tv_top_back, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                // finish runs after the detail page starts, so going back from that page skips
                // this screen.
                PartDetActivity.start(PartAddResultActivity.this, id, orderNo, 0);
                finish();
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }
}
