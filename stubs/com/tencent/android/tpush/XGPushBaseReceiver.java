// Stand-in for XG push's com.tencent.android.tpush.XGPushBaseReceiver (XG push is not served): turns
// the push broadcasts into callbacks. Action com.tencent.android.tpush.action.PUSH_MESSAGE (extras
// title, content, customContent) is a pass-through message; action
// com.tencent.android.tpush.action.FEEDBACK carries a "type": shown / clicked (extras msgId (long),
// title, content, customContent, activity, actionType (int)), or the result of an operation
// (register, unregister, setTag, deleteTag, setAccount, deleteAccount, setAttribute, deleteAttribute,
// with "name" and "errorCode").
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Dispatches broadcasts to the abstract callbacks: PUSH_MESSAGE becomes onTextMessage, and
 * FEEDBACK is routed by its type extra to the shown, clicked or operation-result callback,
 * carrying name and errorCode (0 when absent); other actions and unknown types are dropped.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String customContent = intent.getStringExtra("customContent");
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(title, content, customContent));
            return;
        }
        if (!ACTION_FEEDBACK.equals(intent.getAction())) {
            return;
        }
        // A missing type extra becomes the text "null" through String.valueOf, so the switch never
        // gets null and such a broadcast falls to default.
        String type = String.valueOf(intent.getStringExtra("type"));
        String name = intent.getStringExtra("name");
        int errorCode = intent.getIntExtra("errorCode", 0);
        if (XGPushConfig.sDebug) {
            Log.d("XGPushStandIn", "feedback " + type + " " + (name != null ? name : customContent));
        }
        switch (type) {
            case "shown":
                onNotificationShowedResult(context, new XGPushShowedResult(intent.getLongExtra("msgId", 0), title,
                        content, customContent, intent.getStringExtra("activity")));
                break;
            case "clicked":
                onNotificationClickedResult(context, new XGPushClickedResult(intent.getStringExtra("activity"),
                        intent.getIntExtra("actionType", XGPushClickedResult.NOTIFACTION_CLICKED_TYPE), customContent));
                break;
            case "register":
                onRegisterResult(context, errorCode, new XGPushRegisterResult(name));
                break;
            case "unregister":
                onUnregisterResult(context, errorCode);
                break;
            case "setTag":
                onSetTagResult(context, errorCode, name);
                break;
            case "deleteTag":
                onDeleteTagResult(context, errorCode, name);
                break;
            case "setAccount":
                onSetAccountResult(context, errorCode, name);
                break;
            case "deleteAccount":
                onDeleteAccountResult(context, errorCode, name);
                break;
            case "setAttribute":
                onSetAttributeResult(context, errorCode, name);
                break;
            case "deleteAttribute":
                onDeleteAttributeResult(context, errorCode, name);
                break;
            default:
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String accountName);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String accountName);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);
}
