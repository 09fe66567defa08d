/*
 * Drives an expandable list of innings. Each Datum is one group, whose header shows the team's
 * short name and score. Each group has a single child that holds the innings' whole scorecard. The
 * child fills the extras, did-not-bat and total text, and hosts two ExpandableHeightListView lists
 * backed by BowlerAdapter and BatsmanAdapter. Both group and child views are inflated fresh on
 * every call, and getGroup, getChild and the id methods return null or 0, so all data is reached
 * through list positions.
 */
package com.dt.mychoice11.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dt.mychoice11.Pojo.Scoreboard.Datum;
import com.dt.mychoice11.Pojo.Scoreboard.ExtraRuns;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.ExpandableHeightListView;

import java.util.ArrayList;

public class ScroeboardAdapter extends BaseExpandableListAdapter {
    ArrayList<Datum> list;
    Context context;

    public ScroeboardAdapter(Context context, ArrayList<Datum> innings) {
        this.context = context;
        this.list = innings;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is overwritten, so every call builds a new scorecard view and nothing from a
        // recycled view carries over.
        convertView = layoutInflater.inflate(R.layout.scoreboard_child,null);

        TextView totalExtras=convertView.findViewById(R.id.totalExtras);
        TextView extras=convertView.findViewById(R.id.extras);
        TextView notBatted=convertView.findViewById(R.id.notBatted);
        TextView wicket_over=convertView.findViewById(R.id.wicket_over);
        TextView totalRuns=convertView.findViewById(R.id.totalRuns);

        ExtraRuns extraRuns=list.get(groupPosition).getExtraRuns();
        totalExtras.setText(String.valueOf(extraRuns.getTotal()));
        // Each extras count is placed in fixed labels. For example, 3 wides, 1 no-ball, 0 byes, 2
        // leg-byes and 0 penalty give "(Wd 3, NB 1, B 0, LB 2, Pen 0)".
        extras.setText("(Wd "+extraRuns.getWides()+", NB "+extraRuns.getNoballs()+", B "+extraRuns.getByes()+", LB "+extraRuns.getLegbyes()+", Pen "+extraRuns.getPenalty()+")");
        notBatted.setText(list.get(groupPosition).getDidNotBat());
        // An empty did-not-bat string is replaced by "-", so the field is never left blank. A null
        // value would throw at equals.
        if(list.get(groupPosition).getDidNotBat().equals("")){
            notBatted.setText("-");
        }
        // For example, 5 wickets and 20 overs give "(5 Wickets, 20 Overs)".
        wicket_over.setText("("+list.get(groupPosition).getEquations().getWickets()+" Wickets, "+list.get(groupPosition).getEquations().getOvers()+" Overs)");
        totalRuns.setText(String.valueOf(list.get(groupPosition).getEquations().getRuns()));

        ExpandableHeightListView bowlerList =convertView.findViewById(R.id.bowler);

        bowlerList.setExpanded(true);
        // A new BowlerAdapter is made for each child view, from this innings' bowlers.
        bowlerList.setAdapter(new BowlerAdapter(context,list.get(groupPosition).getBowlers()));

        ExpandableHeightListView battingList =convertView.findViewById(R.id.batsman);

        battingList.setExpanded(true);
        // The batsmen list is built the same way, from this innings' batsmen.
        battingList.setAdapter(new BatsmanAdapter(context,list.get(groupPosition).getBatsmen()));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Every innings has exactly one child, the scorecard, so expanding a group always shows
        // one block.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {

        return null;
    }

    @Override
    public int getGroupCount() {

        return list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {

        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.scoreboard_parent, null);

        TextView tname=convertView.findViewById(R.id.team_name_score);
        ImageView icon=convertView.findViewById(R.id.icon);

        // The short name and the scores are joined by " - ". For example, IND and 180/5 give "IND
        // - 180/5".
        tname.setText(list.get(groupPosition).getShort_name()+" - "+list.get(groupPosition).getScores());

        if (isExpanded){

            icon.setImageResource(R.drawable.ic_up);
            tname.setTextColor(context.getColor(R.color.colorAccent));
            // In ARGB hex, an expanded header gets the tint at alpha 0x80, about half opacity. The
            // collapsed branch uses the same colour at alpha 0x00, which is fully transparent.
            convertView.setBackgroundColor(Color.parseColor("#8012408A"));
        }
        else {
            icon.setImageResource(R.drawable.ic_down);
            tname.setTextColor(context.getColor(R.color.blue_text_color));
            convertView.setBackgroundColor(Color.parseColor("#0012408A"));
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {

        // Returns false, which agrees with getGroupId and getChildId always returning 0.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // Scorecard children cannot be selected, so tapping one does not register a child click.
        return false;
    }
}
