/*
 * One ball's record within an over: a ball label, a score text, separate run counts for bat, byes,
 * leg byes, no balls and wides, and a wicket flag. Every field has a getter and a setter, so a
 * record can be filled in by hand as well as read. Unlike its siblings in this package, it is not
 * Parcelable.
 */
package com.dt.mychoice11.Pojo.Overs;

public class Score {
    private String ball, score;
    /**
     * The run kinds are stored separately, and nothing here sums them. A caller wanting the ball's
     * total adds them itself, for example 1 bat run plus 1 no-ball run gives 2.
     */
    private int bat_run, bye_run, legbye_run, noball_run, wide_run;
    private boolean wicket;

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getBat_run() {
        return bat_run;
    }

    public void setBat_run(int bat_run) {
        this.bat_run = bat_run;
    }

    public int getBye_run() {
        return bye_run;
    }

    public void setBye_run(int bye_run) {
        this.bye_run = bye_run;
    }

    public int getLegbye_run() {
        return legbye_run;
    }

    public void setLegbye_run(int legbye_run) {
        this.legbye_run = legbye_run;
    }

    public int getNoball_run() {
        return noball_run;
    }

    public void setNoball_run(int noball_run) {
        this.noball_run = noball_run;
    }

    public int getWide_run() {
        return wide_run;
    }

    public void setWide_run(int wide_run) {
        this.wide_run = wide_run;
    }

    public boolean isWicket() {
        return wicket;
    }

    public void setWicket(boolean wicket) {
        this.wicket = wicket;
    }
}
