/*
 * Base activity whose title text comes from getTitleText and whose back icon calls doCommonBack.
 */
package com.zalnenor.tjxs.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;

@SuppressLint("NonConstantResourceId")
public abstract class ToolbarActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set only when the view is bound and getTitleText is non-empty; otherwise
        // the layout's own text stays.
        if (tvTopTitle != null && !TextUtils.isEmpty(getTitleText())){
            tvTopTitle.setText(getTitleText());
        }
    }

    @OnClick(R.id.iv_top_back)
    void onClick() {
        doCommonBack();
    }

    public abstract String getTitleText();

}
