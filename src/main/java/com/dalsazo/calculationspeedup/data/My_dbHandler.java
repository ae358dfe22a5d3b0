/*
 * Keeps one row per player name in a single SQLite table whose easy, medium and hard score columns
 * start at 0. A row is created from the name alone. Scores are then written one level at a time
 * and read back by name. Whole-table reads list the names or count the rows. Each write method
 * opens the writable database and closes it after its one statement.
 */
package com.dalsazo.calculationspeedup.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalsazo.calculationspeedup.params.Params;
import com.dalsazo.calculationspeedup.structure.Player_Simple;

import java.util.ArrayList;

public class My_dbHandler extends SQLiteOpenHelper {
    public My_dbHandler(Context context){
        // Name and version come from Params, and onCreate runs when the database file does not
        // exist yet.
        super(context, Params.DB_NAME, null, Params.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The name is the primary key, so names are unique. The score columns default to 0, so a
        // row inserted with only a name reads 0 at every level.
        StringBuilder sqlQuery = new StringBuilder();
        sqlQuery.append("CREATE TABLE ").append(Params.TABLE_NAME_SIMPLE).append("(");
        sqlQuery.append(Params.ATTR_NAME).append(" TEXT PRIMARY KEY, ");
        sqlQuery.append(Params.ATTR_SIMPLE_EASY).append(" INTEGER DEFAULT 0, ");
        sqlQuery.append(Params.ATTR_SIMPLE_MEDIUM).append(" INTEGER DEFAULT 0, ");
        sqlQuery.append(Params.ATTR_SIMPLE_HARD).append(" INTEGER DEFAULT 0");
        sqlQuery.append(")");

        db.execSQL(sqlQuery.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addPlayer(Player_Simple player){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Params.ATTR_NAME, player.getName());

        // A second insert of an existing name breaks the primary key, and insert then returns -1.
        // That result is not read here, so the stored row keeps its scores and the caller is not
        // told.
        db.insert(Params.TABLE_NAME_SIMPLE,null,values);
        db.close();
    }

    public ArrayList<String> getAllPlayers(){
        ArrayList<String> playerNames = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();


        String query = "SELECT * FROM " + Params.TABLE_NAME_SIMPLE;
        Cursor cursor = db.rawQuery(query,null);

        if(cursor.moveToFirst()){
            do{
                // Column 0 is the name, following the CREATE order. The list is empty when the
                // table has no rows.
                playerNames.add(cursor.getString(0));
            }while(cursor.moveToNext());

        }
        cursor.close();

        return playerNames;

    }

    public int updatePlayer(Player_Simple player){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Exactly one score column is set, chosen by level. Any level other than easy or medium
        // writes the hard column, and the other two scores stay as they were.
        if(player.getLevel().equals("easy")) {
            values.put(Params.ATTR_SIMPLE_EASY, player.getSimple_score());
        }
        else if(player.getLevel().equals("medium")){
            values.put(Params.ATTR_SIMPLE_MEDIUM, player.getSimple_score());
        }
        else{
            values.put(Params.ATTR_SIMPLE_HARD, player.getSimple_score());
        }
        // Returns the number of rows changed: 1 for a stored name and 0 for an unknown one, since
        // update never inserts a row.
        int updated = db.update(Params.TABLE_NAME_SIMPLE, values, Params.ATTR_NAME + "=?", new String[]{player.getName()});
        db.close();
        return updated;

    }

    public void deletePlayer(String name){
        SQLiteDatabase db = this.getWritableDatabase();
        // Deleting a name that has no row changes nothing.
        db.delete(Params.TABLE_NAME_SIMPLE, Params.ATTR_NAME + "=?", new String[]{name});
        db.close();
    }

    public int getScore(String name, String level){
        SQLiteDatabase db = this.getReadableDatabase();
        String query  = "SELECT * FROM " + Params.TABLE_NAME_SIMPLE + " WHERE " + Params.ATTR_NAME + " = ?";
        // Name is bound as an argument rather than concatenated into the SQL
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(name)});
        // Indexes 1, 2 and 3 follow the CREATE order; any level besides easy and medium reads
        // hard. A name with no row scores 0, as a new row does.
        int score = !cursor.moveToFirst() ? 0 : level.equals("easy") ? Integer.parseInt(cursor.getString(1)) : level.equals("medium") ? Integer.parseInt(cursor.getString(2)) : Integer.parseInt(cursor.getString(3));
        cursor.close();
        return score;
    }

    public int getCount(){
        SQLiteDatabase db = this.getReadableDatabase();
        String query  = "SELECT * FROM " + Params.TABLE_NAME_SIMPLE;
        Cursor cursor = db.rawQuery(query, null);
        // The count covers every row, so it equals the size of the list from getAllPlayers.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
