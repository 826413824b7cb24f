/*
 * Lets the user view or edit one text, either a repair remark or parts information, and hands it
 * back through an event. start passes the text and two flags. initEventAndData picks the title,
 * hint and length limit from the remark flag and locks the editor for completed items. initContent
 * then fills in the text and keeps a character counter and the confirm colour in step with it.
 * Confirming with non-empty text posts RepairInputEvent carrying the flag, then closes the screen.
 */
package com.zalnenor.tjxs.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.event.RepairInputEvent;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

public class RepairInputActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    private boolean isRemark;
    private boolean isCompleted;
    /**
     * This is 200 in remark mode and 50 in parts mode. It is passed to the emoji filter and shown
     * as the counter's limit.
     */
    private int maxLength;

    /**
     * The screen is opened with startActivity, not for a result, so the edited text comes back
     * only through the posted event.
     */
    public static void start(Activity context, String content, boolean isRemark,boolean isCompleted) {
        Intent intent = new Intent(context, RepairInputActivity.class);
        intent.putExtra("isRemark", isRemark);
        intent.putExtra("content", content);
        intent.putExtra("isCompleted", isCompleted);
        context.startActivity(intent);
        inOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_repair_input;
    }

    @Override
    public void initEventAndData() {
        isRemark = getIntent().getBooleanExtra("isRemark", false);
        isCompleted=getIntent().getBooleanExtra("isCompleted", false);
        if (isRemark) {
            tvTopTitle.setText(getString(R.string.repair_notice));
            etContent.setHint("请输入您的备注信息");
            maxLength = 200;
        } else {
            tvTopTitle.setText(getString(R.string.repair_parts_msg));
            etContent.setHint("请输入您的配件信息");
            maxLength = 50;
        }
        // Completed mode leaves the text readable but not editable and hides the confirm button
        // and counter, so nothing can be posted.
        if(isCompleted){
            etContent.setEnabled(false);
            etContent.setHint("");
            llTopRight.setVisibility(View.GONE);
            tvLength.setVisibility(View.GONE);
        }
        initContent();
    }

    @OnClick({R.id.ll_top_right, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_right:
                // Empty text is ignored: the screen stays open and nothing is posted. Text made
                // only of spaces still counts as content.
                if (!TextUtils.isEmpty(etContent.getText())) {
                    TjxsLib.eventPost(new RepairInputEvent(isRemark, etContent.getText().toString()));
                    doCommonBack();
                }
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }

    private void initContent() {
        // maxLength must already be set here; initEventAndData runs the mode branch before calling
        // this method.
        ViewUtil.filterEmoji(etContent, maxLength);
        String content = getIntent().getStringExtra("content");
        // The text is set before the watcher is added, so the counter and the button colour are
        // set here for this prefilled content.
        etContent.setText(content);
        tvLength.setText(getString(R.string.repair_input_length, etContent.length(), maxLength));
        tvTopRight.setTextColor(etContent.length() == 0 ? getResources().getColor(R.color.color_999999) : getResources().getColor(R.color.color_333333));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Shows the new length against the limit: 12 characters in remark mode show as 12
                // of 200. The button turns grey at zero length.
                tvLength.setText(getString(R.string.repair_input_length, TextUtils.isEmpty(str) ? 0 : str.length(), maxLength));
                tvTopRight.setTextColor(TextUtils.isEmpty(str) ? getResources().getColor(R.color.color_999999) : getResources().getColor(R.color.color_333333));
            }
        });
    }
}
