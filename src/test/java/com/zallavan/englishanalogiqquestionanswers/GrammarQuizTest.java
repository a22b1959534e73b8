/*
 * Robolectric tests of the grammar quiz along the path Menu1 → Menu2 → a set button → a timer
 * choice in CustomTimerDialog → QuestionsScreenEnglish. Menu2's static shuffled list is the
 * question source. The 100-question sets are windows into that list: set 2 starts at index 100 and
 * set 3 at index 200, while the all-questions set holds 3121 from index 0. Media players are
 * captured as they are created so sounds can be checked. Countdown tests sleep in real time and
 * then drain the main looper.
 */
package com.zallavan.englishanalogiqquestionanswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.zallavan.englishanalogiqquestionanswers.CustomDialogs.CustomTimerDialog;
import com.zallavan.englishanalogiqquestionanswers.CustomDialogs.CustomizeDialogEnglish;
import com.zallavan.englishanalogiqquestionanswers.Database.DataBaseHelper;
import com.zallavan.englishanalogiqquestionanswers.Database.Datastructure;
import com.zallavan.englishanalogiqquestionanswers.StaticClass.StaticClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class GrammarQuizTest {
	/**
	 * Every MediaPlayer the screen creates, in creation order; the last entry is the newest.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	private final List<ShadowMediaPlayer> playerShadows = new ArrayList<ShadowMediaPlayer>();
	private Menu2 menu2;
	private ActivityController<QuestionsScreenEnglish> controller;
	private QuestionsScreenEnglish screen;

	@Before
	public void openMenu2FromMenu1() {
		StaticClass.questionNumber = 0;
		// Every sound source reports a 1000 ms length with no preparation delay, so the shadow
		// player can load any raw resource.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			players.add(player);
			playerShadows.add(shadow);
		});
		Menu1 menu1 = Robolectric.buildActivity(Menu1.class).setup().get();
		// Menu1's second topic opens Menu2, whose setup loads and shuffles the grammar questions.
		menu1.findViewById(R.id.topic2_tv).performClick();
		Intent next = shadowOf(menu1).getNextStartedActivity();
		assertEquals(Menu2.class.getName(), next.getComponent().getClassName());
		menu2 = Robolectric.buildActivity(Menu2.class, next).setup().get();
	}

	/** Taps a set on Menu2, then a choice of the timer dialog, and opens the screen it starts. */
	private void openSet(int setButton, int timerButton) {
		// A set button opens the timer dialog, and the timer choice starts the quiz screen.
		menu2.findViewById(setButton).performClick();
		Dialog timerDialog = ShadowDialog.getLatestDialog();
		assertTrue(timerDialog instanceof CustomTimerDialog);
		timerDialog.findViewById(timerButton).performClick();
		Intent next = shadowOf(menu2).getNextStartedActivity();
		assertEquals(QuestionsScreenEnglish.class.getName(), next.getComponent().getClassName());
		controller = Robolectric.buildActivity(QuestionsScreenEnglish.class, next).setup();
		screen = controller.get();
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private Datastructure current() {
		return QuestionsScreenEnglish.mquestionDatabaseStructure.get(StaticClass.questionNumber);
	}

	/**
	 * Real time must pass for the countdown to be due; idling then runs the ticks queued on the
	 * main looper.
	 */
	private void waitForTicks(long millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void menu2LoadsEveryQuestionShuffled() {
		// Reads the table directly to compare it with Menu2's shuffled copy.
		DataBaseHelper helper = new DataBaseHelper(menu2);
		helper.openDataBase();
		Vector<Datastructure> stored = helper.getAllQuestions();
		helper.close();
		// Menu2 holds all 3281 rows.
		assertEquals(3281, Menu2.mquestionDatabaseStructure.size());
		List<String> shown = new ArrayList<String>(), inTable = new ArrayList<String>();
		for (int i = 0; i < stored.size(); i++) {
			shown.add(Menu2.mquestionDatabaseStructure.get(i).QUESTIONS);
			inTable.add(stored.get(i).QUESTIONS);
		}
		// The same set of questions with a different order shows the list was shuffled, not
		// filtered or duplicated.
		assertEquals(new HashSet<String>(inTable), new HashSet<String>(shown));
		assertNotEquals(inTable, shown);
	}

	@Test
	public void aSetStartsAtItsFirstQuestionWithTheChosenTime() {
		openSet(R.id.topic3_tv, R.id.txt20);
		// The timer choice is saved as 20 under "timeValue" in the default preferences.
		assertEquals(20, PreferenceManager.getDefaultSharedPreferences(screen).getInt("timeValue", -1));
		assertEquals("1 / 100", text(R.id.questionNumber));
		// Set 3 begins at index 200 of the shuffled list and is counted 1 to 100.
		assertEquals(Menu2.mquestionDatabaseStructure.get(200).QUESTIONS, text(R.id.questions));
		assertEquals(Menu2.mquestionDatabaseStructure.get(200).OPTIONA, text(R.id.optionA));
	}

	@Test
	public void allQuestionsSetHolds3121() {
		// The all-questions set skips the timer, shows 3121 questions and logs its own analytics
		// event.
		openSet(R.id.topic7_tv, R.id.stopTimer);
		assertEquals("1 / 3121", text(R.id.questionNumber));
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("3000 questions click"));
		assertEquals(Menu2.mquestionDatabaseStructure.get(0).QUESTIONS, text(R.id.questions));
	}

	@Test
	public void tappingAnOptionColoursTheAnswersAndPlaysItsSound() {
		openSet(R.id.topic1_tv, R.id.stopTimer);
		int[] tiles = { R.id.a, R.id.b, R.id.c, R.id.d };
		// ANSWERS holds the right option's index as text, "0" for A to "3" for D.
		int right = Integer.parseInt(current().ANSWERS);
		// (right + 1) % 3 always differs from right and stays between 0 and 2. That avoids tile D,
		// which may be hidden; right 2 gives 0 and right 3 gives 1.
		int wrong = (right + 1) % 3;

		// After any tap, the right tile turns green as a GradientDrawable and every other tile
		// turns red as a ColorDrawable.
		screen.findViewById(tiles[wrong]).performClick();
		for (int i = 0; i < 4; i++) {
			if (i == right) {
				assertEquals(0xFF66BB6A, ((GradientDrawable) screen.findViewById(tiles[i]).getBackground())
						.getColor().getDefaultColor());
			} else {
				assertEquals(screen.getResources().getColor(R.color.red),
						((ColorDrawable) screen.findViewById(tiles[i]).getBackground()).getColor());
			}
		}
		// The newest player holds the wrong-answer sound and is already playing.
		assertEquals(R.raw.wronganswer, playerShadows.get(playerShadows.size() - 1).getSourceResId());
		assertTrue(players.get(players.size() - 1).isPlaying());

		screen.findViewById(tiles[right]).performClick();
		assertEquals(R.raw.correctanswer, playerShadows.get(playerShadows.size() - 1).getSourceResId());
	}

	@Test
	public void nextPreviousAndSwipesMoveAndThreeOptionQuestionsHideD() {
		openSet(R.id.topic1_tv, R.id.stopTimer);
		// Minus on question 1 stays there; plus moves on and animates the question text.
		screen.findViewById(R.id.minus).performClick();
		assertEquals("1 / 100", text(R.id.questionNumber));
		screen.findViewById(R.id.plus).performClick();
		assertEquals("2 / 100", text(R.id.questionNumber));
		assertEquals(current().QUESTIONS, text(R.id.questions));
		assertTrue(screen.findViewById(R.id.questions).getAnimation() != null);
		screen.findViewById(R.id.minus).performClick();
		assertEquals("1 / 100", text(R.id.questionNumber));

		View question = screen.findViewById(R.id.questionRL);
		long t = SystemClock.uptimeMillis();
		// A right-to-left drag over the question area moves forward one question.
		question.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0));
		question.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 10, 0));
		question.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 10, 0));
		assertEquals("2 / 100", text(R.id.questionNumber));

		boolean sawThree = false, sawFour = false;
		// Steps with plus until both a three-option question, with tile D gone, and a four-option
		// question, with D visible, have been seen.
		while (!(sawThree && sawFour)) {
			boolean three = current().OPTIOND.isEmpty();
			assertEquals(three ? View.GONE : View.VISIBLE, screen.findViewById(R.id.d).getVisibility());
			sawThree |= three;
			sawFour |= !three;
			screen.findViewById(R.id.plus).performClick();
		}
	}

	@Test
	public void countdownMovesOnAtZeroAndStopsForTheGoToDialog() throws Exception {
		// With the 10 choice, the pie reads 5 after 1.5 s and the screen has moved to question 2
		// by about 6.8 s.
		openSet(R.id.topic1_tv, R.id.txt10);
		ProgressPieView pie = (ProgressPieView) screen.findViewById(R.id.progressPieView);
		waitForTicks(1500);
		assertEquals("5", pie.getText());
		waitForTicks(5300);
		assertEquals("2 / 100", text(R.id.questionNumber));

		// Opening the go-to dialog holds the countdown, and cancelling it does not restart it: the
		// pie text and question stay unchanged.
		screen.findViewById(R.id.questionNumber).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof CustomizeDialogEnglish);
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		String shown = pie.getText();
		waitForTicks(1400);
		assertEquals(shown, pie.getText());
		assertEquals("2 / 100", text(R.id.questionNumber));

		// Tapping the pie brings the countdown back while the question stays at 2. The pie reads 5
		// after 1.5 s, and after a second tap and 2.5 s it reads 3.
		pie.performClick();
		waitForTicks(1500);
		assertEquals("2 / 100", text(R.id.questionNumber));
		assertEquals("5", pie.getText());

		pie.performClick();
		waitForTicks(2500);
		assertEquals("3", pie.getText());
	}

	@Test
	public void leavingTheScreenHoldsTheCountdownUntilItComesBack() throws Exception {
		openSet(R.id.topic1_tv, R.id.txt10);
		ProgressPieView pie = (ProgressPieView) screen.findViewById(R.id.progressPieView);
		waitForTicks(1500);
		// While stopped, 5.6 s pass without the question moving on.
		controller.pause().stop();
		waitForTicks(5600);
		assertEquals(0, StaticClass.questionNumber);

		// After coming back the pie reads 4 after 1.5 s, not the 5 a fresh start shows, so the
		// held count resumes where it was.
		controller.restart().resume();
		waitForTicks(1500);
		assertEquals("4", pie.getText());
		assertEquals("1 / 100", text(R.id.questionNumber));
	}

	@Test
	public void noTimerMeansNoCountdown() throws Exception {
		// With no timer the pie never gets text and the question does not change.
		openSet(R.id.topic1_tv, R.id.stopTimer);
		waitForTicks(1400);
		assertNull(((ProgressPieView) screen.findViewById(R.id.progressPieView)).getText());
		assertEquals("1 / 100", text(R.id.questionNumber));
	}

	@Test
	public void theLastQuestionHasNoCountdownAndNextStaysThere() throws Exception {
		// Jumps to question 100 through the go-to dialog. The last question gets no countdown, and
		// plus leaves it at 100 / 100.
		openSet(R.id.topic1_tv, R.id.txt10);
		screen.findViewById(R.id.questionNumber).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.questionNumber)).setText("100");
		dialog.findViewById(R.id.ok).performClick();
		screen = Robolectric.buildActivity(QuestionsScreenEnglish.class, shadowOf(screen).getNextStartedActivity())
				.setup().get();
		waitForTicks(1500);
		assertNull(((ProgressPieView) screen.findViewById(R.id.progressPieView)).getText());
		screen.findViewById(R.id.plus).performClick();
		assertEquals("100 / 100", text(R.id.questionNumber));
	}

	@Test
	public void goToDialogJumpsOrShowsTheErrorAlert() {
		// In set 2, add gives 2 and two subtracts stop at 1.
		openSet(R.id.topic2_tv, R.id.stopTimer);
		screen.findViewById(R.id.questionNumber).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText number = (EditText) dialog.findViewById(R.id.questionNumber);
		dialog.findViewById(R.id.add).performClick();
		assertEquals("2", number.getText().toString());
		dialog.findViewById(R.id.subtract).performClick();
		dialog.findViewById(R.id.subtract).performClick();
		assertEquals("1", number.getText().toString());

		// "101" is above the set's 100 and "x" is not a number; Yes closes only the alert, and
		// nothing is started.
		for (String entry : new String[] { "101", "x" }) {
			number.setText(entry);
			dialog.findViewById(R.id.ok).performClick();
			AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Please enter Values From 1 to 100 only", shadowOf(alert).getTitle().toString());
			alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(shadowOf(screen).getNextStartedActivity());
		}

		// 42 becomes index 41 of set 2, which is index 141 of Menu2's list.
		number.setText("42");
		dialog.findViewById(R.id.ok).performClick();
		assertFalse(dialog.isShowing());
		Intent jump = shadowOf(screen).getNextStartedActivity();
		screen = Robolectric.buildActivity(QuestionsScreenEnglish.class, jump).setup().get();
		assertEquals("42 / 100", text(R.id.questionNumber));
		assertEquals(Menu2.mquestionDatabaseStructure.get(100 + 41).QUESTIONS, text(R.id.questions));
	}

	@Test
	public void muteStopsAndRestartsTheBackgroundLoop() {
		openSet(R.id.topic1_tv, R.id.stopTimer);
		ArrayList<View> found = new ArrayList<View>();
		// The mute control is found by its visible text.
		screen.getWindow().getDecorView().findViewsWithText(found, "Sound on/off", View.FIND_VIEWS_WITH_TEXT);
		View mute = found.get(0);

		// The newest player at this point is the looping background sound.
		MediaPlayer loop = players.get(players.size() - 1);
		assertEquals(R.raw.backgroundsound, playerShadows.get(players.size() - 1).getSourceResId());
		assertTrue(loop.isLooping());
		assertTrue(loop.isPlaying());

		// Muting releases the player (END state); unmuting creates a new player that plays.
		mute.performClick();
		assertEquals(ShadowMediaPlayer.State.END, playerShadows.get(players.size() - 1).getState());
		mute.performClick();
		assertTrue(players.get(players.size() - 1).isPlaying());
	}

	@Test
	public void backAsksToRateUs() {
		openSet(R.id.topic1_tv, R.id.stopTimer);
		// Back shows the rate prompt, and No finishes the screen.
		screen.onBackPressed();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Would you like to rate us?", shadowOf(rate).getMessage().toString());
		rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}
}
