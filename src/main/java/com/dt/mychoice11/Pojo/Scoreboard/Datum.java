/*
 * One innings entry of a scorecard. It holds the team's short name, a score summary text, the
 * did-not-bat text, an ExtraRuns breakdown, an Equations total, and the batting and bowling lines.
 * The class has only getters.
 */
package com.dt.mychoice11.Pojo.Scoreboard;

import java.util.ArrayList;

public class Datum {
    private String short_name, scores, didNotBat;
    private ExtraRuns extraRuns;
    private Equations equations;
    private ArrayList<Batsman> batsmen;
    private ArrayList<Bowler> bowlers;

    public String getShort_name() {
        return short_name;
    }

    public String getScores() {
        return scores;
    }

    public String getDidNotBat() {
        return didNotBat;
    }

    public ExtraRuns getExtraRuns() {
        return extraRuns;
    }

    public Equations getEquations() {
        return equations;
    }

    public ArrayList<Batsman> getBatsmen() {
        return batsmen;
    }

    public ArrayList<Bowler> getBowlers() {
        return bowlers;
    }
}
