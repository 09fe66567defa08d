/*
 * One batting line of a scorecard: name, how out, dismissal text, runs, balls, fours, sixes and
 * strike rate. Every value, numbers included, is a string, so parse before doing any arithmetic.
 */
package com.dt.mychoice11.Pojo.Scoreboard;

public class Batsman {
    private String name, howOut, runs, balls, fours, sixes, strikeRate, dismissal;

    public String getName() {
        return name;
    }

    public String getHowOut() {
        return howOut;
    }

    public String getRuns() {
        return runs;
    }

    public String getBalls() {
        return balls;
    }

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public String getDismissal() {
        return dismissal;
    }
}
