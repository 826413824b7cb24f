package com.zalnenor.tjxs.tjxslib.shapeimageview.shapes;

import android.graphics.Path;

/**
 * Implementations build the outline path from the given polygon specification.
 */
public interface PolygonShape {
	/**
	 * Creates a polygon path
	 * @param specs Specs of the polygon
	 * @return A path with the polygonal shape
	 */
	public Path getPolygonPath(PolygonShapeSpec specs);
}
