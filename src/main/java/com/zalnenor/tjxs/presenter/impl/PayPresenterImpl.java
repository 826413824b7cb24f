/*
 * Presenter that starts a payment through either the Alipay SDK or the WeChat open SDK and reports
 * the outcome to the attached view. showPay chooses the channel by payType. Alipay runs on a
 * worker thread and posts its result map back through mHandler, while WeChat sends a PayReq and
 * its answer arrives later as a WXPayRespEvent on the event bus. Both success paths end in
 * verifyPaymentResults and both failure paths in onPayFailed. The constructor registers with the
 * event bus, so detachView must run to unregister it.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.event.WXPayRespEvent;
import com.zalnenor.tjxs.http.model.response.WxPayResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.model.AliPayResult;
import com.zalnenor.tjxs.presenter.contract.PayContract;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.tjxs.tjxslib.utils.CheckApkExist;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayPresenterImpl extends BasePresenterImpl<PayContract.View>
        implements PayContract.Presenter {
    private static final int ALI_PAY_FLAG = 1;
    private Activity mContext;
    private IWXAPI api;
    private PayReq req;
    private HttpManager manager;

    @Inject
    public PayPresenterImpl(Activity context, HttpManager httpManager) {
        mContext = context;
        manager = httpManager;
        TjxsLib.eventRegister(this);
    }

    /**
     * payType 1 expects a String of order info and payType 2 a WxPayResponse. A payInfo of the
     * wrong type, or any other payType, does nothing and triggers no view callback.
     */
    @Override
    public void showPay(int payType, Object payInfo) {
        switch (payType) {
            case 1:
                if (payInfo instanceof String) {
                    String info = (String) payInfo;
                    showAliPay(info);
                }
                break;
            case 2:
                // The installed-app check comes before the type check, so a missing app still
                // shows the toast even when payInfo has the wrong type.
                if (CheckApkExist.checkApkExist(mContext, "com.tencent.mm")) {
                    if (payInfo instanceof WxPayResponse) {
                        showWXPay((WxPayResponse) payInfo);
                    }
                } else {
                    TjxsLib.showToast(mContext.getString(R.string.wx_not_exist));
                }
                break;
        }
    }

    /**
     * payV2 runs on a new thread and its result map goes to mHandler, which brings the outcome
     * back to the handler's looper before mView is touched.
     */
    private void showAliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = ALI_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void showWXPay(WxPayResponse wxPayResp) {
        String appId = wxPayResp.getAppid();
        // An empty app id skips the request with no view callback. Otherwise the id is saved under
        // wx_app_id and registerApp runs before sendReq on the same IWXAPI.
        if (!TextUtils.isEmpty(appId)) {
            SavePermanentSharePrefs.getInstance().setData("wx_app_id", appId);
            api = WXAPIFactory.createWXAPI(mContext, appId);
            req = new PayReq();
            req.appId = appId;
            req.partnerId = wxPayResp.getPartnerid();
            req.prepayId = wxPayResp.getPrepayid();
            req.nonceStr = wxPayResp.getNoncestr();
            req.timeStamp = String.valueOf(wxPayResp.getTimestamp());
            req.packageValue = wxPayResp.getPackageX();
            req.sign = wxPayResp.getSign();
            api.registerApp(appId);
            api.sendReq(req);
        }
    }

    /**
     * Created along with the presenter, so it handles messages on the looper of the thread that
     * built the presenter.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_PAY_FLAG: {
                    // msg.obj holds the Map from payV2 in showAliPay. AliPayResult reads the
                    // status and result out of it.
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        verifyPaymentResults();
                    } else {
                        if (mView != null) {
                            mView.onPayFailed();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayResp(WXPayRespEvent event) {
        // Only errCode 0 and -1 lead to a view callback. Any other code leaves the view untouched.
        if (event != null && event.getResp() != null) {
            switch (event.getResp().errCode) {
                case 0:
                    verifyPaymentResults();
                    break;
                case -1:
                    if (mView != null) {
                        mView.onPayFailed();
                    }
                    break;
            }
        }
    }


    /**
     * Checks nothing further and simply tells an attached view that the payment succeeded, for
     * both channels.
     */
    private void verifyPaymentResults() {
        if (mView != null) {
            mView.onPaySuccess();
        }
    }

    /**
     * Unregistering here balances the registration made in the constructor. Without it, the bus
     * would keep this presenter and deliver later WeChat events to it.
     */
    @Override
    public void detachView() {
        super.detachView();
        mView = null;
        TjxsLib.eventUnRegister(this);
    }
}
