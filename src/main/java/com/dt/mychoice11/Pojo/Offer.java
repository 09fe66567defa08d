/*
 * One offer entry with an id, a title and two integer values, userTime and maxAmount, which can
 * only be read.
 */
package com.dt.mychoice11.Pojo;

public class Offer {
    private String id, title;
    private int userTime, maxAmount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getUserTime() {
        return userTime;
    }

    public int getMaxAmount() {
        return maxAmount;
    }
}
