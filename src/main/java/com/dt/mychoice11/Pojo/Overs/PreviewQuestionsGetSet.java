/*
 * One answered question shown in a preview: the question text, the answer given, the correct
 * answer, the points awarded and an id. The fields have setters, so an instance can be built by
 * hand with the no-argument constructor. It also implements Parcelable, so instances can be passed
 * between Android components.
 */
package com.dt.mychoice11.Pojo.Overs;

import android.os.Parcel;
import android.os.Parcelable;

public class PreviewQuestionsGetSet implements Parcelable {
    private String _id, given_answer, correct_answer, question;
    private double actual_point;

    public PreviewQuestionsGetSet() {
    }

    /**
     * Restores the four strings and then the double in exactly the order writeToParcel writes
     * them. Reordering either side would shift every later value, for example putting the correct
     * answer into given_answer.
     */
    protected PreviewQuestionsGetSet(Parcel in) {
        _id = in.readString();
        given_answer = in.readString();
        correct_answer = in.readString();
        question = in.readString();
        actual_point = in.readDouble();
    }

    public static final Creator<PreviewQuestionsGetSet> CREATOR = new Creator<PreviewQuestionsGetSet>() {
        @Override
        public PreviewQuestionsGetSet createFromParcel(Parcel in) {
            return new PreviewQuestionsGetSet(in);
        }

        @Override
        public PreviewQuestionsGetSet[] newArray(int size) {
            return new PreviewQuestionsGetSet[size];
        }
    };

    /**
     * The id can be set but has no getter. It is still written to the parcel and read back from
     * it.
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    public String getGiven_answer() {
        return given_answer;
    }

    public void setGiven_answer(String given_answer) {
        this.given_answer = given_answer;
    }

    public String getCorrect_answer() {
        return correct_answer;
    }

    public void setCorrect_answer(String correct_answer) {
        this.correct_answer = correct_answer;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public double getActual_point() {
        return actual_point;
    }

    public void setActual_point(double actual_point) {
        this.actual_point = actual_point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is _id, given_answer, correct_answer and question, then actual_point as a
        // double. The Parcel constructor must read in this same sequence.
        dest.writeString(_id);
        dest.writeString(given_answer);
        dest.writeString(correct_answer);
        dest.writeString(question);
        dest.writeDouble(actual_point);
    }
}
