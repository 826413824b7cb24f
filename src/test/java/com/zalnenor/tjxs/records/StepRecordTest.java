/*
 * Opens the step record from the service records list, fills the input of one named step and saves
 * it. It then checks the stored value in record 9201. Finally it reopens the list to see the step
 * marked done and its input filled again.
 */
package com.zalnenor.tjxs.records;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.order.RepairListActivity;
import com.zalnenor.tjxs.biz.order.repair.step.StepDetActivity;
import com.zalnenor.tjxs.biz.order.repair.step.StepRecodeActivity;

import org.junit.Test;

/** The step record (templateType 101): a step is filled and saved, the list shows it done, the step shows it again. */
public class StepRecordTest extends RecordsTestCase {

    /**
     * Finds the step name inside the list, then climbs parents until it reaches a direct child of
     * the list. The click therefore goes to the whole row rather than to the text view.
     */
    private StepDetActivity openStep(StepRecodeActivity steps, String name) {
        RecyclerView rows = steps.findViewById(R.id.mRecyclerView);
        View[] hit = new View[1];
        waitFor(name, () -> (hit[0] = find(rows, name)) != null);
        while (hit[0].getParent() != rows) hit[0] = (View) hit[0].getParent();
        hit[0].performClick();
        return waitForScreen(StepDetActivity.class);
    }

    /**
     * The input view appears only after the step detail has loaded, so the test waits before
     * returning it.
     */
    private EditText input(StepDetActivity det) {
        waitFor("input", () -> det.findViewById(R.id.et_input) != null);
        return det.findViewById(R.id.et_input);
    }

    @Test
    public void stepIsSavedAndShownAgain() {
        RepairListActivity list = openRecords();
        StepRecodeActivity steps = openRecord(list, "流程记录", StepRecodeActivity.class);
        StepDetActivity det = openStep(steps, "核对设备");
        input(det).setText("SN-STEP-1");
        nextTap();
        click(det, R.id.tv_save_next);
        shown("保存成功");
        waitSaved(9201);
        JsonObject step = saved(9201).getAsJsonArray("steps").get(0).getAsJsonObject();
        // The typed value sits at steps[0].items[0].levels[0].values[0].value in the stored
        // record.
        assertEquals("SN-STEP-1", step.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("levels").get(0)
                .getAsJsonObject().getAsJsonArray("values").get(0).getAsJsonObject().get("value").getAsString());
        // The step detail is finished so that the record list can be reopened below.
        det.finish();

        StepRecodeActivity again = openRecord(list, "流程记录", StepRecodeActivity.class);
        // The step counts as done once "已填写" appears anywhere under the reopened list.
        waitFor("step done", () -> find(again.findViewById(R.id.mRecyclerView), "已填写") != null);
        assertEquals("SN-STEP-1", input(openStep(again, "核对设备")).getText().toString());
    }
}
