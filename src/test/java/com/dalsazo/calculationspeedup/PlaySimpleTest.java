/*
 * Plays one medium game as BOB, from ChooseLevel into PlaySimple. Each answer is found by
 * evaluating the shown question and tapping the radio option that matches or one that does not.
 * The tests then check scoring, the 60-second countdown, pause and resume, and how the best score
 * is saved at time-up, along with the restart, home and exit paths. Time moves only when a test
 * idles the main looper through waitFor. play must run before any helper that reads game views,
 * because it sets game and controller.
 */
package com.dalsazo.calculationspeedup;

import static com.dalsazo.calculationspeedup.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalsazo.calculationspeedup.data.My_dbHandler;
import com.dalsazo.calculationspeedup.structure.Player_Simple;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaySimpleTest {
    private final MainActivity home = MainActivityTest.launch();
    private final My_dbHandler db = new My_dbHandler(home);
    private ActivityController<PlaySimple> controller;
    private PlaySimple game;

    /** BOB, whose best medium score is stored, picks Medium on ChooseLevel. */
    private void play(int storedMediumScore) {
        // BOB is added with only a name, and then updatePlayer stores his medium score, so the
        // game has a stored best to show and to compare against.
        Player_Simple bob = new Player_Simple();
        bob.setName("BOB");
        db.addPlayer(bob);
        db.updatePlayer(new Player_Simple("BOB", "medium", storedMediumScore));
        Intent chosen = new Intent(home, ChooseLevel.class).putExtra("current player", "BOB");
        ChooseLevel level = Robolectric.buildActivity(ChooseLevel.class, chosen).setup().get();
        level.findViewById(R.id.textView_medium).performClick();
        // Tapping a level finishes ChooseLevel. The PlaySimple intent it started is built with its
        // controller kept, so later tests can drive pause and resume.
        assertTrue(level.isFinishing());
        controller = Robolectric.buildActivity(PlaySimple.class, next(level, PlaySimple.class)).setup();
        game = controller.get();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return game.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps the option that is right, or one that is wrong. */
    private void answer(boolean right) {
        // The expected value comes from QuestionTest.value on the question text, and each option's
        // number is compared with it.
        int answer = QuestionTest.value(text(R.id.textView2_question));
        int matching = 0;
        RadioButton pick = null;
        for (int id : new int[]{R.id.radioButton_a, R.id.radioButton_b, R.id.radioButton_c, R.id.radioButton_d}) {
            RadioButton option = game.findViewById(id);
            boolean isAnswer = Integer.parseInt(option.getText().toString()) == answer;
            matching += isAnswer ? 1 : 0;
            // pick ends as the last option whose match equals right. Because exactly one option
            // must match, a wrong choice always exists and a right one is unique.
            pick = isAnswer == right ? option : pick;
        }
        assertEquals(1, matching);
        pick.performClick();
    }

    @Test
    public void choosingALevelOpensTheGameForThatPlayerAndLevel() {
        play(0);
        assertEquals("BOB", game.getIntent().getStringExtra("current player"));
        assertEquals("medium", game.getIntent().getStringExtra("level"));
        assertEquals("BOB", text(R.id.textView_currentPlayer));
    }

    @Test
    public void rightAndWrongAnswersScoreAndANewQuestionFollows() {
        play(20);
        assertEquals("60", text(R.id.textView_timer));
        // Worked trace with a stored best of 20: a right answer gives 10, a wrong one drops it to
        // 5, and two more right answers give 25. That passes 20, so the high score line follows
        // the current score to 25.
        assertEquals("Current score: 0 \nHigh score: 20 ", text(R.id.textView_showScore));
        answer(true);
        assertEquals("CORRECT (+10) ", text(R.id.textView_answerStatus));
        answer(false);
        assertEquals("WRONG (-5) ", text(R.id.textView_answerStatus));
        assertEquals("Current score: 5 \nHigh score: 20 ", text(R.id.textView_showScore));
        answer(true);
        answer(true);
        assertEquals("Current score: 25 \nHigh score: 25 ", text(R.id.textView_showScore));
    }

    @Test
    public void timeUpEndsTheGameAndSavesABeatenBest() {
        play(5);
        answer(true);
        // After 59 seconds the timer reads 1, and one more second reaches 0. The single right
        // answer made 10, which beats the stored 5, so 10 is saved.
        waitFor(59_000);
        assertEquals("1", text(R.id.textView_timer));
        waitFor(1_000);
        assertEquals("0", text(R.id.textView_timer));
        assertEquals("Time UP !!!", text(R.id.textView_answerStatus));
        assertFalse(shown(R.id.textView2_question) || shown(R.id.radioGroup_options));
        assertFalse(game.findViewById(R.id.imageButton_pause).isEnabled());
        assertTrue(shown(R.id.linearLayout_dialog) && shown(R.id.imageButton_restart) && shown(R.id.imageButton_home));
        assertFalse(shown(R.id.imageButton_resume));
        assertEquals(10, db.getScore("BOB", "medium"));
    }

    @Test
    public void timeUpKeepsABestThatWasNotBeaten() {
        // One right answer gives 10, which does not beat the stored 30, so 30 stays in the table.
        play(30);
        answer(true);
        waitFor(60_000);
        assertEquals("Time UP !!!", text(R.id.textView_answerStatus));
        assertEquals(30, db.getScore("BOB", "medium"));
    }

    @Test
    public void pauseStopsTheCountdownAndResumeGoesOnFromTheTimeLeft() {
        play(0);
        // The countdown drops by one each second, so 10 seconds gives 50. While paused, 30 seconds
        // pass with no change. The expected 44 after five resumed seconds pins down how resume
        // restarts the countdown, so changing that timing changes this value.
        waitFor(10_000);
        assertEquals("50", text(R.id.textView_timer));
        View pause = game.findViewById(R.id.imageButton_pause);
        // Equal layout width and height keep the pause button square.
        assertEquals(pause.getLayoutParams().height, pause.getLayoutParams().width);
        pause.performClick();
        assertTrue(shown(R.id.linearLayout_dialog) && shown(R.id.textView_pauseStatus) && shown(R.id.imageButton_resume));
        assertFalse(shown(R.id.textView2_question) || shown(R.id.radioGroup_options));
        waitFor(30_000);
        assertEquals("50", text(R.id.textView_timer));
        game.findViewById(R.id.imageButton_resume).performClick();
        assertFalse(shown(R.id.linearLayout_dialog));
        assertTrue(shown(R.id.textView2_question) && shown(R.id.radioGroup_options));
        waitFor(5_000);
        assertEquals("44", text(R.id.textView_timer));
    }

    @Test
    public void leavingTheAppOrBackPausesTheGame() {
        play(0);
        // A lifecycle pause, as when the app is left, shows the pause dialog. After resuming, a
        // single Back both toasts and pauses again, so 20 seconds later the timer still shows 60.
        controller.pause();
        assertTrue(shown(R.id.linearLayout_dialog));
        game.findViewById(R.id.imageButton_resume).performClick();
        controller.resume();
        game.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.linearLayout_dialog));
        waitFor(20_000);
        assertEquals("60", text(R.id.textView_timer));
    }

    @Test
    public void restartOpensChooseLevelForTheSamePlayer() {
        play(0);
        game.findViewById(R.id.imageButton_pause).performClick();
        game.findViewById(R.id.imageButton_restart).performClick();
        // Restart starts ChooseLevel with the same player extra and finishes the game.
        assertEquals("BOB", next(game, ChooseLevel.class).getStringExtra("current player"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void homeClosesTheGame() {
        play(0);
        // Time runs out first, so the end dialog with the home button is showing.
        waitFor(60_000);
        game.findViewById(R.id.imageButton_home).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void backTwiceAsksAndYesClosesTheGame() {
        play(0);
        game.onBackPressed();
        game.onBackPressed();
        assertEquals("Are you sure you want to exit?", dialogText(android.R.id.message));
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }
}
