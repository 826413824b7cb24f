/*
 * Declares the view and presenter pair for a verification flow with four presenter calls and three
 * view callbacks. Info and token requests each have a matching callback, and doVerifyCompleted
 * ends in onVerifyCompletedSuccess with a token string; doSubmitVerify has no callback of its own
 * in this view.
 */
package com.zalnenor.tjxs.presenter.contract;

import android.support.annotation.NonNull;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.GetVerifyTokenResponse;
import com.zalnenor.tjxs.http.model.response.VerifyInfoResponse;

public class VerifyContract {
    public interface View extends BaseView {
        //获取信息成功回调
        void showVerifyInfo(VerifyInfoResponse response);

        //获取认证Token成功回调
        void showVerifyToken(GetVerifyTokenResponse response);

        //认证完成成功回调
        void onVerifyCompletedSuccess(String token);
    }

    public interface Presenter extends BasePresenter<View> {
        //获取信息
        void getVerifyInfo();

        //获取认证Token
        void getVerifyToken();

        //提交审核信息
        void doSubmitVerify(@NonNull String verifycationCode, int year, @NonNull String detailAddress,
                            @NonNull String front, @NonNull String backour);

        //认证完成
        void doVerifyCompleted();
    }
}
