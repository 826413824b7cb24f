// Stand-in for PictureSelector's com.luck.picture.lib.PictureSelectionModel (PictureSelector is served
// only on AndroidX): the options of one pick. forResult starts the system picker (ACTION_GET_CONTENT,
// image/*; with the camera offered beside it unless isCamera(false)) or the camera
// (ACTION_IMAGE_CAPTURE, which hands its picture back in the "data" extra: a file:// EXTRA_OUTPUT
// can't leave a targetSdk 28 app, and the app declares no FileProvider). What comes back is copied
// into the app's cache and, with compress(true), scaled down into a JPEG whose path is the compressPath.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private static final int MAX_EDGE = 1280;
    private final Activity mActivity;
    private final boolean mCamera;
    private int mMaxSelectNum = 9;
    private boolean mIsCamera = true;
    private boolean mCompress;
    private List<LocalMedia> mSelected = new ArrayList<>();

    PictureSelectionModel(Activity activity, boolean camera) {
        mActivity = activity;
        mCamera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    /** The earlier selection: kept at the head of the result. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        mSelected = selected == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selected);
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        mIsCamera = isCamera;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    /**
     * Here the system content picker or the camera app opens instead of the library's own picker
     * screen, so nothing limits the choice to maxSelectNum while picking; EXTRA_ALLOW_MULTIPLE is
     * only a request to that app.
     */
    public void forResult(int requestCode) {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent intent = camera;
        if (!mCamera) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectNum - mSelected.size() > 1);
            if (mIsCamera) {
                intent = Intent.createChooser(intent, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        PictureSelector.sPending = this;
        mActivity.startActivityForResult(intent, requestCode);
    }

    List<LocalMedia> result(Intent data) {
        List<LocalMedia> result = new ArrayList<>(mSelected);
        List<File> files = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                files.add(copy(clip.getItemAt(i).getUri()));
            }
        } else if (data != null && data.getData() != null) {
            files.add(copy(data.getData()));
        } else if (data != null && data.getParcelableExtra("data") instanceof Bitmap) {
            files.add(save((Bitmap) data.getParcelableExtra("data")));
        }
        for (File file : files) {
            // Items past maxSelectNum are dropped here without notice, where the library's picker
            // stops the user at the limit; the earlier selection always stays at the head, as
            // nothing here lets it be unselected.
            if (file == null || result.size() >= mMaxSelectNum) {
                continue;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            if (mCompress) {
                media.setCompressPath(compress(file));
            }
            result.add(media);
        }
        return result;
    }

    private File cacheFile() throws IOException {
        return File.createTempFile("IMG_", ".jpg", PictureFileUtils.getCacheDir(mActivity));
    }

    private File copy(Uri uri) {
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
            File file = cacheFile();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private File save(Bitmap bitmap) {
        try {
            File file = cacheFile();
            return write(bitmap, file) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** A JPEG copy whose longer edge is at most MAX_EDGE; the file itself when it can't be decoded. */
    private String compress(File file) {
        // This is a power-of-two downsample to at most 1280 px on the longer edge at JPEG quality
        // 80, not the library's own compressor; a 4000x3000 photo gets inSampleSize 4 and comes
        // out about 1000x750.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(file, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_EDGE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(file, options);
        File out = new File(file.getParentFile(), "C_" + file.getName());
        return bitmap != null && write(bitmap, out) ? out.getPath() : file.getPath();
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean write(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        }
    }
}
