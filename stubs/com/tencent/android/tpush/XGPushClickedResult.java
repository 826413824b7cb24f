// Stand-in for XG push's com.tencent.android.tpush.XGPushClickedResult (XG push is not served): a
// notification that was acted on; NOTIFACTION_CLICKED_TYPE is a plain click.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    public static final int NOTIFACTION_CLICKED_TYPE = 0;
    private final String mActivityName;
    private final int mActionType;
    private final String mCustomContent;

    XGPushClickedResult(String activityName, int actionType, String customContent) {
        mActivityName = activityName;
        mActionType = actionType;
        mCustomContent = customContent;
    }

    public String getActivityName() {
        return mActivityName;
    }

    public int getActionType() {
        return mActionType;
    }

    public String getCustomContent() {
        return mCustomContent;
    }
}
