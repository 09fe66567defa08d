/*
 * Unwraps two levels: the top level holds a Data object, and Data in turn holds the list of
 * MyUpcomingMatches entries.
 */
package com.dt.mychoice11.Pojo;

import java.util.ArrayList;

public class UpcomingMatches {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private ArrayList<MyUpcomingMatches> upcomingMatches;

        public ArrayList<MyUpcomingMatches> getUpcomingMatches() {
            return upcomingMatches;
        }
    }
}
