/*
 * Reads a barcode or QR code from a single photo taken with the system camera and posts the
 * decoded text as a ScanEvent. The first creation launches the camera. onActivityResult loads the
 * photo from the MediaStore entry reserved for it, or falls back to the thumbnail in the result
 * extras, then deletes that entry and runs ZXing over the pixels. A successful decode posts the
 * event and closes the page. A failed decode leaves the page open with a tip so the scan button
 * can retake the picture. mPhotoUri is the only state carried across camera launches, and it is
 * saved with the instance state.
 */
package com.zalnenor.tjxs.biz.parts;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.event.ScanEvent;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码：用系统相机拍一张照片，ZXing 识别其中的条码/二维码，结果以 ScanEvent 发出后返回
 */
public class ScanActivity extends BaseActivity {

    private static final int REQUEST_CAPTURE = 0x11;
    private static final String STATE_PHOTO_URI = "state_photo_uri";
    /**
     * 识别前把照片缩到长边不超过此值
     */
    private static final int MAX_SIDE = 1600;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * 相机写入的照片位置；拿不到时相机只回传缩略图
     */
    private Uri mPhotoUri;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ScanActivity.class));
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_scan;
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText("扫一扫");
        // 页面重建（如拍照时进程被回收）时不再重复打开相机，照片位置从保存的状态取回
        if (mSavedInstanceState == null) {
            takePicture();
        } else {
            // The photo location must survive recreation so the pending camera result can still be
            // read and its entry deleted.
            mPhotoUri = mSavedInstanceState.getParcelable(STATE_PHOTO_URI);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_PHOTO_URI, mPhotoUri);
    }

    @OnClick({R.id.tv_top_back, R.id.tv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_scan:
                takePicture();
                break;
        }
    }

    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that handles the capture intent, the page stays open with a toast instead
        // of starting the camera.
        if (intent.resolveActivity(getPackageManager()) == null) {
            TjxsLib.showToast("未找到可用的相机");
            return;
        }
        // Any earlier reserved entry is removed before a new one is created, so retakes don't
        // leave photos behind.
        deletePhoto();
        mPhotoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        // If the insert fails, no output location is requested, and the camera returns only a
        // small thumbnail in the result extras.
        if (mPhotoUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            deletePhoto();
            doCommonBack();
            return;
        }
        Bitmap bitmap = readPhoto();
        // The thumbnail is used only when no full photo could be read, for example when no output
        // location was given.
        if (bitmap == null && data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            bitmap = (Bitmap) data.getExtras().get("data");
        }
        // The entry is deleted before decoding, so it is gone whichever way decoding ends.
        deletePhoto();
        String result = bitmap == null ? null : decode(bitmap);
        if (result == null) {
            tv_tips.setText("未识别到条码，请对准条码重新拍照");
            TjxsLib.showToast("未识别到条码");
            return;
        }
        TjxsLib.eventPost(new ScanEvent(result));
        doCommonBack();
    }

    private Bitmap readPhoto() {
        if (mPhotoUri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image dimensions, without allocating pixels, in order
            // to choose the sample size.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(mPhotoUri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // The factor doubles until the longer side fits; BitmapFactory applies sample sizes as
            // powers of two, so these steps match what it actually uses.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            in = getContentResolver().openInputStream(mPhotoUri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    private void deletePhoto() {
        if (mPhotoUri != null) {
            getContentResolver().delete(mPhotoUri, null, null);
            mPhotoUri = null;
        }
    }

    /**
     * 识别照片中的条码，识别不到返回 null
     */
    private String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The whole bitmap is copied into an ARGB int array, which RGBLuminanceSource converts to
        // luminance for the binarizer.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time searching for a code, and the character set tells ZXing how
        // to read text bytes.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
