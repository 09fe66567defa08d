/*
 * The same class is the envelope, whose data list holds the overs, and each over entry. An entry
 * holds an id, a number, a team name, a start status as text, whether the user joined it, a
 * per-ball Score list and its Questions. No field is assigned here.
 */
package com.dt.mychoice11.Pojo.Overs;

import java.util.ArrayList;

public class OversGetSet {
    private ArrayList<OversGetSet> data;
    private String overId, teamName, over_start_status;
    private int overNo;
    private boolean is_joined_over;
    private ArrayList<Score> score;
    private ArrayList<Questions> questions;

    public ArrayList<OversGetSet> getData() {
        return data;
    }

    public String getOverId() {
        return overId;
    }

    public int getOverNo() {
        return overNo;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getOver_start_status() {
        return over_start_status;
    }

    public boolean isIs_joined_over() {
        return is_joined_over;
    }

    public ArrayList<Score> getScore() {
        return score;
    }

    public ArrayList<Questions> getQuestions() {
        return questions;
    }
}
