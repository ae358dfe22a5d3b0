/*
 * Lists saved player names from My_dbHandler and lets the user pick one or create a new one.
 * Picking a row passes its text as the "current player" extra to ChooseLevel and closes this
 * screen. Creating goes through a dialog that normalises the name, rejects empty or already listed
 * names, stores the new player, and then rebuilds the list so the new row appears.
 */
package com.dalsazo.calculationspeedup;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalsazo.calculationspeedup.data.My_dbHandler;
import com.dalsazo.calculationspeedup.params.Params;
import com.dalsazo.calculationspeedup.structure.Player_Simple;

import java.util.ArrayList;
import java.util.List;

public class ChoosePlayer extends AppCompatActivity {
    ListView listView_playerList;
    TextView textView_addPlayer;
    ArrayAdapter arrayAdapter;

    My_dbHandler my_dbHandler;
    ArrayList<String> playerNameList;
    ArrayList<String> playerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_player);

        my_dbHandler = new My_dbHandler(this);

        textView_addPlayer = findViewById(R.id.textView_addPlayer);
        listView_playerList = findViewById(R.id.listView_playerList);

        playerList = new ArrayList<String>();
        setPlayerList();

        listView_playerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position,
                                    long id) {
                // The cast holds because simple_list_item_1 rows are plain TextViews, so the row
                // text is the player name as the database returned it.
                TextView tv = (TextView) v;
                String currentPlayerName = tv.getText().toString();
                Intent intent = new Intent(ChoosePlayer.this, ChooseLevel.class);
                intent.putExtra("current player", currentPlayerName);

                startActivity(intent);
                // Finishing removes this screen from the back stack; backing out of the next
                // screen returns to whatever was beneath it.
                finish();
            }
        });
    }

    /**
     * Rebuilds the list from the database each time it is called: a fresh name list and a fresh
     * adapter replace the old ones, so it serves both at start-up and after every create attempt.
     */
    public void setPlayerList() {
        playerNameList = new ArrayList<String>();

        List<String> players = my_dbHandler.getAllPlayers();

        for (String player : players) {
            playerNameList.add(player);
        }

        // Each row is restyled every time the list renders it, including recycled rows passed in
        // as convertView; text size and padding scale with display height via Params.
        arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, playerNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                TextView tv = view.findViewById(android.R.id.text1);

                Display display = getWindowManager().getDefaultDisplay();
                int height = display.getHeight();
                Params params = new Params(height);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.getHeight(3));
                tv.setBackgroundResource(R.drawable.gradient_background_dialog);
                tv.setTextColor(Color.WHITE);
                int horizontalPadding = (int) params.getHeight(3.0f);
                int verticalPadding = (int) params.getHeight(1.0f);
                tv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

                return view;
            }
        };

        listView_playerList.setAdapter(arrayAdapter);
    }

    public void addNewPlayer(View v) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        alertDialog.setTitle("New Player");
        alertDialog.setMessage("Enter your name");

        // The input field is built in code rather than from a layout; setPadding takes pixels,
        // while setTextSize(20) with no unit uses scaled pixels.
        final EditText input = new EditText(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        input.setTextColor(Color.WHITE);
        input.setPadding(50, 15, 0, 30);
        input.setTextSize(20);
        input.setHint("Enter name here");
        input.setHintTextColor(0x220000FF);
        input.setLayoutParams(lp);
        alertDialog.setView(input);

        alertDialog.setPositiveButton("Create",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Names are trimmed and upper-cased before any check, so " bob " and "Bob"
                        // both become "BOB" and count as the same player.
                        String newPlayer = input.getText().toString().trim().toUpperCase();
                        // An empty name shows a toast and returns early, so the list is not
                        // rebuilt in that case.
                        if (newPlayer.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please enter at least one character", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            List<String> players = my_dbHandler.getAllPlayers();

                            // The duplicate check compares the upper-cased input against the
                            // current database list with exact, case-sensitive equality.
                            if (players.contains(newPlayer)) {
                                Toast.makeText(getApplicationContext(), "Name already taken. Please type another name", Toast.LENGTH_LONG).show();
                            } else {
                                Player_Simple addingPlayer = new Player_Simple();
                                addingPlayer.setName(newPlayer);
                                my_dbHandler.addPlayer(addingPlayer);
                                Toast.makeText(getApplicationContext(), "Player Successfully created", Toast.LENGTH_LONG).show();
                            }
                        }
                        // Reached after both the duplicate toast and a successful insert, so the
                        // list reflects the database after any non-empty attempt.
                        setPlayerList();
                    }
                });

        alertDialog.show();
    }

}
