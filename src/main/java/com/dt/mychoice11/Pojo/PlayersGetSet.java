/*
 * Represents a player during team selection. The class doubles as the envelope, whose data list
 * holds the players, and as each player entry, with ids, name, role, team, image, credit, points,
 * selection percentages, a playing status and the user's choice flags. The choice flags have
 * setters, so screens can mark picks directly on these objects. Through Parcelable, players can be
 * passed between Android components. The parcel carries only the scalar fields, in one fixed order
 * shared by the Parcel constructor and writeToParcel.
 */
package com.dt.mychoice11.Pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PlayersGetSet implements Parcelable {
    /**
     * This is filled only on the envelope object. It is not written to the parcel, so a copy
     * rebuilt from a parcel has data set to null.
     */
    private ArrayList<PlayersGetSet> data;
    /**
     * The SportsData limits ride along with the players but are also left out of the parcel, so a
     * rebuilt copy has this set to null.
     */
    private SportsData sport_category;
    private String playerid, p_id, name, role, team, team_short_name, image, totalSelected, position_new;
    /**
     * The three percentages are plain doubles, and the class applies no range check to them.
     */
    private double credit, points, player_selection_percentage, captain_selection_percentage, vice_captain_selection_percentage;
    private int playingstatus;
    /**
     * The six choice flags are independent booleans. No setter here clears or checks another, so a
     * single object can hold captain and vicecaptain at the same time.
     */
    private boolean selected, captain, vicecaptain, star1, star2, star3;

    public PlayersGetSet() {
    }

    /**
     * Reads nine strings, five doubles, one int and six flag bytes, matching writeToParcel field
     * for field. A new field needs its read and its write inserted at the same position on both
     * sides, or every later value shifts.
     */
    protected PlayersGetSet(Parcel in) {
        playerid = in.readString();
        p_id = in.readString();
        name = in.readString();
        role = in.readString();
        team = in.readString();
        team_short_name = in.readString();
        image = in.readString();
        totalSelected = in.readString();
        position_new = in.readString();
        credit = in.readDouble();
        points = in.readDouble();
        player_selection_percentage = in.readDouble();
        captain_selection_percentage = in.readDouble();
        vice_captain_selection_percentage = in.readDouble();
        playingstatus = in.readInt();
        // Each flag is rebuilt from one byte. A 1 becomes true and a 0 becomes false, and any
        // other nonzero byte also reads as true.
        selected = in.readByte() != 0;
        captain = in.readByte() != 0;
        vicecaptain = in.readByte() != 0;
        star1 = in.readByte() != 0;
        star2 = in.readByte() != 0;
        star3 = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild a player from a parcel, and newArray to allocate typed arrays
     * of players.
     */
    public static final Creator<PlayersGetSet> CREATOR = new Creator<PlayersGetSet>() {
        @Override
        public PlayersGetSet createFromParcel(Parcel in) {
            return new PlayersGetSet(in);
        }

        @Override
        public PlayersGetSet[] newArray(int size) {
            return new PlayersGetSet[size];
        }
    };

    public ArrayList<PlayersGetSet> getData() {
        return data;
    }

    public SportsData getSport_category() {
        return sport_category;
    }

    public String getPlayerid() {
        return playerid;
    }

    public void setPlayerid(String playerid) {
        this.playerid = playerid;
    }

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getTeam_short_name() {
        return team_short_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * totalSelected is kept as text, unlike the numeric percentages, and has no setter.
     */
    public String getTotalSelected() {
        return totalSelected;
    }

    public String getPosition_new() {
        return position_new;
    }

    public void setPosition_new(String position_new) {
        this.position_new = position_new;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getPoints() {
        return points;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    public double getPlayer_selection_percentage() {
        return player_selection_percentage;
    }

    public double getCaptain_selection_percentage() {
        return captain_selection_percentage;
    }

    public double getVice_captain_selection_percentage() {
        return vice_captain_selection_percentage;
    }

    public int getPlayingstatus() {
        return playingstatus;
    }

    public void setPlayingstatus(int playingstatus) {
        this.playingstatus = playingstatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCaptain() {
        return captain;
    }

    public void setCaptain(boolean captain) {
        this.captain = captain;
    }

    public boolean isVicecaptain() {
        return vicecaptain;
    }

    public void setVicecaptain(boolean vicecaptain) {
        this.vicecaptain = vicecaptain;
    }

    public boolean isStar1() {
        return star1;
    }

    public void setStar1(boolean star1) {
        this.star1 = star1;
    }

    public boolean isStar2() {
        return star2;
    }

    public void setStar2(boolean star2) {
        this.star2 = star2;
    }

    public boolean isStar3() {
        return star3;
    }

    public void setStar3(boolean star3) {
        this.star3 = star3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract the Parcel constructor reads back. The flags argument is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerid);
        dest.writeString(p_id);
        dest.writeString(name);
        dest.writeString(role);
        dest.writeString(team);
        dest.writeString(team_short_name);
        dest.writeString(image);
        dest.writeString(totalSelected);
        dest.writeString(position_new);
        // The five doubles follow the strings in the order credit, points, player, captain and
        // vice-captain percentages. The playingstatus int comes after them.
        dest.writeDouble(credit);
        dest.writeDouble(points);
        dest.writeDouble(player_selection_percentage);
        dest.writeDouble(captain_selection_percentage);
        dest.writeDouble(vice_captain_selection_percentage);
        dest.writeInt(playingstatus);
        // Each flag is written as one byte, 1 or 0, in the order selected, captain, vicecaptain,
        // star1, star2, star3.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (captain ? 1 : 0));
        dest.writeByte((byte) (vicecaptain ? 1 : 0));
        dest.writeByte((byte) (star1 ? 1 : 0));
        dest.writeByte((byte) (star2 ? 1 : 0));
        dest.writeByte((byte) (star3 ? 1 : 0));
    }
}
