/*
 * Holds one player's profile and stats: name, image, team, batting and bowling styles,
 * nationality, date of birth as text, credit and points. The outer object wraps the record in
 * data, which is a single nested instance of this class rather than a list.
 */
package com.dt.mychoice11.Pojo;

import com.google.gson.JsonArray;

public class PlayerStatsGetSet {
    private PlayerStatsGetSet data;
    private String name, image, team, battingstyle, bowlingstyle, nationality, dob;
    private double credit, points;
    /**
     * Per-match history stays a raw Gson JsonArray, so callers walk and convert its elements
     * themselves.
     */
    private JsonArray matches;

    public PlayerStatsGetSet getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTeam() {
        return team;
    }

    public String getBattingstyle() {
        return battingstyle;
    }

    public String getBowlingstyle() {
        return bowlingstyle;
    }

    public String getNationality() {
        return nationality;
    }

    public String getDob() {
        return dob;
    }

    public double getCredit() {
        return credit;
    }

    public double getPoints() {
        return points;
    }

    public JsonArray getMatches() {
        return matches;
    }
}
