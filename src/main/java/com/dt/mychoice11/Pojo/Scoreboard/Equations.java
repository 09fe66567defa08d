/*
 * An innings total, with runs and wickets as ints and overs as text.
 */
package com.dt.mychoice11.Pojo.Scoreboard;

public class Equations {
    private int runs, wickets;
    private String overs;

    public int getRuns() {
        return runs;
    }

    public int getWickets() {
        return wickets;
    }

    public String getOvers() {
        return overs;
    }
}
