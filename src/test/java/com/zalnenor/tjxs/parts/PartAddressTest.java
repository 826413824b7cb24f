/*
 * Reaches the address list from the mine tab's address entry and drives the editor through
 * validation, a map pick, save, edit and delete. Results are checked in the list rows and in the
 * gateway store's partAddresses. addresses() is the shared way in. The second test fills the list
 * to ten by copying the single seeded address.
 */
package com.zalnenor.tjxs.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.mine.MineFragment;
import com.zalnenor.tjxs.biz.parts2.AddOrEditAddressActivity;
import com.zalnenor.tjxs.biz.parts2.AddressListActivity;

import org.junit.Test;

/** Delivery addresses from the mine tab: add with a map pick, edit, delete; at most ten. */
public class PartAddressTest extends PartsTestCase {

    private AddressListActivity addresses() {
        press(tab(main(), R.id.rb_main_mine, MineFragment.class).findViewById(R.id.fl_address));
        return waitForScreen(AddressListActivity.class);
    }

    @Test
    public void addEditAndDeleteAnAddress() {
        AddressListActivity list = addresses();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // Used as a check that the seeded address is listed before a new one is added.
        row(rows, "张伟");
        click(list, R.id.ll_top_right);
        AddOrEditAddressActivity add = waitForScreen(AddOrEditAddressActivity.class);
        click(add, R.id.ll_top_right);
        // Saving walks the checks in order: recipient, a valid mobile number (the 7-digit one
        // fails, the 11-digit one passes), then the location.
        assertToast("请输入收件人");
        type(add, R.id.et_name, "李工");
        type(add, R.id.et_tel, "1380000");
        click(add, R.id.ll_top_right);
        assertToast("请输入正确的手机号码");
        type(add, R.id.et_tel, "13912345678");
        click(add, R.id.ll_top_right);
        assertToast("请选择所在地");
        // pickOnMap wraps the tap that opens the map picker. The picked place fills tv_area.
        pickOnMap(() -> click(add, R.id.tv_location));
        waitFor("the place", () -> "浙江省杭州市西湖区文三路 478 号华星时代广场".equals(text(add, R.id.tv_area)));
        type(add, R.id.tv_address_det, "A 座 1502");
        click(add, R.id.ll_top_right);
        waitFor("the editor closed", add::isFinishing);

        JsonObject saved = last("partAddresses");
        // The four stored fields are joined so that one assert compares them. A newly added
        // address is not the default.
        assertEquals("李工 13912345678 330106 false", saved.get("contactName").getAsString() + " " + saved.get("contactPhone").getAsString()
                + " " + saved.get("adCode").getAsInt() + " " + saved.get("def").getAsBoolean());
        // The list row shows the area text and the detail line joined with no separator.
        row(rows, "浙江省杭州市西湖区文三路 478 号A 座 1502");

        press(row(rows, "李工").findViewById(R.id.tv_edit));
        AddOrEditAddressActivity edit = waitForScreen(AddOrEditAddressActivity.class);
        assertEquals("A 座 1502", text(edit, R.id.tv_address_det));
        type(edit, R.id.et_name, "李工程");
        click(edit, R.id.ll_top_right);
        waitFor("the editor closed", edit::isFinishing);
        row(rows, "李工程");

        press(row(rows, "李工程").findViewById(R.id.tv_edit));
        AddOrEditAddressActivity delete = waitForScreen(AddOrEditAddressActivity.class);
        click(delete, R.id.tv_delete);
        // The confirm dialog is found by its message, and its 是 button is tapped inside the
        // dialog's decor view.
        tap(dialog("是否删除该地址？").getWindow().getDecorView(), "是");
        waitFor("the editor closed", delete::isFinishing);
        // Deletion is checked in the store by the saved id, then in the list, which drops back to
        // the single seeded row.
        assertNull(stored("partAddresses", saved.get("id").getAsLong()));
        waitFor("one address left", () -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void anEleventhAddressIsRefused() {
        for (int i = 2; i <= 10; i++) {
            // stored hands back the store's own object, so deepCopy leaves address 1 as it is. The
            // nine copies get ids 2 to 10 with def false, which makes ten in all.
            JsonObject a = stored("partAddresses", 1).deepCopy();
            a.addProperty("id", i);
            a.addProperty("def", false);
            gw.store().list("partAddresses").add(a);
        }
        AddressListActivity list = addresses();
        waitFor("ten addresses", () -> ((RecyclerView) list.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 10);
        click(list, R.id.ll_top_right);
        assertToast("最多保存10个地址");
    }
}
