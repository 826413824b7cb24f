/*
 * Lets the user type an exchange code and send it to the presenter for redemption. The exchange
 * button rejects an empty field, shows a loading dialog and sends the code wrapped in an
 * ExchangeTicketParam. The presenter replies through exchangeSuccess or showError, and each of
 * them closes the dialog and shows a toast.
 */
package com.zalnenor.tjxs.biz.mine.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.http.model.requestparam.ExchangeTicketParam;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.TicketExchangeContract;
import com.zalnenor.tjxs.presenter.impl.TicketExchangePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

import javax.inject.Inject;

public class TicketExchangeActivity extends BaseActivity implements
        TicketExchangeContract.View{

    @Inject
    TicketExchangePresenterImpl mTicketExchangePresenter;
    @BindView(R.id.tv_top_title) TextView tvTopTitle;
    @BindView(R.id.et_exchange_code) EditText etExchangeCode;

    /**
     * Opens the exchange screen from another activity with the enter transition.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity, TicketExchangeActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_ticket_exchange;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mTicketExchangePresenter.attachView(this);

    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.red_exchange_title));
        ViewUtil.filterEmoji(etExchangeCode,20);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mTicketExchangePresenter.detachView();
    }

    @Override
    public void showError(RxException e) {
        // Closes the dialog opened by the exchange click before showing the error message.
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());

    }

    @Override
    public void exchangeSuccess() {
        dismissLoadingDialog();
        TjxsLib.showToast("兑换成功");
    }

    @OnClick({R.id.tv_top_back,R.id.tv_exchange})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_exchange:
                // An empty field sends nothing and opens no dialog, so the user is never left
                // waiting on a request that was not made.
                if (TextUtils.isEmpty(etExchangeCode.getText())){
                    TjxsLib.showToast("请输入兑换码");
                    return;
                }
                // The dialog stays up until the presenter calls exchangeSuccess or showError.
                showLoadingDialog();
                mTicketExchangePresenter.doExchange(new ExchangeTicketParam(
                        etExchangeCode.getText().toString()));
                break;
        }
    }
}
