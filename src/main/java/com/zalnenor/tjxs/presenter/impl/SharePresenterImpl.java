/*
 * Shows a share popup with two targets. A tap asks for the share permissions, checks that the
 * target app is installed, and then hands the bean's web media to a Umeng ShareAction. Every share
 * outcome closes the popup and is reported to the attached view. The popup manager and the id of
 * the last tapped bean are kept in fields so the share callbacks, which run later, can dismiss the
 * popup and report that id on success. detachView releases the Umeng share API held for the
 * activity.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.model.ShareBean;
import com.zalnenor.tjxs.presenter.contract.ShareContract;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.CheckApkExist;
import com.zalnenor.tjxs.tjxslib.widget.popupwindow.PopupWindowManager;
import com.zalnenor.tjxs.tjxslib.widget.popupwindow.manager.CommonPopupWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import javax.inject.Inject;

public class SharePresenterImpl extends BasePresenterImpl<ShareContract.View> implements ShareContract.Presenter {

    /**
     * Activity that builds the ShareAction, hosts the popup, is used for the installed-app check
     * and string lookups, and is passed to the share API release.
     */
    private Activity mContext;
    /**
     * Replaced by each showShareWithDisplay call and dismissed by the cancel button and by every
     * share callback, which null-check it first.
     */
    private PopupWindowManager popupManager;
    /**
     * One ShareAction is made per presenter and reused for every share; doShare sets its platform,
     * media and callback again on each call.
     */
    private ShareAction mShareAction;
    private PermissionManager manager;
    private HttpManager httpManager;
    /**
     * Id of the bean from the latest tap. requestManager writes it before sharing and onResult
     * reads it, so a success reports the id of the most recent request.
     */
    private long id;

    @Inject
    public SharePresenterImpl(Activity context,PermissionManager manager, HttpManager httpManager) {
        this.mContext = context;
        mShareAction = new ShareAction(mContext);
        this.manager=manager;
        this.httpManager=httpManager;
    }

    @Override
    public void showShareWithDisplay(final ShareBean bean) {
        // A fresh manager per call; the click listeners capture the bean, so both targets share
        // the same content.
        popupManager = new PopupWindowManager();
        popupManager.showAll(mContext, R.layout.dialog_share,
                true, new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        ImageView mIvWe= (ImageView) view.findViewById(R.id.iv_we_chat);
                        ImageView mIvWeChatCircle= (ImageView) view.findViewById(R.id.iv_we_chat_circle);
                        TextView mTvCancel= (TextView) view.findViewById(R.id.tv_cancel);

                        mIvWe.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Code 1 selects the single-chat target in requestManager.
                                requestManager(1, bean);
                            }
                        });

                        mIvWeChatCircle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Code 3 selects the moments target; requestManager ignores any
                                // other code through its default branch.
                                requestManager(3, bean);
                            }
                        });

                        mTvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupManager.dismiss();
                            }
                        });
                    }
                });

    }

    /**
     * Work happens only in onSuccess, so nothing is shared until the permission listener reports
     * that the share permissions were granted.
     */
    private void requestManager(final int platform, final ShareBean bean) {
        manager.addPermission(TjxsConstants.SHAER_PERMISSIONS).
                addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permission) {
                        switch (platform) {
                            // WeChat friend
                            case 1:
                                // The id is stored before the install check, so it changes even
                                // when the app is missing and no share starts.
                                id=bean.getId();
                                // The target app must be installed under this package name; if it
                                // is not, only a toast with wx_not_exist is shown and the popup
                                // stays open.
                                if(CheckApkExist.checkApkExist(mContext,"com.tencent.mm")){
                                    doShare(SHARE_MEDIA.WEIXIN,bean,platform);
                                }else{
                                    TjxsLib.showToast(mContext.getString(R.string.wx_not_exist));
                                }
                                break;
                            // WeChat moments
                            case 3:
                                id=bean.getId();
                                if(CheckApkExist.checkApkExist(mContext,"com.tencent.mm")){
                                    doShare(SHARE_MEDIA.WEIXIN_CIRCLE,bean,platform);
                                }else{
                                    TjxsLib.showToast(mContext.getString(R.string.wx_not_exist));
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFailed(List<String> permission) {

                    }
                });
    }


    /**
     * Sets the platform, the bean's UMWeb media and a listener on the reused ShareAction, then
     * starts the share. platformCode is only carried through to onShareSuccess.
     */
    private void doShare(SHARE_MEDIA share_media, ShareBean bean, final int platformCode) {
        mShareAction.setPlatform(share_media).
                 withMedia(bean.getUmWeb()).
                setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Each outcome dismisses the popup first and then notifies the view only
                        // if it is still attached.
                        if (popupManager != null) popupManager.dismiss();

                        // Reports the media, the tapped platform code and the id field, not an id
                        // read from the bean passed to doShare.
                        if (mView != null) mView.onShareSuccess(share_media,platformCode,id);

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (popupManager != null) popupManager.dismiss();

                        if (mView != null) mView.onShareFailed(share_media,throwable);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (popupManager != null) popupManager.dismiss();

                        if (mView != null) mView.onShareCancel(share_media);
                    }
                }).share();
    }

    @Override
    public void detachView() {
        // The view is cleared so that share callbacks arriving later are skipped, and then the
        // share API held for this activity is released.
        super.detachView();
        mView=null;
        UMShareAPI.get(mContext).release();

    }

}
