/*
 * One prize row for a range of finishing positions, from min_position to max_position, with the
 * prize kept as text. It implements Parcelable, writing the two ints and then the price string in
 * the order the Parcel constructor reads them.
 */
package com.dt.mychoice11.Pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class priceCardGetSet implements Parcelable {
    /**
     * Nothing here checks that min_position is at most max_position or derives a count of
     * positions from the two.
     */
    private int min_position, max_position;
    private String price;

    public priceCardGetSet() {
    }

    /**
     * The read order is min_position, max_position, then price. Swapping the two int reads would
     * silently flip the range ends.
     */
    protected priceCardGetSet(Parcel in) {
        min_position = in.readInt();
        max_position = in.readInt();
        price = in.readString();
    }

    public static final Creator<priceCardGetSet> CREATOR = new Creator<priceCardGetSet>() {
        @Override
        public priceCardGetSet createFromParcel(Parcel in) {
            return new priceCardGetSet(in);
        }

        @Override
        public priceCardGetSet[] newArray(int size) {
            return new priceCardGetSet[size];
        }
    };

    public int getMin_position() {
        return min_position;
    }

    public int getMax_position() {
        return max_position;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(min_position);
        dest.writeInt(max_position);
        dest.writeString(price);
    }
}
