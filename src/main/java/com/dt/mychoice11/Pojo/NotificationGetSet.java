/*
 * The same class is the envelope, with a data list, and each notification, which carries a title
 * and a creation time as text.
 */
package com.dt.mychoice11.Pojo;

import java.util.ArrayList;

public class NotificationGetSet {
    private ArrayList<NotificationGetSet> data;
    private String title, createdAt;

    public ArrayList<NotificationGetSet> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
