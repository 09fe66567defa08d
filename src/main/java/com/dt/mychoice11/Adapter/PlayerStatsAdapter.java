/*
 * Shows a player's past matches, one row per object in a JSON array. getView inflates a new row,
 * fills the match name, date, points and selection percentage from that object's fields, and tints
 * odd rows.
 */
package com.dt.mychoice11.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dt.mychoice11.R;

import org.json.JSONArray;
import org.json.JSONException;

public class PlayerStatsAdapter extends BaseAdapter {

    Context context;
    /**
     * Each element is read as a JSONObject with the keys short_name, matchdate, total_points and
     * selectper.
     */
    JSONArray matches;

    public PlayerStatsAdapter(Context context, JSONArray matches) {
        this.context = context;
        this.matches = matches;
    }

    @Override
    public int getCount() {
        return matches.length();
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is exposed, so callers work only with the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final View gridView;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        gridView = inflater.inflate(R.layout.player_stats_list, null);
        TextView matchName = gridView.findViewById(R.id.match_name);
        TextView matchDate = gridView.findViewById(R.id.match_date);
        TextView points = gridView.findViewById(R.id.points);
        TextView selectedBy = gridView.findViewById(R.id.selectedBy);
        // A missing key or a non-object element throws a JSONException, which is rethrown
        // unchecked, so a bad entry fails the bind instead of leaving a blank field.
        try {
            matchName.setText(matches.getJSONObject(position).getString("short_name"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        try {
            matchDate.setText(matches.getJSONObject(position).getString("matchdate"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        try {
            points.setText(matches.getJSONObject(position).getString("total_points"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        try {
            selectedBy.setText(matches.getJSONObject(position).getString("selectper") );
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Odd positions (1, 3, 5, ...) get a coloured background and even ones keep the layout's
        // own; because each row is newly inflated, no tint carries over to an even row.
        if(position%2!=0){
            gridView.setBackgroundColor(Color.parseColor("#83B9AF"));
        }
        return gridView;
    }
}
