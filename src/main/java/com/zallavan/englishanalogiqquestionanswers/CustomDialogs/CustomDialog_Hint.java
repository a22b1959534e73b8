/*
 * Builds an untitled dialog from a fixed layout in which both the cross button and the OK row
 * close it. The constructor sets no message text; hintMessage returns a fixed instruction string
 * for callers.
 */
package com.zallavan.englishanalogiqquestionanswers.CustomDialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zallavan.englishanalogiqquestionanswers.R;

public class CustomDialog_Hint extends Dialog{
	
	LinearLayout OK;
	Button crossBtn;
	
	public CustomDialog_Hint(Context context){
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_popup_hint);
		
		crossBtn=(Button)findViewById(R.id.cross_btn);
		
		crossBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		// OK is a LinearLayout rather than a Button, so the whole row acts as the tap target.
		OK=(LinearLayout)findViewById(R.id.ok_ll);
		
		OK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();				
			}
		});
	}
	
	public String hintMessage()
	{
		String s="Press the next button after selecting the option, Answers will " +
				"automatically be checked.\n\nBack functionality\n" +
				"\t\t&\nGo to question number\n\n is not allowed during the test.\n\n NOTE :- All questions are compulsory.";
		return s;
		
	}

}
