/*
 * Lists saved players and lets the user add new ones or open a per-player dialog with their
 * scores. The list and the add dialog work as in ChoosePlayer: names come from My_dbHandler, the
 * adapter is rebuilt after each change, and names are trimmed, upper-cased and checked for
 * duplicates. Tapping a row opens showDetailDialog, which reads the easy, medium and hard scores
 * and offers closing, deleting the player, or resetting all three scores to 0.
 */
package com.dalsazo.calculationspeedup;

import android.content.DialogInterface;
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

public class ManagePlayers extends AppCompatActivity {
    ListView listView_playerList;
    TextView textView_addPlayer;
    ArrayAdapter arrayAdapter;

    My_dbHandler my_dbHandler;
    ArrayList<String> playerNameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_player);

        my_dbHandler = new My_dbHandler(this);

        listView_playerList = findViewById(R.id.listView_playerList);
        textView_addPlayer = findViewById(R.id.textView_addPlayer);

        setPlayerList();

        listView_playerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position,
                                    long id) {
                TextView tv = (TextView) v;
                String element = tv.getText().toString();
                // The row text is passed on as the player name, so it has to match the stored name
                // for the score and delete calls to find the player.
                showDetailDialog(element);
            }
        });
    }

    /**
     * Replaces both the name list and the adapter on each call, so it serves at start-up and after
     * any add or delete.
     */
    public void setPlayerList() {

        playerNameList = new ArrayList<String>();

        List<String> players = my_dbHandler.getAllPlayers();

        for(String player:players){
            playerNameList.add(player);
        }

        // Rows are styled in getView each time they are drawn, including recycled ones; text size
        // and padding come from Params built on the display height.
        arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, playerNameList){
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

        final EditText input = new EditText(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        input.setTextColor(Color.WHITE);
        // The field's padding is in pixels and its text size, with no unit given, in scaled
        // pixels.
        input.setPadding(50, 15, 0, 30);
        input.setTextSize(20);
        input.setHint("Enter name here");
        input.setHintTextColor(0x220000FF);
        input.setLayoutParams(lp);
        alertDialog.setView(input);

        alertDialog.setPositiveButton("Create",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimming and upper-casing first means " ann " and "Ann" both map to
                        // "ANN", so the duplicate check treats them as one name.
                        String newPlayer = input.getText().toString().trim().toUpperCase();
                        // Empty input shows a toast and returns before the list is refreshed.
                        if(newPlayer.equals("")) {
                            Toast.makeText(getApplicationContext(),"Please enter at least one character",Toast.LENGTH_LONG).show();
                            return;
                        }else {
                            List<String> players = my_dbHandler.getAllPlayers();
                            if (players.contains(newPlayer)) {
                                Toast.makeText(getApplicationContext(), "Name already taken. Please type another name", Toast.LENGTH_LONG).show();
                            } else {
                                Player_Simple addingPlayer = new Player_Simple();
                                addingPlayer.setName(newPlayer);
                                my_dbHandler.addPlayer(addingPlayer);
                                Toast.makeText(getApplicationContext(), "Player Successfully created", Toast.LENGTH_LONG).show();
                            }
                        }
                        // Runs after both a duplicate and a successful insert, reloading the list
                        // from the database.
                        setPlayerList();
                    }
                });
        alertDialog.show();
    }

    /**
     * Builds a dialog for one player: the title is the name, and the message lists the stored
     * score for each level, for example "Easy:  12", "Medium:  0", "Hard:  5" on separate lines
     * under a "Scores" heading that follows two blank lines.
     */
    public void showDetailDialog(final String name){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        alertDialog.setTitle(name);

        String message = "\n\nScores\n\n";

        // Each score is read separately by name and level key; the keys are the same lower-case
        // strings used when clearing.
        int easyScore = my_dbHandler.getScore(name, "easy");
        int mediumScore = my_dbHandler.getScore(name, "medium");
        int hardScore = my_dbHandler.getScore(name, "hard");
        message+="Easy:  "+easyScore+"\nMedium:  "+mediumScore+"\nHard:  "+hardScore;

        alertDialog.setMessage(message);

        // Close does nothing itself; pressing the button dismisses the dialog.
        alertDialog.setNeutralButton("Close",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        alertDialog.setNegativeButton("Delete Player",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion is followed by a list refresh so the removed name disappears;
                        // no confirmation is asked first.
                        my_dbHandler.deletePlayer(name);
                        Toast.makeText(getApplicationContext(), "Player Successfully deleted", Toast.LENGTH_LONG).show();
                        setPlayerList();
                    }
                });
        alertDialog.setPositiveButton("Clear Scores",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing writes a score of 0 for each of the three levels, one
                        // updatePlayer call per level, and leaves the list alone because no name
                        // changes.
                        Player_Simple playerEasy = new Player_Simple(name, "easy", 0);
                        Player_Simple playerMedium = new Player_Simple(name, "medium", 0);
                        Player_Simple playerHard = new Player_Simple(name, "hard", 0);
                        my_dbHandler.updatePlayer(playerEasy);
                        my_dbHandler.updatePlayer(playerMedium);
                        my_dbHandler.updatePlayer(playerHard);
                        Toast.makeText(getApplicationContext(), "Scores Successfully cleared for " + name, Toast.LENGTH_LONG).show();
                    }
                });
        alertDialog.show();
    }
}
