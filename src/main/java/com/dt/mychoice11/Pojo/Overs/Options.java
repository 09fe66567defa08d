/*
 * One selectable answer option: a text value plus a selected flag that callers toggle through
 * setSelected. It implements Parcelable so that lists of options can travel inside Questions
 * parcels.
 */
package com.dt.mychoice11.Pojo.Overs;

import android.os.Parcel;
import android.os.Parcelable;

public class Options implements Parcelable {
    private String value;
    private boolean selected;

    public Options() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. The flag comes back from a byte,
     * and any nonzero value means true.
     */
    protected Options(Parcel in) {
        value = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<Options> CREATOR = new Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel in) {
            return new Options(in);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        // The flag is stored as a single byte, 1 for true and 0 for false, and the Parcel
        // constructor reads it back in that form.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
