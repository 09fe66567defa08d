/*
 * Shows the T20 points system and holds pointsTable, the shared builder that the other format
 * fragments call with their own row tables. pointsTable turns the rows into groups and children
 * for a SimpleExpandableListAdapter bound to the fragment_fantasy_t20 layout. It then expands
 * every group so all rules are visible at once.
 */
package com.dt.mychoice11.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import androidx.fragment.app.Fragment;

import com.dt.mychoice11.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FantasyT20Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return pointsTable(inflater, container, new String[][]{
                {"Batting"}, {"Run", "For every run scored", "+1"}, {"Boundary bonus", "For every four", "+1"},
                {"Six bonus", "For every six", "+2"}, {"Half-century bonus", "50 runs", "+8"}, {"Century bonus", "100 runs", "+16"},
                {"Dismissal for a duck", "Batsmen, wicket-keepers and all-rounders", "-2"},
                {"Bowling"}, {"Wicket", "Excluding run out", "+25"}, {"Maiden over", "", "+12"},
                {"Fielding"}, {"Catch", "", "+8"}, {"Stumping / run out", "", "+12"},
                {"Others"}, {"Captain", "", "2x"}, {"Vice-captain", "", "1.5x"}});
    }

    /**
     * A row table has to begin with a one-element title row: a rule row before any title calls
     * get(-1) on the empty children list and throws IndexOutOfBoundsException.
     */
    static View pointsTable(LayoutInflater inflater, ViewGroup container, String[][] rows) {
        View view = inflater.inflate(R.layout.fragment_fantasy_t20, container, false);
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        // Example: {"Batting"}, {"Run", "...", "+1"}, {"Bowling"} gives groups [Batting, Bowling]
        // and children [[Run], []], so the group and child lists stay the same length.
        for (String[] row : rows) {
            Map<String, String> map = new HashMap<>();
            if (row.length == 1) {
                map.put("title", row[0]);
                groups.add(map);
                children.add(new ArrayList<>());
            } else {
                map.put("type", row[0]);
                map.put("sub", row[1]);
                map.put("points", row[2]);
                children.get(children.size() - 1).add(map);
            }
        }
        ExpandableListView scoreList = view.findViewById(R.id.scoreList);
        // Map keys are matched to view ids by position: title to R.id.title, type to R.id.type,
        // sub to R.id.type_sub_text, and points to R.id.points.
        scoreList.setAdapter(new SimpleExpandableListAdapter(inflater.getContext(),
                groups, R.layout.points_system_group, new String[]{"title"}, new int[]{R.id.title},
                children, R.layout.points_system_child, new String[]{"type", "sub", "points"}, new int[]{R.id.type, R.id.type_sub_text, R.id.points}));
        for (int i = 0; i < groups.size(); i++) {
            scoreList.expandGroup(i);
        }
        return view;
    }
}
