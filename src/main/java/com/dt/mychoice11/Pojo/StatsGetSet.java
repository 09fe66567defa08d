/*
 * Wraps a list of DataItems player stat entries under data.
 */
package com.dt.mychoice11.Pojo;

import java.util.List;

public class StatsGetSet {
    private List<DataItems> data;

    public List<DataItems> getData() {
        return data;
    }
}
