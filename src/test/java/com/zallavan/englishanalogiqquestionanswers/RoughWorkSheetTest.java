/*
 * Checks that a finger drag on the rough work sheet paints the bitmap held in StaticClass, and
 * that the stroke is still there when the sheet is closed and opened again. The route mirrors a
 * user: Menu1's topic1 item starts AptitudeQuestionScreen, whose URL_LINK_BTN starts
 * RoughWorkSheet, and each started intent is captured and built into the next activity. NATIVE
 * graphics mode gives real pixels, so getPixel reads what was drawn.
 */
package com.zallavan.englishanalogiqquestionanswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zallavan.englishanalogiqquestionanswers.RoughWorkSheet.RoughWorkSheet;
import com.zallavan.englishanalogiqquestionanswers.StaticClass.StaticClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoughWorkSheetTest {
	/**
	 * Asserts that the button's intent targets RoughWorkSheet, so a wrong target fails here rather
	 * than in later pixel checks.
	 */
	private ActivityController<RoughWorkSheet> openSheet(AptitudeQuestionScreen screen) {
		screen.findViewById(R.id.URL_LINK_BTN).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(RoughWorkSheet.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(RoughWorkSheet.class, intent).setup();
	}

	@Test
	public void dragDrawsOnTheSheetAndTheDrawingStaysForTheNextVisit() {
		Menu1 menu = Robolectric.buildActivity(Menu1.class).setup().get();
		menu.findViewById(R.id.topic1_tv).performClick();
		AptitudeQuestionScreen screen = Robolectric
				.buildActivity(AptitudeQuestionScreen.class, shadowOf(menu).getNextStartedActivity()).setup().get();

		ActivityController<RoughWorkSheet> sheet = openSheet(screen);
		View paper = sheet.get().getWindow().getDecorView().findViewById(android.R.id.content);
		// The first child of the content frame is the view the sheet set as its content, which is
		// where the touches go.
		paper = ((android.view.ViewGroup) paper).getChildAt(0);
		// (100, 60) lies on the stroke along y=60 from x=20 to 180; it starts white, which shows
		// that the drag colours it, while (100, 120) lies off the path and must stay white.
		assertEquals(Color.WHITE, StaticClass.mBitmap_Static.getPixel(100, 60));

		long t = SystemClock.uptimeMillis();
		// All events share the down time t, and each move is 20 ms and 20 px further along, which
		// traces a horizontal line at y=60.
		paper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 60, 0));
		for (int x = 40; x <= 180; x += 20) {
			paper.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 60, 0));
		}
		paper.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 180, 60, 0));
		assertNotEquals(Color.WHITE, StaticClass.mBitmap_Static.getPixel(100, 60));
		assertEquals(Color.WHITE, StaticClass.mBitmap_Static.getPixel(100, 120));

		// The pixel is read from the static bitmap again after a new sheet is built, so a sheet
		// that cleared or replaced the bitmap on creation fails the last assert.
		sheet.get().onBackPressed();
		sheet.pause().stop().destroy();
		openSheet(screen);
		assertNotEquals(Color.WHITE, StaticClass.mBitmap_Static.getPixel(100, 60));
	}
}
