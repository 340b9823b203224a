package com.github.chrisbanes.photoview;

import android.graphics.RectF;

/**
 * Stand-in for the PhotoView library (not served by Maven Central): told the drawable's shown
 * bounds each time the zoom or pan matrix changes.
 */
public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
