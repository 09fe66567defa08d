/*
 * One bowling line of a scorecard: name, overs, runs, maidens, wickets and economy rate. All are
 * held as strings and are only readable here.
 */
package com.dt.mychoice11.Pojo.Scoreboard;

public class Bowler {
    private String name, overs, runs, maidens, wickets, economyRate;

    public String getName() {
        return name;
    }

    public String getOvers() {
        return overs;
    }

    public String getRuns() {
        return runs;
    }

    public String getMaidens() {
        return maidens;
    }

    public String getWickets() {
        return wickets;
    }

    public String getEconomyRate() {
        return economyRate;
    }
}
