/*
 * Shows a QR code for a string passed in by the caller. start puts the string in the intent under
 * the key "str", and initEventAndData reads it back and renders a square bitmap 188dp on a side.
 * The bitmap is kept in a field so it can be recycled when the activity is destroyed, and the back
 * button finishes with the exit transition.
 */
package com.zalnenor.tjxs.biz.mine.recommend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.tjxslib.utils.DensityUtil;
import com.zalnenor.tjxs.utils.QRCodeUtil;

public class QRCodeActivity extends BaseActivity {
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    private Bitmap bitmap;

    public static void start(Activity activity, String str) {
        Intent intent = new Intent(activity, QRCodeActivity.class);
        intent.putExtra("str", str);
        activity.startActivity(intent);
        BaseActivity.inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.recommend_qr_title));
        String str = getIntent().getStringExtra("str");
        // 188dp is converted to pixels for this screen's density and used for both width and
        // height.
        int dp188 = DensityUtil.dp2px(this, 188);
        bitmap = QRCodeUtil.createQRCode(str, dp188, dp188);
        // If creation returns null, the image view keeps whatever its layout gave it.
        if (bitmap != null) ivQRCode.setImageBitmap(bitmap);
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        finish();
        BaseActivity.outOverridePendingTransition(this);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // The guard ensures a missing or already recycled bitmap is never recycled a second time.
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
    }
}
