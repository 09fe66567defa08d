/*
 * The same class serves as the envelope, whose data list holds the entries, and as each
 * question-and-answer entry. Its only writable field is expanded, a per-entry open or closed flag
 * that callers flip through setExpanded.
 */
package com.dt.mychoice11.Pojo;

import java.util.ArrayList;

public class FAQGetSet {
    private ArrayList<FAQGetSet> data;
    private String question, answer;
    private boolean expanded;

    public ArrayList<FAQGetSet> getData() {
        return data;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
