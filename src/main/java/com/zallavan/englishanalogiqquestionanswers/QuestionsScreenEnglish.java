/*
 * Runs one quiz screen over a slice of the question list in Menu2, chosen in onCreate from
 * Menu2.allSelected and Menu2.currentSelected. The shared index StaticClass.questionNumber picks
 * the row that setTextValue shows. Swipes, the plus and minus buttons and the countdown all move
 * that index through nextQuestionCall or priviousQuestionCalled, which redraw the question and
 * restart the timer through startAnimation. A tap on an option colours all four options with
 * checkAnswer and plays a right or wrong sound. Lifecycle methods start and stop the background
 * loop, the countdown, the ads and the analytics reports; db must be set before any method that
 * reads it.
 */
package com.zallavan.englishanalogiqquestionanswers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallavan.englishanalogiqquestionanswers.CustomDialogs.CustomizeDialogEnglish;
import com.zallavan.englishanalogiqquestionanswers.Database.Datastructure;
import com.zallavan.englishanalogiqquestionanswers.StaticClass.StaticClass;
import com.zallavan.englishanalogiqquestionanswers.Utility.ConnectionDetector;
import com.filippudak.ProgressPieView.ProgressPieView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class QuestionsScreenEnglish extends Activity{
	
	/**
	 * A fling counts as a swipe only when it travels more than 40 pixels horizontally and its
	 * horizontal speed is above 100 pixels per second.
	 */
	private static final int SWIPE_MIN_DISTANCE = 40;
	private static final int SWIPE_THRESHOLD_VELOCITY = 100;
	/**
	 * Holds the same range of questions as db, as a second view over Menu2's list, and is
	 * reachable statically from outside this activity.
	 */
	public static List<Datastructure> mquestionDatabaseStructure;
	
	TextView questions,optionA,optionB,optionC,optionD;
	TextView questionNumber;
	/**
	 * Seconds left for the current question, shown on the pie; every timer tick decrements it, and
	 * startAnimation resets it to StaticClass.timeValue.
	 */
	public int time=StaticClass.timeValue;
	List<Datastructure> db=null;
	ImageView explanation;
	LinearLayout mainLayout;
	RelativeLayout layoutA,layoutB,layoutC,layoutD;
	private ProgressPieView mProgressPieView;
	Timer timer;
	RelativeLayout questionRL;

	/**
	 * Whether the background loop should be playing; muteSound flips it and onResume follows it.
	 */
	boolean	soundVoice  = true;
	private MediaPlayer mMediaPlayer;
	private MediaPlayer mMediaPlayerBackgroundSound;
	/**
	 * Built when the activity is constructed; the two touch listeners set in swipListener feed it
	 * every touch event.
	 */
	public GestureDetector detector = new GestureDetector(new MyGestureDetector());
	ImageView plus,minus;
	
	//ADDS..............
	private InterstitialAd mInterstitialAd;
	private ConnectionDetector cd;
	NetworkInfo.State mobile;
	NetworkInfo.State wifi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.questions);

		//GOOGLE ANALYTICS...................
					// Get tracker.
					Tracker t = ((GoogleAnalyticsApp) this.getApplication()).getTracker
								(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
							// Set screen name.
							
							t.setScreenName("English Grammer Screen" );
							
							// Send a screen view.
							t.send(new HitBuilders.AppViewBuilder().build());

		// With all questions selected the slice is indexes 0 to 3120; otherwise it is a block of
		// 100 starting at limitValue. For example, currentSelected 200 gives indexes 200 to 299.
		// Both lists are subList views backed by Menu2's list, so that list must hold at least the
		// upper bound.
		if(Menu2.allSelected){

			db=Menu2.mquestionDatabaseStructure.subList(0,3121);
			mquestionDatabaseStructure=Menu2.mquestionDatabaseStructure.subList(0,3121);
			
		}else{
			db=Menu2.mquestionDatabaseStructure.subList(limitValue(Menu2.currentSelected), (limitValue(Menu2.currentSelected))+100);
			mquestionDatabaseStructure=Menu2.mquestionDatabaseStructure.subList(limitValue(Menu2.currentSelected), (limitValue(Menu2.currentSelected))+100);
		}

		questionNumber=(TextView) findViewById(R.id.questionNumber);
		questionNumber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Opening the dialog stops the countdown and resets time to the full value. Tapping
				// the pie starts the countdown of the current question again.
				mProgressPieView.stopAnimating() ;
				timer.cancel();
				time=StaticClass.timeValue;

				CustomizeDialogEnglish cdd=new CustomizeDialogEnglish(
						QuestionsScreenEnglish.this);
				cdd.show();
				cdd.setCanceledOnTouchOutside(true);
			}
		});
		
		minus=(ImageView) findViewById(R.id.minus);
		minus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				priviousQuestionCalled();
			}
		});
		
		plus=(ImageView) findViewById(R.id.plus);
		plus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				nextQuestionCall();
			}
		});
		
		// Each option listener first colours all four options through checkAnswer. It then
		// compares ANSWERS with the option's zero-based index as a string, "0" for A up to "3" for
		// D, to choose the sound.
		layoutA=(RelativeLayout) findViewById(R.id.a);
		layoutA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkAnswer();
				Toast.makeText(QuestionsScreenEnglish.this, "OPTION A CLICKED", Toast.LENGTH_SHORT).show();
				if(db.get(StaticClass.questionNumber).ANSWERS.equalsIgnoreCase("0"))
				{
					play(QuestionsScreenEnglish.this, R.raw.correctanswer);
				}else{
					play(QuestionsScreenEnglish.this, R.raw.wronganswer);
				}
			}
		});
		layoutB=(RelativeLayout) findViewById(R.id.b);
		layoutB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkAnswer();
				Toast.makeText(QuestionsScreenEnglish.this, "OPTION B CLICKED", Toast.LENGTH_SHORT).show();
				if(db.get(StaticClass.questionNumber).ANSWERS.equalsIgnoreCase("1"))
				{
					play(QuestionsScreenEnglish.this, R.raw.correctanswer);
				}else{
					play(QuestionsScreenEnglish.this, R.raw.wronganswer);
				}
			}
		});
		layoutC=(RelativeLayout) findViewById(R.id.c);
		layoutC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkAnswer();
				Toast.makeText(QuestionsScreenEnglish.this, "OPTION C CLICKED", Toast.LENGTH_SHORT).show();
				if(db.get(StaticClass.questionNumber).ANSWERS.equalsIgnoreCase("2"))
				{
					play(QuestionsScreenEnglish.this, R.raw.correctanswer);
				}else{
					play(QuestionsScreenEnglish.this, R.raw.wronganswer);
				}
			}
		});	
		layoutD=(RelativeLayout) findViewById(R.id.d);
		// Option D starts visible; setTextValue hides it for questions that have no fourth option.
		layoutD.setVisibility(View.VISIBLE);
		layoutD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkAnswer();
				Toast.makeText(QuestionsScreenEnglish.this, "OPTION  DCLICKED", Toast.LENGTH_SHORT).show();
				if(db.get(StaticClass.questionNumber).ANSWERS.equalsIgnoreCase("3"))
				{
					play(QuestionsScreenEnglish.this, R.raw.correctanswer);
				}else{
					play(QuestionsScreenEnglish.this, R.raw.wronganswer);
				}
			}
		});	

		mainLayout=(LinearLayout) findViewById(R.id.mainLayout);
		questionRL=(RelativeLayout) findViewById(R.id.questionRL);
		mProgressPieView = (ProgressPieView) findViewById(R.id.progressPieView) ;
		// The old Timer is cancelled before startTimer builds a new one. Otherwise both timers
		// would tick and decrement time twice a second. time is not reset here, so the countdown
		// carries on from its current value.
		mProgressPieView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				timer.cancel();
				startTimer();
			}
		});

		// retreveTimeValue must run before startTimer, because startTimer reads
		// StaticClass.timeValue to decide whether to count at all.
		swipListener();
		retreveTimeValue();

		initializeTextView();
		startTimer();
		
		playBackGroundSound(QuestionsScreenEnglish.this, R.raw.backgroundsound);

		addsCall();
}
	
	/***************************************************************/
	public int limitValue(int condition)
	{
		int limit = 0;
		if(condition==1)
		{
			limit=0;
		}else if(condition==100)
		{
			limit=100;
		}else if(condition==200)
		{
			limit=200;
		}else if(condition==300)
		{
			limit=300;
		}else if(condition==400)
		{
			limit=400;
		}else if(condition==500)
		{
			limit=500;
		}
		return limit;
	}


	public void retreveTimeValue(){
		
		// A missing "timeValue" preference reads as 0, and 0 turns the countdown off in
		// startTimer.
		StaticClass.timeValue =PreferenceManager.getDefaultSharedPreferences(QuestionsScreenEnglish.this).getInt("timeValue", 0);
		time=StaticClass.timeValue;
		
	}

	/***************************************************************/
	public void startTimer(){
		
	 // A new Timer is created on every call, so callers cancel the previous one first.
	 timer = new Timer();
	 System.out.println("TIMER STATIC VALUE:::1::"+StaticClass.questionNumber);
		
	 // No ticks are scheduled when the timer setting is 0 or the last question is showing, so the
	 // countdown never moves past the end of the list.
	 if(StaticClass.timeValue==0||StaticClass.questionNumber==(db.size()-1)){
			mProgressPieView.stopAnimating() ;
			timer.cancel();
			time=0;
		}else{
			
	  // The first tick comes after 1000 ms and later ticks every 1000 ms. Each tick posts its work
	  // to the UI thread because it touches views. With timeValue 3, the first three ticks show 3,
	  // 2 and 1, and the fourth tick finds time at 0 and advances.
	  timer.scheduleAtFixedRate(new TimerTask() {
	  @Override          
	   public void run() {
		  	runOnUiThread(new Runnable() {

		   @Override
		   public void run() {
			   
			   mProgressPieView.setProgress(0) ;
			   mProgressPieView.animateProgressFill(100) ;
			   mProgressPieView.setAnimationSpeed(0);
			   if(time==0){
				   System.out.println("TIMER STATIC VALUE:::1 when zero:::::::"+StaticClass.questionNumber);
					mProgressPieView.stopAnimating() ;
					timer.cancel();
					// nextQuestionCall cancels this timer and starts a new one through
					// startAnimation. The rest of this run still executes, so the new question's
					// full time shows at once and is decremented before the new timer's first
					// tick.
					nextQuestionCall();
					time=StaticClass.timeValue;
				}
			   
			 
				mProgressPieView.setText(String.valueOf(time)) ;
					if(time>0){
					 
					time--;
				}
				
				// Swaps the seconds text for a check-mark image when the fill animation completes,
				// and back to text while it is filling.
				mProgressPieView.setOnProgressListener(new ProgressPieView.OnProgressListener() {

					  @Override 
					   public void onProgressChanged(int progress, int turningProgress) {

					   if(!mProgressPieView.isTextShowing()) {
						   mProgressPieView.setShowText(true);
						   mProgressPieView.setShowImage(false);
					   }
					  }

					  @Override 
					  public void onProgressCompleted() {

					   if(!mProgressPieView.isImageShowing()) {
						   mProgressPieView.setShowImage(true);
					  }
					   mProgressPieView.setShowText(false);
					  mProgressPieView.setImageResource(R.drawable.ic_action_accept);
						  }

					 });
			   
		   }
		  });
	   }
	  }, 1000, 1000);

		}
	 }
	
	/***************************************************************/
	public void initializeTextView(){
		questions=(TextView) findViewById(R.id.questions);
		optionA=(TextView) findViewById(R.id.optionA);
		optionB=(TextView) findViewById(R.id.optionB);
		optionC=(TextView) findViewById(R.id.optionC);
		optionD=(TextView) findViewById(R.id.optionD);

		System.out.println("INITIALIZED CALL");
		setTextValue(StaticClass.questionNumber);
		// The label is one-based: index 0 of a 100-question slice shows "1 / 100".
		questionNumber.setText((StaticClass.questionNumber+1) +" / "+db.size());
	}
	
	/***************************************************************/
	public void nextQuestionCall(){

	System.out.println("NEXT QUESTION CALL>>>>>>>>>>>>>>>>>>>>>>>>>>>"+StaticClass.questionNumber);
	
	// The index stops at the last row. A further next still redraws the question and restarts the
	// animation.
	if(StaticClass.questionNumber<db.size()-1){
		StaticClass.questionNumber++;
	}
	
	System.out.println("NEXT QUESTION CALL>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+StaticClass.questionNumber);
	setTextValue(StaticClass.questionNumber);
	resetButtons();
	startAnimation();
	questionNumber.setText((StaticClass.questionNumber+1) +" / "+db.size());
}
	/***************************************************************/
	public void startAnimation(){
	
		// Cancelling before startTimer keeps a single timer running. Resetting time gives the
		// newly shown question its full countdown.
		mProgressPieView.stopAnimating();
		timer.cancel();
		time=StaticClass.timeValue;
		startTimer();

		// One fade-in Animation object of 2000 ms is shared by the label, the question and all
		// four options, so they fade together.
		Animation mLoadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in);
		mLoadAnimation.setDuration(2000);

		questionNumber.startAnimation(mLoadAnimation);
		questions.startAnimation(mLoadAnimation);
		optionA.startAnimation(mLoadAnimation);
		optionB.startAnimation(mLoadAnimation);
		optionC.startAnimation(mLoadAnimation);
		optionD.startAnimation(mLoadAnimation);
		
	}
	
	/***************************************************************/
	public void priviousQuestionCalled(){

		System.out.println("PREVIOUS CALL");
		// The index stops at 0, so going back from the first question redraws it in place.
		if(StaticClass.questionNumber>0)
		{
			StaticClass.questionNumber--;
		}
		setTextValue(StaticClass.questionNumber);
		resetButtons();
		
		startAnimation();
		
		questionNumber.setText((StaticClass.questionNumber+1) +" / "+db.size());
	}
	
	/***************************************************************/
	public void setTextValue(int questionNumber){

		// Reads the row at the shared index StaticClass.questionNumber. Every text has "__" turned
		// into an apostrophe. Only the options are decoded by escapeHtml and parsed as HTML; the
		// question is shown as plain text.
		int j=StaticClass.questionNumber;
		System.out.println("QUESTION NUMBER ORIGINAL IS::::"+StaticClass.questionNumber);
		System.out.println("QUESTION NUMBER IS::::"+j);

		questions.setText(db.get(j).QUESTIONS.replace("__", "'"));

		optionA.setText(Html.fromHtml(escapeHtml(db.get(j).OPTIONA.replace("__", "'"))));
		optionB.setText(Html.fromHtml(escapeHtml(db.get(j).OPTIONB.replace("__", "'"))));
		optionC.setText(Html.fromHtml(escapeHtml(db.get(j).OPTIONC.replace("__", "'"))));
				
		// A null or empty fourth option removes D from the layout with GONE, not just hides it.
		if(db.get(j).OPTIOND!=null && !db.get(j).OPTIOND.isEmpty() ){
			optionD.setText(Html.fromHtml(escapeHtml(db.get(j).OPTIOND.replace("__", "'"))));
			layoutD.setVisibility(View.VISIBLE);
		}else{
			layoutD.setVisibility(View.GONE);
		}

	}
	public static String escapeHtml(String key) {

		if (key == null || key.length() == 0) {
			return key;
		}
		// "&amp;" is decoded first, so double-encoded text also resolves: "&amp;lt;" becomes
		// "&lt;" and then "<". The bare "lt;" and "gt;" patterns run last and catch any remaining
		// fragments that start a word, so "built;" stays as it is. Html.fromHtml then parses any
		// decoded tags as markup. Null and empty input are returned unchanged.
		return key.replaceAll("__;", "'").replaceAll("&amp;", "&")
				.replaceAll("&quot;", "\"").replaceAll("&lt;", "<")
				.replaceAll("&gt;", ">").replaceAll("& amp;", "&")
				.replaceAll("& quot;", "\"").replaceAll("& lt;", "<")
				.replaceAll("& gt;", ">").replaceAll("\\blt;", "<")
				.replaceAll("\\bgt;", ">");

	}
	/***************************************************************/
	public void resetButtons(){
		// Undoes checkAnswer's colours, so a new question starts with all options neutral.
		layoutA.setBackgroundResource(R.drawable.button_bg1);
		layoutB.setBackgroundResource(R.drawable.button_bg1);
		layoutC.setBackgroundResource(R.drawable.button_bg1);
		layoutD.setBackgroundResource(R.drawable.button_bg1);
	}
	
	/***************************************************************/
	public void checkAnswer(){
		
		// ANSWERS holds the correct option's index. The correct option gets button_bg and every
		// other option turns red; with ANSWERS "2", C is marked and A, B and D are red. A value
		// outside "0" to "3" leaves all four red.
		if(db.get(StaticClass.questionNumber).ANSWERS.equalsIgnoreCase("0"))
		{
			layoutA.setBackgroundResource((R.drawable.button_bg));
		}else
		{
			layoutA.setBackgroundResource((R.color.red));
		}
		if(db.get(StaticClass.questionNumber).ANSWERS.equalsIgnoreCase("1"))
		{
			layoutB.setBackgroundResource((R.drawable.button_bg));
		}
		else
		{
			layoutB.setBackgroundResource((R.color.red));
		}
		if(db.get(StaticClass.questionNumber).ANSWERS.equalsIgnoreCase("2"))
		{
			layoutC.setBackgroundResource((R.drawable.button_bg));
			
		}
		else
		{
			layoutC.setBackgroundResource((R.color.red));
		}
		if(db.get(StaticClass.questionNumber).ANSWERS.equalsIgnoreCase("3"))
		{
			layoutD.setBackgroundResource((R.drawable.button_bg));
		}
		else
		{
			layoutD.setBackgroundResource((R.color.red));
		}
	}
	
	/***************************************************************/
	public void swipListener(){
		// Both listeners return true, so they consume every touch and the detector sees the whole
		// gesture. Any exception from the detector is printed and ignored.
		mainLayout.setOnTouchListener(new View.OnTouchListener() {
		    public boolean onTouch(View view, MotionEvent event) {
		            //FIRING GESTURE CLASS ON onTouchEvent EVENT..... 
		    		try{
		              detector.onTouchEvent(event);
		    		}catch(Exception e){
		    			e.printStackTrace();
		    		}
		              return true;
		    }
		 
		});
		questionRL.setOnTouchListener(new View.OnTouchListener() {
		    public boolean onTouch(View view, MotionEvent event) {
		            //FIRING GESTURE CLASS ON onTouchEvent EVENT..... 
		    		try{
		              detector.onTouchEvent(event);
		    		}catch(Exception e){
		    			e.printStackTrace();
		    		}
		              return true;
		    }
		 
		});
	}
	/***************************************************************/
	//GESTURE DETECTOR
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			try {
				// A finger moving right goes back and a finger moving left goes forward. For
				// example, a start at x 300, an end at x 200 and velocityX -500 pass the second
				// test, so the next question loads. Vertical movement is not checked.
				if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					priviousQuestionCalled();
					return true;
				} else if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					
					nextQuestionCall();
					
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}

			@Override
			public boolean onSingleTapUp(MotionEvent ev) {
				return true;
			}
			
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}
	}
	/***************************************************************/
	//RELEASES THE ANSWER SOUND MEDIA PLAYER.......
	public void stop() {
		  // Releasing and nulling the player lets play and the completion listener both call this
		  // safely; a second call does nothing.
		  if (mMediaPlayer != null) {
		    mMediaPlayer.release();
		    mMediaPlayer = null;
		  }
		 }
		 //PLAYS THE GIVEN RAW SOUND ONCE........
		 public void play(Context c, int rid) {
		  // The previous answer sound is released first, so a quick second tap cuts it off, and
		  // one answer player at most is held.
		  stop();

		  mMediaPlayer = MediaPlayer.create(c, rid);
		  mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		   @Override
		   public void onCompletion(MediaPlayer mp) {
		    stop();
		   }
		  });
		  mMediaPlayer.start();
		 }
	
	
	/***************************************************************/
	// Releases the background sound media player....
	public void stopBackgroundSound() {
	
		  if (mMediaPlayerBackgroundSound != null) {
		
		    mMediaPlayerBackgroundSound.release();
		    mMediaPlayerBackgroundSound = null;
		  }
		 }
		 //PLAYS THE BACKGROUND SOUND IN A LOOP, MUTED IN SILENT MODE........
		 public void playBackGroundSound(Context c, int rid) {
		
		  stopBackgroundSound();

		  // In silent ringer mode the loop plays at volume 0; vibrate and normal modes keep the
		  // player's default volume.
		  mMediaPlayerBackgroundSound = MediaPlayer.create(c, rid);
		  
		  mMediaPlayerBackgroundSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		   @Override
		   public void onCompletion(MediaPlayer mp) {
		   }
		  });
		  

		  AudioManager am = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		  
		  switch( am.getRingerMode() ){
		      case AudioManager.RINGER_MODE_SILENT:
		    	  mMediaPlayerBackgroundSound.setVolume(0, 0);
		          break;
		      case AudioManager.RINGER_MODE_VIBRATE:
		          break;
		      case AudioManager.RINGER_MODE_NORMAL:
		      break;
		  }
		
		  mMediaPlayerBackgroundSound.setLooping(true);
		  mMediaPlayerBackgroundSound.start();
	
		}
		 /***************************************************************/
		 @Override
		 protected void onResume() {
			// onResume also runs right after onCreate. playBackGroundSound releases any earlier
			// player first, so only one loop plays.
			super.onResume();
			// Each resume keeps the state that muteSound last chose: the loop that onStop released
			// plays again unless the sound is muted.
			if(!soundVoice){
				stopBackgroundSound();
				soundVoice=false;
			}else{
				playBackGroundSound(QuestionsScreenEnglish.this, R.raw.backgroundsound);
				soundVoice=true;
			}
			//ADS CALL..........
			initAd(); 
			loadInterstitialAd();
			
		}
		 /***************************************************************/
		 @Override
		 protected void onStop() {

		  super.onStop();

		  // Both the answer player and the background loop are released, so onResume must create
		  // the loop again.
		  stop();
		  stopBackgroundSound();
		  // The countdown stops too, so no tick moves the question on while the screen is hidden
		  // or gone; onRestart starts it again.
		  timer.cancel();
		  
		  //google analytics.......
		  GoogleAnalytics.getInstance(this).reportActivityStop(this);
		 }
		
		 @Override
		 protected void onRestart() {
			super.onRestart();
			// Only the countdown restarts here, from the value time kept when onStop cancelled it,
			// since onStop does not reset time.
			startTimer();
		 }
		
		 /***************************************************************/
		public void muteSound(View v){
			 
			// The new state is kept in soundVoice, so a later onResume follows the latest choice.
			if(soundVoice){
				stopBackgroundSound();
				soundVoice=false;
			}else{
				playBackGroundSound(QuestionsScreenEnglish.this, R.raw.backgroundsound);
				soundVoice=true;
			}
			}
		
		 /***************************************************************/
		public void addsCall(){
			// The banner shows only when ConnectionDetector reports a connection and the mobile or
			// Wi-Fi state is CONNECTED. In every other case the ad container is hidden. An
			// exception while loading shows a short toast instead.
			RelativeLayout admobRL=(RelativeLayout) findViewById(R.id.admob_RL);

			cd = new ConnectionDetector(getApplicationContext());
			if (!cd.isConnectingToInternet()) {
					admobRL.setVisibility(View.GONE);
			}else{
				try {
					//CODE IS TO CALL ADMOB ADS CALL ON BOTTOM SCREEN...
					//CHECKING PHONE IS CONNECTED WITH PUBLIC AVAILABLE NETWORK(WIFI AND NORMAL N/W) OR NOT
					isNetworkAvailable();
					if(mobile == NetworkInfo.State.CONNECTED){

						admobRL.setVisibility(View.VISIBLE);
						
						AdView adView = (AdView) this.findViewById(R.id.ad);
						AdRequest adRequest = new AdRequest.Builder().build();
						adView.loadAd(adRequest);

					} else if(wifi == NetworkInfo.State.CONNECTED){

							admobRL.setVisibility(View.VISIBLE);

							AdView adView = (AdView) this.findViewById(R.id.ad);
							AdRequest adRequest = new AdRequest.Builder().build();
							adView.loadAd(adRequest);

					}else{
						admobRL.setVisibility(View.GONE);

					}
				} catch (Exception e) {
					
					Toast.makeText(getApplicationContext(), "Please try again......", Toast.LENGTH_SHORT).show();
				}
			}

		}

		 /***************************************************************/
		public void isNetworkAvailable(){
			// Fills the mobile and wifi fields that addsCall reads. If the mobile lookup throws,
			// for example because getNetworkInfo returns null for a device with no mobile network,
			// the catch still reads the Wi-Fi state so a Wi-Fi-only device can show the banner.
			ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			try {
				//mobile
				mobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();

				//wifi
				wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "Please try again......", Toast.LENGTH_SHORT).show();

				wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
			}
			
		}

		 /***************************************************************/
		@Override
		public void onBackPressed() {
			// Back does not close the screen directly. The dialog cannot be dismissed, only "No"
			// finishes the activity, and "Yes" opens the store page through a chooser and leaves
			// this screen open.
			new AlertDialog.Builder(this)
		    .setMessage("Would you like to rate us?")
		    .setCancelable(false)
		    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		        public void onClick(final DialogInterface dialog, final int id) {
		          

					Intent browserIntent =new
		    		Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zallavan.aptitudequestionsanswers"));
		    				startActivity(Intent.createChooser(browserIntent, "Like US/Rate Us"));
		        }
		    })
		    .setNegativeButton("No", new DialogInterface.OnClickListener() {
		        public void onClick(final DialogInterface dialog, final int id) {
		        	finish();
		        }
		    }).show();
		}
		 /***************************************************************/
		private void initAd() {
		    // Must run before loadInterstitialAd, which uses mInterstitialAd; onResume keeps that
		    // order.
		    mInterstitialAd = new InterstitialAd(this);
		    mInterstitialAd.setAdUnitId(getString(R.string.google_addunit2));
		}//END: INITIALIZING GOOGLE ADS..........
		 /***************************************************************/
		private void displayAd() {
		    // When no ad is loaded yet, a toast reports it and a new load starts, so a later pause
		    // can show the ad.
		    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
		        mInterstitialAd.show();
		    } else {
		        Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
		        loadInterstitialAd();
		    }
		}//END: SHOWING THE INTERSTITIAL AD.........
		 /***************************************************************/
		private void loadInterstitialAd() {
		
			 AdRequest adRequest = new AdRequest.Builder().build();
			 mInterstitialAd.loadAd(adRequest);
		}//END: LOADING THE INTERSTITIAL AD.
		 /***************************************************************/
		@Override
		protected void onPause() {
       	 super.onPause();
       	 	// An interstitial is shown, when one is loaded, every time this activity pauses.
       	 	displayAd();
		}
		 /***************************************************************/
		@Override
		protected void onStart() {
         super.onStart();
         // Pairs with reportActivityStop in onStop, so analytics sees when this screen starts and
         // stops.
         GoogleAnalytics.getInstance(this).reportActivityStart(this);
		}

}
