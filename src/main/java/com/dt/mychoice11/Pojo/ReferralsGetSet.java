/*
 * A referral listing with a top-level message plus a list of Data entries. Each entry has an
 * image, a team name, an amount as text and its own message. Neither class assigns its fields.
 */
package com.dt.mychoice11.Pojo;

import java.util.ArrayList;

public class ReferralsGetSet {
    private String message;
    private ArrayList<Data> data;

    public String getMessage() {
        return message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        private String image, team, amount, message;

        public String getImage() {
            return image;
        }

        public String getTeam() {
            return team;
        }

        public String getAmount() {
            return amount;
        }

        public String getMessage() {
            return message;
        }
    }
}
