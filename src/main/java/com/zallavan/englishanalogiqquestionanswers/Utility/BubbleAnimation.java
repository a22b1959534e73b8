/*
 * Floats small icons up the screen over a RelativeLayout while a test result is shown. start()
 * adds ten ImageViews to the container and builds a task, then a daemon Timer runs that task every
 * second. Each run posts animateImage() to the UI thread. It picks one of the ten views at random,
 * sets its icon from the score counters in StaticClass, and slides it from below the bottom edge
 * to the top. stop() cancels the timer, and a later start() builds a new timer and new views.
 */
package com.zallavan.englishanalogiqquestionanswers.Utility;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zallavan.englishanalogiqquestionanswers.R;
import com.zallavan.englishanalogiqquestionanswers.StaticClass.StaticClass;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class BubbleAnimation
{
	Display display;
	/**
	 * A daemon timer, so it does not keep the process alive. start() replaces it each time.
	 */
	Timer bubbleTimer = new Timer(true);
	TimerTask bubbleTimerTask;
	/**
	 * A fixed pool of ten views. Picking an index at random means a view may be restarted before
	 * its previous animation ends.
	 */
	ImageView arrayImageView[] = new ImageView[10];
	Context context;
	RelativeLayout container;
	BubbleAnimation bubbleAnimation;
	int height, width;
	
	
	
	public BubbleAnimation(Context context, RelativeLayout container)
	{
		this.context = context;
		this.container = container;
	}
	
	public void start()
	{
		// isAnimationEnabled() always returns "true", so this branch is always taken.
		if(isAnimationEnabled().equalsIgnoreCase("true"))
		{
			// A new Timer is needed because a cancelled Timer throws IllegalStateException if
			// asked to schedule again.
			bubbleTimer = new Timer(true);
			animationStart();
			// The first run happens at once, then every 1000 ms. At a fixed rate, runs that were
			// delayed are caught up in quick succession.
			bubbleTimer.scheduleAtFixedRate(bubbleTimerTask, 0, 1000);
		}
	}
	
	public void stop()
	{
		// Stops future runs only, so animations already started play on to their end.
		bubbleTimer.cancel();
	}
	
	/**
	 * The context must be an Activity, or the cast fails. Screen size is read only once here, and
	 * each call replaces the ten views that the previous call added to the container.
	 */
	public void animationStart()
	{
		// Display.getHeight and getWidth give pixel sizes. Each bubble's start and end points are
		// taken from these two values.
		display = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay();
		height = display.getHeight();
		width = display.getWidth();
		
		for (int i = 0; i < arrayImageView.length; i++)
		{
			container.removeView(arrayImageView[i]);
			arrayImageView[i] = new ImageView(context);
			container.addView(arrayImageView[i]);
		}

		// The task must exist before start() schedules it, which is why start() calls this method
		// first.
		bubbleTimerTask = new TimerTask()
		{
			@Override
			public void run()
			{
				((Activity) context).runOnUiThread(new Runnable()
				{
					public void run()
					{
						// Timer threads may not touch views, so the work is posted to the UI
						// thread.
						animateImage();
					}
				});
			}
		};
	}
	
	public void animateImage()
	{

		Random random = new Random();
		// nextInt(10) yields an index from 0 to 9.
		final ImageView view = arrayImageView[random.nextInt(arrayImageView.length)];
		
		// With resultOfTest_Out_OF = 9, a result of 10 gets the first icon. Results below (9+1)/2
		// = 5 get the second icon, and 5 to 9 get the third.
		if(StaticClass.resultOfTest == StaticClass.resultOfTest_Out_OF+1)
		{
			view.setImageDrawable(context.getResources().getDrawable(R.drawable.kiss_icon));
		}
		else
		{
			if(StaticClass.resultOfTest < (StaticClass.resultOfTest_Out_OF+1)/2)
			{
				view.setImageDrawable(context.getResources().getDrawable(R.drawable.smiley_teards_icon));
			}	
			else
			{
				view.setImageDrawable(context.getResources().getDrawable(R.drawable.answer_wrong_2));
			}
		}
		
		
		// Sets the view to 50 by 50 pixels on the layout params that addView gave it.
		view.getLayoutParams().height = 50;
		view.getLayoutParams().width = 50;

		// For example, with width 720 and draws 30 and 80, the end x is |30 - 80| = 50. width must
		// be above zero, or nextInt throws.
		int transX = Math.abs(random.nextInt(width) - random.nextInt(100));
		int transY = 0;
		// Animation
		AnimationSet animSet = new AnimationSet(true);
		// Offsets are absolute pixels relative to the view's own position. The view starts at a
		// random x, 20 pixels past the screen height, and ends at transX with a y offset of 0.
		TranslateAnimation tranAnim = new TranslateAnimation(Animation.ABSOLUTE, random.nextInt(width), Animation.ABSOLUTE, transX,
				Animation.ABSOLUTE, height + 20, Animation.ABSOLUTE, transY);
		tranAnim.setInterpolator(new DecelerateInterpolator());
		tranAnim.setZAdjustment(Animation.ZORDER_TOP);
		tranAnim.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// Hides the view once it arrives, so it does not stay drawn at its resting place.
				view.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}
		});
		// nextInt(8) gives 0 to 7, so each duration is 5 to 12 seconds.
		tranAnim.setDuration(Math.abs(random.nextInt(8) + 5) * 1000);
		animSet.addAnimation(tranAnim);
		view.startAnimation(animSet);
	}
	
	private String isAnimationEnabled()
	{
		return "true";
	}
}
