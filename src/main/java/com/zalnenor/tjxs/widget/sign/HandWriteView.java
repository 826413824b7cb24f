/*
 * A signature pad. Each finished stroke is drawn into a white ARGB bitmap kept at the view's size.
 * The stroke under the finger is a Path, drawn over that bitmap until it is lifted. mIsSign
 * records whether any stroke has reached the bitmap; clear and a size change reset it. save writes
 * the bitmap as PNG, so it needs the view to have been laid out first.
 */
package com.zalnenor.tjxs.widget.sign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指划过的轨迹画在白底位图上，可清空，可存成 PNG 文件。
 */
public class HandWriteView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Holds the committed strokes, and mCanvas draws into it; both stay null until the view has a
     * non-zero size.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * The previous touch point, used as the curve control point for the next move.
     */
    private float mLastX, mLastY;
    private boolean mIsSign;

    public HandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // A new size starts a fresh white bitmap, so earlier strokes are dropped.
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mBitmap.eraseColor(Color.WHITE);
            mCanvas = new Canvas(mBitmap);
            mIsSign = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        // The stroke in progress is drawn on top of the committed bitmap.
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Curving to the midpoint, with the last point as control, smooths the line
                // between coarse move samples.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The stroke is finished at the lift point, since quadTo only reached the last
                // midpoint.
                mPath.lineTo(x, y);
                // 一笔写完画进位图
                if (mCanvas != null) {
                    mCanvas.drawPath(mPath, mPaint);
                    mIsSign = true;
                }
                mPath.reset();
                break;
            default:
                break;
        }
        // Recorded after every event, including DOWN, so that the first MOVE has a valid control
        // point.
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    /**
     * 是否已写过（至少划过一笔）
     */
    public boolean isSign() {
        return mIsSign;
    }

    public void clear() {
        mPath.reset();
        if (mBitmap != null) {
            mBitmap.eraseColor(Color.WHITE);
        }
        mIsSign = false;
        invalidate();
    }

    /**
     * 把签名存成 PNG
     */
    public void save(String path) throws IOException {
        File file = new File(path);
        // Missing parent directories are created before the file is opened.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // The stream is closed even if compress throws.
            out.close();
        }
    }
}
