/*
 * Covers three entries of my info. Adding an emergency contact is refused until a name, phone and
 * relation are given. The app update flow is driven by the upd object in the seeded config: a
 * newer version offers the update dialog, and a failed download leaves no APK file. Each update
 * test edits the seed before myInfo starts the app, so the update info read at start already has
 * the edited values.
 */
package com.zalnenor.tjxs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.mine.setting.EgcContactActivity;
import com.zalnenor.tjxs.biz.mine.setting.MyInfoActivity;
import com.zalnenor.tjxs.biz.mine.setting.UpdateActivity;
import com.zalnenor.tjxs.dao.impl.UpdateInfoDao;
import com.zalnenor.tjxs.tjxslib.utils.FileUtil;

import java.io.File;

import org.junit.Test;

public class ContactAndUpdateTest extends MineTestCase {

    @Test
    public void emergencyContactIsAddedWithItsRelation() {
        EgcContactActivity contact = fromMyInfo("13800000002", R.id.fl_egccontact, EgcContactActivity.class);
        press(contact, R.id.ll_top_right);
        type(contact, R.id.et_phone, "13900002222");
        // With only the phone filled, the save gives the 请输入完整信息 toast.
        press(contact, R.id.ll_top_right);
        assertToast("请输入完整信息");

        type(contact, R.id.et_name, "李强");
        press(contact, R.id.tv_relation_spouse);
        press(contact, R.id.ll_top_right);
        waitFor("the saved contact", () -> "李强".equals(text(contact, R.id.tv_name)));
        assertEquals(contact.getString(R.string.egccontact_spouse), text(contact, R.id.tv_relation));
        // The new contact is expected at index 1 of urgentContacts, after one already listed. Its
        // uid 1002 ties it to account 13800000002, and type 2 matches the spouse relation chosen
        // above.
        JsonObject saved = gw.store().list("urgentContacts").get(1).getAsJsonObject();
        assertEquals(1002, saved.get("uid").getAsLong());
        assertEquals("13900002222", saved.get("phone").getAsString());
        assertEquals(2, saved.get("type").getAsInt());
    }

    @Test
    public void storedUpdateInfoOffersTheNewVersion() {
        JsonObject upd = gw.store().seed.getAsJsonObject("config").getAsJsonObject("upd");
        upd.addProperty("verCode", 44);
        upd.addProperty("verName", "1.4.7");
        upd.addProperty("desc", "修复已知问题");
        MyInfoActivity info = myInfo("13800000001");
        // Waits for UpdateInfoDao to hold the info fetched at start before the update entry is
        // pressed.
        waitFor("the update info kept at the start", () -> UpdateInfoDao.getInstance().getUpdateInfo() != null);
        press(info, R.id.fl_appupdate);
        UpdateActivity update = waitForScreen(UpdateActivity.class);
        assertEquals(update.getString(R.string.update_new_version_code, "1.4.7"), text(update, R.id.tv_update_btn));
        press(update, R.id.tv_update_btn);
        // The dialog is found by its fragment tag "update", and its tv_content shows the desc set
        // in the seed.
        DialogFragment dialog = (DialogFragment) update.getSupportFragmentManager().findFragmentByTag("update");
        assertEquals("修复已知问题", ((TextView) dialog.getView().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void failedUpdateDownloadKeepsNoApk() {
        JsonObject upd = gw.store().seed.getAsJsonObject("config").getAsJsonObject("upd");
        upd.addProperty("verCode", 44);
        upd.addProperty("verName", "1.4.7");
        // The download URL is set to a path under gw.baseUrl() that the test expects to fail,
        // which ends in the 下载失败！ toast.
        upd.addProperty("downloadUrl", gw.baseUrl() + "missing/tjxs_1.4.7.apk");
        MyInfoActivity info = myInfo("13800000001");
        waitFor("the update info kept at the start", () -> UpdateInfoDao.getInstance().getUpdateInfo() != null);
        press(info, R.id.fl_appupdate);
        UpdateActivity update = waitForScreen(UpdateActivity.class);
        press(update, R.id.tv_update_btn);
        DialogFragment dialog = (DialogFragment) update.getSupportFragmentManager().findFragmentByTag("update");
        press(dialog.getView().findViewById(R.id.tv_update));
        assertToast("下载失败！");
        // The failed download must leave no file at the path FileUtil builds from the download
        // folder and the 1.4.7 APK name.
        assertFalse(new File(FileUtil.getDownLoadApkPath() + FileUtil.getApkName("1.4.7")).exists());
    }
}
