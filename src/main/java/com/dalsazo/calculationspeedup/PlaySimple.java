/*
 * Runs one timed quiz round. Each question is an expression from a Question built for the chosen
 * level, shown with four numeric choices. Tapping a choice scores +10 or -5 and loads the next
 * question. A single CountDownTimer drives a 60-second session: pausing cancels it, and resuming
 * builds a new timer from the milliseconds last seen in onTick. When time runs out, the score is
 * written through My_dbHandler only if it beats the stored high score. onCreate must bind the
 * views before setLayout and startSession, because both of them use those views.
 */
package com.dalsazo.calculationspeedup;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalsazo.calculationspeedup.data.My_dbHandler;
import com.dalsazo.calculationspeedup.params.Params;
import com.dalsazo.calculationspeedup.structure.Player_Simple;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PlaySimple extends AppCompatActivity {

    TextView textView_currentPlayer,textView_timer,textView_question,textView_answerStatus,textView_showScore,textView_pauseStatus;
    String currentPlayerName,question,level;
    /**
     * currentScore starts at 0 for each activity instance. highScore is loaded once in
     * startSession and is not changed during the round.
     */
    int answer,currentScore,highScore=0;
    RadioGroup radioGroup_options;
    RadioButton radioButton_a,radioButton_b,radioButton_c,radioButton_d;
    /**
     * Updated on each tick so a resume can continue from it. onFinish sets it to 0, and the three
     * pause paths test for a value above 0 so a finished round is not paused.
     */
    long remainingMilliSeconds;
    CountDownTimer myTimer;
    ImageButton imageButton_pause,imageButton_restart,imageButton_home,imageButton_play;
    LinearLayout linearLayout_dialog;
    My_dbHandler my_dbHandler;
    /**
     * Time of the previous back press, compared against a 2000 ms window in onBackPressed.
     */
    long			backPressedTime;
    /**
     * Holds the answer of the latest generated expression, which setOptions reads right after
     * setQuestion.
     */
    Question myQuestion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_simple);
        // Views and the database handler must exist before the text, sizing and session steps
        // below use them.
        initializeViews();
        Intent in=getIntent();
        currentPlayerName=in.getStringExtra("current player");
        level=in.getStringExtra("level");
        myQuestion=new Question(level);
        textView_currentPlayer.setText(currentPlayerName);

        setLayout();
        startSession();

    }

    /**
     * Must run before setOptions, because myQuestion.getAnswer returns the answer of the most
     * recent setQuestion call.
     */
    private void setQuestion() {
        question= myQuestion.setQuestion();
        textView_question.setText(question);
    }
    private void setOptions() {
         answer=myQuestion.getAnswer();
        // The four values are always distinct, so exactly one choice matches. For answer 7 the
        // choices are 7, 8, 6 and 5 in shuffled order.
        List<Integer> myList = Arrays.asList(answer,answer+1,answer-1,answer-2);
        Collections.shuffle(myList);
        radioButton_a.setText(String.valueOf(myList.get(0)));
        radioButton_b.setText(String.valueOf(myList.get(1)));
        radioButton_c.setText(String.valueOf(myList.get(2)));
        radioButton_d.setText(String.valueOf(myList.get(3)));

    }
    /**
     * Click handler for the option buttons. It parses the tapped button's text back to an int and
     * compares it with the stored answer.
     */
    public void getAnswer(View view){

        RadioButton selectedBtn = findViewById(view.getId());
        int selected_option=Integer.parseInt(selectedBtn.getText().toString());
        if(selected_option==answer) {
            currentScore = currentScore + 10;
            textView_answerStatus.setText("CORRECT (+10) ");
            textView_answerStatus.setTextColor(Color.GREEN);
        }

        else {
            currentScore = currentScore - 5;
            textView_answerStatus.setText("WRONG (-5) ");
            textView_answerStatus.setTextColor(Color.RED);
        }
        // The high-score line shows the stored value until the current score reaches it, then
        // follows the current score. With a high score of 50, a score of 40 shows 50 and a score
        // of 60 shows 60.
        if(currentScore<highScore){
            textView_showScore.setText("Current score: "+currentScore + " \nHigh score: "+highScore+" ");
        }
        else{
            textView_showScore.setText("Current score: "+currentScore + " \nHigh score: "+currentScore+" ");
        }
        // Clears the selection so the next question starts with no option checked.
        radioGroup_options.clearCheck();

        setQuestion();
        setOptions();
    }
    private void startTimer(long pendingTime)
    {   final int[] time = {(int) (pendingTime / 1000)};
         myTimer = new CountDownTimer(pendingTime, 1000)
        {
            @Override
            public void onTick(long millis)
            {
                remainingMilliSeconds = millis;
                textView_timer.setText("" + time[0]);
                time[0]--;
            }

            @Override
            public void onFinish()
            {
                // Zero marks the round as over, so onPause, onUserLeaveHint and onBackPressed no
                // longer open the pause panel.
                remainingMilliSeconds=0;
                textView_timer.setText(""+0);
                textView_answerStatus.setText("Time UP !!!");
                textView_answerStatus.setTextColor(Color.RED);
                textView_question.setVisibility(View.INVISIBLE);
                radioGroup_options.setVisibility(View.INVISIBLE);
                // Disabling pause stops a timer from being restarted after the round has ended.
                imageButton_pause.setEnabled(false);
                saveScore();
                finishDialog();
            }
        }.start();
    }
    private void saveScore() {
        // Only a strictly greater score is saved, compared with the value read at session start. A
        // score equal to it is not written.
        if(currentScore>highScore) {
            Player_Simple playerSimple=new Player_Simple(currentPlayerName,level,currentScore);
            my_dbHandler.updatePlayer(playerSimple);
        }

    }

    /**
     * Takes a View so it can serve as an XML click handler. The lifecycle methods pass the pause
     * button.
     */
    public void pauseDialog(View v){
          pauseTimer();
         linearLayout_dialog.setVisibility(View.VISIBLE);
         textView_pauseStatus.setVisibility(View.VISIBLE);
         imageButton_play.setVisibility(View.VISIBLE);

         textView_question.setVisibility(View.INVISIBLE);
         radioGroup_options.setVisibility(View.INVISIBLE);

    }
    public void resume(View v){
        // Starts a fresh timer from the last ticked remaining time.
        resumeTimer();
        linearLayout_dialog.setVisibility(View.INVISIBLE);
        textView_pauseStatus.setVisibility(View.INVISIBLE);
        textView_question.setVisibility(View.VISIBLE);
        radioGroup_options.setVisibility(View.VISIBLE);


    }
    /**
     * Reuses the pause panel but hides its pause text and resume button.
     */
    private void finishDialog(){

        linearLayout_dialog.setVisibility(View.VISIBLE);
        textView_pauseStatus.setVisibility(View.GONE);
        imageButton_play.setVisibility(View.GONE);

    }

    public void pauseTimer()
    {
        // Stops ticking. remainingMilliSeconds keeps the value from the last tick.
        myTimer.cancel();

    }

    public void resumeTimer()
    {

        // Each resume creates a new CountDownTimer, and its seconds counter restarts from the
        // remaining milliseconds.
        startTimer(remainingMilliSeconds);

    }

    private void initializeViews(){
        // Created here so startSession can read the stored high score.
        my_dbHandler=new My_dbHandler(this);

        textView_currentPlayer=findViewById(R.id.textView_currentPlayer);
        textView_timer=findViewById(R.id.textView_timer);
        textView_question=findViewById(R.id.textView2_question);
        textView_answerStatus=findViewById(R.id.textView_answerStatus);
        textView_showScore=findViewById(R.id.textView_showScore);
        textView_pauseStatus=findViewById(R.id.textView_pauseStatus);

        imageButton_pause=findViewById(R.id.imageButton_pause);
        imageButton_play=findViewById(R.id.imageButton_resume);
        imageButton_home=findViewById(R.id.imageButton_home);
        imageButton_restart=findViewById(R.id.imageButton_restart);

        radioGroup_options=findViewById(R.id.radioGroup_options);
        radioButton_a=findViewById(R.id.radioButton_a);
        radioButton_b=findViewById(R.id.radioButton_b);
        radioButton_c=findViewById(R.id.radioButton_c);
        radioButton_d=findViewById(R.id.radioButton_d);

        linearLayout_dialog=findViewById(R.id.linearLayout_dialog);

    }
    private void startSession(){
        // GONE hides the panel and removes its space from the layout until a pause or the end of
        // the round.
        linearLayout_dialog.setVisibility(View.GONE);

        // The stored best score for this player and level, read once per session.
        highScore=my_dbHandler.getScore(currentPlayerName,level);
        textView_showScore.setText("Current score: "+currentScore + " \nHigh score: "+highScore+" ");
       setQuestion();
       setOptions();
       startTimer(60*1000);


    }

    public void restart(View v){
        // Returns to level choice with the same player name. finish() removes this round from the
        // back stack.
        Intent in=new Intent(this, ChooseLevel.class);

        in.putExtra("current player",currentPlayerName);
        startActivity(in);
        finish();
    }

    public void goHome(View v){
        finish();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Pauses when the user leaves the screen, but only while time remains.
        if(remainingMilliSeconds>0) {
            pauseDialog(imageButton_pause);
        }


    }
    @Override
    protected void onPause() {
        super.onPause();
        if(remainingMilliSeconds>0) {
            pauseDialog(imageButton_pause);
        }


    }
    @Override
    public void onBackPressed() {
        // The first back press pauses and shows a toast. A second press within 2 seconds asks to
        // exit. With backPressedTime starting at 0, the first press always toasts: a press at
        // t=1500 after one at t=0 opens the dialog, while a press at t=2500 toasts again.
        if(remainingMilliSeconds>0) {
            pauseDialog(imageButton_pause);
        }

        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            exitAlertDialog();
        } else {
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
        backPressedTime = System.currentTimeMillis();

    }
    private void exitAlertDialog(){
        // Choosing No only closes the dialog, so the round stays paused until resume is tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyAlertDialog);
        builder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();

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
    private void setLayout(){
        // Every size below comes from the display height through Params. Sizes are applied with
        // COMPLEX_UNIT_PX, so they are raw pixels rather than scaled units.
        int myHeight=getWindowManager().getDefaultDisplay().getHeight();
        Params params=new Params(myHeight);
        imageButton_pause.getLayoutParams().height=(int)params.getHeight(5f);
        imageButton_pause.getLayoutParams().width=(int)params.getHeight(5f);
        textView_currentPlayer.setTextSize(TypedValue.COMPLEX_UNIT_PX,params.getHeight(4));
        textView_timer.setTextSize(TypedValue.COMPLEX_UNIT_PX,params.getHeight(3.5f));
        textView_question.setTextSize(TypedValue.COMPLEX_UNIT_PX,params.getHeight(5f));
        radioButton_a.setTextSize(TypedValue.COMPLEX_UNIT_PX,params.getHeight(3));
        radioButton_b.setTextSize(TypedValue.COMPLEX_UNIT_PX,params.getHeight(3));
        radioButton_c.setTextSize(TypedValue.COMPLEX_UNIT_PX,params.getHeight(3));
        radioButton_d.setTextSize(TypedValue.COMPLEX_UNIT_PX,params.getHeight(3));
        textView_answerStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX,params.getHeight(3));
        textView_showScore.setTextSize(TypedValue.COMPLEX_UNIT_PX,params.getHeight(2.5f));
        textView_pauseStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX,params.getHeight(3));
        imageButton_play.getLayoutParams().height=(int)params.getHeight(5f);
        imageButton_play.getLayoutParams().width=(int)params.getHeight(5f);
        imageButton_restart.getLayoutParams().height=(int)params.getHeight(5f);
        imageButton_restart.getLayoutParams().width=(int)params.getHeight(5f);
        imageButton_home.getLayoutParams().height=(int)params.getHeight(5f);
        imageButton_home.getLayoutParams().width=(int)params.getHeight(5f);
        // Paddings use the same height-based scale as the text sizes, keeping spacing in
        // proportion across screens.
        int width_padding=(int)params.getHeight(2f);
        int height_padding=(int)params.getHeight(1f);
        int width_radiogroup=(int)params.getHeight(10f);
        textView_question.setPadding(width_padding,height_padding,width_padding,height_padding );
        radioGroup_options.setPadding(width_radiogroup,0,width_radiogroup,0 );
        textView_answerStatus.setPadding(height_padding,0,height_padding,0 );
        textView_showScore.setPadding(height_padding,0,height_padding,0 );




    }
}
