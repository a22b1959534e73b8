/*
 * Shows a shuffled list of analogy questions, parsed from an XML asset, one at a time. The user
 * steps through them with buttons or horizontal swipes, picks one of four options and checks it,
 * or opens the answer or explanation in dialogs. The current index and the test/practice mode live
 * in StaticClass; every navigation path reads and moves that index, then addVallues refreshes the
 * texts and the counter label. In test mode, moving forward scores the current selection, going
 * back is refused with a toast, and calculateResult later counts the questions flagged correct.
 * Creation also schedules five daily broadcast alarms and loads banner and interstitial ads, and
 * the interstitial is shown whenever the activity pauses.
 */
package com.zallavan.englishanalogiqquestionanswers;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallavan.englishanalogiqquestionanswers.Alarm.AlarmReceiver;
import com.zallavan.englishanalogiqquestionanswers.CustomDialogs.CustomDialog_Answer;
import com.zallavan.englishanalogiqquestionanswers.CustomDialogs.CustomDialog_Explanation;
import com.zallavan.englishanalogiqquestionanswers.CustomDialogs.CustomDialog_Hint;
import com.zallavan.englishanalogiqquestionanswers.CustomDialogs.CustomDialog_Info;
import com.zallavan.englishanalogiqquestionanswers.CustomDialogs.CustomizeDialog;
import com.zallavan.englishanalogiqquestionanswers.DataStructure.Datastructure;
import com.zallavan.englishanalogiqquestionanswers.RoughWorkSheet.RoughWorkSheet;
import com.zallavan.englishanalogiqquestionanswers.StaticClass.StaticClass;
import com.zallavan.englishanalogiqquestionanswers.Utility.BubbleAnimation;
import com.zallavan.englishanalogiqquestionanswers.Utility.ConnectionDetector;
import com.zallavan.englishanalogiqquestionanswers.Utility.TransparentPanel;
import com.zallavan.englishanalogiqquestionanswers.XMLParsing.SAXXMLParser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Vector;

public class AptitudeQuestionScreen extends Activity {
	/**
	 * Static so the static calculateResult can read it. onCreate points it at the same Vector as
	 * db, so the shuffle changes the order seen through both fields, and
	 * StaticClass.QuestionNumber indexes into that shuffled order.
	 */
	public static Vector<Datastructure> mquestionDatabaseStructure;
	Vector<Datastructure> db = null;
	public Toast toast;
	private static final String TAG = "BANANEALARM";
	private Button hideButton;
	private Button showButton;
	TransparentPanel popup;
	private Animation animShow, animHide;
	private Button Home, Url_MORE, ShowAnswer, QuestionLimit, ShareBtn,
			ForwardBtn, BackBtn, Explanation, CheckAnswer;
	private RadioButton AnswerOptionsA, AnswerOptionsB, AnswerOptionsC,
			AnswerOptionsD;
	private RadioButton AnswerOptions;
	private RadioGroup Options;
	private TextView Question, Questiontype, ExplanationText, ShowAnswerText;
	private LinearLayout showButtonIfNotA_Test, showResult_LL,
			ExplanationTextLL;
	private Animation mAnimation;
	private BubbleAnimation bubbles;
	Button bananaButton;
	private boolean ExplanationContion = false, ShowAnswerContion = false;
	/**
	 * Is false after a forward move and true after a backward move. reHitting reads it to choose
	 * which way the slide transition runs.
	 */
	private boolean animationForward = true;
	private static int counter = 0;
	/**
	 * A fling counts as a swipe only when it moves more than SWIPE_MIN_DISTANCE pixels
	 * horizontally and its horizontal speed is above this many pixels per second.
	 */
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private static final int SWIPE_MIN_DISTANCE = 40;
	/**
	 * Is true while the toast last made by createToast counts as showing, so the next call cancels
	 * it before making another.
	 */
	public boolean toastCondition = false;
	public AlarmManager alarmManager;
	/**
	 * Built on MyGestureDetector and shared by the three touch listeners in addListenerOnButton,
	 * so a swipe on any of those containers changes the question.
	 */
	public GestureDetector detector = new GestureDetector(new MyGestureDetector());
	Intent alarmIntent;
	PendingIntent pendingIntent;
	RelativeLayout URL_LINK_LL, ExplanationRL, vf;
	LinearLayout question_Screen_RL;
	int World_History_DB_Size;
	int World_Geography_DB_Size;
	int International_Organisations_DB_Size;
	int mNotificationCount;
	int QuestionsLimitTOTAL = 0;
	TextView notificationCount, notificationCountLabel;
	static final String NOTIFICATION_COUNT = "notificationCount";
	public String stringValue = "Show/Hide Buttons";
	private Button showResult;
	private ConnectionDetector cd;
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.questions_screen);
		// --------------googleAnalytics--------------------//
		// Get tracker.
		Tracker t = ((GoogleAnalyticsApp) this.getApplication())
				.getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
		// Set screen name.
		t.setScreenName("English Analogy Screen");
		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());

		// The question list must be loaded before setUpScreen runs, because addListenerOnButton
		// already reads the current question's Explanation.
		try {
			// Each creation reshuffles the list, so a QuestionNumber kept in StaticClass from an
			// earlier visit points at whatever question now sits at that position.
			db = SAXXMLParser.parse(getAssets().open("EnglishAnalogs.xml"));
			mquestionDatabaseStructure = db;
			Collections.shuffle(mquestionDatabaseStructure);
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		setUpScreen();
		setAlarm10();
		setAlarm12();
		setAlarm15();
		setAlarm18();
		setAlarm20();

	}

	/**
	 * Order matters. addListenerOnButton looks up the views that QuestionLimitFetcher and
	 * addVallues write to, and initAd creates the interstitial that loadInterstitialAd loads.
	 */
	public void setUpScreen() {
		addListenerOnButton();
		QuestionLimitFetcher();
		addVallues();
		initAd();
		loadInterstitialAd();
	}

	// Daily repeating alarm at 10:00
	public void setAlarm10() {
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarmIntent = new Intent(this, AlarmReceiver.class);
		// Request codes 0 to 4 keep the five PendingIntents distinct. With equal intents and
		// codes, a later setRepeating call would replace an earlier schedule instead of adding
		// one.
		pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 10);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		// Worked example: at 11:30 the 10:00 time built above is already past, so one day is added
		// and the first trigger is 10:00 tomorrow; at 09:00 it stays today.
		if (calendar.before(Calendar.getInstance())) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}

		// The alarm repeats once a day. If the hour has already passed today, the first trigger
		// moves to tomorrow.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
		Log.i(TAG, "Alarms set every two minutes.");

	}

	// Daily repeating alarm at 12:00
	public void setAlarm12() {
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarmIntent = new Intent(this, AlarmReceiver.class);
		// Same steps as setAlarm10, with request code 1 and hour 12.
		pendingIntent = PendingIntent.getBroadcast(this, 1, alarmIntent, 0);

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 12);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		if (calendar.before(Calendar.getInstance())) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}

		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
		Log.i(TAG, "Alarms set every two minutes.");

	}

	// Daily repeating alarm at 15:00
	public void setAlarm15() {
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarmIntent = new Intent(this, AlarmReceiver.class);
		// Same steps as setAlarm10, with request code 2 and hour 15.
		pendingIntent = PendingIntent.getBroadcast(this, 2, alarmIntent, 0);

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 15);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		if (calendar.before(Calendar.getInstance())) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}

		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
		Log.i(TAG, "Alarms set every two minutes.");

	}

	// Daily repeating alarm at 18:00
	public void setAlarm18() {
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarmIntent = new Intent(this, AlarmReceiver.class);
		// Same steps as setAlarm10, with request code 3 and hour 18.
		pendingIntent = PendingIntent.getBroadcast(this, 3, alarmIntent, 0);

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 18);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		if (calendar.before(Calendar.getInstance())) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}

		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
		Log.i(TAG, "Alarms set every two minutes.");

	}

	// Daily repeating alarm at 20:00
	public void setAlarm20() {
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarmIntent = new Intent(this, AlarmReceiver.class);
		// Same steps as setAlarm10, with request code 4 and hour 20.
		pendingIntent = PendingIntent.getBroadcast(this, 4, alarmIntent, 0);

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 20);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		if (calendar.before(Calendar.getInstance())) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}

		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
		Log.i(TAG, "Alarms set every two minutes.");

	}

	public void addListenerOnButton() {

		vf = (RelativeLayout) findViewById(R.id.viewFipper);

		// Returning true consumes the down event, so the detector keeps receiving the rest of the
		// gesture and can recognise a fling. Exceptions from the detector are printed rather than
		// passed on.
		vf.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				try {
					detector.onTouchEvent(event);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}
		});

		LinearLayout Question_ScreenLL = (LinearLayout) findViewById(R.id.Question_Screen);
		Question_ScreenLL.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				try {
					detector.onTouchEvent(event);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}
		});

		RelativeLayout ButtonsBottomLL = (RelativeLayout) findViewById(R.id.ButtonsBottom);
		ButtonsBottomLL.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				try {
					detector.onTouchEvent(event);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}
		});
		TextView heading = (TextView) findViewById(R.id.Heading);

		// The heading font is loaded from the assets folder each time the screen is set up.
		Typeface wd_tf = Typeface.createFromAsset(getAssets(), "wds052801.TTF");
		heading.setTypeface(wd_tf, Typeface.BOLD);
		showButtonIfNotA_Test = (LinearLayout) findViewById(R.id.show_BTN_If_not_test);
		showResult = (Button) findViewById(R.id.Show_Result_BTN);
		showResult_LL = (LinearLayout) findViewById(R.id.Show_Result_BTN_LL);

		// In test mode the optional button row is removed and the result button row is shown
		// instead.
		if (StaticClass.isTest) {
			showButtonIfNotA_Test.setVisibility(View.GONE);
			showResult.setVisibility(View.VISIBLE);
			showResult_LL.setVisibility(View.VISIBLE);
		}

		// In practice mode the row keeps its layout visibility only while StaticClass.isButtonHide
		// is true; otherwise it is hidden. id_Hide_Show_Called flips that flag.
		if (!StaticClass.isTest) {
			if (StaticClass.isButtonHide) {
			} else {
				showButtonIfNotA_Test.setVisibility(View.GONE);
			}
		}

		// -----------------------------------------------------//
		Options = (RadioGroup) findViewById(R.id.Options);
		AnswerOptionsA = (RadioButton) findViewById(R.id.Option_A);
		AnswerOptionsB = (RadioButton) findViewById(R.id.Option_B);
		AnswerOptionsC = (RadioButton) findViewById(R.id.Option_C);
		AnswerOptionsD = (RadioButton) findViewById(R.id.Option_D);
		Home = (Button) findViewById(R.id.Home);
		// Multiplying by opaque white leaves every colour channel as it is, so the button
		// background keeps its original colours.
		Home.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
		Home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}
		});
		// -----------------------------------------------------//

		popup = (TransparentPanel) findViewById(R.id.popup_window);
		// The share popup starts hidden. ShareBtn opens it and hideButtonCalled closes it, and
		// each swaps which of ShareBtn and hideButton is enabled, so only one of them works at a
		// time.
		popup.setVisibility(View.GONE);
		animShow = AnimationUtils.loadAnimation(this,
				R.anim.popup_show);
		animHide = AnimationUtils.loadAnimation(this,
				R.anim.popup_hide);

		findViewById(R.id.btnHideShow).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Every popup action first closes the popup and then runs its own work.
						hideButtonCalled();
						id_Hide_Show_Called();

					}
				});

		findViewById(R.id.btnShareToOther).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hideButtonCalled();
						shareMessage();
					}
				});
		findViewById(R.id.btnEmail).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hideButtonCalled();
						id_MailCalled();
					}
				});

		findViewById(R.id.btnBugReport).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hideButtonCalled();
						id_report_bug_to_developer();
					}
				});

		hideButton = (Button) findViewById(R.id.hide_popup_button);
		hideButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideButtonCalled();
			}
		});

		ShareBtn = (Button) findViewById(R.id.Share_BTN);
		ShareBtn.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
		ShareBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popup.setVisibility(View.VISIBLE);
				popup.startAnimation(animShow);

				ShareBtn.setEnabled(false);
				hideButton.setEnabled(true);
			}
		});

		// Fades from opaque to transparent over 200 ms and reverses forever, which makes a blink.
		// Navigation starts it on the counter button when the list end is reached, and a
		// successful move clears it.
		mAnimation = new AlphaAnimation(1, 0);
		mAnimation.setDuration(200);
		mAnimation.setInterpolator(new LinearInterpolator());
		mAnimation.setRepeatCount(Animation.INFINITE);
		mAnimation.setRepeatMode(Animation.REVERSE);

		QuestionLimit = (Button) findViewById(R.id.Question_Limit_BTN);
		QuestionLimit.getBackground().setColorFilter(Color.WHITE,
				PorterDuff.Mode.MULTIPLY);
		QuestionLimit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A click stops the blinking. Practice mode then opens CustomizeDialog, while test
				// mode only shows the message toast.
				v.clearAnimation();
				if (!StaticClass.isTest) {
					CustomizeDialog customizeDialog = new CustomizeDialog(
							AptitudeQuestionScreen.this);
					customizeDialog.show();
					customizeDialog.setCanceledOnTouchOutside(true);
				}

				if (StaticClass.isTest) {
					callingToastMessage();
				}
			}
		});
		Questiontype = (TextView) findViewById(R.id.QuestionType_TXT);
		Question = (TextView) findViewById(R.id.Question_TXT);
		URL_LINK_LL = (RelativeLayout) findViewById(R.id.URL_LINK_LL);

		Url_MORE = (Button) findViewById(R.id.URL_LINK_BTN);
		Url_MORE.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

		Url_MORE.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(AptitudeQuestionScreen.this,
						RoughWorkSheet.class);
				startActivity(intent);
			}
		});

		/*
		 * Explanation DIALOG
		 */
		ExplanationRL = (RelativeLayout) findViewById(R.id.ExplanationRL);

		Explanation = (Button) findViewById(R.id.Explanation_BTN);
		Explanation.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

		// The literal "NONE" in a question's Explanation means it has none, so the explanation
		// area is removed. addVallues repeats this check for every later question.
		if (mquestionDatabaseStructure.get(StaticClass.QuestionNumber).Explanation
				.equals("NONE")) {
			ExplanationRL.setVisibility(View.GONE);
		} else {
			ExplanationRL.setVisibility(View.VISIBLE);
		}
		Explanation.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The dialog gets the Explanation of whichever question is current at click time,
				// not at setup time.
				CustomDialog_Explanation customizeDialog = new CustomDialog_Explanation(
						AptitudeQuestionScreen.this,
						mquestionDatabaseStructure
								.get(StaticClass.QuestionNumber).Explanation);

				System.out
						.println("-------------------------"
								+ mquestionDatabaseStructure
										.get(StaticClass.QuestionNumber).Explanation);
				customizeDialog.show();
				customizeDialog.setCanceledOnTouchOutside(true);

			}
		});

		/*
		 * ----//FORWARD BTN----///
		 */
		ForwardBtn = (Button) findViewById(R.id.Next_BTN);
		ForwardBtn.getBackground().setColorFilter(Color.WHITE,
				PorterDuff.Mode.MULTIPLY);
		ForwardBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The clicked view is passed on so its own animation can be cleared after a
				// successful move.
				nextQuestionCalled(v);

			}
		});
		/*
		 * ----//BACK BTN----///
		 */

		BackBtn = (Button) findViewById(R.id.Previous_BTN);
		BackBtn.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
		BackBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// In test mode going back is not allowed, and the user gets the message toast
				// instead.
				if (!StaticClass.isTest) {
					previousQuestionCalled(v);
				} else {
					callingToastMessage();
				}

			}
		});

		/*
		 * //Show Answer//
		 */
		ShowAnswer = (Button) findViewById(R.id.ShowAnswer);
		ShowAnswer.getBackground().setColorFilter(Color.WHITE,
				PorterDuff.Mode.MULTIPLY);
		ShowAnswer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CustomDialog_Answer customizeDialog = new CustomDialog_Answer(
						AptitudeQuestionScreen.this,
						mquestionDatabaseStructure
								.get(StaticClass.QuestionNumber).Answer);
				customizeDialog.show();
				customizeDialog.setCanceledOnTouchOutside(true);

			}
		});

		/*
		 * //Check Answer//
		 */

		CheckAnswer = (Button) findViewById(R.id.Check_Answer_BTN);
		CheckAnswer.getBackground().setColorFilter(Color.WHITE,
				PorterDuff.Mode.MULTIPLY);
		CheckAnswer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// In practice mode this shows the right or wrong toast. In test mode it records
				// the result flag without showing a toast.
				storingResult();
			}
		});

		// Runs last, after the other views have been looked up.
		addsCall();

	}

	/**
	 * The banner is shown and loaded only when ConnectionDetector reports a connection and either
	 * the mobile or the Wi-Fi state is CONNECTED. In every other case the banner area is removed,
	 * or a toast appears if an exception occurs.
	 */
	public void addsCall() {
		RelativeLayout admobRL = (RelativeLayout) findViewById(R.id.admob_RL);
		// creating connection detector class instance
		cd = new ConnectionDetector(getApplicationContext());
		if (!cd.isConnectingToInternet()) {
			admobRL.setVisibility(View.GONE);
		} else {
			try {
				isNetworkAvailable();
				// Mobile is checked first, but both branches load the same banner, so the order
				// only decides which branch runs.
				if (mobile == NetworkInfo.State.CONNECTED) {
					admobRL.setVisibility(View.VISIBLE);
					AdView adView = (AdView) this.findViewById(R.id.ad);
					AdRequest adRequest = new AdRequest.Builder().build();
					adView.loadAd(adRequest);

				} else if (wifi == NetworkInfo.State.CONNECTED) {
					admobRL.setVisibility(View.VISIBLE);
					AdView adView = (AdView) this.findViewById(R.id.ad);
					AdRequest adRequest = new AdRequest.Builder().build();
					adView.loadAd(adRequest);

				} else {
					admobRL.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						"Please try again......", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Written by isNetworkAvailable and read right afterwards by addsCall; they hold whatever
	 * states the last call found.
	 */
	NetworkInfo.State mobile; // State of mobile network
	NetworkInfo.State wifi; // State of wifi network

	public void isNetworkAvailable() {

		ConnectivityManager conMan = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

		try {
			// A device without a mobile radio returns null for TYPE_MOBILE, so getState throws. The
			// catch then reads only the Wi-Fi state and leaves mobile at its previous value.
			mobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
			wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Please try again......",
					Toast.LENGTH_SHORT).show();
			wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		}
	}

	public void hideButtonCalled() {
		// The hide animation is started, but the panel is set to GONE at once, in the same call.
		popup.startAnimation(animHide);
		ShareBtn.setEnabled(true);
		hideButton.setEnabled(false);

		popup.setVisibility(View.GONE);
	}

	/**
	 * Moves forward only while the index is below size minus 1. For example, with 50 questions,
	 * index 48 goes to 49, while at index 49 the counter button starts blinking instead.
	 */
	public void nextQuestionCalled(View v) {
		if (animationForward) {
			animationForward = !animationForward;
		}

		if (mquestionDatabaseStructure.size() - 1 > StaticClass.QuestionNumber) {
			// In test mode the current answer is counted and scored before the index moves, so
			// each question scores when it is left.
			if (StaticClass.isTest) {
				StaticClass.resultOfTest_Out_OF++;
				storingResult();
			}

			StaticClass.QuestionNumber++;

			reHitting();

			// Both mode branches clear the counter's blink, so after any successful forward move
			// it stops blinking.
			v.clearAnimation();
			if (!StaticClass.isTest) {
				QuestionLimit.clearAnimation();
			}
			if (StaticClass.isTest) {
				QuestionLimit.clearAnimation();
			}
		} else {
			QuestionLimit.startAnimation(mAnimation);
		}
	}

	/**
	 * Goes back only from index 1 or higher; at index 0 the counter blinks. The test-mode toast
	 * below is shown in both cases.
	 */
	public void previousQuestionCalled(View v) {
		if (!animationForward) {
			animationForward = !animationForward;
		}
		if (StaticClass.QuestionNumber > 0) {
			// In test mode the index never decreases, so answered test questions cannot be
			// revisited.
			if (!StaticClass.isTest) {

				StaticClass.QuestionNumber--;

				reHitting();
				QuestionLimit.clearAnimation();
			}
			v.clearAnimation();
		} else {
			QuestionLimit.startAnimation(mAnimation);
		}
		if (StaticClass.isTest) {
			callingToastMessage();
		}
	}

	public void callingToastMessage() {
		try {
			LayoutInflater inflater = getLayoutInflater();

			// The toast layout is inflated fresh on each call and centred on screen; inflation
			// errors are printed rather than raised.
			View layout = inflater.inflate(
					R.layout.custom_toast_layout_message,
					(ViewGroup) findViewById(R.id.message));
			Toast toast = new Toast(this);
			toast.setView(layout);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void storingResult() {

		// With no option checked, the group returns -1 and no view is found. The getText call then
		// throws, and the catch shows the blank-selection toast in practice mode, while test mode
		// records nothing.
		int selectedId = Options.getCheckedRadioButtonId();
		AnswerOptions = (RadioButton) findViewById(selectedId);
		try {
			// The correct option is found by comparing the selected button's text with the
			// question's Answer text, not by its position.
			if (AnswerOptions.getText().equals(
					mquestionDatabaseStructure.get(StaticClass.QuestionNumber).Answer)) {

				if (!StaticClass.isTest) {
					createToast(1);
				}
				if (StaticClass.isTest) {

					// Adds to the running test score and also flags the question, so
					// calculateResult can later recount the score from the flags.
					StaticClass.resultOfTest++;
					mquestionDatabaseStructure.elementAt(
							StaticClass.QuestionNumber).setResult_Of_Test(true);

				}

			} else {
				if (StaticClass.isTest) {

					mquestionDatabaseStructure.elementAt(
							StaticClass.QuestionNumber).setResult_Of_Test(false);

				}
				if (!StaticClass.isTest) {
					createToast(2);
				}
				// A wrong answer clears the flag in both modes.
				mquestionDatabaseStructure.get(StaticClass.QuestionNumber)
						.setResult_Of_Test(false);
			}
		} catch (Exception e) {
			e.printStackTrace();

			if (!StaticClass.isTest) {
				callingToastMessageForBlankCheck();
			}
		}

	}

	public boolean checkConditionForDatabaseSIZE() {
		// True only when at least one question is loaded.
		return mquestionDatabaseStructure.size() > 0;
	}

	/**
	 * Passing 1 shows the right-answer layout and 2 the wrong-answer layout. Any toast still
	 * marked as showing is cancelled first, so the two toasts never stack.
	 */
	public void createToast(int conditionNumber) {

		if (toastCondition) {
			toast.cancel();
			toastCondition = !toastCondition;
		}
		LayoutInflater inflater = getLayoutInflater();

		View layout = null;
		if (conditionNumber == 1) {
			layout = inflater.inflate(R.layout.custom_toast_layout_right_answer,
					(ViewGroup) findViewById(R.id.customToast_Answer_ok));

		} else if (conditionNumber == 2) {
			layout = inflater.inflate(R.layout.custom_toast_layout_wrong_answer,
					(ViewGroup) findViewById(R.id.customToast_Answer));

		}
		toast = new Toast(this);
		toast.setView(layout);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// The flag is always false at this point, so the new toast is always shown, and the flag
		// ends up true after every call.
		if (!toastCondition) {
			toast.show();
			toastCondition = !toastCondition;
		}

	}

	/**
	 * Refreshes the views, then picks the slide direction. After a forward move (animationForward
	 * false) the content slides in from the right; after a backward move it slides in from the
	 * left.
	 */
	public void reHitting() {
		addVallues();

		if (!animationForward) {

			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_left);

		} else {

			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_right);
		}

	}

	/**
	 * Fills every field from the current question. The whole body is guarded, so an index past the
	 * end is printed and leaves the old texts in place.
	 */
	public void addVallues() {
		try {

			Questiontype
					.setText(mquestionDatabaseStructure.get(StaticClass.QuestionNumber).Question_Type);
			Question.setText(mquestionDatabaseStructure.get(StaticClass.QuestionNumber).Question);
			AnswerOptionsA.setText(mquestionDatabaseStructure.get(StaticClass.QuestionNumber).OptionA);
			AnswerOptionsB.setText(mquestionDatabaseStructure.get(StaticClass.QuestionNumber).OptionB);
			AnswerOptionsC.setText(mquestionDatabaseStructure.get(StaticClass.QuestionNumber).OptionC);
			AnswerOptionsD.setText(mquestionDatabaseStructure.get(StaticClass.QuestionNumber).OptionD);
			ExplanationRL.setVisibility(mquestionDatabaseStructure.get(StaticClass.QuestionNumber).Explanation
					.equals("NONE") ? View.GONE : View.VISIBLE);

			QuestionLimitFetcher();
			// The selection is cleared so the previous question's choice is not carried over to
			// the new options.
			Options.clearCheck();
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a one-based position: index 0 of 50 questions reads "1/50", and index 49 reads
	 * "50/50".
	 */
	public void QuestionLimitFetcher() {
		int totalQuestions = mquestionDatabaseStructure.size();
		QuestionLimit
				.setText(new StringBuilder().append(StaticClass.QuestionNumber + 1)
						.append("/").append(totalQuestions).toString());
	}

	/**
	 * Adds the number of flagged questions to the existing value of calculating_resultOfTest
	 * without resetting it, so a caller that wants a fresh count must zero it first.
	 */
	public static void calculateResult() {
		for (int i = 0; i < mquestionDatabaseStructure.size(); i++) {
			System.out.println("QNO::::"
					+ mquestionDatabaseStructure.get(i).getResult_Of_Test());
			if (mquestionDatabaseStructure.get(i).getResult_Of_Test()) {
				StaticClass.calculating_resultOfTest++;
			}
		}
	}

	public void shareMessage() {
		// Must run before messageForEmail, because the message is built from the StaticClass
		// fields this call fills.
		makeQuestionMessageToSend();
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, messageForEmail());
		startActivity(Intent.createChooser(sendIntent, "Share question"));

	}

	public void id_Info() {
		CustomDialog_Info customizeDialog = new CustomDialog_Info(this);
		customizeDialog.show();
		customizeDialog.setCanceledOnTouchOutside(true);

	}

	/**
	 * Works in practice mode only. The label is set from the old flag, and then the flag flips.
	 * For example, with isButtonHide false the label becomes "Hide Buttons", the row becomes
	 * visible and the flag turns true.
	 */
	public void id_Hide_Show_Called() {
		if (!StaticClass.isTest) {
			if (!StaticClass.isButtonHide) {
				StaticClass.show_hide_BTN_TXT = "Hide Buttons";
			} else {
				StaticClass.show_hide_BTN_TXT = "Show Buttons";
			}
			System.out.println("****StaticClass.isButtonHide********"
					+ StaticClass.isButtonHide);
			if (StaticClass.isButtonHide) {
				showButtonIfNotA_Test.setVisibility(View.GONE);
				StaticClass.isButtonHide = !StaticClass.isButtonHide;
			} else {
				showButtonIfNotA_Test.setVisibility(View.VISIBLE);
				StaticClass.isButtonHide = !StaticClass.isButtonHide;
			}
		}

	}

	public void id_MailCalled() {
		// Fills the StaticClass question fields first, because messageForEmail reads them when the
		// body is built.
		makeQuestionMessageToSend();

		Intent emailIntent = new Intent(Intent.ACTION_SEND);

		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"Can You Give me the answer");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
				messageForEmail());

		startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}

	public void id_report_bug_to_developer() {
		// Uses the same sequence as id_MailCalled, but sends the mail to a fixed recipient with a
		// body asking for a corrected answer.
		makeQuestionMessageToSend();
		Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(
				android.content.Intent.EXTRA_EMAIL,
				new String[] { "developer@quizapp.example" });
		sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				"I found a bug in the question");
		sendIntent.putExtra(android.content.Intent.EXTRA_TEXT,
				messageForEmail_Bug());

		startActivity(Intent.createChooser(sendIntent, "Send mail..."));
	}

	public void makeQuestionMessageToSend() {
		// Copies the current question and its four options into StaticClass, which is the only
		// source both message builders read.
		StaticClass.questionToPostOn_Facebook = mquestionDatabaseStructure
				.get(StaticClass.QuestionNumber).Question;
		StaticClass.questionToPostOn_Facebook_Option_A = mquestionDatabaseStructure
				.get(StaticClass.QuestionNumber).OptionA;
		StaticClass.questionToPostOn_Facebook_Option_B = mquestionDatabaseStructure
				.get(StaticClass.QuestionNumber).OptionB;
		StaticClass.questionToPostOn_Facebook_Option_C = mquestionDatabaseStructure
				.get(StaticClass.QuestionNumber).OptionC;
		StaticClass.questionToPostOn_Facebook_Option_D = mquestionDatabaseStructure
				.get(StaticClass.QuestionNumber).OptionD;
	}

	public void callingToastMessageForBlankCheck() {
		LayoutInflater inflater = getLayoutInflater();
		// Uses the same centred custom toast as callingToastMessage but a different layout. Unlike
		// that method, it has no try block, so an inflation error is raised to the caller.
		View layout = inflater.inflate(
				R.layout.custom_toast_layout_message_gk_main_screen,
				(ViewGroup) findViewById(R.id.message));
		Toast toast = new Toast(this);
		toast.setView(layout);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		layout.setTag("fdgdf");

	}

	public String messageForEmail() {

		// Adds " ?" after the question text and lists the four options on separate lines before
		// the closing invitation.
		String message = "Hello,\n\n I thought, you might know the answer of this question:\n\n\n\nQuestion:-\n"
				+ StaticClass.questionToPostOn_Facebook
				+ " ?\n\nOption A:   "
				+ StaticClass.questionToPostOn_Facebook_Option_A
				+ "\nOption B:   "
				+ StaticClass.questionToPostOn_Facebook_Option_B
				+ "\nOption C:   "
				+ StaticClass.questionToPostOn_Facebook_Option_C
				+ "\nOption D:   "
				+ StaticClass.questionToPostOn_Facebook_Option_D
				+ "\n\n\nFind more questions on GK Android application.\n\n For your convenience, here a direct link to the application :- \n\nhttps://play.google.com/store/apps/details?id=com.example.quizapp\n\nThanks\n";

		return message;

	}

	public String messageForEmail_Bug() {

		// Has the same question and option layout as messageForEmail, followed by a placeholder
		// where the user writes the suggested answer.
		String message = "Hello,\n\n I thought, The Content of the question is inappropriate:\n\n\n\nQuestion:-\n"
				+ StaticClass.questionToPostOn_Facebook
				+ " ?\n\nOption A:   "
				+ StaticClass.questionToPostOn_Facebook_Option_A
				+ "\nOption B:   "
				+ StaticClass.questionToPostOn_Facebook_Option_B
				+ "\nOption C:   "
				+ StaticClass.questionToPostOn_Facebook_Option_C
				+ "\nOption D:   "
				+ StaticClass.questionToPostOn_Facebook_Option_D
				+ "\n\n And I think the right one is this :-\n\n << WRITE YOUR SUGGESTION HERE >>\n\n";

		return message;

	}

	public void callingHintMessage() {
		CustomDialog_Hint customizeDialog = new CustomDialog_Hint(this);
		customizeDialog.show();
		customizeDialog.setCanceledOnTouchOutside(true);
	}

	@Override
	public void onBackPressed() {
		// The dialog cannot be cancelled, so back only works through its buttons. "Yes" opens the
		// store page through a chooser and keeps the activity open, while "No" finishes it.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Would you like to rate us?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									final int id) {
								Intent browserIntent = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizapp"));
								startActivity(Intent.createChooser(browserIntent,
										"Like US/Rate Us"));
							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							final int id) {
						finish();

					}
				}).show();

	}

	/**
	 * Creates a new interstitial on every call, replacing the one before, so loadInterstitialAd
	 * must follow before displayAd can find a loaded ad.
	 */
	private void initAd() { // initiate AdMob
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.google_addunit2));

	}

	/**
	 * When no ad is loaded yet, this shows a toast and asks for a new load, so a later pause can
	 * show it.
	 */
	private void displayAd() { // display ad
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
			loadInterstitialAd();
		}
	}

	private void loadInterstitialAd() {

		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);

	}

	/**
	 * onResume also runs right after onCreate, so on first launch the interstitial is created and
	 * requested a second time here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		initAd();
		loadInterstitialAd();

	}

	/**
	 * Every pause tries to show the interstitial, including pauses caused by opening the
	 * worksheet, the share chooser or the mail chooser.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		displayAd();
	}

	@Override
	protected void onStart() {
		// Reports this activity's start to the analytics library; onStop reports the matching
		// stop.
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);

	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);

	}

	/**
	 * Turns horizontal flings into the same navigation as the back and next buttons, using
	 * SWIPE_MIN_DISTANCE and SWIPE_THRESHOLD_VELOCITY.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			// Returning true for the down event is needed for the detector to go on and report
			// onFling.
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				// A swipe to the right means going back. For example, moving from x=100 to x=200
				// at 500 px/s passes both limits and goes back, while in test mode only the toast
				// appears.
				if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
								if (StaticClass.QuestionNumber > 0) {
						if (!animationForward) {
							animationForward = !animationForward;
						}
						if (!StaticClass.isTest) {
							StaticClass.QuestionNumber--;

							reHitting();

						}
						if (StaticClass.isTest) {
							callingToastMessage();
						}
						QuestionLimit.clearAnimation();
						return true;
					} else {
						QuestionLimit.startAnimation(mAnimation);

						if (StaticClass.isTest) {
							callingToastMessage();
						}
						return true;
					}
				} else if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			
					if (animationForward) {
						animationForward = !animationForward;
					}

					if (mquestionDatabaseStructure.size() - 1 > StaticClass.QuestionNumber) {
						if (StaticClass.isTest) {
							StaticClass.resultOfTest_Out_OF++;
							storingResult();
						}

						StaticClass.QuestionNumber++;

						reHitting();

						QuestionLimit.clearAnimation();
						return true;
					} else {
						QuestionLimit.startAnimation(mAnimation);
						return true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returned when a swipe is too short or too slow, or when an exception was caught, so
			// the event is treated as not handled.
			return false;
		}
	}

}
