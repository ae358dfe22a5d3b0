/*
 * Shows a welcome line for the player passed in by the previous screen, plus three level labels;
 * tapping one starts PlaySimple with the player name and the chosen level. onCreate binds the
 * views, reads the "current player" extra, and then sizes text and padding from the display height
 * through Params.
 */
package com.dalsazo.calculationspeedup;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsazo.calculationspeedup.params.Params;

public class ChooseLevel extends AppCompatActivity {
    TextView textView_name;
    TextView textView_note;
    TextView textView_easy;
    TextView textView_medium;
    TextView textView_hard;
    String currentPlayerName;
    String level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_level);

        textView_name = findViewById(R.id.textView_name);
        textView_note = findViewById(R.id.textView_note);
        textView_easy = findViewById(R.id.textView_easy);
        textView_medium = findViewById(R.id.textView_medium);
        textView_hard = findViewById(R.id.textView_hard);

        Intent intent = getIntent();
        // The extra key must match the one ChoosePlayer writes; if the extra is absent, string
        // concatenation makes the greeting read "Welcome null,".
        currentPlayerName = intent.getStringExtra("current player");
        textView_name.setText("Welcome " + currentPlayerName + ",");

        setLayout();
    }

    /**
     * Handles a tap on a level label: the label's own text, lower-cased, becomes the level, so a
     * label reading "Medium" sends "medium", the same key form ManagePlayers uses for score
     * lookups.
     */
    public void click(View v) {
        TextView textView = findViewById(v.getId());
        level = textView.getText().toString().toLowerCase();

        Intent intent = new Intent(this, PlaySimple.class);
        intent.putExtra("current player", currentPlayerName);
        intent.putExtra("level", level);

        startActivity(intent);
        // Finishing here drops this screen from the back stack, so backing out of PlaySimple does
        // not return to level choice.
        finish();
    }

    private void setLayout() {
        Display display = getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        Params params = new Params(height);

        textView_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.getHeight(4));
        textView_note.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.getHeight(2.5f));
        textView_easy.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.getHeight(4));
        textView_medium.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.getHeight(4));
        textView_hard.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.getHeight(4));

        // The note takes it at the sides, and the level labels at top and bottom.
        int padding = (int) params.getHeight(1.0f);

        textView_note.setPadding(padding, 0, padding, 0);
        textView_easy.setPadding(0, padding, 0, padding);
        textView_medium.setPadding(0, padding, 0, padding);
        textView_hard.setPadding(0, padding, 0, padding);
    }
}
