/*
 * Holds one ticket record with an id, subject, message and status text, plus a reply typed only as
 * Object. Every field is read-only here.
 */
package com.dt.mychoice11.Pojo;

public class DataItem {
    private String id, subject, message, status;
    private Object reply;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public Object getReply() {
        return reply;
    }
}
