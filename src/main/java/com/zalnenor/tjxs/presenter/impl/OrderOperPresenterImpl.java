/*
 * Sends a technician's actions on one order to the server and reports each outcome to
 * OrderOperContract.View. Each method builds a request, calls the HttpManager's Gson API, composes
 * RxUtils.handleBaseResult or RxUtils.handleResult and then RxUtils.rxSchedulerHelper, and
 * subscribes a BaseSubscriber that forwards the outcome to mView. Methods using handleBaseResult
 * receive the whole BaseResponse, which is how the server's message reaches the view. Methods
 * using handleResult receive only the payload type. Every failure goes to the same showError, and
 * apart from the injected manager no state is kept between calls.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.requestparam.OrderCompleteParam;
import com.zalnenor.tjxs.http.model.requestparam.OrderOperParam;
import com.zalnenor.tjxs.http.model.requestparam.OrderSignParam;
import com.zalnenor.tjxs.http.model.requestparam.OrderUpdateStartWorkTimeParam;
import com.zalnenor.tjxs.http.model.response.ComplainOrderResponse;
import com.zalnenor.tjxs.http.model.response.TechnicistCallResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderOperContract;

import javax.inject.Inject;

public class OrderOperPresenterImpl extends BasePresenterImpl<OrderOperContract.View> implements OrderOperContract.Presenter {
    /**
     * Shared by every request method; it is assigned only in the constructor.
     */
    private HttpManager manager;

    @Inject
    public OrderOperPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void doOrderGrab(long orderNo, Double lng, Double lat) {
        // lng and lat are boxed Doubles, so a missing location can be passed as null;
        // OrderOperParam takes them after orderNo, in the order orderNo, lng, lat.
        OrderOperParam orderOperParam = new OrderOperParam(orderNo, lng, lat);
        manager.getGsonHttpApi().ORDER_GRAB(orderOperParam)
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            // The view shows the server's message from the response rather than a
                            // fixed text, and grab, complete, start-work and start-off all share
                            // this one callback.
                            mView.onOrderOperSuccess(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void doOrderComplete(long orderNo, String vcode, String imgUrl, int attitudeType, Double lng, Double lat) {
        // The constructor order differs from this method's parameters, with location placed before
        // vcode, imgUrl and attitudeType; vcode and imgUrl are both Strings, so swapping them
        // would still compile but would fill the wrong fields.
        OrderCompleteParam orderCompleteParam = new OrderCompleteParam(orderNo, lng, lat, vcode, imgUrl, attitudeType);
        manager.getGsonHttpApi().ORDER_COMPLETE(orderCompleteParam)
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            mView.onOrderOperSuccess(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void doOrderComplain(long orderNo) {
        // Only the order number is sent, and the typed ComplainOrderResponse payload goes to its
        // own view callback rather than onOrderOperSuccess.
        manager.getGsonHttpApi().COMPLAIN_ORDER(orderNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ComplainOrderResponse>() {
                    @Override
                    public void onSuccess(ComplainOrderResponse response) {
                        if (mView != null) {
                            mView.onComplainOrderSuccess(response);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void doOrderStartWork(long orderNo, Double lng, Double lat) {
        // Builds the same OrderOperParam shape as doOrderGrab, so the location rules there apply
        // here too.
        OrderOperParam param = new OrderOperParam(orderNo, lng, lat);
        manager.getGsonHttpApi().ORDER_STARTWORK(param)
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                        if (mView != null) {
                            mView.onOrderOperSuccess(objectBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void doOrderStartOff(long orderNo, Double lng, Double lat) {
        OrderOperParam orderOperParam = new OrderOperParam(orderNo, lng, lat);
        // Sends to ORDER_START_ONSITE with the same OrderOperParam as grab and start-work, and
        // reports through the shared onOrderOperSuccess.
        manager.getGsonHttpApi().ORDER_START_ONSITE(orderOperParam)
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            mView.onOrderOperSuccess(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void queryAXBisCalled(long orderNo) {
        // The payload is never read; getAXBResult takes no argument, so the view learns only that
        // this request succeeded.
        manager.getGsonHttpApi().AXB_IS_CALLED(orderNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.getAXBResult();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void getSecretNo(long orderNo) {
        // The payload is a plain String, and it is passed to the view unchanged.
        manager.getGsonHttpApi().SECRET_NO_GET(orderNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSuccess(String no) {
                        if (mView != null) {
                            mView.getSecretNoSuccess(no);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void getSupportNum(long orderNo) {
        manager.getGsonHttpApi().TECHNICIST_CALL(orderNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<TechnicistCallResponse>() {
                    @Override
                    public void onSuccess(TechnicistCallResponse response) {
                        if (mView != null) {
                            // Only the number field of TechnicistCallResponse reaches the view;
                            // any other fields in the response are dropped here.
                            mView.getSupportNumSuccess(response.getNumber());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void updateStartWorkTime(long orderNo, long time) {
        // time is set exactly as given, with no conversion or check, so its unit must match what
        // the endpoint expects.
        OrderUpdateStartWorkTimeParam param = new OrderUpdateStartWorkTimeParam();
        param.setOrderNo(orderNo);
        param.setStartWorkTime(time);
        manager.getGsonHttpApi().ORDER_UPDATE_STARTWORKTIME(param)
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            // Unlike the other handleBaseResult callers, this one does not forward
                            // the response message; the view gets a success call with no argument.
                            mView.onUpdateStartWorkTimeSuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void doOrderAllowComplete(long orderNo) {
        // The order number is passed directly instead of through a param object, and the payload
        // is ignored.
        manager.getGsonHttpApi().ORDER_ALLOW_COMPLETE(orderNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.onOrderAllowComplete();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void doOrderSignIn(long orderNo) {
        // Sign-in and sign-out build the same OrderSignParam from orderNo alone; they differ only
        // in endpoint and view callback.
        OrderSignParam param = new OrderSignParam(orderNo);
        manager.getGsonHttpApi().ORDER_DIARY_SIGNIN(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.onSignInSuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });

    }

    @Override
    public void doOrderSignOut(long orderNo) {
        OrderSignParam param = new OrderSignParam(orderNo);
        manager.getGsonHttpApi().ORDER_DIARY_SIGNOUT(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.onSignOutSuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });

    }
}
