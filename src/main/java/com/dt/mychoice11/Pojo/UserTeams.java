/*
 * Holds one team's special picks as strings: captain, vice-captain, and the one-, two- and
 * three-star players. It implements Parcelable and has only getters, so its values come from
 * outside or from a parcel.
 */
package com.dt.mychoice11.Pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class UserTeams implements Parcelable {
    private String captain, vicecaptain, onestar, twostar, threestar;

    public UserTeams() {
    }

    /**
     * Reads the strings back in the order writeToParcel writes them. Swapping any two lines would
     * silently exchange those roles, for example captain and vice-captain.
     */
    protected UserTeams(Parcel in) {
        captain = in.readString();
        vicecaptain = in.readString();
        onestar = in.readString();
        twostar = in.readString();
        threestar = in.readString();
    }

    public static final Creator<UserTeams> CREATOR = new Creator<UserTeams>() {
        @Override
        public UserTeams createFromParcel(Parcel in) {
            return new UserTeams(in);
        }

        @Override
        public UserTeams[] newArray(int size) {
            return new UserTeams[size];
        }
    };

    public String getCaptain() {
        return captain;
    }

    public String getVicecaptain() {
        return vicecaptain;
    }

    public String getOnestar() {
        return onestar;
    }

    public String getTwostar() {
        return twostar;
    }

    public String getThreestar() {
        return threestar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(captain);
        dest.writeString(vicecaptain);
        dest.writeString(onestar);
        dest.writeString(twostar);
        dest.writeString(threestar);
    }
}
