/*
 * Keeps a finger-drawing surface whose state lives entirely in static StaticClass fields, so it
 * outlives each activity instance. onCreate prepares the paint and path once per process. The view
 * creates the backing bitmap and its canvas on its first non-zero size. Touch events grow the
 * in-progress path, and on lift the path is drawn into the bitmap and cleared. onDraw shows the
 * background, then the committed bitmap, then the stroke still being drawn.
 */
package com.zallavan.englishanalogiqquestionanswers.RoughWorkSheet;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.zallavan.englishanalogiqquestionanswers.StaticClass.StaticClass;

/**
 * Rough work sheet: a finger drag draws a line. The drawing lives in StaticClass's bitmap, so it
 * is still there when the sheet is opened again.
 */
public class RoughWorkSheet extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Only the first opening sets colour and stroke; later openings reuse these objects and
		// the path as they are.
		if (StaticClass.mPaint_Static == null) {
			StaticClass.backGroundColor = Color.WHITE;
			StaticClass.mPath_Static = new Path();
			StaticClass.mBitmapPaint_Static = new Paint(Paint.DITHER_FLAG);
			StaticClass.mPaint_Static = new Paint(Paint.ANTI_ALIAS_FLAG);
			StaticClass.mPaint_Static.setColor(Color.BLACK);
			StaticClass.mPaint_Static.setStyle(Paint.Style.STROKE);
			StaticClass.mPaint_Static.setStrokeJoin(Paint.Join.ROUND);
			StaticClass.mPaint_Static.setStrokeCap(Paint.Cap.ROUND);
			StaticClass.mPaint_Static.setStrokeWidth(6);
		}
		// The view is built in code, so no layout file is involved.
		setContentView(new DrawingView(this));
	}

	class DrawingView extends View {
		/**
		 * Last touch point, kept between events as the control point of the next curve segment.
		 */
		private float mX, mY;

		DrawingView(Context context) {
			super(context);
		}

		/** The first sheet takes the view's size; later visits keep drawing on the same bitmap. */
		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			// createBitmap rejects a zero width or height, so the bitmap waits for a real size;
			// once made it keeps that first size on later visits.
			if (StaticClass.mBitmap_Static == null && w > 0 && h > 0) {
				StaticClass.mBitmap_Static = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				StaticClass.mCanvas_Static = new Canvas(StaticClass.mBitmap_Static);
				StaticClass.mCanvas_Static.drawColor(StaticClass.backGroundColor);
			}
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// Filling first keeps any area outside a smaller, earlier bitmap in the background
			// colour.
			canvas.drawColor(StaticClass.backGroundColor);
			if (StaticClass.mBitmap_Static != null) {
				canvas.drawBitmap(StaticClass.mBitmap_Static, 0, 0, StaticClass.mBitmapPaint_Static);
			}
			// The unfinished stroke is drawn on top of the committed drawing so it shows while the
			// finger moves.
			canvas.drawPath(StaticClass.mPath_Static, StaticClass.mPaint_Static);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX();
			float y = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Each touch starts a fresh stroke at the down point.
				StaticClass.mPath_Static.reset();
				StaticClass.mPath_Static.moveTo(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				// Curves through the previous point to the midpoint; previous (10,10) and current
				// (20,30) end the segment at (15,20), which smooths the line.
				StaticClass.mPath_Static.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
				break;
			case MotionEvent.ACTION_UP:
				// Extends the stroke to the exact lift point, so a tap with no move still leaves a
				// dot.
				StaticClass.mPath_Static.lineTo(x, y);
				if (StaticClass.mCanvas_Static != null) {
					// Commits the stroke into the persistent bitmap.
					StaticClass.mCanvas_Static.drawPath(StaticClass.mPath_Static, StaticClass.mPaint_Static);
				}
				// Cleared so onDraw does not draw the committed stroke a second time over the
				// bitmap.
				StaticClass.mPath_Static.reset();
				break;
			default:
				// Other actions are not consumed and skip the point update and redraw.
				return false;
			}
			// Saved for the next MOVE's quadTo.
			mX = x;
			mY = y;
			// Requests onDraw so the new stroke or committed bitmap appears.
			invalidate();
			return true;
		}
	}
}
