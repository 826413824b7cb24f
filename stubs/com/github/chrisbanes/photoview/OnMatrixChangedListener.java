// Stand-in for chrisbanes PhotoView's OnMatrixChangedListener (not served).
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    /** @param rect where the image is now drawn, in the view's coordinates */
    void onMatrixChanged(RectF rect);
}
