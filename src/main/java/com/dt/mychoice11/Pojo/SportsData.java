/*
 * Describes a sport's team-building limits: a category name, maximum players, maximum credits,
 * minimum players per team, and a list of PlayerPosition entries. It implements Parcelable, so it
 * can travel between Android components. Of its fields, only the category has a setter.
 */
package com.dt.mychoice11.Pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SportsData implements Parcelable {
    private String category;
    private int max_players, max_credits, min_players_per_team;
    private ArrayList<PlayerPosition> player_positions;

    public SportsData() {
    }

    /**
     * Reads category, the three ints and then the position list, the exact order writeToParcel
     * uses. The list is rebuilt through PlayerPosition.CREATOR, so PlayerPosition must keep its
     * own read and write order in step.
     */
    protected SportsData(Parcel in) {
        category = in.readString();
        max_players = in.readInt();
        max_credits = in.readInt();
        min_players_per_team = in.readInt();
        player_positions = in.createTypedArrayList(PlayerPosition.CREATOR);
    }

    public static final Creator<SportsData> CREATOR = new Creator<SportsData>() {
        @Override
        public SportsData createFromParcel(Parcel in) {
            return new SportsData(in);
        }

        @Override
        public SportsData[] newArray(int size) {
            return new SportsData[size];
        }
    };

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getMax_players() {
        return max_players;
    }

    public int getMax_credits() {
        return max_credits;
    }

    public int getMin_players_per_team() {
        return min_players_per_team;
    }

    public ArrayList<PlayerPosition> getPlayer_positions() {
        return player_positions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        // The three ints are written in the order max_players, max_credits, min_players_per_team.
        // Swapping two of them would silently exchange those limits on the receiving side.
        dest.writeInt(max_players);
        dest.writeInt(max_credits);
        dest.writeInt(min_players_per_team);
        // A null position list is written as a marker and comes back as null, not as an empty
        // list.
        dest.writeTypedList(player_positions);
    }
}
