/*
 * The same class is both the envelope, holding a data list, and each banner with its image.
 */
package com.dt.mychoice11.Pojo;

import java.util.ArrayList;

public class bannersGetSet {
    private ArrayList<bannersGetSet> data;
    private String image;

    public ArrayList<bannersGetSet> getData() {
        return data;
    }

    public String getImage() {
        return image;
    }
}
