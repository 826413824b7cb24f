/*
 * Gathers the data for the referral home page: name and avatar, referral code, total award, a QR
 * code, share content, and the list of recommended engineers. String and list getters fall back to
 * empty values, except getName and getInvite, which may return null.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐有奖首页
 */
public class RecommendResponse {

    private String name;
    private String avatar;
    private String recommendCode;
    private double totalAwardAmount;
    private String qrCode;
    private InviteBean invite;
    private List<RecommendsBean> recommends;

    public String getName() {
        // No fallback here, unlike the other strings, so null passes through.
        return name;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getRecommendCode() {
        return recommendCode == null ? "" : recommendCode;
    }

    public double getTotalAwardAmount() {
        return totalAwardAmount;
    }

    public String getQrCode() {
        return qrCode == null ? "" : qrCode;
    }

    public InviteBean getInvite() {
        // May return null, so the share title, text, logo and link can be read only after a null
        // check.
        return invite;
    }

    public List<RecommendsBean> getRecommends() {
        // A new empty list on each call while recommends is null; additions to it are not kept.
        return recommends == null ? new ArrayList<RecommendsBean>() : recommends;
    }

    /**
     * 邀请分享内容
     */
    public static class InviteBean {

        private String title;
        private String desc;
        private String logo;
        private String url;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getLogo() {
            return logo == null ? "" : logo;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }
    }

    /**
     * 被推荐的工程师，RecommendEngAdapter 的行数据
     */
    public static class RecommendsBean {

        private String name;
        private String avatar;
        private long ctime;

        public String getName() {
            return name == null ? "" : name;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public long getCtime() {
            return ctime;
        }
    }
}
