/*
 * Represents a created team. The class doubles as the envelope, whose data list holds the teams,
 * and as each team entry. An entry holds a join id, a team id, captain and vice-captain ids, a
 * team number, selected and picked flags, and a list of MyTeamsPlayersGetSet players. Through
 * Parcelable, a team and its players can be passed between Android components. After creation,
 * only picked can be changed.
 */
package com.dt.mychoice11.Pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TeamsGetSet implements Parcelable {
    /**
     * Only the envelope fills this field. Neither data nor sport_category is written to the
     * parcel, so both are null on a copy rebuilt from one.
     */
    private ArrayList<TeamsGetSet> data;
    private SportsData sport_category;
    private String jointeamid, team1Id, captain_id, vicecaptain_id;
    private int teamnumber;
    private boolean selected, picked;
    private ArrayList<MyTeamsPlayersGetSet> player;

    public TeamsGetSet() {
    }

    /**
     * Reads four strings, one int, two flag bytes and the player list, in the order writeToParcel
     * writes them. A flag byte of 1 becomes true and a byte of 0 becomes false.
     */
    protected TeamsGetSet(Parcel in) {
        jointeamid = in.readString();
        team1Id = in.readString();
        captain_id = in.readString();
        vicecaptain_id = in.readString();
        teamnumber = in.readInt();
        selected = in.readByte() != 0;
        picked = in.readByte() != 0;
        player = in.createTypedArrayList(MyTeamsPlayersGetSet.CREATOR);
    }

    public static final Creator<TeamsGetSet> CREATOR = new Creator<TeamsGetSet>() {
        @Override
        public TeamsGetSet createFromParcel(Parcel in) {
            return new TeamsGetSet(in);
        }

        @Override
        public TeamsGetSet[] newArray(int size) {
            return new TeamsGetSet[size];
        }
    };

    public ArrayList<TeamsGetSet> getData() {
        return data;
    }

    public SportsData getSport_category() {
        return sport_category;
    }

    public String getJointeamid() {
        return jointeamid;
    }

    public String getTeam1Id() {
        return team1Id;
    }

    public String getCaptain_id() {
        return captain_id;
    }

    public String getVicecaptain_id() {
        return vicecaptain_id;
    }

    public int getTeamnumber() {
        return teamnumber;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isPicked() {
        return picked;
    }

    public void setPicked(boolean picked) {
        this.picked = picked;
    }

    public ArrayList<MyTeamsPlayersGetSet> getPlayer() {
        return player;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jointeamid);
        dest.writeString(team1Id);
        dest.writeString(captain_id);
        dest.writeString(vicecaptain_id);
        dest.writeInt(teamnumber);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (picked ? 1 : 0));
        // Each player is written by the MyTeamsPlayersGetSet writeToParcel, and a null list comes
        // back as null.
        dest.writeTypedList(player);
    }
}
