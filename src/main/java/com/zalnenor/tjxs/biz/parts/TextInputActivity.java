/*
 * A full-screen text editor that returns its text through an event. start passes a TextInputParam,
 * and initEventAndData uses it for the title, hint, starting text and length limit. Tapping
 * confirm posts a TextInputEvent with the current text and closes the screen, but only when the
 * text is not empty. AndroidBug5497Workaround reports keyboard changes to onShow, which shrinks
 * the input using the height measured after the first layout.
 */
package com.zalnenor.tjxs.biz.parts;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.event.TextInputEvent;
import com.zalnenor.tjxs.model.TextInputParam;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.widget.AndroidBug5497Workaround;

public class TextInputActivity extends BaseActivity implements AndroidBug5497Workaround.OnKeyboardListener {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.et_input)
    EditText etInput;

    /**
     * Height of the input after its first layout; it is 0 until then, and onShow does nothing
     * while it is 0.
     */
    private int etInputHeight;
    /**
     * Character limit; the param's value replaces it before it is first used.
     */
    private int maxLenth = 20;

    public static void start(Activity activity, TextInputParam param) {
        Intent intent = new Intent(activity, TextInputActivity.class);
        intent.putExtra("param", param);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_text_input;
    }

    @Override
    public void initEventAndData() {
        AndroidBug5497Workaround.assistActivity(this);
        TextInputParam param = getIntent().getParcelableExtra("param");
        tvTopTitle.setText(param.getTitle());
        tvTopRight.setText("确定");
        maxLenth = param.getMaxLength();
        tvTopRight.setTextColor(getResources().getColor(R.color.color_333333));

        // The emoji filter takes the limit from the param, so maxLenth must be set before this
        // call.
        ViewUtil.filterEmoji(etInput, maxLenth);

        etInput.setHint(param.getHint());
        etInput.setText(param.getTxt());
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toast appears once the text reaches the limit and again on each change while
                // it stays there: with a limit of 20, typing the 20th character shows it.
                if (s.length() >= maxLenth) {
                    TjxsLib.showToast("已达到最大值");
                    return;
                }
            }
        });
        // Posting delays the read until after layout, when getHeight returns the real size instead
        // of 0.
        etInput.post(new Runnable() {
            @Override
            public void run() {
                etInputHeight = etInput.getHeight();
            }
        });
    }

    @Override
    public void onShow(boolean showKeyboard, int height) {
        if (etInputHeight > 0) {
            if (etInput != null) {
                ViewGroup.LayoutParams layoutParams = etInput.getLayoutParams();
                // The new height is the first measured height minus the reported height: a
                // 1200-pixel input and an 800-pixel keyboard leave 400 pixels, and the input then
                // scrolls with the cursor kept in place.
                layoutParams.height = etInputHeight - height;
                etInput.setLayoutParams(layoutParams);
                etInput.setMovementMethod(ScrollingMovementMethod.getInstance());
                etInput.setSelection(etInput.getSelectionEnd());
            }
        }
    }


    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                // With empty text the tap is ignored: nothing is posted and the screen stays open.
                if (etInput.getText().length() != 0) {
                    TjxsLib.eventPost(new TextInputEvent(etInput.getText().toString()));
                    doCommonBack();
                }

                break;
        }
    }


}
