/*
 * Covers my exams, reached from the train tab, whose pager holds one VerifyExamFragment per result
 * status, each found by the "type" argument it carries. One test checks which papers each status
 * page lists. The other takes the not-yet-taken paper from its page through all three questions to
 * a pass, then back to the pager.
 */
package com.zalnenor.tjxs.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.train.BeginExamActivity;
import com.zalnenor.tjxs.biz.train.ExamActivity;
import com.zalnenor.tjxs.biz.train.ExamResultActivity;
import com.zalnenor.tjxs.biz.train.VerifyExamActivity;
import com.zalnenor.tjxs.biz.train.VerifyExamFragment;

import org.junit.Test;

/** J2 and J4: my exams in three tabs, and an exam taken from them through to the result. */
public class MyExamsTest extends TrainTestCase {

    /** The page of my exams listing the given status (1 未考试, 3 未通过, 2 已通过). */
    private static View page(VerifyExamActivity mine, int status) {
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            // Pages are matched by argument, not by pager position; a page missing from the
            // fragment manager ends in an AssertionError.
            if (f instanceof VerifyExamFragment && f.getArguments().getInt("type") == status) return f.getView();
        }
        throw new AssertionError("no page " + status);
    }

    private VerifyExamActivity myExams() {
        click(trainTab().getView(), R.id.tv_my_exam);
        return waitForScreen(VerifyExamActivity.class);
    }

    @Test
    public void myExamsListThePapersByResult() {
        VerifyExamActivity mine = myExams();
        waitFor("未考试", () -> find(page(mine, 1), "安全规范考试") != null);
        assertNull(find(page(mine, 1), "冰箱维修认证考试"));
        // Tapping a tab title switches the pager, and that page's list loads asynchronously, hence
        // each wait.
        tap(mine, "未通过");
        waitFor("未通过", () -> find(page(mine, 3), "冰箱维修认证考试") != null && find(page(mine, 3), "洗衣机维修认证考试") != null);
        tap(mine, "已通过");
        waitFor("已通过", () -> find(page(mine, 2), "空调安装认证考试") != null);
        assertNull(find(page(mine, 2), "安全规范考试"));
    }

    /** Single choice moves on by itself, multiple choice waits, the last question submits; all right is a pass. */
    @Test
    public void passingAnExamLandsOnThePassedTab() {
        VerifyExamActivity mine = myExams();
        tap(page(mine, 1), "安全规范考试");
        BeginExamActivity begin = waitForScreen(BeginExamActivity.class);
        assertEquals("安全规范考试", text(begin, R.id.tv_title));
        click(begin, R.id.tv_start);
        ExamActivity exam = question(waitForScreen(ExamActivity.class), FIRST);
        assertEquals("3", text(exam, R.id.tv_num_sum));

        tap(exam, "牢固的独立挂点上");
        question(exam, SECOND);
        assertEquals("2", text(exam, R.id.tv_num_cur));
        tap(exam, "断开电源");
        tap(exam, "验电");
        // The multiple-choice question waits for next after both options; move keeps this tap
        // apart from the earlier one.
        move(exam, R.id.tv_next);
        question(exam, THIRD);
        tap(exam, "错误");
        // On the last question the next button reads as submit.
        assertEquals("交卷", text(exam, R.id.tv_next));
        move(exam, R.id.tv_next);
        // With all three answered, the confirmation counts zero questions left.
        tap(dialog("考试共3道题，还有0道题未完成，确定交卷吗？").getWindow().getDecorView(), "交卷");

        ExamResultActivity result = waitForScreen(ExamResultActivity.class);
        assertEquals("安全规范考试", text(result, R.id.tv_title));
        // Passing hides the failed block as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, result.findViewById(R.id.ll_failed).getVisibility());
        assertEquals(100, stored("exams", 3).get("score").getAsInt());
        assertEquals(1, stored("exams", 3).get("pass").getAsInt());

        click(result, R.id.tv_top_back);
        // Closing the result brings the pager to index 2, the third tab, which now lists the newly
        // passed paper.
        waitFor("the passed tab", () -> ((ViewPager) mine.findViewById(R.id.mViewPager)).getCurrentItem() == 2
                && find(page(mine, 2), "安全规范考试") != null);
    }
}
