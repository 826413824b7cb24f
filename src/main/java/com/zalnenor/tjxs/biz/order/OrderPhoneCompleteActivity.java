/*
 * Collects a completion description for an order and submits it through the injected presenter.
 * Text typed into the field is saved as a draft per order number through OrderPhoneCompleteDescDao
 * on every change, and it is restored when the screen reopens. The presenter reports back through
 * onOrderPhoneCompleteSuccess() or showError(). Only success deletes the draft, posts
 * OrderPhoneCompleteEvent and closes the screen.
 */
package com.zalnenor.tjxs.biz.order;

import android.app.Activity;
import android.content.Intent;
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
import com.zalnenor.tjxs.dao.impl.OrderPhoneCompleteDescDao;
import com.zalnenor.tjxs.event.OrderPhoneCompleteEvent;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.OrderPhoneCompleteContract;
import com.zalnenor.tjxs.presenter.impl.OrderPhoneCompletePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

import javax.inject.Inject;

public class OrderPhoneCompleteActivity extends BaseActivity implements OrderPhoneCompleteContract.View {

	@Inject
	OrderPhoneCompletePresenterImpl mOrderPhoneCompletePresenter;

	@BindView(R.id.tv_top_title)
	TextView tv_top_title;
	@BindView(R.id.tv_num)
	TextView tv_num;
	@BindView(R.id.et_content)
	EditText et_content;
	
	/**
	 * Order number from the intent extra, or 0 if there is no intent; it is used both as the draft
	 * key and as the submit argument.
	 */
	private long mOrderNo;

	public static void start(Activity activity, long orderNo) {
		Intent intent = new Intent(activity, OrderPhoneCompleteActivity.class);
		intent.putExtra("extra_order_no", orderNo);
		activity.startActivity(intent);
		inOverridePendingTransition(activity);
	}

	@Override
	public int getLayout() {
		return R.layout.activity_order_phone_complete;
	}

	@Override
	public void initInject() {
		super.initInject();
		// Injection must run before attachView(), or the presenter field is still null;
		// detachView() in onDestroyActivity() pairs with this call.
		getActivityComponent().inject(this);
		mOrderPhoneCompletePresenter.attachView(this);
	}

	@Override
	public void initEventAndData() {
		tv_top_title.setText(getString(R.string.order_phone_complete_title));
		// The watcher is attached before the draft is restored, so the setText() below fires it,
		// which updates the counter and re-saves the same draft.
		initContent();
		
		Intent intent = getIntent();
		if (intent != null) {
			// Assigned before setText() so that the watcher, which saves under mOrderNo, writes
			// the draft back under this order rather than under 0.
			mOrderNo = intent.getLongExtra("extra_order_no", 0);
			String content = OrderPhoneCompleteDescDao.getInstance().getPhoneCompleteDesc(mOrderNo);
			et_content.setText(content);
		}
	}

	@Override
	public void onDestroyActivity() {
		super.onDestroyActivity();
		mOrderPhoneCompletePresenter.detachView();
	}

	@OnClick({R.id.tv_top_back, R.id.tv_ok})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_top_back:
				doCommonBack();
				break;
			case R.id.tv_ok:
				doSubmit();
				break;
			default:
				break;
		}
	}

	private void initContent() {
		tv_num.setText(mContext.getString(R.string.order_phone_complete_length, 0));
		ViewUtil.filterEmoji(et_content, 100);

		et_content.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (TextUtils.isEmpty(editable.toString())) {
					tv_num.setText(mContext.getString(R.string.order_phone_complete_length, 0));
				} else {
					tv_num.setText(mContext.getString(R.string.order_phone_complete_length, editable.length()));
				}
				// Saves on every edit, including clearing the field, so the stored draft tracks
				// the visible text.
				OrderPhoneCompleteDescDao.getInstance().savePhoneCompleteDesc(mOrderNo, editable.toString());
			}
		});
	}

	private void doSubmit() {
		if (TextUtils.isEmpty(et_content.getText().toString())) {
			TjxsLib.showToast(getString(R.string.order_phone_complete_error_tips));
		} else {
			showLoadingDialog();
			mOrderPhoneCompletePresenter.doOrderPhoneComplete(mOrderNo, et_content.getText().toString());
		}
	}

	@Override
	public void onOrderPhoneCompleteSuccess(String msg) {
		dismissLoadingDialog();
		// The draft is removed only here; on showError() it is kept, along with the typed text, so
		// the user can retry.
		OrderPhoneCompleteDescDao.getInstance().deletePhoneCompleteDesc(mOrderNo);
		TjxsLib.showToast(msg);
		TjxsLib.eventPost(new OrderPhoneCompleteEvent());
		doCommonBack();
	}

	@Override
	public void showError(RxException e) {
		dismissLoadingDialog();
		TjxsLib.showToast(e.getMessage());
	}
}
