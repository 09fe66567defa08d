/*
 * Wraps a list of Offer entries under data, which nothing here assigns.
 */
package com.dt.mychoice11.Pojo;

import java.util.List;

public class GetOffers {
    private List<Offer> data;

    public List<Offer> getData() {
        return data;
    }
}
