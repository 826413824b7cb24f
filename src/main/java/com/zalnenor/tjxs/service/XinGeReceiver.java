/*
 * Receives callbacks from the push SDK and acts on two of them: a notification being shown and a
 * notification being clicked. Both parse the notification's custom content JSON into a PushBean.
 * Shown notifications with show type 1 are saved through PushDao and announced on the event bus.
 * Clicked ones are marked read locally, dismissed through an event, and reported read to the
 * server, after which JumpUtil opens their target.
 */
package com.zalnenor.tjxs.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.dao.entity.PushBean;
import com.zalnenor.tjxs.dao.impl.PushDao;
import com.zalnenor.tjxs.event.MsgNoticeDismissEvent;
import com.zalnenor.tjxs.event.MsgNoticeEvent;
import com.zalnenor.tjxs.http.model.requestparam.PushHistoryReadParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.JsonUtils;
import com.zalnenor.tjxs.utils.JumpUtil;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class XinGeReceiver extends XGPushBaseReceiver {

    /**
     * Registration, tag, account and attribute results and text messages are received here and in
     * the following empty overrides, but none of them is acted on.
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String accountName) {
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String accountName) {
    }

    @Override
    public void onSetAttributeResult(Context context, int errorCode, String attributeName) {
    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String attributeName) {
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
    }

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        // Without a context or a click result there is nothing to parse or navigate from.
        if (context == null || message == null) {
            return;
        }
        // Only clicks that carry an activity name and have the notification-clicked action type
        // are handled.
        if (!TextUtils.isEmpty(message.getActivityName())) {
            if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
                PushBean bean = JsonUtils.JsonToObject(message.getCustomContent(), PushBean.class);
                // A null PushBean ends the handling before any local or server state changes.
                if (bean == null) {
                    return;
                }
                // The steps run in order: the local read flag is set first, then a dismiss event
                // keyed by the bean's net id is posted, then the server report is sent, and that
                // report's outcome triggers navigation.
                PushDao.getInstance().updatePushReaded(bean);
                TjxsLib.eventPost(new MsgNoticeDismissEvent(bean.getNetId()));
                requestPushRead(context, bean);

            }
        }
    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        PushBean bean = JsonUtils.JsonToObject(notifiShowedRlt.getCustomContent(), PushBean.class);
        // Only beans with show type 1 are stored and announced. Other notifications are still
        // logged below in debug builds.
        if (bean != null && bean.getShowType() == 1) {
            PushDao.getInstance().savePush(bean);
            TjxsLib.eventPost(new MsgNoticeEvent(bean));
        }
        // Debug builds log the message id, title, content, activity and custom content between
        // separator lines, stamped with the current time.
        if (TjxsLib.isDebug) {
            Log.d("TJXS_PUSH_TAG", "【======================" + DateUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "====================】");
            Log.d("TJXS_PUSH_TAG", "收到的消息：    " + notifiShowedRlt.getMsgId());
            Log.d("TJXS_PUSH_TAG", "收到的消息：    " + notifiShowedRlt.getTitle());
            Log.d("TJXS_PUSH_TAG", "收到的消息：    " + notifiShowedRlt.getContent());
            Log.d("TJXS_PUSH_TAG", "收到的消息：    " + notifiShowedRlt.getActivity());
            Log.d("TJXS_PUSH_TAG", "收到的消息：    " + notifiShowedRlt.getCustomContent());
            Log.d("TJXS_PUSH_TAG", "【====================================================】");
        }
    }

    /**
     * Sends the push's net id and type as a read report, then opens the push's href with its type
     * and title.
     */
    private void requestPushRead(final Context context, final PushBean bean) {

        HttpManager.getInstance().getGsonHttpApi()
                .PUSH_HISTORY_READ(new PushHistoryReadParam(bean.getNetId(), bean.getType()))
                .compose(RxUtils.<Object>handleResult())
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        JumpUtil.jumpHref(context, bean.getHrefType(), bean.getHref(), bean.getTitle(), true);
                    }

                    // Navigation also runs on failure, so a failed read report still opens the
                    // notification's target.
                    @Override
                    public void onFailed(RxException e) {
                        JumpUtil.jumpHref(context, bean.getHrefType(), bean.getHref(), bean.getTitle(), true);
                    }
                });

    }

}
