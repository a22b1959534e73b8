/*
 * Shows the text held in the shared StaticClass.info field in an untitled dialog whose OK button
 * dismisses it.
 */
package com.zallavan.englishanalogiqquestionanswers.CustomDialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zallavan.englishanalogiqquestionanswers.R;
import com.zallavan.englishanalogiqquestionanswers.StaticClass.StaticClass;

public class CustomDialog_Info extends Dialog{
	
	Button OK;
	TextView info;
	
	public CustomDialog_Info(Context context){
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_popup_info);
		
		info=(TextView)findViewById(R.id.Info_TXT);
		// Read once here, so a later change to StaticClass.info appears only when a new dialog is
		// built.
		info.setText(StaticClass.info);
		
		
		OK=(Button)findViewById(R.id.ok);
		
		OK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();				
			}
		});
	}

}
