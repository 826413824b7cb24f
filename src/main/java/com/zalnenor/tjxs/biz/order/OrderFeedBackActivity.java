/*
 * Loads and edits the exception feedback for one order. start puts the order number in the intent,
 * initEventAndData reads it and asks the presenter for any saved feedback, and showFeedBackDet
 * fills the text box and keeps the record id. Submitting sends that id, the order number and the
 * trimmed text through saveFeedBack. onSaveSuccess posts OrderFeedBackEvent and closes the screen,
 * while showError only hides the loading dialog and shows a toast. The presenter is attached in
 * initInject and detached in onDestroyActivity.
 */
package com.zalnenor.tjxs.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.event.OrderFeedBackEvent;
import com.zalnenor.tjxs.http.model.response.OrderFeedBackDetResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.OrderFeedBackContract;
import com.zalnenor.tjxs.presenter.impl.OrderFeedBackPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.widget.AndroidBug5497Workaround;

import javax.inject.Inject;

/**
 * @desc 订单反馈
 */
public class OrderFeedBackActivity extends BaseActivity implements
        AndroidBug5497Workaround.OnKeyboardListener,
        OrderFeedBackContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    RoundTextView tvSubmit;

    @Inject
    OrderFeedBackPresenterImpl mOrderFeedBackPresenter;

    /**
     * Stays null until showFeedBackDet receives a non-null record, so submitting for an order with
     * no saved feedback sends a null id.
     */
    private Long mId;
    private long mOrderNo;

    public static void start(Activity context, long orderNo) {
        Intent starter = new Intent(context, OrderFeedBackActivity.class);
        starter.putExtra("extra_order_no", orderNo);
        context.startActivity(starter);
        inOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_feedback;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Attached right after injection, so the presenter has a view to call back before
        // initEventAndData makes the first request.
        mOrderFeedBackPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText("异常反馈");
        AndroidBug5497Workaround.assistActivity(this);
        setEnableKeyBoard(true);

        // Falls back to 0 when the activity is launched without the extra, and that 0 is then used
        // in both the load and the save.
        mOrderNo = getIntent().getLongExtra("extra_order_no", 0);

        //过滤emoji表情
        ViewUtil.filterEmoji(etContent, 500);

        // The dialog is dismissed by showFeedBackDet on success or by showError on failure.
        showLoadingDialog();
        mOrderFeedBackPresenter.getFeedBackDet(mOrderNo);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mOrderFeedBackPresenter.detachView();
    }

    @OnClick({R.id.tv_submit, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_submit:
                // Whitespace-only input is rejected here, before any loading dialog is shown.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    TjxsLib.showToast("请填写异常反馈内容");
                    return;
                }
                showLoadingDialog();
                mOrderFeedBackPresenter.saveFeedBack(mId, mOrderNo, etContent.getText().toString().trim());
                break;
        }
    }


    @Override
    public void onShow(boolean isShow, int keyboardHeight) {
        // Hides the submit button while the keyboard listener reports the keyboard as shown, and
        // shows it again when the keyboard closes.
        tvSubmit.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }


    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void onSaveSuccess() {
        dismissLoadingDialog();
        // Posted before doCommonBack, so listeners learn of the save even though this screen then
        // closes.
        TjxsLib.eventPost(new OrderFeedBackEvent());
        doCommonBack();
    }

    @Override
    public void showFeedBackDet(OrderFeedBackDetResponse data) {
        dismissLoadingDialog();
        if (data != null) {
            mId = data.getId();
            etContent.setText(data.getDesc());
        }
    }


}
