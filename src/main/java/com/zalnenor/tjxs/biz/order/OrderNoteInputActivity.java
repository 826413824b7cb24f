/*
 * Lets the user edit an order's free-text remark. start() passes the current OrderRemarkBean as a
 * Parcelable extra, and initEventAndData() reads it back and prefills the EditText. A TextWatcher
 * keeps the character counter and the top-right submit colour in step with the text. On submit,
 * the trimmed text is posted as an OrderNoteEvent only when it differs from the original remark,
 * and the screen then closes.
 */
package com.zalnenor.tjxs.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.zalnenor.tjxs.event.OrderNoteEvent;
import com.zalnenor.tjxs.http.model.response.OrderRemarkBean;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

public class OrderNoteInputActivity extends BaseActivity {

	@BindView(R.id.et_content)
	EditText et_content;
	@BindView(R.id.tv_length)
	TextView tv_length;
	@BindView(R.id.tv_top_right)
	TextView tv_top_right;

	/**
	 * Remark passed in by start(). It is null when the activity is launched without the extra; the
	 * field then starts blank and any non-empty submit is posted.
	 */
	private OrderRemarkBean mRemarkBean;

	private static final String EXTRA_REMARK_BEAN = "extra_remark_bean";

	public static void start(Activity activity, @NonNull OrderRemarkBean remarkBean) {
		Intent intent = new Intent(activity, OrderNoteInputActivity.class);
		intent.putExtra(EXTRA_REMARK_BEAN, remarkBean);
		activity.startActivity(intent);
		inOverridePendingTransition(activity);
	}

	@Override
	public int getLayout() {
		return R.layout.activity_order_note_input;
	}

	@Override
	public void initEventAndData() {
		Intent intent = getIntent();
		if (intent != null) {
			mRemarkBean = intent.getParcelableExtra(EXTRA_REMARK_BEAN);
		}
		// Runs after mRemarkBean is read, because initContent() prefills from it.
		initContent();
	}

	@OnClick({R.id.tv_top_back, R.id.ll_top_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_top_back:
				finish();
				outOverridePendingTransition(this);
				break;
			case R.id.ll_top_right:
				doSubmit();
				break;
			default:
				break;
		}
	}

	private void initContent() {
		ViewUtil.filterEmoji(et_content, 200);
		if (mRemarkBean != null) {
			// The text is set before the watcher is attached below, so the watcher does not fire
			// for this prefill and the counter and colour are set here by hand.
			et_content.setText(TextUtils.isEmpty(mRemarkBean.getRemark()) ? "" : mRemarkBean.getRemark());
			tv_length.setText(getString(R.string.order_note_length, TextUtils.isEmpty(mRemarkBean.getRemark()) ? 0 : mRemarkBean.getRemark().length()));
			tv_top_right.setTextColor(TextUtils.isEmpty(mRemarkBean.getRemark()) ? getResources().getColor(R.color.color_999999) : getResources().getColor(R.color.color_333333));
		}

		et_content.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				String msg = editable.toString();
				tv_length.setText(getString(R.string.order_note_length, TextUtils.isEmpty(msg) ? 0 : msg.length()));
				// The colour is grey when the field is empty and dark once it holds any character;
				// the button stays clickable and doSubmit() handles the empty case.
				tv_top_right.setTextColor(TextUtils.isEmpty(msg) ? getResources().getColor(R.color.color_999999) : getResources().getColor(R.color.color_333333));
			}
		});
	}

	private void doSubmit() {
		String content = et_content.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			TjxsLib.showToast("请输入您的备注信息");
		}else {
			// The comparison uses the trimmed text, so with an original remark of "abc",
			// submitting " abc " closes the screen without posting an event.
			if (mRemarkBean == null || !content.equals(mRemarkBean.getRemark())) {
				TjxsLib.eventPost(new OrderNoteEvent(content));
			}
			finish();
			outOverridePendingTransition(this);
		}
	}
}
