/*
 * Opens my info for 13800000001 and checks the shown name, phone and star title. It then changes
 * the avatar: the top-right button reveals the change entry, the second item of the chooser dialog
 * picks from the album, and the new avatar URL must reach both the Store record and the user kept
 * by UserMgr.
 */
package com.zalnenor.tjxs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.mine.setting.MyInfoActivity;
import com.zalnenor.tjxs.dao.impl.UserMgr;

import org.junit.Test;

public class MyInfoTest extends MineTestCase {

    @Test
    public void showsMyInfoAndChangesTheAvatarThroughTheAlbum() throws Exception {
        MyInfoActivity info = myInfo("13800000001");
        assertEquals("张伟", text(info, R.id.tv_name));
        assertEquals("13800000001", text(info, R.id.tv_phone));
        assertEquals("星级", text(info, R.id.tv_star_title));

        press(info, R.id.ll_top_right);
        assertEquals(View.VISIBLE, info.findViewById(R.id.fl_change_avatar).getVisibility());
        press(info, R.id.fl_change_avatar);
        Dialog choose = dialog("从相册选择");
        // Child 1 of the items list is the second option of the dialog found by its 从相册选择 text.
        press(((ViewGroup) choose.findViewById(R.id.ll_choose_select_items)).getChildAt(1));
        pickImage(info);

        // The uploaded avatar is expected under files/avatar/1001/ on the base URL, with a .jpg
        // ending.
        String avatar = gw.baseUrl() + "files/avatar/1001/";
        waitFor("the new avatar", () -> gw.store().byAccount("13800000001").avatar.startsWith(avatar));
        waitFor("the avatar kept by the app", () -> UserMgr.getInstance().getUser().getAvatar().startsWith(avatar));
        assertTrue(gw.store().byAccount("13800000001").avatar.endsWith(".jpg"));
    }
}
