/*
 * The same class serves as the envelope, whose data list holds the rows, and as each leaderboard
 * row. A row carries a team number, a joined-team count, an image, a team name and two join ids.
 * No code in the class assigns any of these fields.
 */
package com.dt.mychoice11.Pojo;

import java.util.ArrayList;

public class LeaderboardGetSet {
    private ArrayList<LeaderboardGetSet> data;
    private int total_joined_teams, teamnumber;
    private String image, team, jointeamid, joinleaugeid;

    public ArrayList<LeaderboardGetSet> getData() {
        return data;
    }

    public int getTotal_joined_teams() {
        return total_joined_teams;
    }

    public int getTeamnumber() {
        return teamnumber;
    }

    public String getImage() {
        return image;
    }

    public String getTeam() {
        return team;
    }

    public String getJointeamid() {
        return jointeamid;
    }

    public String getJoinleaugeid() {
        return joinleaugeid;
    }
}
