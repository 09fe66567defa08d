/*
 * Holds one contest row, with its entry fee, winnings, joined and winner counts, the user's rank
 * and points, price cards and the user's teams. It also serves as the response wrapper whose data
 * list carries the rows. It implements Parcelable so rows can travel in Bundles and Intents.
 * writeToParcel writes the fields in a fixed order, the Parcel constructor reads them back in that
 * same order, and CREATOR links the two. The class has only getters and no setters.
 */
package com.dt.mychoice11.Pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ChallengesGetSet implements Parcelable {
    /**
     * Not written to the parcel, so a copy rebuilt from a parcel always has null data.
     */
    private ArrayList<ChallengesGetSet> data;
    /**
     * These are all kept as strings, including money and limit values such as entryfee and
     * team_limit, so callers must parse them before doing arithmetic.
     */
    private String type, catname, matchchallengeid, matchOverContestid, bonus_percentage, team_limit, win_amount, contest_type, entryfee, refercode;
    private int is_bonus, multi_entry, joinedusers, totalwinners, confirmed_flexible, confirmed_challenge, userteamnumber, userrank;
    /**
     * Boxed so that null can be told apart from zero. These are parceled with writeValue and
     * readValue, which record null, whereas the primitive ints above can only hold a number and
     * default to 0.
     */
    private Integer maximum_user;
    private Double winning_percentage, discounted_price;
    private boolean isselected;
    private double userpoints, totalwinning;
    private ArrayList<priceCardGetSet> matchpricecards;
    private ArrayList<UserTeams> userTeams;

    /**
     * Leaves every field at its default: null objects, zero numbers and false.
     */
    public ChallengesGetSet() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. Adding or moving a field on one side
     * only shifts every later read; for example, an extra int before userpoints would make
     * userpoints read from the wrong bytes.
     */
    protected ChallengesGetSet(Parcel in) {
        type = in.readString();
        catname = in.readString();
        matchchallengeid = in.readString();
        matchOverContestid = in.readString();
        bonus_percentage = in.readString();
        team_limit = in.readString();
        win_amount = in.readString();
        contest_type = in.readString();
        entryfee = in.readString();
        refercode = in.readString();
        is_bonus = in.readInt();
        multi_entry = in.readInt();
        joinedusers = in.readInt();
        totalwinners = in.readInt();
        confirmed_flexible = in.readInt();
        confirmed_challenge = in.readInt();
        userteamnumber = in.readInt();
        userrank = in.readInt();
        // readValue with the type's class loader returns the boxed value or null, mirroring
        // writeValue.
        maximum_user = (Integer) in.readValue(Integer.class.getClassLoader());
        winning_percentage = (Double) in.readValue(Double.class.getClassLoader());
        discounted_price = (Double) in.readValue(Double.class.getClassLoader());
        // The boolean travels as one byte, and any nonzero byte reads back as true.
        isselected = in.readByte() != 0;
        userpoints = in.readDouble();
        totalwinning = in.readDouble();
        // Each element type supplies its own CREATOR. A list written as null by writeTypedList
        // comes back null here, not empty.
        matchpricecards = in.createTypedArrayList(priceCardGetSet.CREATOR);
        userTeams = in.createTypedArrayList(UserTeams.CREATOR);
    }

    public static final Creator<ChallengesGetSet> CREATOR = new Creator<ChallengesGetSet>() {
        @Override
        public ChallengesGetSet createFromParcel(Parcel in) {
            return new ChallengesGetSet(in);
        }

        @Override
        public ChallengesGetSet[] newArray(int size) {
            return new ChallengesGetSet[size];
        }
    };

    public ArrayList<ChallengesGetSet> getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public String getCatname() {
        return catname;
    }

    public String getMatchchallengeid() {
        return matchchallengeid;
    }

    public String getMatchOverContestid() {
        return matchOverContestid;
    }

    public String getBonus_percentage() {
        return bonus_percentage;
    }

    public String getTeam_limit() {
        return team_limit;
    }

    public String getWin_amount() {
        return win_amount;
    }

    public String getContest_type() {
        return contest_type;
    }

    public String getEntryfee() {
        return entryfee;
    }

    public String getRefercode() {
        return refercode;
    }

    public int getIs_bonus() {
        return is_bonus;
    }

    public int getMulti_entry() {
        return multi_entry;
    }

    public int getJoinedusers() {
        return joinedusers;
    }

    public int getTotalwinners() {
        return totalwinners;
    }

    public int getConfirmed_flexible() {
        return confirmed_flexible;
    }

    public int getConfirmed_challenge() {
        return confirmed_challenge;
    }

    public int getUserteamnumber() {
        return userteamnumber;
    }

    public int getUserrank() {
        return userrank;
    }

    public Integer getMaximum_user() {
        return maximum_user;
    }

    public Double getWinning_percentage() {
        return winning_percentage;
    }

    public Double getDiscounted_price() {
        return discounted_price;
    }

    public boolean isIsselected() {
        return isselected;
    }

    public double getUserpoints() {
        return userpoints;
    }

    public double getTotalwinning() {
        return totalwinning;
    }

    public ArrayList<priceCardGetSet> getMatchpricecards() {
        return matchpricecards;
    }

    public ArrayList<UserTeams> getUserTeams() {
        return userTeams;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(catname);
        dest.writeString(matchchallengeid);
        dest.writeString(matchOverContestid);
        dest.writeString(bonus_percentage);
        dest.writeString(team_limit);
        dest.writeString(win_amount);
        dest.writeString(contest_type);
        dest.writeString(entryfee);
        dest.writeString(refercode);
        dest.writeInt(is_bonus);
        dest.writeInt(multi_entry);
        dest.writeInt(joinedusers);
        dest.writeInt(totalwinners);
        dest.writeInt(confirmed_flexible);
        dest.writeInt(confirmed_challenge);
        dest.writeInt(userteamnumber);
        dest.writeInt(userrank);
        dest.writeValue(maximum_user);
        dest.writeValue(winning_percentage);
        dest.writeValue(discounted_price);
        // Encoded as 1 or 0 to match the readByte check in the constructor.
        dest.writeByte((byte) (isselected ? 1 : 0));
        dest.writeDouble(userpoints);
        dest.writeDouble(totalwinning);
        dest.writeTypedList(matchpricecards);
        dest.writeTypedList(userTeams);
    }
}
