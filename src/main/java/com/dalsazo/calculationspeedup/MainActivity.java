/*
 * Main menu: three labels route to ChoosePlayer or ManagePlayers, or end the app, with sizes
 * scaled from display height via Params. Back presses are guarded in two steps: one press shows a
 * hint, and a second press within two seconds opens a confirmation dialog whose Yes ends the
 * process.
 */
package com.dalsazo.calculationspeedup;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalsazo.calculationspeedup.params.Params;

public class MainActivity extends AppCompatActivity {
    TextView textView_playGame;
    TextView textView_playerProfiles;
    TextView textView_exit;
    /**
     * Time in milliseconds of the last back press; it starts at 0, so the first press always falls
     * outside the two-second window.
     */
    long backPressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        textView_playGame = findViewById(R.id.textView_playGame);
        textView_playerProfiles = findViewById(R.id.textView_playerProfiles);
        textView_exit = findViewById(R.id.textView_exit);

        setLayout();
    }

    /**
     * Shared tap handler for the three labels, told apart by view id; the other screens are
     * started without finishing this one, so backing out of them returns here.
     */
    public void tapped(View v) {
        switch (v.getId()) {
            case R.id.textView_playGame:
                Intent intent1 = new Intent(this, ChoosePlayer.class);
                startActivity(intent1);
                break;
            case R.id.textView_playerProfiles:
                Intent intent2 = new Intent(this, ManagePlayers.class);
                startActivity(intent2);
                break;
            case R.id.textView_exit:
                finish();
                // System.exit(0) ends the whole process after finish(), not just this screen.
                System.exit(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores 10000 and shows the toast; a press at 11500 ms
        // passes because 10000 + 2000 > 11500, and the dialog opens.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            exitAlertDialog();
        } else {
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
        // The time is updated on every press, including the one that opened the dialog.
        backPressedTime = System.currentTimeMillis();
    }

    private void exitAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);

        // Not cancelable, so back presses and outside taps do not dismiss it; only Yes or No
        // closes it.
        builder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                        System.exit(0);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    private void setLayout() {
        Display display = getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        Params params = new Params(height);

        textView_playGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.getHeight(5));
        textView_playerProfiles.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.getHeight(5));
        textView_exit.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.getHeight(5));

        int verticalPadding = (int) params.getHeight(1.0f);

        textView_playGame.setPadding(0, verticalPadding, 0, verticalPadding);
        textView_playerProfiles.setPadding(0, verticalPadding, 0, verticalPadding);
        textView_exit.setPadding(0, verticalPadding, 0, verticalPadding);
    }
}
