/*
 * Wraps the scorecard as a list of Datum innings entries under data.
 */
package com.dt.mychoice11.Pojo.Scoreboard;

import java.util.ArrayList;

public class ScoreboardGetSet {
    private ArrayList<Datum> data;

    public ArrayList<Datum> getData() {
        return data;
    }
}
