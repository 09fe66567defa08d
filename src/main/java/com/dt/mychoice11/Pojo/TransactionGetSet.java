/*
 * The same class is the envelope, through data, and each transaction. An entry has a date, a
 * date-time, a type, an amount as text and an int paymentStatus code. Nothing here assigns or
 * interprets these values.
 */
package com.dt.mychoice11.Pojo;

import java.util.ArrayList;

public class TransactionGetSet {
    private ArrayList<TransactionGetSet> data;
    private String date, type, dateTime, amount;
    private int paymentStatus;

    public ArrayList<TransactionGetSet> getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getAmount() {
        return amount;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }
}
