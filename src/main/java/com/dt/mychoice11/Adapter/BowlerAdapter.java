/*
 * Turns a list of Bowler records into scorecard rows for a list view. getCount reports the list
 * size, and getView inflates the bowler layout for one position and copies that bowler's name,
 * overs, runs, maidens, wickets and economy rate into its text views.
 */
package com.dt.mychoice11.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dt.mychoice11.Pojo.Scoreboard.Bowler;
import com.dt.mychoice11.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BowlerAdapter extends BaseAdapter {
    Context context;
    ArrayList<Bowler> list;

    public BowlerAdapter(Context context, ArrayList<Bowler> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated per call and the passed-in view is ignored. No parent is given
        // to inflate, so the layout's root parameters are not resolved against the list.
        View v = inflater.inflate(R.layout.scoreboard_bowler, null);

        CircleImageView playerImage = v.findViewById(R.id.playerImage);
        TextView playerName = v.findViewById(R.id.playerName);
        TextView overs = v.findViewById(R.id.overs);
        TextView runs = v.findViewById(R.id.runs);
        TextView maiden = v.findViewById(R.id.maiden);
        TextView wickets = v.findViewById(R.id.wickets);
        TextView economyRate = v.findViewById(R.id.economyRate);

        // Every figure comes straight from the getter for the same position, with no formatting or
        // null handling here.
        playerName.setText(list.get(position).getName());
        overs.setText(list.get(position).getOvers());
        runs.setText(list.get(position).getRuns());
        maiden.setText(list.get(position).getMaidens());
        wickets.setText(list.get(position).getWickets());
        economyRate.setText(list.get(position).getEconomyRate());

        return v;
    }
}
