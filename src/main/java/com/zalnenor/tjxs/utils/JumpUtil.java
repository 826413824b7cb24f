/*
 * Turns a notification or banner link into a screen change, but only for a logged-in user.
 * jumpHref dispatches on the link type: an in-app web page, the system browser, or an internal
 * route string. For a route, jumpToActivity decodes it with getJumpCode and getJumpParam into a
 * target activity plus its extras. Every start adds FLAG_ACTIVITY_NEW_TASK, which Android requires
 * when the context passed in is not an Activity.
 */
package com.zalnenor.tjxs.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import com.zalnenor.tjxs.biz.appeal.AppealDtlActivity;
import com.zalnenor.tjxs.biz.homepage.BannerWebActivity;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.mine.recommend.RecommendActivity;
import com.zalnenor.tjxs.biz.msg.MsgListActivity;
import com.zalnenor.tjxs.biz.order.OrderAcceptResultActivity;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.biz.parts2.PartDetActivity;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.dao.impl.UserMgr;

import java.util.HashMap;
import java.util.Map;

public class JumpUtil {

    /*
   1： web地址
   2：	H5地址
   3：	消息中心类型
*/
    public static void jumpHref(Context mContext, int type, String url, String title, boolean isUnKnowStart) {
        // With no logged-in user the link is dropped silently, whatever its type.
        if (!(UserMgr.getInstance().isLogin())) {
            return;
        }

        if (type == 1) {
            // web
            jumpToWeb(mContext, url, title);
        } else if (type == 2) {
            // wap
            jumpToWap(mContext, url);
        } else if (type == 3) {
            // msg
            jumpToActivity(mContext, url);
        } else {
            // Unknown types open the message list only when isUnKnowStart is true; otherwise
            // nothing happens.
            if (isUnKnowStart) {
                MsgListActivity.start(mContext);
            }
        }
    }

    private static void jumpToWeb(Context mContext, String url, String title) {
        // Non-network URLs are ignored, and no activity starts.
        if (URLUtil.isNetworkUrl(url)) {
            Intent intent = new Intent();
            intent.setClass(mContext, BannerWebActivity.class);
            intent.putExtra("extra_h5_title", title);
            intent.putExtra("extra_h5_url", url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    private static void jumpToWap(Context mContext, String url) {
        if (mContext != null && URLUtil.isNetworkUrl(url)) {
            Intent intent = new Intent();
            // ACTION_VIEW with an http(s) Uri hands the page to whichever app handles web links,
            // outside this app.
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * B=1930001?orderNo=1L，其中：
     * 1930001 功能ID
     * orderNo 表示工单ID
     * B=1930002?partId=1&orderNo=2 ,其中：
     * 1930002功能ID
     * partId配件ID
     * orderNo工单ID
     */
    private static void jumpToActivity(Context context, String href) {
        Intent intent = new Intent();
        int jumpCode = getJumpCode(href);
        // A code that fails to parse comes back as -1 and falls to default, which opens
        // MainActivity.
        switch (jumpCode) {
            case TjxsCodes.JUMP_RECOMMEND:
                intent.setClass(context, RecommendActivity.class);
                break;
            case TjxsCodes.JUMP_ORDER_ACCEPT:
                try {
                    // A missing key yields null, and Long.parseLong(null) throws, so an incomplete
                    // route lands in the catch and opens MainActivity instead.
                    String orderNo = getJumpParam(href).get("orderNo");
                    intent.setClass(context, OrderAcceptResultActivity.class);
                    intent.putExtra("extra_order_no", Long.parseLong(orderNo));
                } catch (Exception e) {
                    e.printStackTrace();
                    intent.setClass(context, MainActivity.class);
                }
                break;
            case TjxsCodes.JUMP_PART_DET:
                try {
                    String partId = getJumpParam(href).get("partId");
                    String orderNo = getJumpParam(href).get("orderNo");
                    intent.setClass(context, PartDetActivity.class);
                    intent.putExtra("id", Long.parseLong(partId));
                    intent.putExtra("orderNo", Long.parseLong(orderNo));
                } catch (Exception e) {
                    e.printStackTrace();
                    intent.setClass(context, MainActivity.class);
                }
                break;
            case TjxsCodes.JUMP_APPEAL_DET_1:
            case TjxsCodes.JUMP_APPEAL_DET_2:
                try {
                    // Both appeal codes read complainChildNo but pass it under the extra name
                    // complainNo.
                    String orderNo = getJumpParam(href).get("complainChildNo"); // 子申诉编号
                    intent.setClass(context, AppealDtlActivity.class);
                    intent.putExtra("complainNo", Long.parseLong(orderNo));
                } catch (Exception e) {
                    e.printStackTrace();
                    intent.setClass(context, MainActivity.class);
                }
                break;
            case TjxsCodes.JUMP_ORDER_DET:
                try {
                    String orderNo = getJumpParam(href).get("orderNo");
                    intent.setClass(context, OrderDetActivity.class);
                    intent.putExtra("extra_order_no", Long.parseLong(orderNo));
                } catch (Exception e) {
                    e.printStackTrace();
                    intent.setClass(context, MainActivity.class);
                }
                break;
            default:
                intent.setClass(context, MainActivity.class);
                break;
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Always returns the MainActivity intent, and starts it only when isStart is true.
     */
    private static Intent jumpToMainActivity(Context context, boolean isStart) {
        Intent intent = new Intent(context, MainActivity.class);
        if (isStart) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return intent;
    }

    /**
     * 跳转参数
     */
    private static Map<String, String> getJumpParam(String url) {
        Map<String, String> params = new HashMap<>();
        // Without a '?', indexOf returns -1 and the whole string is parsed as the query. For
        // example, "...?partId=1&orderNo=2" gives {partId=1, orderNo=2}, and a repeated key keeps
        // its last value. A pair without '=' throws ArrayIndexOutOfBoundsException, which the try
        // blocks in jumpToActivity catch.
        int index = url.indexOf("?");
        String param = url.substring(index + 1);
        String[] array = param.split("&");
        for (String s : array) {
            String[] kv = s.split("=");
            params.put(kv[0], kv[1]);
        }
        return params;
    }

    /**
     * 跳转标识，解析失败时为-1
     */
    private static int getJumpCode(String url) {
        int code = -1;
        try {
            // Skips the first seven characters and parses the digits up to the first '?', or to
            // the end when there is none. A string that is too short or not numeric leaves code at
            // -1.
            code = Integer.parseInt(url.contains("?") ? url.substring(7, url.indexOf("?")) : url.substring(7));
        } catch (Exception e) {
        }
        return code;
    }
}
