/*
 * A reply to a ticket request, holding a success flag and a message that are both read-only.
 */
package com.dt.mychoice11.Pojo;

public class RaiseTicketGetSet {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
