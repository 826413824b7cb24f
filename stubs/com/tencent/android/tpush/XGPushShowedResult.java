// Stand-in for XG push's com.tencent.android.tpush.XGPushShowedResult (XG push is not served): a
// notification that was shown.
package com.tencent.android.tpush;

/**
 * Immutable holder of a shown notification's fields, filled by XGPushBaseReceiver from FEEDBACK
 * extras.
 */
public class XGPushShowedResult {
    private final long mMsgId;
    private final String mTitle;
    private final String mContent;
    private final String mCustomContent;
    private final String mActivity;

    XGPushShowedResult(long msgId, String title, String content, String customContent, String activity) {
        mMsgId = msgId;
        mTitle = title;
        mContent = content;
        mCustomContent = customContent;
        mActivity = activity;
    }

    public long getMsgId() {
        return mMsgId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public String getCustomContent() {
        return mCustomContent;
    }

    public String getActivity() {
        return mActivity;
    }
}
