/*
 * Tests the mine tab of the main screen: the stats, name and medals loaded from the server, medal
 * taps whose certificate screen offers an action by the medal's status, the level-rules image, the
 * training entry, and the dial intents for the city manager and customer service. The dialed
 * helper drains the activities started on the application and returns the data of the last dial
 * among them.
 */
package com.zalnenor.tjxs.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.mine.CertificateActivity;
import com.zalnenor.tjxs.biz.mine.StarDescActivity;
import com.zalnenor.tjxs.biz.mine.TrainActivity;
import com.zalnenor.tjxs.biz.train.BeginExamActivity;
import com.zalnenor.tjxs.dao.impl.StaticConfigDao;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MineTabTest extends MineTestCase {

    @Test
    public void showsTheProfileStatsAndMedals() {
        // Score 500 is set on the Store record before the tab loads, and it shows up in the stats
        // text. The empty cntrEngs list goes with the disabled join entry checked at the end.
        gw.store().byAccount("13800000001").score = 500;
        gw.store().seed.add("cntrEngs", new JsonArray());
        View mine = mineTab("13800000001");
        TextView stats = mine.findViewById(R.id.tv_star_title);
        waitFor("the stats from the server", () -> "500/1000 本季度合格工单".equals(stats.getText().toString()));
        assertEquals("张伟", ((TextView) mine.findViewById(R.id.tv_mine_name)).getText().toString());
        RecyclerView medals = mine.findViewById(R.id.rcv_mine_medal);
        // Three medals are expected, with the medal sum row visible.
        waitFor("three medals", () -> medals.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_mine_medal_sum).getVisibility());
        waitFor("no joined company's entry", () -> !mine.findViewById(R.id.fl_join).isEnabled());
    }

    @Test
    public void aMedalOpensItsExamByStatus() {
        View mine = mineTab("13800000001");
        RecyclerView medals = mine.findViewById(R.id.rcv_mine_medal);
        // 冰箱维修认证 leads to a screen offering 开始考试, which opens the exam with its title and scope.
        // 洗衣机维修认证 offers 重新考试, which brings up the 证书审核未通过 dialog instead.
        tap(medals, "冰箱维修认证");
        CertificateActivity notObtained = waitForScreen(CertificateActivity.class);
        // the scope and the references are the medal's exam paper's, as the training tab shows them
        String scope = "制冷原理(制冷循环)\n故障判断(不制冷/异响)";
        waitFor("the exam scope", () -> find(notObtained.findViewById(R.id.rv_detail), scope) != null);
        tap(notObtained.findViewById(R.id.rv_detail), "开始考试");
        BeginExamActivity exam = waitForScreen(BeginExamActivity.class);
        assertEquals("冰箱维修认证考试", text(exam, R.id.tv_title));
        assertEquals(scope, text(exam, R.id.tv_scope));
        assertEquals(View.VISIBLE, exam.findViewById(R.id.tv_data).getVisibility());

        tap(medals, "洗衣机维修认证");
        CertificateActivity failed = waitForScreen(CertificateActivity.class);
        tap(failed.findViewById(R.id.rv_detail), "重新考试");
        dialog("证书审核未通过");
    }

    @Test
    public void theLevelRulesShowTheEngineersLevelImage() {
        View mine = mineTab("13800000001");
        press(mine.findViewById(R.id.tv_star_rules));
        StarDescActivity desc = waitForScreen(StarDescActivity.class);
        waitFor("the level image", () -> ((ImageView) desc.findViewById(R.id.iv_desc)).getDrawable() != null);
    }

    @Test
    public void onlineTrainingOpensTheTrainingScreen() {
        press(mineTab("13800000001").findViewById(R.id.fl_train));
        waitForScreen(TrainActivity.class);
    }

    @Test
    public void callsTheCityManagerAndCustomerService() {
        gw.store().seed.getAsJsonObject("config").addProperty("csPhoneNum", "4008005678");
        View mine = mineTab("13800000001");
        press(mine.findViewById(R.id.fl_manager_call));
        // The city manager's number comes from the seed. For customer service, the test waits for
        // StaticConfigDao to report the csPhoneNum set above before pressing.
        assertEquals("tel:13900000011", dialed());

        waitFor("the static config", () -> "4008005678".equals(StaticConfigDao.getInstance().getStaticConfig().getCustomerPhone()));
        press(mine.findViewById(R.id.fl_customer));
        assertEquals("tel:4008005678", dialed());
    }

    /**
     * Each poll takes every activity started on the application since the last look and keeps the
     * last ACTION_DIAL one, dropping the others. The queue is consumed, so a later call sees only
     * dials made after this one.
     */
    private String dialed() {
        // One-element array, because the lambda can only write through an effectively final local.
        final Intent[] dial = new Intent[1];
        waitFor("a dial", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (Intent.ACTION_DIAL.equals(next.getAction())) {
                    dial[0] = next;
                }
            }
            return dial[0] != null;
        });
        return dial[0].getDataString();
    }
}
