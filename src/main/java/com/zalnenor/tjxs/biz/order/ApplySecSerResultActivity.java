/*
 * Confirmation screen shown after an appeal is accepted. start puts the apply id and the order
 * number into the intent. initEventAndData sets a fixed title, hides the back button and shows the
 * id as "ID:<n>". Both click targets simply finish the screen.
 */
package com.zalnenor.tjxs.biz.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;

public class ApplySecSerResultActivity extends BaseActivity {
    @BindView(R.id.tv_top_back)
    TextView tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_id)
    TextView tvId;

    private long orderNo;

    /**
     * The id goes under the "id" extra and the order number under "orderNo"; initEventAndData
     * reads both back.
     */
    public static void start(Context context, long orderNo, long id) {
        Intent intent = new Intent(context, ApplySecSerResultActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_apply_sec_result;
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText("提交成功");
        tvTopBack.setVisibility(View.GONE);

        // A missing extra defaults to 0, so the screen then shows "ID:0".
        long id = getIntent().getLongExtra("id", 0);
        orderNo = getIntent().getLongExtra("orderNo", 0);
        // The long is formatted with %s, so an id of 123 shows "ID:123" with no grouping
        // separators.
        tvId.setText(String.format("ID:%s", id));
    }

    @OnClick({R.id.tv_top_back, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                break;
            case R.id.tv_check:
                finish();
                break;
            default:
                break;
        }
    }
}
