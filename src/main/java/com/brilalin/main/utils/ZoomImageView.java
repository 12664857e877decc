/*
 * Shows a bitmap fitted to the view until the first touch, then switches to a matrix it owns so
 * that pinches scale it and one-finger drags move it. The ScaleGestureDetector calls onScale,
 * which keeps the running zoom in the scale field between 1 and MAX_SCALE. onTouchEvent tracks the
 * last finger position for drags and pushes the matrix to the view after every event.
 * setImageBitmap resets the zoom and the fit mode, so the next touch copies a matrix fitted to the
 * new bitmap.
 */
package com.brilalin.main.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Planogram image that fits the view and can be zoomed with two fingers (up to 4x) and dragged
 * with one. A new bitmap starts unzoomed again.
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    /**
     * Running zoom relative to the fitted image, kept within [1, MAX_SCALE] by onScale.
     */
    private float scale = 1f;
    /**
     * Position of the tracked finger at the last event, used as the origin of the next drag step.
     */
    private float lastX;
    private float lastY;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        scale = 1f;
        // Going back to FIT_CENTER makes the next touch take the fitted matrix of the new bitmap
        // instead of the old zoom and pan.
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The first touch takes over the fitted matrix, so zooming starts from the fitted image.
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the drag goes on from the finger that stays down,
                // so the image does not jump; if index 0 lifts, index 1 is used, otherwise index
                // 0.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves only during a one-finger gesture that is not a pinch; the position is
                // still updated during pinches so a later drag starts from where the finger is.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        setImageMatrix(matrix);
        // Consuming every event keeps the rest of the gesture, including moves and ups, coming to
        // this view.
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            float newScale = Math.max(1f, Math.min(scale * factor, MAX_SCALE));
            // Recomputes the factor from the clamped value so the matrix stops exactly at the
            // limit, e.g. scale 3.5 with factor 1.5 gives 5.25, clamped to 4, so the applied
            // factor is 4 / 3.5 ≈ 1.143.
            factor = newScale / scale;
            scale = newScale;
            matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            return true;
        }
    }
}
