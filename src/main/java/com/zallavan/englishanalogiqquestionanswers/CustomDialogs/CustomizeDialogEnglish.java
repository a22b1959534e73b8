/*
 * Moves through the grammar list held in QuestionsScreenEnglish.mquestionDatabaseStructure using
 * the shared 0-based StaticClass.questionNumber. The + and − buttons change that shared index at
 * once, keep it within 0 to size − 1 and refresh the field, so a step stays in effect even if the
 * dialog is then cancelled. OK parses the field. A valid number is stored 0-based and the question
 * screen is started again. Any other entry raises an alert whose No button also closes this
 * dialog.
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

import com.zallavan.englishanalogiqquestionanswers.QuestionsScreenEnglish;
import com.zallavan.englishanalogiqquestionanswers.R;
import com.zallavan.englishanalogiqquestionanswers.StaticClass.StaticClass;

/**
 * "Go to question" dialog of the grammar screen. It edits the 0-based StaticClass.questionNumber
 * and shows it 1-based; OK reopens QuestionsScreenEnglish at the entered question.
 */
public class CustomizeDialogEnglish extends Dialog {

	EditText questionNumber;

	public CustomizeDialogEnglish(final Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_pop_up);

		questionNumber = (EditText) findViewById(R.id.questionNumber);
		// The field is 1-based: index 0 shows "1".
		questionNumber.setText("" + (StaticClass.questionNumber + 1));
		questionNumber.requestFocus();

		((Button) findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		((Button) findViewById(R.id.add)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops at the last index; with 100 questions, index 98 steps to 99 (shown "100")
				// and index 99 stays put.
				if (QuestionsScreenEnglish.mquestionDatabaseStructure.size() - 1 > StaticClass.questionNumber) {
					StaticClass.questionNumber++;
					questionNumber.setText("" + (StaticClass.questionNumber + 1));
				}
			}
		});
		((Button) findViewById(R.id.subtract)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Floor is index 0, so − on the first question leaves "1" in the field.
				if (0 < StaticClass.questionNumber) {
					StaticClass.questionNumber--;
					questionNumber.setText("" + (StaticClass.questionNumber + 1));
				}
			}
		});
		((Button) findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int entered;
				try {
					// Surrounding spaces are trimmed; non-numeric text falls to 0, which the range
					// check below rejects.
					entered = Integer.parseInt(questionNumber.getText().toString().trim());
				} catch (NumberFormatException e) {
					entered = 0;
				}
				// Accepts 1 to size; anything else, text included, shows the error alert.
				if (entered > 0 && entered <= QuestionsScreenEnglish.mquestionDatabaseStructure.size()) {
					// Converts back to 0-based, e.g. "42" becomes index 41, before the screen
					// reads it.
					StaticClass.questionNumber = entered - 1;
					Intent intent = new Intent(context, QuestionsScreenEnglish.class);
					// If QuestionsScreenEnglish is already in the task, the activities above it
					// are cleared and that instance is reused rather than stacking another copy.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent);
					dismiss();
				} else {
					// Not cancelable, so Back cannot close it; the user must choose Yes or No.
					new AlertDialog.Builder(context)
							.setTitle("Please enter Values From 1 to " + QuestionsScreenEnglish.mquestionDatabaseStructure.size() + " only")
							.setMessage("Click no to exit!").setCancelable(false)
							.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									// Yes closes only the alert, leaving the go-to dialog open to
									// correct the entry.
									dialog.cancel();
								}
							}).setNegativeButton("No", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									// This dismiss() is the go-to dialog's own, so No closes the
									// alert and the dialog together.
									dismiss();
								}
							}).show();
				}
			}
		});
	}
}
