/*
 * Covers adding, choosing, viewing, clearing and deleting players on ChoosePlayer and
 * ManagePlayers, each opened from its home-screen entry. Names are typed into the New Player
 * dialog through Screens.create. Results are checked both in the table through My_dbHandler and in
 * the screen's list adapter. showScoresOfBob seeds two scored players and opens BOB's score
 * dialog, whose positive button clears scores and whose negative button deletes him.
 */
package com.dalsazo.calculationspeedup;

import static com.dalsazo.calculationspeedup.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.dalsazo.calculationspeedup.data.My_dbHandler;
import com.dalsazo.calculationspeedup.structure.Player_Simple;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    private final MainActivity home = MainActivityTest.launch();
    private final My_dbHandler db = new My_dbHandler(home);

    /**
     * Clicks a home entry, checks which activity home started, and builds that screen from the
     * very intent home sent.
     */
    private <T extends android.app.Activity> T open(int homeView, Class<T> screen) {
        home.findViewById(homeView).performClick();
        return Robolectric.buildActivity(screen, next(home, screen)).setup().get();
    }

    private static ListView list(android.app.Activity screen) {
        return screen.findViewById(R.id.listView_playerList);
    }

    private static void tapRow(ListView list, int position) {
        // performItemClick needs a row view, so the adapter's own view for that position is
        // passed. waitFor(0) then runs the work posted by the tap, such as a dialog or a started
        // activity.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        waitFor(0);
    }

    @Test
    public void addPlayerStoresTheNameTrimmedAndUppercased() {
        ChoosePlayer choose = open(R.id.textView_playGame, ChoosePlayer.class);
        choose.findViewById(R.id.textView_addPlayer).performClick();
        assertEquals("New Player", dialogText(R.id.alertTitle));
        create("  ann lee ");
        assertEquals(Collections.singletonList("ANN LEE"), db.getAllPlayers());
        assertEquals("ANN LEE", list(choose).getAdapter().getItem(0));
    }

    @Test
    public void addPlayerRefusesBlankAndTakenNames() {
        ChoosePlayer choose = open(R.id.textView_playGame, ChoosePlayer.class);
        // Calling the add handler with a null view opens the same New Player dialog as the tap. A
        // name of only spaces is refused, since nothing is left once it is trimmed.
        choose.addNewPlayer(null);
        create("   ");
        assertEquals("Please enter at least one character", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getCount());

        choose.addNewPlayer(null);
        create("ann");
        choose.addNewPlayer(null);
        // " Ann" trims and uppercases to ANN, the stored name, so the duplicate check compares
        // names after that change.
        create(" Ann");
        assertEquals("Name already taken. Please type another name", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getCount());
    }

    @Test
    public void choosingAPlayerOpensChooseLevelWithAGreeting() {
        ChoosePlayer choose = open(R.id.textView_playGame, ChoosePlayer.class);
        choose.addNewPlayer(null);
        create("ann");
        tapRow(list(choose), 0);
        Intent intent = next(choose, ChooseLevel.class);
        assertTrue(choose.isFinishing());
        ChooseLevel level = Robolectric.buildActivity(ChooseLevel.class, intent).setup().get();
        // The greeting uses the stored uppercase name, not what was typed.
        assertEquals("Welcome ANN,", level.textView_name.getText().toString());
    }

    @Test
    public void addPlayerOnManagePlayersFollowsTheSameRules() {
        ManagePlayers manage = open(R.id.textView_playerProfiles, ManagePlayers.class);
        manage.findViewById(R.id.textView_addPlayer).performClick();
        create(" bob ");
        manage.addNewPlayer(null);
        create("BOB");
        assertEquals("Name already taken. Please type another name", ShadowToast.getTextOfLatestToast());
        manage.addNewPlayer(null);
        create("");
        assertEquals("Please enter at least one character", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("BOB"), db.getAllPlayers());
        assertEquals(1, list(manage).getAdapter().getCount());
    }

    private ManagePlayers showScoresOfBob() {
        // ANN is added before BOB, and tapping row 1 must open BOB for the title check, so this
        // depends on the list keeping that order.
        for (String name : Arrays.asList("ANN", "BOB")) {
            Player_Simple player = new Player_Simple();
            player.setName(name);
            db.addPlayer(player);
        }
        db.updatePlayer(new Player_Simple("BOB", "easy", 10));
        db.updatePlayer(new Player_Simple("BOB", "medium", 20));
        db.updatePlayer(new Player_Simple("BOB", "hard", 30));
        // ANN's hard score shows that clearing BOB leaves other players' rows alone.
        db.updatePlayer(new Player_Simple("ANN", "hard", 99));
        ManagePlayers manage = open(R.id.textView_playerProfiles, ManagePlayers.class);
        tapRow(list(manage), 1);
        return manage;
    }

    @Test
    public void tappingAPlayerShowsTheScoresOfEachLevel() {
        showScoresOfBob();
        assertEquals("BOB", dialogText(R.id.alertTitle));
        // The message starts with two blank lines and a heading, then lists easy, medium and hard,
        // each with two spaces before the score.
        assertEquals("\n\nScores\n\nEasy:  10\nMedium:  20\nHard:  30", dialogText(android.R.id.message));
    }

    @Test
    public void aNameWithNoRowScoresZero() {
        // getScore returns 0 for a name with no row instead of failing.
        assertEquals(0, db.getScore("NOBODY", "easy"));
    }

    @Test
    public void clearScoresSetsAllThreeToZeroAndKeepsThePlayer() {
        showScoresOfBob();
        // Positive clears all three of BOB's levels to 0, while ANN's 99 stays and both players
        // remain.
        press(AlertDialog.BUTTON_POSITIVE);
        for (String level : Arrays.asList("easy", "medium", "hard")) {
            assertEquals(0, db.getScore("BOB", level));
        }
        assertEquals(99, db.getScore("ANN", "hard"));
        assertEquals(2, db.getCount());
    }

    @Test
    public void deletePlayerRemovesItFromTableAndList() {
        ManagePlayers manage = showScoresOfBob();
        // Negative deletes BOB from the table, and the list adapter drops to just ANN.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Collections.singletonList("ANN"), db.getAllPlayers());
        assertEquals(1, list(manage).getAdapter().getCount());
        assertEquals("ANN", list(manage).getAdapter().getItem(0));
    }
}
