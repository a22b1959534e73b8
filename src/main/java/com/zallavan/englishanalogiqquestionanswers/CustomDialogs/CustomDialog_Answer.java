/*
 * Shows the answer string passed in an untitled dialog whose OK button dismisses it; the text is
 * set once, in the constructor.
 */
package com.zallavan.englishanalogiqquestionanswers.CustomDialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zallavan.englishanalogiqquestionanswers.R;

public class CustomDialog_Answer extends Dialog {
	Button OK;
	TextView answer;
	String mAnswer;

	public CustomDialog_Answer(Context context ,String answerString){
		super(context);
		mAnswer=answerString;
		// Must come before setContentView, because a window feature cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_popup_show_answer);
		
		answer=(TextView)findViewById(R.id.Answer_TXT);
		answer.setText(mAnswer);
		OK=(Button)findViewById(R.id.ok);
		
		OK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();				
			}
		});		
	}
	

}
