/*
 * Acts as a user across the test classes, always on the newest dialog that Robolectric recorded.
 * press and waitFor idle the main looper so that work posted by a click runs before the next
 * check.
 */
package com.dalsazo.calculationspeedup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** What the tests do as a user would: wait, read the open dialog, press its buttons. */
final class Screens {
    private Screens() {
    }

    static void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null once the latest dialog is dismissed, which lets tests assert that no dialog
        // is open. The cast expects an appcompat AlertDialog.
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        waitFor(0);
    }

    /** Types a name into the open New Player dialog and presses Create. */
    static void create(String name) {
        // The name field is the first child of the dialog's custom view container.
        ViewGroup custom = dialog().findViewById(R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(name);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails naming the class that was actually started. If nothing was started, the null
        // intent throws instead.
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("opened " + intent.getComponent().getClassName());
        }
        return intent;
    }
}
