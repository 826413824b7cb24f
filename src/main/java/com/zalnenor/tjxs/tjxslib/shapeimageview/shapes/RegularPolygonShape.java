/*
 * Builds a closed path by placing vertices at equal angles on the circle given by the spec and
 * joining them in order.
 */
package com.zalnenor.tjxs.tjxslib.shapeimageview.shapes;

import android.graphics.Path;

/**
 * 正多边形轮廓
 */
public class RegularPolygonShape implements PolygonShape {

    @Override
    public Path getPolygonPath(PolygonShapeSpec specs) {
        Path path = new Path();
        float radius = specs.diameter / 2;
        double step = 2 * Math.PI / specs.numVertex;
        // Subtracting 90 degrees puts the first vertex straight above the center. With rotation 0
        // and six vertices, the points fall at -90, -30, 30, 90, 150 and 210 degrees.
        double start = Math.toRadians(specs.rotation - 90);
        for (int i = 0; i < specs.numVertex; i++) {
            float x = (float) (specs.centerX + radius * Math.cos(start + i * step));
            float y = (float) (specs.centerY + radius * Math.sin(start + i * step));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
