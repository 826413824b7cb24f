/*
 * Mutable public fields that RegularPolygonShape reads directly. Nothing is validated, so any
 * vertex count or diameter reaches the path builder as given.
 */
package com.zalnenor.tjxs.tjxslib.shapeimageview.shapes;

/**
 * 正多边形参数：中心、外接圆直径、边数、旋转角(度)
 */
public class PolygonShapeSpec {

    public float centerX;
    public float centerY;
    public float diameter;
    public int numVertex;
    public float rotation;

    public PolygonShapeSpec(float centerX, float centerY, float diameter, int numVertex, float rotation) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.diameter = diameter;
        this.numVertex = numVertex;
        this.rotation = rotation;
    }
}
