package com.zallavan.englishanalogiqquestionanswers;

import android.app.Activity;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.zallavan.englishanalogiqquestionanswers.CustomDialogs.CustomTimerDialog;
import com.zallavan.englishanalogiqquestionanswers.Database.DataBaseHelper;
import com.zallavan.englishanalogiqquestionanswers.Database.Datastructure;
import com.zallavan.englishanalogiqquestionanswers.StaticClass.StaticClass;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.util.Collections;
import java.util.Vector;

/**
 * Topic menu. Every creation loads and shuffles all questions into the shared static vector. Each
 * button records its choice in static fields before opening the timer dialog.
 */
public class Menu2 extends Activity {
	public static int currentSelected = 1;
	public static boolean allSelected = false;
	public static Vector<Datastructure> mquestionDatabaseStructure;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requesting to turn the title OFF
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu2);
		Tracker t = ((GoogleAnalyticsApp) getApplication()).getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
		t.setScreenName("Menu2 Screen");
		t.send(new HitBuilders.AppViewBuilder().build());
		
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		// An IOException from createDataBase ends the app with an Error. Any other exception only
		// shows a toast, and opening the database below is still attempted.
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		} catch (Exception e) {

			e.printStackTrace();
			Toast.makeText(getApplicationContext(),"Please try again......", Toast.LENGTH_SHORT).show();

		}
		try {
			myDbHelper.openDataBase();
			// it returns a structure containing questions, options and
			// correct answers
			mquestionDatabaseStructure = myDbHelper.getAllQuestions();
			// shuffle the questions every time this screen is created
			Collections.shuffle(mquestionDatabaseStructure);

			System.out.println("::::S I Z E:::::"
							+ (mquestionDatabaseStructure.size()));
			// Index 52 assumes at least 53 questions. With fewer, the IndexOutOfBoundsException
			// falls to the generic catch below.
			System.out.println("OPTIOND:::::"
					+ mquestionDatabaseStructure.get(52).getOPTIOND());
			// closing database
			myDbHelper.close();

		} catch (SQLException sqle) {
			// SQLException propagates unchanged, while other exceptions are only printed.
			throw sqle;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each handler stores its own value in currentSelected (0, 100, 200, 300, 400, 500, or 1000
	 * for all) and resets questionNumber to 0. Both are set before the dialog is constructed and
	 * shown.
	 */
	public void mathsSkill1(View v) {
		currentSelected = 0;
		/*
		 * start the question from 0th question
		 */
		StaticClass.questionNumber = 0;
		// instantiate the dialog class

		CustomTimerDialog customizeDialog = new CustomTimerDialog(this);
		customizeDialog.show();
		// Tapping outside the dialog dismisses it.
		customizeDialog.setCanceledOnTouchOutside(true);

	}

	public void mathsSkill2(View v) {
		currentSelected = 100;
		/*
		 * start the question from 0th question
		 */
		StaticClass.questionNumber = 0;
		// instantiate the dialog class

		CustomTimerDialog customizeDialog = new CustomTimerDialog(this);
		customizeDialog.show();
		customizeDialog.setCanceledOnTouchOutside(true);

	}

	public void mathsSkill3(View v) {
		currentSelected = 200;
		/*
		 * start the question from 0th question
		 */
		StaticClass.questionNumber = 0;
		// instantiate the dialog class
		CustomTimerDialog customizeDialog = new CustomTimerDialog(this);
		customizeDialog.show();

		customizeDialog.setCanceledOnTouchOutside(true);

	}

	public void mathsSkill4(View v) {
		currentSelected = 300;
		/*
		 * start the question from 0th question
		 */
		StaticClass.questionNumber = 0;
		// instantiate the dialog class

		CustomTimerDialog customizeDialog = new CustomTimerDialog(this);
		customizeDialog.show();
		customizeDialog.setCanceledOnTouchOutside(true);

	}

	public void mathsSkill5(View v) {
		currentSelected = 400;
		/*
		 * start the question from 0th question
		 */
		StaticClass.questionNumber = 0;
		// instantiate the dialog class

		 CustomTimerDialog customizeDialog = new CustomTimerDialog(this);
		customizeDialog.show();
		customizeDialog.setCanceledOnTouchOutside(true);

	}

	public void mathsSkill6(View v) {
		currentSelected = 500;
		/*
		 * start the question from 0th question
		 */
		StaticClass.questionNumber = 0;
		// instantiate the dialog class

		CustomTimerDialog customizeDialog = new CustomTimerDialog(this);
		customizeDialog.show();
		customizeDialog.setCanceledOnTouchOutside(true);

	}

	public void mathsSkill7(View v) {
		
		Tracker t = ((GoogleAnalyticsApp) getApplication()).getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
		t.send(new HitBuilders.EventBuilder().
				setCategory("Button").
				setAction("Click").
				setLabel("3000 questions click").
				build());

		// Only this handler sets allSelected.
		allSelected = true;
		currentSelected = 1000;
		/*
		 * start the question from 0th question
		 */
		StaticClass.questionNumber = 0;
		// instantiate the dialog class

		CustomTimerDialog customizeDialog = new CustomTimerDialog(this);
		customizeDialog.show();
		customizeDialog.setCanceledOnTouchOutside(true);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the all-questions flag whenever this screen returns, so it does not carry over to
		// a later single-topic choice.
		allSelected = false;
	}
	
	 @Override
	    protected void onStart() {
	        super.onStart();
	        GoogleAnalytics.getInstance(this).reportActivityStart(this);
	    }

	    @Override
	    protected void onStop() {
	        super.onStop();
	        GoogleAnalytics.getInstance(this).reportActivityStop(this);
	    }
}
