/*
 * Launches the app the way the launcher does and prints the text of each visible TextView on its
 * first screen, walking the view tree depth-first from the window's decor view.
 */
package com.zallavan.englishanalogiqquestionanswers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the Android host opens a launcher activity and prints the texts on its
 * screen: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		// The intent comes from the package manager's launcher entry, so the activity the manifest
		// marks as the launcher is the one started; its class name is loaded and checked to be an
		// Activity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Started " + launcher.getSimpleName() + ":");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// isShown() requires the view and all its ancestors to be visible, so hidden texts are
		// skipped, though the children of hidden groups are still walked.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
