package com.dalsazo.calculationspeedup.structure;

/**
 * One player's row: the name, and the score of one level (easy, medium or hard) to be stored.
 */
public class Player_Simple {
    String name,level;
    int simple_score;

    public Player_Simple(){
    }

    public Player_Simple(String name, String level, int simple_score){
        this.name=name;
        this.level=level;
        this.simple_score=simple_score;
    }

    public String getName(){
        return name;
    }

    public void setName(String name){
        this.name=name;
    }

    public String getLevel(){
        return level;
    }

    public int getSimple_score(){
        return simple_score;
    }
}
