package com.dt.mychoice11.Pojo;

import java.util.List;

public class GetOffers {
    private List<DataItems1> data;

    public List<DataItems1> getData() {
        return data;
    }
}
