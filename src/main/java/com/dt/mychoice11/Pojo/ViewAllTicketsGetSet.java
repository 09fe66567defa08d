/*
 * Wraps the full ticket list as DataItem entries under data.
 */
package com.dt.mychoice11.Pojo;

import java.util.List;

public class ViewAllTicketsGetSet {
    private List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }
}
