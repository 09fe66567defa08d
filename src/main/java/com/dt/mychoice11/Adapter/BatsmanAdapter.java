/*
 * Turns a list of Batsman records into scorecard rows for a list view. getCount reports the list
 * size, and getView builds one row per position: it inflates the batsman layout, copies the name,
 * dismissal text and batting figures into its text views, and tints the row by the dismissal
 * field.
 */
package com.dt.mychoice11.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dt.mychoice11.Pojo.Scoreboard.Batsman;
import com.dt.mychoice11.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BatsmanAdapter extends BaseAdapter {
    Context context;
    ArrayList<Batsman> list;

    public BatsmanAdapter(Context context, ArrayList<Batsman> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // A new row is inflated on every call and the recycled view argument is not read, so
        // nothing set on an earlier row carries over.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.scoreboard_batsman, null);

        CircleImageView playerImage = v.findViewById(R.id.playerImage);
        TextView playerName = v.findViewById(R.id.playerName);
        TextView outString = v.findViewById(R.id.outString);
        TextView runs = v.findViewById(R.id.runs);
        TextView fours = v.findViewById(R.id.fours);
        TextView balls = v.findViewById(R.id.balls);
        TextView sixes = v.findViewById(R.id.sixs);
        TextView strikeRate = v.findViewById(R.id.strikeRate);

        playerName.setText(list.get(position).getName());
        outString.setText(list.get(position).getHowOut());
        runs.setText(list.get(position).getRuns());
        balls.setText(list.get(position).getBalls());
        fours.setText(list.get(position).getFours());
        sixes.setText(list.get(position).getSixes());
        strikeRate.setText(list.get(position).getStrikeRate());

        // Only an exact empty dismissal string picks the tinted overlay. Any other value gets the
        // same colour with a zero alpha byte in the #AARRGGBB form, which draws nothing. Both
        // branches set a foreground, so every row ends in a known state.
        if(list.get(position).getDismissal().equals("")){
            v.setForeground(new ColorDrawable(Color.parseColor("#8012408A")));
        }else {
            v.setForeground(new ColorDrawable(Color.parseColor("#0012408A")));
        }

        return v;
    }
}
