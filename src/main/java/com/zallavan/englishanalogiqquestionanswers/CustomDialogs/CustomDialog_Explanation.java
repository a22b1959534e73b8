/*
 * Shows the explanation string passed in an untitled dialog with an OK button that dismisses it,
 * and prints that text to standard output while building.
 */
package com.zallavan.englishanalogiqquestionanswers.CustomDialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zallavan.englishanalogiqquestionanswers.R;

public class CustomDialog_Explanation extends Dialog {
	Button OK;
	TextView explanation;
	String mExplanation;

	@SuppressLint("SetJavaScriptEnabled")
	public CustomDialog_Explanation(Context context ,String explanationString){
		super(context);
		mExplanation=explanationString;
		
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Runs before the layout is set, so the text is printed even if inflating the layout or
		// finding the view later fails.
		System.out.println("E X P L A N A T I O N::::::::"+mExplanation);
		setContentView(R.layout.custom_popup_explanation);
		
		explanation=(TextView)findViewById(R.id.explanationText);
		explanation.setText(mExplanation);
		
		OK=(Button)findViewById(R.id.ok);
		
		OK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				
			}
		});
	}
	

}
