/*
 * Covers the tickets screen, opened from the mine tab entry fl_cards, and the code-exchange screen
 * it leads to. tab finds the list of each status tab by the status its TicketFragment was created
 * with. Status 1 is the first tab, 2 the used tab and 3 the expired tab.
 */
package com.zalnenor.tjxs.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.mine.redpacket.RedPacketActivity;
import com.zalnenor.tjxs.biz.mine.redpacket.TicketExchangeActivity;
import com.zalnenor.tjxs.biz.mine.redpacket.TicketFragment;

import org.junit.Test;

public class RedPacketTest extends WalletTestCase {

    /** The list of the tab for the given ticket status. */
    private static View tab(RedPacketActivity screen, long status) {
        // Each tab is a TicketFragment told its status through the long argument "status"; the
        // first fragment whose status matches gives the view.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TicketFragment && f.getArguments().getLong("status") == status) {
                return f.getView();
            }
        }
        // Fails the test when no fragment with that status exists.
        throw new AssertionError("no tab " + status);
    }

    @Test
    public void ticketsByStatusAndATabThatCannotLoad() {
        RedPacketActivity tickets = fromMine("13800000001", R.id.fl_cards, RedPacketActivity.class);
        View decor = tickets.getWindow().getDecorView();
        waitForText(tab(tickets, 1), "完工红包");
        // The expired-only ticket must not show under status 1.
        assertNull(find(tab(tickets, 1), "新人红包"));

        tap(decor, "已过期");
        waitForText(tab(tickets, 3), "新人红包");

        // Stopping the gateway before the used tab is first selected makes that tab's load fail,
        // so the tab must show its network-error text, which asks the user to pull to refresh.
        gw.stop();
        tap(decor, "已使用");
        waitForText(tab(tickets, 2), "网络异常，请下拉刷新重试");
    }

    @Test
    public void exchangesACodeForATicket() {
        RedPacketActivity tickets = fromMine("13800000001", R.id.fl_cards, RedPacketActivity.class);
        press(tickets, R.id.ll_top_right);
        TicketExchangeActivity exchange = waitForScreen(TicketExchangeActivity.class);

        // Three attempts in turn: an empty code gets the enter-a-code prompt, an unknown code the
        // not-found toast and a valid code the success toast.
        press(exchange, R.id.tv_exchange);
        assertToast("请输入兑换码");
        type(exchange, R.id.et_exchange_code, "XK0000");
        press(exchange, R.id.tv_exchange);
        assertToast("兑换码不存在");
        type(exchange, R.id.et_exchange_code, "XK2024A1");
        press(exchange, R.id.tv_exchange);
        assertToast("兑换成功");

        // The exchanged ticket is the fourth entry of the store's ticket list (index 3), after the
        // three it holds to begin with.
        JsonObject ticket = gw.store().list("tickets").get(3).getAsJsonObject();
        assertEquals("兑换红包", ticket.get("name").getAsString());
        assertEquals(1001, ticket.get("uid").getAsLong());
        // A new ticket gets status 1, the status of the first tab.
        assertEquals(1, ticket.get("status").getAsInt());
    }
}
