/*
 * Shows the T10 points system from a row table that FantasyT20Fragment.pointsTable renders as one
 * expanded group per section.
 */
package com.dt.mychoice11.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FantasyT10Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the other formats, this table has a 30-run bonus row and no century row; order
        // matters, since each rule row is added to the section title before it.
        return FantasyT20Fragment.pointsTable(inflater, container, new String[][]{
                {"Batting"}, {"Run", "For every run scored", "+1"}, {"Boundary bonus", "For every four", "+1"},
                {"Six bonus", "For every six", "+2"}, {"30-run bonus", "30 runs", "+8"}, {"Half-century bonus", "50 runs", "+16"},
                {"Dismissal for a duck", "Batsmen, wicket-keepers and all-rounders", "-2"},
                {"Bowling"}, {"Wicket", "Excluding run out", "+25"}, {"Maiden over", "", "+16"},
                {"Fielding"}, {"Catch", "", "+8"}, {"Stumping / run out", "", "+12"},
                {"Others"}, {"Captain", "", "2x"}, {"Vice-captain", "", "1.5x"}});
    }
}
