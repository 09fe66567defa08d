/*
 * Holds one player entry for the StatsGetSet list: name, team, role and image, a selection count
 * kept as text, and a numeric points value. All fields are read-only here.
 */
package com.dt.mychoice11.Pojo;

public class DataItems {
    private String name, team, role, totalSelected, image;
    private double points;

    public String getName() {
        return name;
    }

    public String getTeam() {
        return team;
    }

    public String getRole() {
        return role;
    }

    public String getTotalSelected() {
        return totalSelected;
    }

    public double getPoints() {
        return points;
    }

    public String getImage() {
        return image;
    }
}
