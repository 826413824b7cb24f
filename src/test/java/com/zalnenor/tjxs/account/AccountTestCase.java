package com.zalnenor.tjxs.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.zalnenor.tjxs.AppTestCase;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.biz.login.LoginActivity;
import com.zalnenor.tjxs.tjxslib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.tjxs.widget.HintMoveEditText;

import org.robolectric.shadows.ShadowDialog;

/** The account jobs begin at the login screen, reached from the splash once the guide has been seen. */
abstract class AccountTestCase extends AppTestCase {

    protected LoginActivity loginScreen() {
        SavePermanentSharePrefs.getInstance().setData("guide_version", 43);
        return fromSplash(LoginActivity.class);
    }

    protected static void type(Activity screen, int id, String text) {
        ((HintMoveEditText) screen.findViewById(id)).getEditText().setText(text);
    }

    /** ButterKnife ignores every click after one until the main looper has run, as a person's next tap would find it. */
    @Override
    protected void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        super.click(activity, id);
    }

    /** Waits for a showing dialog of the app's own kind with that title. */
    protected Dialog waitForDialog(String title) {
        Dialog[] found = new Dialog[1];
        waitFor("dialog " + title, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView t = d.isShowing() ? d.findViewById(R.id.tv_title) : null;
                if (t != null && title.equals(t.getText().toString())) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
