/*
 * Walks the train tab's exam papers as the logged-in engineer: papers whose earlier result answers
 * a tap with a toast or a refusal dialog, a keyword search run on the shared search screen, and a
 * paper's begin-exam screen. The tab's view is kept across the search, so the narrowed list is
 * checked on the same view the keyword comes back to.
 */
package com.zalnenor.tjxs.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.train.BeginExamActivity;

import org.junit.Test;

/** J1: the exam papers of the train tab, the checks on tapping one, their search, and a paper's details. */
public class ExamPapersTest extends TrainTestCase {

    @Test
    public void papersShowTheirStatusAndSearchNarrowsThem() {
        View tab = trainTab().getView();
        assertNotNull(find(tab, "考试时长：30分钟"));
        tap(tab, "空调安装认证考试");
        // A paper already passed answers the tap with a toast instead of opening.
        assertToast("您已通过考试");
        tap(tab, "洗衣机维修认证考试");
        assertNotNull(find(dialog("证书审核未通过").getWindow().getDecorView(), "考试未通过，请于2100年01月01日后再次参加考试"));
        // Dismissed so the next taps reach the tab and not the dialog left on top.
        dialog("证书审核未通过").dismiss();

        click(tab, R.id.tv_search);
        BaseSearchActivity search = waitForScreen(BaseSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("安全");
        click(search, R.id.ll_search);
        // The result arrives asynchronously; the wait ends once a paper that does not match the
        // keyword has left the list.
        waitFor("the search result", () -> find(tab, "冰箱维修认证考试") == null);
        assertEquals("安全", ((TextView) tab.findViewById(R.id.tv_search)).getText().toString());
        assertNull(find(tab, "空调安装认证考试"));

        tap(tab, "安全规范考试");
        BeginExamActivity begin = waitForScreen(BeginExamActivity.class);
        assertEquals("30分钟", text(begin, R.id.tv_duration));
        assertEquals("高空作业(安全带/工具防坠)\n用电安全(断电操作)\n防火()", text(begin, R.id.tv_scope));
        assertEquals(View.VISIBLE, begin.findViewById(R.id.tv_data).getVisibility());
    }
}
