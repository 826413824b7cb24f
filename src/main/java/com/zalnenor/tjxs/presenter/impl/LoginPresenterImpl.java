/*
 * Drives the login screen: it signs the user in, stores the returned account and, when the server
 * asks for it, runs a face-liveness check before reporting success. doLogin posts RSA-encrypted
 * credentials. On a code 0 reply it saves the user with the JWT from the response header, then
 * either calls onLoginSuccess at once or chains getVerifyToken, openFaceLiveness and
 * doVerifyComplete, each step starting the next only on success. Every failure along the chain
 * ends in showError, and each view call is skipped while mView is null.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.alibaba.security.rp.RPSDK;
import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.requestparam.LoginParam;
import com.zalnenor.tjxs.http.model.response.LoginResponse;
import com.zalnenor.tjxs.http.model.response.LoginVerifyTokenResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.LoginContract;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.tjxs.tjxslib.utils.AndroidUtil;
import com.zalnenor.tjxs.utils.RsaUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class LoginPresenterImpl extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Instance from HttpManager.getInstanceStatic(), used only by the login request; the
     * verification calls use the injected httpManager instead.
     */
    private HttpManager staticHttpManager;
    /**
     * Supplies the device id for the login request and is the context passed to RPSDK.start.
     */
    private Activity mContext;
    private HttpManager httpManager;
    private PermissionManager mPermissionManager;

    @Inject
    public LoginPresenterImpl(Activity context, HttpManager httpManager, PermissionManager permissionManager) {
        this.mContext = context;
        this.staticHttpManager = HttpManager.getInstanceStatic();
        this.httpManager = httpManager;
        this.mPermissionManager = permissionManager;
    }

    @Override
    public void doLogin(String username, String pwd) {
        // Only the encrypted form goes into the request; the plain pwd is kept so it can be stored
        // on the user below.
        String password = RsaUtil.encryptByPublicKey(pwd);
        LoginParam loginParam = new LoginParam(2, AndroidUtil.getUniqueId(mContext),
                username, password);
        // The reply is typed as a raw Retrofit Response rather than unwrapped with
        // RxUtils.handleResult, because the JWT is read from the response headers.
        staticHttpManager.getGsonHttpApi()
                .USER_LOGIN(loginParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Response<BaseResponse<LoginResponse>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<LoginResponse>> baseResponseResponse) {
                        // Retrofit leaves body() null for non-2xx replies, so those fall through
                        // to the error with an empty message at the end.
                        if (baseResponseResponse != null && baseResponseResponse.body() != null) {
                            // Code 0 means success; any other code is shown with the server's own
                            // message and code.
                            if (baseResponseResponse.body().getCode() == 0) {
                                if (baseResponseResponse.body().getData() != null && baseResponseResponse.headers() != null) {
                                    LoginResponse data = baseResponseResponse.body().getData();
                                    UserInfo user = data.getUser();
                                    user.setUsername(username);
                                    user.setPassword(pwd);
                                    // The header lookup returns null when JWT-TOKEN is absent, and
                                    // the user is then stored with a null jwt.
                                    String authorization = baseResponseResponse.headers().get("JWT-TOKEN");
                                    user.setJwt(authorization);
                                    // User and account name are saved before the liveness branch,
                                    // so they stay stored even if the later verification fails.
                                    UserMgr.getInstance().saveUser(user);
                                    //保存账号信息
                                    SavePermanentSharePrefs.getInstance().setData("sp_key_account", username);
                                    // When the server sets this switch, success is held back: a
                                    // fixed notice toast is shown and the verification chain
                                    // starts, and onLoginSuccess then comes only from
                                    // doVerifyComplete.
                                    if (baseResponseResponse.body().getData().getLbDetectSwitch()) {
                                        TjxsLib.showToast("尊敬的工程师，根据平台安全要求，需要您重新安全认证，谢谢理解。");
                                        getVerifyToken();
                                    } else {
                                        if (mView != null) {
                                            mView.onLoginSuccess();
                                        }
                                    }
                                } else {
                                    if (mView != null) {
                                        mView.showError(new RxException("数据异常", TjxsCodes.HTTP_OTHER_ERROR));
                                    }
                                }
                            } else if (mView != null) {
                                mView.showError(new RxException(baseResponseResponse.body().getMsg(), baseResponseResponse.body().getCode()));
                            }
                        } else {
                            if (mView != null) {
                                mView.showError(new RxException("", TjxsCodes.HTTP_OTHER_ERROR));
                            }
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

    /**
     * Asks for TjxsConstants.SELECT_IMG_PERMISSIONS and, once they are granted, starts the RPSDK
     * check with the token; a refused permission ends the flow with an error instead.
     */
    private void openFaceLiveness(final String verifyToken) {
        mPermissionManager.addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS).addListener(new PermissionManager.OnPermissionListener() {
            @Override
            public void onSuccess(List<String> permissions) {
                RPSDK.start(verifyToken, mContext, new RPSDK.RPCompletedListener() {
                    @Override
                    public void onAuditResult(RPSDK.AUDIT audit, String s, String s1) {
                        // AUDIT_NOT and AUDIT_EXCEPTION count as failure; any other audit result
                        // moves on to reporting completion to the server.
                        if (audit == RPSDK.AUDIT.AUDIT_NOT || audit == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                            if (mView != null) {
                                mView.showError(new RxException("", TjxsCodes.HTTP_OTHER_ERROR));
                            }
                        } else {
                            doVerifyComplete();
                        }
                    }
                });
            }

            @Override
            public void onFailed(List<String> permissions) {
                if (mView != null) {
                    mView.showError(new RxException("权限申请失败", TjxsCodes.HTTP_OTHER_ERROR));
                }
            }
        });
    }

    /**
     * Queries the verification status endpoint after the SDK finishes. Only its success finally
     * reports onLoginSuccess, and the payload itself is ignored.
     */
    private void doVerifyComplete() {
        httpManager.getGsonHttpApi().USER_LB_DETECT_GETVERIFYSTATUS()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        if (mView != null) {
                            mView.onLoginSuccess();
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

    /**
     * Fetches the token the liveness SDK needs; a null payload is reported as a server error
     * rather than starting the check.
     */
    private void getVerifyToken() {
        httpManager.getGsonHttpApi().USER_LB_DETECT_GETVERIFYTOKEN()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<LoginVerifyTokenResponse>() {
                    @Override
                    public void onSuccess(LoginVerifyTokenResponse loginVerifyTokenResponse) {
                        if (loginVerifyTokenResponse != null) {
                            openFaceLiveness(loginVerifyTokenResponse.getVerifyToken());
                        } else if (mView != null) {
                            mView.showError(new RxException("服务器异常", TjxsCodes.HTTP_OTHER_ERROR));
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
