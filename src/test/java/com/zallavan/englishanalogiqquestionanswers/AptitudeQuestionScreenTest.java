/*
 * Robolectric tests of the analogy question screen, reached the way a user gets there: from
 * Menu1's first topic, using the intent Menu1 started. The screen and its dialogs share state
 * through the static AptitudeQuestionScreen.mquestionDatabaseStructure and
 * StaticClass.QuestionNumber. The helpers read those statics to learn which question is current,
 * so each test resets the index first. The tests cover the counter, answer checks, dialogs,
 * button, swipe and go-to navigation, sharing, the back prompt, the bubble animation, the ad
 * banner, and the parser on a truncated file.
 */
package com.zallavan.englishanalogiqquestionanswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallavan.englishanalogiqquestionanswers.DataStructure.Datastructure;
import com.zallavan.englishanalogiqquestionanswers.StaticClass.StaticClass;
import com.zallavan.englishanalogiqquestionanswers.Utility.BubbleAnimation;
import com.zallavan.englishanalogiqquestionanswers.XMLParsing.SAXXMLParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class AptitudeQuestionScreenTest {
	private ActivityController<AptitudeQuestionScreen> controller;
	private AptitudeQuestionScreen screen;

	@Before
	public void openFromMenu1() {
		// Statics survive from one test to the next, so the index is put back to the first
		// question.
		StaticClass.QuestionNumber = 0;
		StaticClass.isButtonHide = true;
		Menu1 menu = Robolectric.buildActivity(Menu1.class).setup().get();
		menu.findViewById(R.id.topic1_rl).performClick();
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(AptitudeQuestionScreen.class.getName(), next.getComponent().getClassName());
		// setup() drives create, start and resume; the controller is kept so a test can pause the
		// screen later.
		controller = Robolectric.buildActivity(AptitudeQuestionScreen.class, next).setup();
		screen = controller.get();
	}

	/**
	 * Reads the shared index, so it follows wherever the screen has moved.
	 */
	private Datastructure current() {
		return AptitudeQuestionScreen.mquestionDatabaseStructure.get(StaticClass.QuestionNumber);
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		screen.findViewById(id).performClick();
	}

	/**
	 * Returns the first option whose text equals the answer (true) or differs from it (false), in
	 * A to D order. It throws if no option fits.
	 */
	private RadioButton optionWithText(boolean right) {
		for (int id : new int[] { R.id.Option_A, R.id.Option_B, R.id.Option_C, R.id.Option_D }) {
			RadioButton option = (RadioButton) screen.findViewById(id);
			if (option.getText().toString().equals(current().Answer) == right) {
				return option;
			}
		}
		throw new AssertionError("no such option");
	}

	@Test
	public void showsTheFirstQuestionWithItsTypeOptionsAndCounter() {
		// Twelve questions are loaded, and the counter shows position/size 1-based.
		assertEquals(12, AptitudeQuestionScreen.mquestionDatabaseStructure.size());
		assertEquals(current().Question, text(R.id.Question_TXT));
		assertEquals(current().Question_Type, text(R.id.QuestionType_TXT));
		assertEquals(current().OptionA, text(R.id.Option_A));
		assertEquals(current().OptionD, text(R.id.Option_D));
		assertEquals("1/12", text(R.id.Question_Limit_BTN));
		// ShadowLog captures Log output, so the screen's analytics event can be checked by tag.
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("English Analogy Screen"));
	}

	@Test
	public void checkAnswerToastsRightWrongOrBlank() {
		// With nothing selected the screen shows a toast whose first child holds the prompt text.
		click(R.id.Check_Answer_BTN);
		assertEquals("Please select an option first.",
				((TextView) ((android.view.ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText());

		optionWithText(true).setChecked(true);
		click(R.id.Check_Answer_BTN);
		// Right and wrong answers use different custom toast layouts, told apart by the view ID.
		assertEquals(R.id.customToast_Answer_ok, ShadowToast.getLatestToast().getView().getId());

		optionWithText(false).setChecked(true);
		click(R.id.Check_Answer_BTN);
		assertEquals(R.id.customToast_Answer, ShadowToast.getLatestToast().getView().getId());
	}

	@Test
	public void showAnswerAndExplanationDialogs() {
		click(R.id.ShowAnswer);
		Dialog answer = ShadowDialog.getLatestDialog();
		assertEquals(current().Answer, ((TextView) answer.findViewById(R.id.Answer_TXT)).getText().toString());
		answer.findViewById(R.id.ok).performClick();
		assertFalse(answer.isShowing());

		click(R.id.Explanation_BTN);
		assertEquals(current().Explanation, ((TextView) ShadowDialog.getLatestDialog()
				.findViewById(R.id.explanationText)).getText().toString());
	}

	@Test
	public void explanationRowIsHiddenForEachQuestionWithoutExplanation() {
		boolean sawNone = false, sawExplanation = false;
		// Walks all twelve questions with Next; the final check makes sure the data has both
		// kinds, so both visibility branches were exercised.
		for (int i = 0; i < 12; i++) {
			boolean none = current().Explanation.equals("NONE");
			assertEquals(none ? View.GONE : View.VISIBLE, screen.findViewById(R.id.ExplanationRL).getVisibility());
			sawNone |= none;
			sawExplanation |= !none;
			click(R.id.Next_BTN);
		}
		assertTrue(sawNone && sawExplanation);
	}

	@Test
	public void testModeOpensWithTheResultButtonInsteadOfThePracticeButtons() {
		// isTest is static, so it is restored in finally to keep it from leaking into later tests.
		StaticClass.isTest = true;
		try {
			// Built without Menu1's intent because only the test flag matters here.
			screen = Robolectric.buildActivity(AptitudeQuestionScreen.class).setup().get();
			assertEquals(View.GONE, screen.findViewById(R.id.show_BTN_If_not_test).getVisibility());
			assertEquals(View.VISIBLE, screen.findViewById(R.id.Show_Result_BTN_LL).getVisibility());
		} finally {
			StaticClass.isTest = false;
		}
	}

	@Test
	public void nextAndPreviousMoveAndTheCounterBlinksAtEitherEnd() {
		// Previous on the first question keeps index 0 and starts an animation on the counter as
		// the limit signal.
		click(R.id.Previous_BTN);
		assertEquals(0, StaticClass.QuestionNumber);
		assertNotNull(screen.findViewById(R.id.Question_Limit_BTN).getAnimation());

		click(R.id.Next_BTN);
		assertEquals("2/12", text(R.id.Question_Limit_BTN));
		assertEquals(current().Question, text(R.id.Question_TXT));
		// A normal move leaves no animation on the counter.
		assertNull(screen.findViewById(R.id.Question_Limit_BTN).getAnimation());
		click(R.id.Previous_BTN);
		assertEquals("1/12", text(R.id.Question_Limit_BTN));

		// Eleven Nexts from index 0 reach index 11, shown as "12/12".
		for (int i = 0; i < 11; i++) {
			click(R.id.Next_BTN);
		}
		assertEquals("12/12", text(R.id.Question_Limit_BTN));
		assertNull(screen.findViewById(R.id.Question_Limit_BTN).getAnimation());
		// Next on the last question stays at 12/12 and starts the counter animation.
		click(R.id.Next_BTN);
		assertEquals("12/12", text(R.id.Question_Limit_BTN));
		assertNotNull(screen.findViewById(R.id.Question_Limit_BTN).getAnimation());
	}

	/**
	 * Fakes a horizontal drag at y 100: down, a move halfway, then up, over 20 ms.
	 */
	private void swipe(float fromX, float toX) {
		View area = screen.findViewById(R.id.Question_Screen);
		long t = SystemClock.uptimeMillis();
		area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		area.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		area.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void horizontalSwipesMoveBetweenQuestions() {
		// Right-to-left (300 to 50) goes forward and left-to-right goes back; a backward swipe on
		// the first question only starts the counter animation.
		swipe(300, 50);
		assertEquals("2/12", text(R.id.Question_Limit_BTN));
		swipe(50, 300);
		assertEquals("1/12", text(R.id.Question_Limit_BTN));
		swipe(50, 300);
		assertEquals("1/12", text(R.id.Question_Limit_BTN));
		assertNotNull(screen.findViewById(R.id.Question_Limit_BTN).getAnimation());
	}

	@Test
	public void goToQuestionDialogStepsAndJumps() {
		// Tapping the counter opens the go-to dialog with the current question, shown 1-based.
		click(R.id.Question_Limit_BTN);
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText number = (EditText) dialog.findViewById(R.id.questionNumber);
		assertEquals("1", number.getText().toString());
		// Subtract on question 1 stays at 1; two adds then one subtract end at 2.
		dialog.findViewById(R.id.subtract).performClick();
		assertEquals("1", number.getText().toString());
		dialog.findViewById(R.id.add).performClick();
		dialog.findViewById(R.id.add).performClick();
		assertEquals("3", number.getText().toString());
		dialog.findViewById(R.id.subtract).performClick();
		assertEquals("2", number.getText().toString());

		// "7" is stored as index 6, and the screen is restarted through an intent.
		number.setText("7");
		dialog.findViewById(R.id.ok).performClick();
		assertEquals(6, StaticClass.QuestionNumber);
		Intent jump = shadowOf(screen).getNextStartedActivity();
		assertEquals(AptitudeQuestionScreen.class.getName(), jump.getComponent().getClassName());
		// The started intent is built into a new screen, as the system would do, to check it opens
		// at 7/12.
		screen = Robolectric.buildActivity(AptitudeQuestionScreen.class, jump).setup().get();
		assertEquals("7/12", text(R.id.Question_Limit_BTN));
		assertEquals(current().Question, text(R.id.Question_TXT));
	}

	@Test
	public void goToQuestionRejectsOutOfRangeAndNonNumericEntries() {
		// "0" and "13" fall outside 1 to 12 and "abc" is not a number; each must raise the same
		// alert and start nothing.
		for (String entry : new String[] { "0", "13", "abc" }) {
			click(R.id.Question_Limit_BTN);
			Dialog dialog = ShadowDialog.getLatestDialog();
			((EditText) dialog.findViewById(R.id.questionNumber)).setText(entry);
			dialog.findViewById(R.id.ok).performClick();
			AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(alert.isShowing());
			assertEquals("Please enter Values From 1 to 12 only", shadowOf(alert).getTitle().toString());
			assertNull(shadowOf(screen).getNextStartedActivity());
			// No closes the alert and the go-to dialog; idling the looper lets the dismissal take
			// effect before the check.
			alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
	}

	/**
	 * Opens the share popup, taps one share button and checks that the popup closes. It also
	 * checks for a chooser wrapping an ACTION_SEND whose text includes the question and the
	 * "Option D:" line with its three spaces, then returns that send intent for the subject
	 * checks.
	 */
	private Intent sent(int buttonId) {
		click(R.id.Share_BTN);
		click(buttonId);
		assertEquals(View.GONE, screen.findViewById(R.id.popup_window).getVisibility());
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String body = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body.contains(current().Question));
		assertTrue(body.contains("Option D:   " + current().OptionD));
		return send;
	}

	@Test
	public void sharePopupOpensClosesAndSendsTheQuestion() {
		click(R.id.Share_BTN);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.popup_window).getVisibility());
		// Share stays disabled while the popup is open and is enabled again when it hides.
		assertFalse(screen.findViewById(R.id.Share_BTN).isEnabled());
		click(R.id.hide_popup_button);
		assertEquals(View.GONE, screen.findViewById(R.id.popup_window).getVisibility());
		assertTrue(screen.findViewById(R.id.Share_BTN).isEnabled());

		sent(R.id.btnShareToOther);
		// Email and bug report differ from a plain share only in the subject they set.
		assertEquals("Can You Give me the answer", sent(R.id.btnEmail).getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("I found a bug in the question", sent(R.id.btnBugReport).getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void showHideButtonTogglesThePracticeButtons() {
		View practice = screen.findViewById(R.id.show_BTN_If_not_test);
		assertEquals(View.VISIBLE, practice.getVisibility());
		click(R.id.Share_BTN);
		// The popup is opened before each tap, and each tap flips the practice buttons between
		// gone and visible.
		click(R.id.btnHideShow);
		assertEquals(View.GONE, practice.getVisibility());
		click(R.id.Share_BTN);
		click(R.id.btnHideShow);
		assertEquals(View.VISIBLE, practice.getVisibility());
	}

	@Test
	public void homeFinishes() {
		click(R.id.Home);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void backAsksToRateUs() {
		// Back shows the rate prompt. Yes sends a chooser around a VIEW intent for the store page
		// and leaves the screen open; No finishes it.
		screen.onBackPressed();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Would you like to rate us?", shadowOf(rate).getMessage().toString());
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		Intent store = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details"));
		assertFalse(screen.isFinishing());

		screen.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void infoAndHintDialogsOpen() {
		// id_Info shows the shared StaticClass.info text.
		screen.id_Info();
		assertEquals(StaticClass.info, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.Info_TXT)).getText().toString());

		screen.callingHintMessage();
		Dialog hint = ShadowDialog.getLatestDialog();
		assertTrue(hint.isShowing());
		hint.findViewById(R.id.cross_btn).performClick();
		assertFalse(hint.isShowing());
	}

	@Test
	public void bubbleAnimationFloatsIconsOverTheContainer() throws Exception {
		RelativeLayout container = (RelativeLayout) screen.findViewById(R.id.ExplanationRL);
		int before = container.getChildCount();
		// The bubble animation adds its views to the given container, here the explanation row.
		BubbleAnimation bubbles = new BubbleAnimation(screen, container);
		bubbles.start();
		// Sleeps in real time so the animation's timed work is due, then runs the main looper's
		// queue before stopping.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		bubbles.stop();
		// Ten image views are added, and only one of them has a drawable at this point: the
		// answer_wrong_2 icon at width 50.
		assertEquals(before + 10, container.getChildCount());
		int floating = 0;
		for (int i = before; i < container.getChildCount(); i++) {
			ImageView bubble = (ImageView) container.getChildAt(i);
			if (bubble.getDrawable() != null) {
				floating++;
				assertEquals(R.drawable.answer_wrong_2, shadowOf(bubble.getDrawable()).getCreatedFromResId());
				assertEquals(50, bubble.getLayoutParams().width);
			}
		}
		assertEquals(1, floating);
	}

	@Test
	public void bannerShowsOnlyWhenConnectedAndPauseSaysAdDidNotLoad() {
		// Robolectric reports a connected network by default, so the banner is shown; pausing then
		// toasts that the ad did not load.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.admob_RL).getVisibility());
		controller.pause();
		assertEquals("Ad did not load", ShadowToast.getTextOfLatestToast());

		ConnectivityManager networks = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Marks the mobile and Wi-Fi entries disconnected so no listed network is CONNECTED; a
		// screen built afterwards hides the banner.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(networks).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		screen = Robolectric.buildActivity(AptitudeQuestionScreen.class).setup().get();
		assertEquals(View.GONE, screen.findViewById(R.id.admob_RL).getVisibility());
	}

	@Test
	public void aMalformedQuestionFileKeepsTheItemsReadBeforeTheFault() throws Exception {
		// The input stops inside the second item. The parser swallows the SAX error and returns
		// only the item completed before it.
		Vector<Datastructure> items = SAXXMLParser.parse(new ByteArrayInputStream(
				"<q><item><QUESTION>A : B</QUESTION></item><item><QUESTION>".getBytes("UTF-8")));
		assertEquals(1, items.size());
		assertEquals("A : B", items.get(0).Question);
	}
}
