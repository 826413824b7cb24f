/*
 * Follows materials from two entries: a paper's begin-exam screen, for its reference material, and
 * the training-materials tab of the train tab. Counts are read back from the gateway's store by
 * knowledge id. The list fragment's view is kept while the detail is open, so its refresh after a
 * praise can be waited for.
 */
package com.zalnenor.tjxs.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs.biz.train.BeginExamActivity;
import com.zalnenor.tjxs.biz.train.ExamResourcesActivity;
import com.zalnenor.tjxs.biz.train.TrainMaterialDetActivity;
import com.zalnenor.tjxs.biz.train.TrainMaterialFragment;
import com.zalnenor.tjxs.biz.train.TrainSumFragment;

import org.junit.Test;

/** J5 and J6: an exam's reference material, and the training materials by type, read and praised once. */
public class MaterialsTest extends TrainTestCase {

    @Test
    public void anExamsReferenceMaterialAndItsSearch() {
        tap(trainTab().getView(), "安全规范考试");
        click(waitForScreen(BeginExamActivity.class), R.id.tv_data);
        ExamResourcesActivity refs = waitForScreen(ExamResourcesActivity.class);
        assertEquals("参考资料", text(refs, R.id.tv_top_title));
        waitFor("its material", () -> find(refs, "高空作业安全须知") != null && find(refs, "用电安全") != null);
        RecyclerView types = refs.findViewById(R.id.rcv_status);
        // Only one type tab is shown for this paper's materials, and material of another type is
        // not listed.
        assertEquals(1, types.getChildCount());
        assertNotNull(find(types, "安全知识"));
        assertNull(find(refs, "挂机安装步骤"));

        // The top-right action opens the shared search screen, whose keyword narrows the reference
        // list to matching titles.
        click(refs, R.id.ll_top_right);
        BaseSearchActivity search = waitForScreen(BaseSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("用电");
        click(search, R.id.ll_search);
        waitFor("the search result", () -> find(refs, "高空作业安全须知") == null && find(refs, "用电安全") != null);
    }

    /** Praising twice: the second is refused on the screen and reaches no count. */
    @Test
    public void aMaterialIsReadAndPraisedOnce() {
        TrainSumFragment train = trainTab();
        tap(train.getView(), "培训资料");
        View materials = child(train, TrainMaterialFragment.class).getView();
        tap(materials, "挂机安装步骤");
        TrainMaterialDetActivity det = waitForScreen(TrainMaterialDetActivity.class);
        assertEquals("挂机安装步骤", text(det, R.id.tv_title));
        // Opening the detail counts a view in the store.
        assertEquals(121, stored("knowledges", 1).get("viewCount").getAsInt());

        click(det, R.id.ll_top_right);
        // The praise request is asynchronous; the selected top-right icon marks its answer.
        waitFor("the praise", () -> det.findViewById(R.id.iv_top_right).isSelected());
        assertEquals(9, stored("knowledges", 1).get("praiseCount").getAsInt());
        // The list behind the detail refreshes to the new praise count along with the view count.
        waitFor("the list's counts", () -> find(materials, "9") != null && find(materials, "121") != null);
        click(det, R.id.ll_top_right);
        assertToast("您已点过赞了哟");
        // The refused second praise leaves a single praise record in the store.
        assertEquals(1, gw.store().list("praises").size());

        tap(materials, "安全知识");
        waitFor("the other type", () -> find(materials, "用电安全") != null && find(materials, "挂机安装步骤") == null);
        // Switching type replaces the list; the material asserted is shown on screen, not merely
        // laid out, on the tall screen.
        assertTrue(find(materials, "高空作业安全须知").isShown());
    }
}
