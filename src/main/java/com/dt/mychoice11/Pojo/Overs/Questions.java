/*
 * One question with its id, text and list of Options. It is Parcelable, so a question travels
 * between Android components together with its options in a single parcel.
 */
package com.dt.mychoice11.Pojo.Overs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Questions implements Parcelable {
    private String _id, question;
    private ArrayList<Options> options;

    public Questions() {
    }

    protected Questions(Parcel in) {
        _id = in.readString();
        question = in.readString();
        // Rebuilds the option list with Options.CREATOR. A list written as null by writeTypedList
        // comes back as null, not as an empty list.
        options = in.createTypedArrayList(Options.CREATOR);
    }

    public static final Creator<Questions> CREATOR = new Creator<Questions>() {
        @Override
        public Questions createFromParcel(Parcel in) {
            return new Questions(in);
        }

        @Override
        public Questions[] newArray(int size) {
            return new Questions[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public String getQuestion() {
        return question;
    }

    public ArrayList<Options> getOptions() {
        return options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(question);
        // Each option is written by its own writeToParcel, so Options must also keep its read and
        // write order in step.
        dest.writeTypedList(options);
    }
}
