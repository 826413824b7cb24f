/*
 * Clips the image to a hexagon. onSizeChanged rebuilds the hexagon path from the view size, and
 * onDraw clips the canvas to that path before the image draws. Until a size is known the path is
 * null, and the image is drawn unclipped.
 */
package com.zalnenor.tjxs.tjxslib.shapeimageview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zalnenor.tjxs.tjxslib.shapeimageview.shapes.PolygonShape;
import com.zalnenor.tjxs.tjxslib.shapeimageview.shapes.PolygonShapeSpec;
import com.zalnenor.tjxs.tjxslib.shapeimageview.shapes.RegularPolygonShape;

/**
 * 图片裁成正六边形显示(头像)
 */
public class PolygonImageView extends AppCompatImageView {

    private static final int VERTICES = 6;

    private PolygonShape mShape = new RegularPolygonShape();
    private Path mPath;

    public PolygonImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public PolygonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The diameter is the shorter side, so the hexagon fits inside the view. A 200x300 view
        // gets a hexagon of diameter 200 centered at (100, 150), with one vertex pointing up.
        mPath = mShape.getPolygonPath(new PolygonShapeSpec(w / 2f, h / 2f, Math.min(w, h), VERTICES, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPath != null) {
            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
    }
}
