/*
 * Holds the database, table and column names shared with the database helper, and scales a stored
 * screen height by a percentage.
 */
package com.dalsazo.calculationspeedup.params;

public class Params {
    public static final  int DB_VERSION = 1;
    public static final  String DB_NAME = "player_db";

    public static final String TABLE_NAME_SIMPLE = "player_table_simple";
    public static final String ATTR_NAME = "name";

    public static final String ATTR_SIMPLE_EASY = "simple_easy";
    public static final String ATTR_SIMPLE_MEDIUM = "simple_medium";
    public static final String ATTR_SIMPLE_HARD = "simple_hard";

    int screenHeight;

    public Params(int screenHeight){
        this.screenHeight = screenHeight;
    }

    /**
     * Float math keeps fractions. For example, a height of 1920 at 25 percent gives 1920 * 25 /
     * 100 = 480.
     */
    public float getHeight(float percent){
     return ((screenHeight * percent) / 100.0f);
    }
}
