/*
 * Models matches with their winners. The outer class is both the envelope, through data, and each
 * match entry, which holds its series, start date, the two teams' short and full names and images,
 * and the prize pool, all as text. Each match lists its ranked winners in userinfo, and each
 * winner points to a User with an image and a team name. None of these classes assigns its own
 * fields.
 */
package com.dt.mychoice11.Pojo;

import java.util.ArrayList;

public class MegaWinnersGetSet {
    private ArrayList<MegaWinnersGetSet> data;
    private String seriesname, start_date, short_name_team1, short_name_team2, team1name, team2name, prizepool, image_team1, image_team2;
    private ArrayList<UserInfo> userinfo;

    public ArrayList<MegaWinnersGetSet> getData() {
        return data;
    }

    public String getSeriesname() {
        return seriesname;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getShort_name_team1() {
        return short_name_team1;
    }

    public String getShort_name_team2() {
        return short_name_team2;
    }

    public String getTeam1name() {
        return team1name;
    }

    public String getTeam2name() {
        return team2name;
    }

    public String getPrizepool() {
        return prizepool;
    }

    public String getImage_team1() {
        return image_team1;
    }

    public String getImage_team2() {
        return image_team2;
    }

    public ArrayList<UserInfo> getUserinfo() {
        return userinfo;
    }

    public static class UserInfo {
        private User user;
        /**
         * rank is an int while amount stays text, so amount must be parsed before any arithmetic.
         */
        private int rank;
        private String amount;

        public User getUser() {
            return user;
        }

        public int getRank() {
            return rank;
        }

        public String getAmount() {
            return amount;
        }
    }

    public static class User {
        private String image, team;

        public String getImage() {
            return image;
        }

        public String getTeam() {
            return team;
        }
    }
}
