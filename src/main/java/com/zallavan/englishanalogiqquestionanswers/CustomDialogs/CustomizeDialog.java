/*
 * Lets the user choose a question by number and jump to it in AptitudeQuestionScreen. The shared,
 * zero-based StaticClass.QuestionNumber holds the state: the text field shows it plus one, and add
 * and subtract step it directly. OK parses the field, checks it against the size of
 * AptitudeQuestionScreen.mquestionDatabaseStructure and restarts that screen. Bad input goes to
 * errorReported, which shows an alert whose No button also closes this dialog.
 */
package com.zallavan.englishanalogiqquestionanswers.CustomDialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.zallavan.englishanalogiqquestionanswers.AptitudeQuestionScreen;
import com.zallavan.englishanalogiqquestionanswers.R;
import com.zallavan.englishanalogiqquestionanswers.StaticClass.StaticClass;

public class CustomizeDialog extends Dialog {
	
	Button cancel;
	Button OK;
	Button add;
	Button subtract;
	EditText questionNumber;
	/**
	 * Net count of add and subtract steps since this dialog opened; it starts at 0 and is not read
	 * when jumping.
	 */
	int questionNo;
	
	public CustomizeDialog(Context context){
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_pop_up);
		
		questionNumber=(EditText)findViewById(R.id.questionNumber);
		
		questionNumber.setText(""+(StaticClass.QuestionNumber+1));
		
		questionNumber.getSelectionEnd();
		questionNumber.requestFocus();
		
		cancel=(Button)findViewById(R.id.cancel);
		
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				
			}
		});
		
		add=(Button)findViewById(R.id.add);
		add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(StaticClass.Mode=="OffLine")
				{
					// Upper bound: with 20 questions, steps stop once QuestionNumber reaches 19,
					// which shows as 20. Add has only the OffLine branch, so it does nothing
					// otherwise.
					if(AptitudeQuestionScreen.mquestionDatabaseStructure.size()-1>StaticClass.QuestionNumber)
					{
						
						questionNo=questionNo+1;
						StaticClass.QuestionNumber=StaticClass.QuestionNumber+1;
						questionNumber.setText(""+(StaticClass.QuestionNumber+1));
					}
				}
			}
		});
		
		subtract=(Button)findViewById(R.id.subtract);
		subtract.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(StaticClass.Mode=="OffLine")
				{
					// Stops at 0, so the field never shows less than 1; the OnLine branch below
					// applies the same bound.
					if((0<StaticClass.QuestionNumber))
					{
						questionNo=questionNo-1;
						StaticClass.QuestionNumber=StaticClass.QuestionNumber-1;
						questionNumber.setText(""+(StaticClass.QuestionNumber+1));
					}
				}
				else if(StaticClass.Mode=="OnLine")
				{
					if((0<StaticClass.QuestionNumber))
					{
						questionNo=questionNo-1;
						StaticClass.QuestionNumber=StaticClass.QuestionNumber-1;
						questionNumber.setText(""+(StaticClass.QuestionNumber+1));

					}
				}
				
			}
		});
		
		OK=(Button)findViewById(R.id.ok);
		OK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				int questionNo_EditText=goToQuestionNO(context);
				
				if(StaticClass.Mode=="OffLine")
				{
					// Accepts 1 up to size. With 20 questions, an entry of 20 sets QuestionNumber
					// to 19, while 0 or 21 goes to errorReported. Add and subtract have already
					// changed QuestionNumber, and cancel does not undo those steps.
					if(questionNo_EditText>0 && (questionNo_EditText<AptitudeQuestionScreen.mquestionDatabaseStructure.size()+1)){
						StaticClass.QuestionNumber=questionNo_EditText-1;
						Intent intent = new Intent(context, AptitudeQuestionScreen.class);
					     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					     context.startActivity(intent);
					     dismiss();
					}
					else
					{
						errorReported(context);
					}
				}
			}
		});
	}
	
	
	
	/**
	 * Parses the trimmed field as an int. On empty or non-numeric text it shows the error alert
	 * and returns 0, which the OffLine range check in the OK handler rejects.
	 */
	public int goToQuestionNO(Context context)
	{
		int return_questionNumber=0;
		try{
			return_questionNumber=	Integer.parseInt(questionNumber.getText().toString().trim());
			
		}catch(NumberFormatException e){
			e.printStackTrace();
			errorReported(context);
		}
		return return_questionNumber;		
	}
	public void errorReported(Context context){
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		// Outside the OffLine branch no title is set, so the alert shows only its message.
		if(StaticClass.Mode=="OffLine")
		{
			alertDialogBuilder.setTitle("Please enter Values From 1 to "+AptitudeQuestionScreen.mquestionDatabaseStructure.size()+" only");
		}	
      alertDialogBuilder.setMessage("Click no to exit!").setCancelable(false).setPositiveButton("Yes",new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog,int id) {
                  dialog.cancel();
                  
      }
      }).setNegativeButton("No",new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog,int id) {
                 // dismiss here resolves to the enclosing CustomizeDialog, so No closes the number
                 // dialog as well as the alert. Yes closes only the alert and leaves the field for
                 // another try.
                 dismiss();
               }
         });

      AlertDialog alertDialog = alertDialogBuilder.create();
      alertDialog.show();		
	}

}
