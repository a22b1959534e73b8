/*
 * Lets the user pick a time setting and stores it as an int under "timeValue" in default shared
 * preferences. It then restarts the question screen from question 0 and closes. All four buttons
 * run the same two steps with different values: txt10 stores 5, txt15 stores 10, txt20 stores 20
 * and stopTimer stores 0.
 */
package com.zallavan.englishanalogiqquestionanswers.CustomDialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.zallavan.englishanalogiqquestionanswers.QuestionsScreenEnglish;
import com.zallavan.englishanalogiqquestionanswers.R;
import com.zallavan.englishanalogiqquestionanswers.StaticClass.StaticClass;

public class CustomTimerDialog extends Dialog {
	
	Button txt10,txt15,txt20;
	Button stopTimer;
	Context mContext;
	
	public CustomTimerDialog(Context context) {
		super(context);
		mContext=context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_popup_time);		
		
		txt10=(Button)findViewById(R.id.txt10);
		txt10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// storeTimeValue runs first, and commit writes synchronously, so the value is
				// already saved before QuestionsScreenEnglish is started.
				storeTimeValue(5);
				startActivity();
				
			}
		});
		txt15=(Button)findViewById(R.id.txt15);
		txt15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				storeTimeValue(10);
				startActivity();			}
		});
		txt20=(Button)findViewById(R.id.txt20);
		txt20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				storeTimeValue(20);
				startActivity();
			}
		});
		stopTimer=(Button)findViewById(R.id.stopTimer);
		stopTimer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				storeTimeValue(0);
				startActivity();
			}
		});
	}	
	
	/**
	 * Resets the shared question state before launching. With FLAG_ACTIVITY_CLEAR_TOP, if
	 * QuestionsScreenEnglish is already in the task, the activities above it are removed instead
	 * of another copy being stacked on top.
	 */
	public void startActivity(){
		StaticClass.conditionForJumpQuestion=true;
		StaticClass.questionNumber = 0;
		Intent intent = new Intent(mContext, QuestionsScreenEnglish.class);
	     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	     mContext.startActivity(intent);
	     dismiss();
	}
	
	public void storeTimeValue(int timeVal){
		SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		SharedPreferences.Editor editor = myPrefs.edit();
		 editor.putInt("timeValue", timeVal);
		 editor.commit();
		 
	}

}
