/*
 * Drives the home screen with Robolectric. Each test gets a fresh MainActivity started from the
 * launcher intent, clicks its two entries to check which screen each one opens, and presses Back
 * to check the toast, the exit dialog and the two-second window between presses. The other test
 * classes reuse launch so that they start from the same home screen.
 */
package com.dalsazo.calculationspeedup;

import static com.dalsazo.calculationspeedup.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity home = launch();

    /** Starts the app as a launcher does, through the manifest's MAIN and LAUNCHER activity. */
    static MainActivity launch() {
        // The intent comes from the package manager, so this fails if the manifest no longer marks
        // MainActivity as the entry point, not only if the class is missing.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dalsazo.calculationspeedup");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void homeScreenOpensPlayAndProfilesAndAsksBeforeExit() {
        home.findViewById(R.id.textView_playGame).performClick();
        next(home, ChoosePlayer.class);
        home.findViewById(R.id.textView_playerProfiles).performClick();
        next(home, ManagePlayers.class);

        // The first Back only shows a toast. A second press soon after opens the exit dialog, and
        // No dismisses it without finishing the activity.
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());
        home.onBackPressed();
        assertEquals("Are you sure you want to exit?", dialogText(android.R.id.message));
        press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(dialog());
        assertFalse(home.isFinishing());
    }

    @Test
    public void backPressesMoreThanTwoSecondsApartOnlyToast() throws InterruptedException {
        home.onBackPressed();
        // The app times Back with the wall clock, which Robolectric leaves running.
        Thread.sleep(2100);
        home.onBackPressed();
        assertNull(dialog());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
