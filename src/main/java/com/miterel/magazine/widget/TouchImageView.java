/*
 * Tracks a running zoom factor next to its own image matrix, and a ScaleGestureDetector updates
 * both on each pinch step; every touch is handed to the detector.
 */
package com.miterel.magazine.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture zooms with a pinch, from its fitted size up to four times that.
 */
public class TouchImageView extends ImageView {
	private static final float MAX_SCALE = 4f;
	private final Matrix zoomMatrix = new Matrix();
	private float scale = 1f;
	private final ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context) {
		super(context);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Clamps the step so the total stays between 1 and MAX_SCALE: at scale 3, a pinch
				// factor of 2 is cut to 4/3 and reaches 4; at scale 1, a factor of 0.5 is raised
				// to 1.
				float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
				// The first zoom copies the fitted matrix before switching to MATRIX, so zooming
				// starts from the fitted picture rather than from an identity matrix.
				if (getScaleType() != ScaleType.MATRIX) {
					zoomMatrix.set(getImageMatrix());
					setScaleType(ScaleType.MATRIX);
				}
				scale *= factor;
				zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				setImageMatrix(zoomMatrix);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}
}
