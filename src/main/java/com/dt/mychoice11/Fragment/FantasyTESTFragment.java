/*
 * Shows the Test-match points system through FantasyT20Fragment.pointsTable, which builds and
 * expands an expandable list from the row table.
 */
package com.dt.mychoice11.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FantasyTESTFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Here the Bowling section holds only the wicket row, and a duck costs -4; one-element
        // rows open sections and three-element rows are rules.
        return FantasyT20Fragment.pointsTable(inflater, container, new String[][]{
                {"Batting"}, {"Run", "For every run scored", "+1"}, {"Boundary bonus", "For every four", "+1"},
                {"Six bonus", "For every six", "+2"}, {"Half-century bonus", "50 runs", "+4"}, {"Century bonus", "100 runs", "+8"},
                {"Dismissal for a duck", "Batsmen, wicket-keepers and all-rounders", "-4"},
                {"Bowling"}, {"Wicket", "Excluding run out", "+16"},
                {"Fielding"}, {"Catch", "", "+8"}, {"Stumping / run out", "", "+12"},
                {"Others"}, {"Captain", "", "2x"}, {"Vice-captain", "", "1.5x"}});
    }
}
