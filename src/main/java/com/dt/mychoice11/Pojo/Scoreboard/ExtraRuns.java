/*
 * The extras breakdown of an innings: a total plus wides, no balls, byes, leg byes and penalty
 * runs, all as ints. The total is stored as given and is not computed from the parts.
 */
package com.dt.mychoice11.Pojo.Scoreboard;

public class ExtraRuns {
    private int total, wides, noballs, byes, legbyes, penalty;

    public int getTotal() {
        return total;
    }

    public int getWides() {
        return wides;
    }

    public int getNoballs() {
        return noballs;
    }

    public int getByes() {
        return byes;
    }

    public int getLegbyes() {
        return legbyes;
    }

    public int getPenalty() {
        return penalty;
    }
}
