/*
 * Covers bank cards from the bills screen's account list: binding one through the add-card screen,
 * a bind that fails, unbinding a card put in the store, and an account without real-name
 * verification. The add entry is tapped repeatedly by tapAddUntil, because the screen only answers
 * once it knows the verify status, either by starting the add screen or with a toast. Results are
 * read both on screen and in the gateway's bankCards list.
 */
package com.zalnenor.tjxs.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.mine.setting.VerifyActivity;
import com.zalnenor.tjxs.biz.mine.wallet.AccountBindingActivity;
import com.zalnenor.tjxs.biz.mine.wallet.AddBankCardActivity;
import com.zalnenor.tjxs.biz.mine.wallet.BindCardResultActivity;
import com.zalnenor.tjxs.biz.mine.wallet.MyBillActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

public class BankCardTest extends WalletTestCase {

    /** The account-binding list, reached from the bills' "银行卡". */
    private AccountBindingActivity accounts(String account) {
        MyBillActivity bills = fromMine(account, R.id.fl_wallet, MyBillActivity.class);
        click(bills, R.id.ll_top_right);
        return waitForScreen(AccountBindingActivity.class);
    }

    /** Taps "add a card" until the screen, once it knows the verify status, answers. */
    private void tapAddUntil(Activity accounts, BooleanSupplier answered) {
        // The empty-list text shows the accounts have loaded before any tap.
        waitForText(accounts, "您还没有绑定银行卡");
        View add = accounts.findViewById(R.id.ll_add);
        waitFor("an answer to add", () -> {
            if (!answered.getAsBoolean()) {
                add.performClick();
                // Each tap is followed by idle before the answer is checked again, so an ignored
                // tap is simply repeated.
                idle();
            }
            return answered.getAsBoolean();
        });
    }

    private AddBankCardActivity addCardScreen(AccountBindingActivity accounts) {
        // Answered once an activity start is pending from the account list.
        tapAddUntil(accounts, () -> shadowOf(accounts).peekNextStartedActivity() != null);
        return waitForScreen(AddBankCardActivity.class);
    }

    @Test
    public void bindsACardAfterTheScreensChecks() {
        AccountBindingActivity accounts = accounts("13800000001");
        AddBankCardActivity add = addCardScreen(accounts);
        // The holder's name arrives already filled in on the add screen.
        assertEquals("张伟", text(add, R.id.et_name));

        type(add, R.id.et_account, "622202123456789");
        press(add, R.id.tv_bind);
        // A 15-digit number is refused as not a valid card; the 19-digit one passes, and only the
        // unticked agreement stops it.
        assertToast("请输入正确的银行卡");
        type(add, R.id.et_account, "6222021234567890123");
        press(add, R.id.tv_bind);
        assertToast("请勾选协议");
        ((CheckBox) add.findViewById(R.id.cb_agreement)).setChecked(true);
        click(add, R.id.tv_bind);

        BindCardResultActivity result = waitForScreen(BindCardResultActivity.class);
        assertEquals("账户绑定成功", text(result, R.id.tv_result_tips));
        JsonObject card = gw.store().list("bankCards").get(0).getAsJsonObject();
        assertEquals("6222021234567890123", card.get("account").getAsString());
        // The card is stored under uid 1001, the logged-in account.
        assertEquals(1001, card.get("uid").getAsLong());

        click(result, R.id.tv_next);
        // The list shows the last four digits of the account: 0123 for 6222021234567890123.
        waitForText(accounts, "尾号0123");
        waitForText(accounts, "工商银行");
        // with one card listed, another can still be added
        assertEquals(View.VISIBLE, accounts.findViewById(R.id.tv_add_card).getVisibility());
    }

    @Test
    public void aBindThatFailsWithoutAMessageIsShownAsFailed() {
        AddBankCardActivity add = addCardScreen(accounts("13800000001"));
        type(add, R.id.et_account, "6222021234567890123");
        ((CheckBox) add.findViewById(R.id.cb_agreement)).setChecked(true);
        // Stopping the gateway makes the bind request fail before any reply arrives.
        gw.stop();
        click(add, R.id.tv_bind);

        BindCardResultActivity result = waitForScreen(BindCardResultActivity.class);
        assertEquals("账户绑定失败", text(result, R.id.tv_result_tips));
        assertEquals("重新绑定", text(result, R.id.tv_next));
    }

    @Test
    public void unbindsTheCard() {
        JsonObject card = new JsonObject();
        card.addProperty("id", 7);
        card.addProperty("uid", 1001);
        card.addProperty("account", "6228481234567890");
        card.addProperty("shortName", "农业银行");
        card.addProperty("cardTypeName", "储蓄卡");
        card.add("bind", new JsonObject());
        card.add("icon", new JsonObject());
        // Put straight into the store before the list opens, so it loads with the screen.
        gw.store().list("bankCards").add(card);

        AccountBindingActivity accounts = accounts("13800000001");
        // 7890 are the last four digits of the stored account.
        waitForText(accounts, "尾号7890");
        press(accounts, R.id.ll_top_right);
        press(accounts, R.id.iv_unbind);
        // The unbind asks for confirmation in a dialog, taken from ShadowDialog as the latest one
        // shown.
        waitFor("the confirm dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解绑");

        waitForText(accounts, "您还没有绑定银行卡");
        // Confirming removes the card from the store, and the list falls back to its empty text.
        assertEquals(0, gw.store().list("bankCards").size());
    }

    @Test
    public void anUnverifiedEngineerIsSentToVerifyFirst() {
        AccountBindingActivity accounts = accounts("13800000002");
        // This account answers with a toast rather than an activity start, then moves on to
        // verification.
        tapAddUntil(accounts, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        waitForScreen(VerifyActivity.class);
    }
}
