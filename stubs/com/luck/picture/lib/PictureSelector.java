// Stand-in for PictureSelector's com.luck.picture.lib.PictureSelector (PictureSelector is served only
// on AndroidX): starts the system picker or camera from a builder chain, and turns the result that
// comes back into LocalMedia items.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The pick in progress: one at a time, as the picker screen was. */
    static PictureSelectionModel sPending;
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, true);
    }

    /** The earlier selection followed by what was picked or taken, at most maxSelectNum items. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return sPending == null ? new ArrayList<LocalMedia>() : sPending.result(data);
    }
}
