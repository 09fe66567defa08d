package com.dt.mychoice11.Pojo;

public class Data1 {
    private String subject, message;

    public Data1(String subject, String message) {
        this.subject = subject;
        this.message = message;
    }
}
