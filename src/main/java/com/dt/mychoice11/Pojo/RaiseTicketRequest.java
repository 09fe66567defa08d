/*
 * Carries a ticket's subject and message, which are fixed at construction and have no getters.
 */
package com.dt.mychoice11.Pojo;

public class RaiseTicketRequest {
    private String subject, message;

    public RaiseTicketRequest(String subject, String message) {
        this.subject = subject;
        this.message = message;
    }
}
