/*
 * The result of one ticket lookup: a success flag, a message, and the ticket itself as a DataItem.
 */
package com.dt.mychoice11.Pojo;

public class ViewTicketGetSet {
    private boolean success;
    private String message;
    private DataItem data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataItem getData() {
        return data;
    }
}
