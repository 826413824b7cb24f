/*
 * Tests the after-service tools of the order detail: appealing an audit result and cancelling the
 * appeal, the deduction line, remarks with photos, abnormal feedback, and applying for a second
 * visit. Each test checks empty-input refusals through their toasts and the submitted data in the
 * order's server object read through order(id). Order 190200006 carries the audit result. Order
 * 190200005 is signed in before the second-visit tool is used.
 */
package com.zalnenor.tjxs.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.order.AppealSecSerActivity;
import com.zalnenor.tjxs.biz.order.ApplySecSerResultActivity;
import com.zalnenor.tjxs.biz.order.OrderAcceptResultActivity;
import com.zalnenor.tjxs.biz.order.OrderComplainActivity;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.biz.order.OrderFeedBackActivity;
import com.zalnenor.tjxs.biz.order.OrderRemarkActivity;
import com.zalnenor.tjxs.biz.order.SecondServiceActivity;

import org.junit.Test;

public class OrderAfterTest extends OrderTestCase {

    /**
     * Reads the first audit check of 190200006 anew on each call, so each poll and assertion sees
     * its latest appeal fields.
     */
    private JsonObject check() {
        return order(190200006).getAsJsonObject("server").getAsJsonArray("checks").get(0).getAsJsonObject();
    }

    private OrderAcceptResultActivity openAuditResult() throws Exception {
        startMain();
        OrderDetActivity det = openOrder(190200006);
        tool(det, "审核结果");
        return waitForScreen(OrderAcceptResultActivity.class);
    }

    @Test
    public void appealTheAuditResultWithAnImageThenCancelIt() throws Exception {
        OrderAcceptResultActivity result = openAuditResult();
        // Waits for the appeal button before submitting. A submit with no reason gives a toast,
        // and the image list starts with only the add tile and gets a second child after
        // pickImage.
        waitFor("appeal button", () -> result.findViewById(R.id.tv_complain).getVisibility() == View.VISIBLE);
        click(result, R.id.tv_complain);
        OrderComplainActivity appeal = waitForScreen(OrderComplainActivity.class);
        click(appeal, R.id.tv_submit);
        assertToast("请填写申诉理由");
        ((EditText) appeal.findViewById(R.id.et_desc)).setText("照片已重新拍摄");
        RecyclerView imgs = appeal.findViewById(R.id.rcv_img);
        waitFor("add tile", () -> imgs.getChildCount() == 1);
        imgs.getChildAt(0).findViewById(R.id.iv_add).performClick();
        pickImage(appeal);
        waitFor("image shown", () -> imgs.getChildCount() == 2);
        click(appeal, R.id.tv_submit);
        // The appeal counts as saved once appealTime appears on the check, along with the reason
        // and exactly one image.
        waitFor("appealed", () -> check().has("appealTime"));
        assertEquals("照片已重新拍摄", check().get("appealReason").getAsString());
        assertEquals(1, check().getAsJsonArray("appealImgList").size());

        waitFor("cancel button", () -> result.findViewById(R.id.tv_cancel).getVisibility() == View.VISIBLE);
        // Cancelling needs the 确定 confirmation. It removes appealTime and brings the appeal button
        // back.
        click(result, R.id.tv_cancel);
        tapInDialog("确定");
        assertToast("取消成功");
        assertFalse(check().has("appealTime"));
        waitFor("appeal button again", () -> result.findViewById(R.id.tv_complain).getVisibility() == View.VISIBLE);
    }

    /** Reward 0 and deduction 20 fen: the net is shown with one minus sign. */
    @Test
    public void auditResultShowsTheDeductionOnce() throws Exception {
        OrderAcceptResultActivity result = openAuditResult();
        waitFor("deduction", () -> find(result.getWindow().getDecorView(), "-0.20元/单") != null);
    }

    @Test
    public void remarkThroughTheToolbar() throws Exception {
        startMain();
        OrderDetActivity det = openOrder(190200006);
        tool(det, "备注");
        OrderRemarkActivity remark = waitForScreen(OrderRemarkActivity.class);
        click(remark, R.id.ll_top_right);
        assertToast("您还未有填写备注，无法提交");
        ((EditText) remark.findViewById(R.id.et_content)).setText("客户要求下周回访");
        // 客户要求下周回访 is 8 characters, shown against the 500-character limit as 8/500.
        assertEquals("8/500", text(remark, R.id.tv_num));
        // a photo behind the add tile opens the pager on itself
        RecyclerView photos = remark.findViewById(R.id.rcv_img);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add).performClick();
        pickImage(remark);
        // Also waits for a holder at position 1, since a count of 2 alone does not mean the new
        // photo's view is laid out.
        waitFor("the photo", () -> photos.getAdapter().getItemCount() == 2 && photos.findViewHolderForAdapterPosition(1) != null);
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv_img).performClick();
        // The photo sits at adapter position 1 behind the add tile at 0, so the pager opens on
        // image index 0.
        assertEquals(0, shadowOf(remark).getNextStartedActivity().getIntExtra("image_index", -1));
        click(remark, R.id.ll_top_right);
        assertToast("提交成功");
        assertEquals("客户要求下周回访", order(190200006).getAsJsonObject("server").getAsJsonObject("remark").get("remark").getAsString());
    }

    @Test
    public void feedbackThroughTheToolbar() {
        startMain();
        OrderDetActivity det = openOrder(190200006);
        tool(det, "异常反馈");
        OrderFeedBackActivity feedback = waitForScreen(OrderFeedBackActivity.class);
        click(feedback, R.id.tv_submit);
        assertToast("请填写异常反馈内容");
        ((EditText) feedback.findViewById(R.id.et_content)).setText("客户现场电压不稳");
        click(feedback, R.id.tv_submit);
        // Waits for feedback to appear on the server object before reading its desc.
        waitFor("saved", () -> order(190200006).getAsJsonObject("server").has("feedback"));
        assertEquals("客户现场电压不稳", order(190200006).getAsJsonObject("server").getAsJsonObject("feedback").get("desc").getAsString());
    }

    @Test
    public void secondServiceNeedsTextForReason1003() {
        startMain();
        OrderDetActivity det = openOrder(190200005);
        // The sign-in dialog must be accepted first, and 签退 on the left button shows it took
        // effect.
        tapInDialog("签到");
        waitFor("signed in", () -> "签退".equals(text(det, R.id.tv_oper_left)));
        tool(det, "二次上门");
        SecondServiceActivity list = waitForScreen(SecondServiceActivity.class);
        click(list, R.id.tv_apply);
        AppealSecSerActivity apply = waitForScreen(AppealSecSerActivity.class);
        click(apply, R.id.tv_bottom);
        assertToast("请至少选择一项申请原因");
        RecyclerView reasons = apply.findViewById(R.id.rv_choose);
        waitFor("reasons", () -> reasons.getChildCount() == 4);
        // Four reasons are listed. Child 2 is saved as tag 1003, and it needs the 原因补充 text before
        // the apply goes through.
        reasons.getChildAt(2).performClick();
        click(apply, R.id.tv_bottom);
        assertToast("请输入原因补充");
        ((EditText) apply.findViewById(R.id.et_reason)).setText("压缩机需返厂检测");
        click(apply, R.id.tv_bottom);
        waitForScreen(ApplySecSerResultActivity.class);
        JsonObject visit = order(190200005).getAsJsonObject("server").getAsJsonArray("visits").get(0).getAsJsonObject();
        assertEquals(1003, visit.getAsJsonArray("tags").get(0).getAsJsonObject().get("tagId").getAsInt());
        assertEquals("压缩机需返厂检测", visit.get("desc").getAsString());
    }
}
