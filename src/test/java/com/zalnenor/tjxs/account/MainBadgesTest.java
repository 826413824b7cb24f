/*
 * Seeds one unread entry in two gateway lists for uid 1001, logs in and checks that MainActivity
 * shows all three badges, with the message count equal to the store's unread count.
 */
package com.zalnenor.tjxs.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.AppTestCase;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.main.MainActivity;

import org.junit.Test;

public class MainBadgesTest extends AppTestCase {

    @Test
    public void badgesFollowTheUnreadCounts() {
        JsonObject unread = new JsonObject();
        // One object goes into both lists. Uid 1001 is the uid the gateway gives 13800000001, as
        // the appeal checks show.
        unread.addProperty("uid", 1001);
        gw.store().list("articles").add(unread);
        gw.store().list("partVerifies").add(unread);
        // Seeding comes before login so the first unread queries already see both entries.
        loginAs("13800000001");
        MainActivity main = open(MainActivity.class, null);

        View mine = main.findViewById(R.id.iv_mine_point);
        View part = main.findViewById(R.id.iv_part_point);
        TextView msg = main.findViewById(R.id.tv_msg_num);
        waitFor("the badges", () -> mine.getVisibility() == View.VISIBLE && part.getVisibility() == View.VISIBLE
                && msg.getVisibility() == View.VISIBLE);
        // The expected text is the store's own count, so it holds whatever else is seeded for this
        // uid.
        assertEquals(String.valueOf(gw.store().unread("articles", 1001)), msg.getText().toString());
    }
}
