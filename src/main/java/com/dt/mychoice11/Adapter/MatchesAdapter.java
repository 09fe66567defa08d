/*
 * Fills a card for each upcoming match with the series name, short and full team names, logos, the
 * mega prize, a line-up badge and the start date and time. The type string passed to the
 * constructor picks where a tap leads: "classic" opens ChallengesActivity, and any other value
 * opens OversActivity with "from" set to "upcoming". Before either screen starts, the click
 * handler writes the match's details, status and team colours into the application-wide
 * GlobalVariables.
 */
package com.dt.mychoice11.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Activity.ChallengesActivity;
import com.dt.mychoice11.Activity.OverFantasy.OversActivity;
import com.dt.mychoice11.Pojo.MyUpcomingMatches;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MatchesAdapter extends RecyclerView.Adapter<MatchesAdapter.MatchesViewHolder> {
    Context context;
    ArrayList<MyUpcomingMatches> list;
    String type;
    GlobalVariables gv;

    public MatchesAdapter(Context context, ArrayList<MyUpcomingMatches> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
        // The cast requires the application class to be GlobalVariables; any other Application
        // subclass fails here with a ClassCastException.
        gv = (GlobalVariables) context.getApplicationContext();
    }

    @NonNull
    @Override
    public MatchesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchesViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.match_list_single, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchesViewHolder holder, int position) {
        holder.seriesName.setText(list.get(position).getSeriesname());
        holder.team1Name.setText(list.get(position).getTeam1name());
        holder.team2Name.setText(list.get(position).getTeam2name());
        holder.team1FullName.setText(list.get(position).getTeamfullname1());
        holder.team2FullName.setText(list.get(position).getTeamfullname2());

        // Each logo URL is loaded twice, once into the foreground image and once into the
        // background image of the same team.
        Picasso.get().load(list.get(position).getTeam1logo()).into(holder.team1Logo);
        Picasso.get().load(list.get(position).getTeam2logo()).into(holder.team2Logo);

        Picasso.get().load(list.get(position).getTeam1logo()).into(holder.team1LogoBg);
        Picasso.get().load(list.get(position).getTeam2logo()).into(holder.team2LogoBg);

        // Only the exact string "0" hides the mega prize row. Any other value is formatted by
        // StringifyNumber and placed after "Mega Prize ₹ ".
        if (list.get(position).getMega().equals("0")) {
            holder.megaPrizeLL.setVisibility(View.GONE);
        } else {
            holder.megaPrize.setText("Mega Prize \u20B9 " + AppUtils.StringifyNumber(list.get(position).getMega()));
            holder.megaPrizeLL.setVisibility(View.VISIBLE);
        }

        // A status of 1 shows the line-up badge and sets its colour each time the row is bound;
        // any other value hides it.
        if (list.get(position).getPlaying11_status() == 1) {
            holder.playing11.setVisibility(View.VISIBLE);
            holder.playing11.setTextColor(ContextCompat.getColor(context, R.color.line_up_color));
        } else {
            holder.playing11.setVisibility(View.GONE);
        }

        // Both the date and the time labels are derived by AppUtils from the same time_start
        // value.
        AppUtils.setDate_text(list.get(position).getTime_start(), holder.matchDate);
        AppUtils.setTime_text(list.get(position).getTime_start(), holder.matchTime);

        // The listener keeps the position from bind time and reads the list only when the card is
        // clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The match data, status and colours are all written before startActivity, so the
                // shared state is complete by the time the chosen screen is launched.
                gv.setMatchData(list.get(position).getId(), list.get(position).getTeam1name(), list.get(position).getTeam2name(), list.get(position).getTeam1logo(),
                        list.get(position).getTeam2logo(), list.get(position).getSeries(), list.get(position).getTime_start());
                gv.setMatchStatus("upcoming");
                // The team colours are fixed to white and black for every match, not taken from
                // the list item.
                gv.setTeam1Color("#FFFFFFFF");
                gv.setTeam2Color("#FF000000");
                // Any type other than "classic" falls through to the overs screen.
                if (type.equals("classic")) {
                    context.startActivity(new Intent(context, ChallengesActivity.class));
                } else {
                    context.startActivity(new Intent(context, OversActivity.class).putExtra("from", "upcoming"));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the card's views, which are looked up once per inflated row so that rebinding only
     * sets text, images and visibility.
     */
    class MatchesViewHolder extends RecyclerView.ViewHolder {
        TextView seriesName, megaPrize, team1Name, matchDate, matchTime, team2Name, team1FullName, team2FullName, playing11;
        ImageView team1LogoBg, team2LogoBg, team1Logo, team2Logo;
        LinearLayout megaPrizeLL;

        public MatchesViewHolder(View itemView) {
            super(itemView);
            seriesName = itemView.findViewById(R.id.seriesName);
            megaPrize = itemView.findViewById(R.id.megaPrize);
            team1Name = itemView.findViewById(R.id.team1Name);
            matchDate = itemView.findViewById(R.id.matchDate);
            matchTime = itemView.findViewById(R.id.matchTime);
            team2Name = itemView.findViewById(R.id.team2Name);
            team1FullName = itemView.findViewById(R.id.team1FullName);
            team2FullName = itemView.findViewById(R.id.team2FullName);
            team1LogoBg = itemView.findViewById(R.id.team1LogoBg);
            team2LogoBg = itemView.findViewById(R.id.team2LogoBg);
            megaPrizeLL = itemView.findViewById(R.id.megaPrizeLL);
            team1Logo = itemView.findViewById(R.id.team1Logo);
            team2Logo = itemView.findViewById(R.id.team2Logo);
            playing11 = itemView.findViewById(R.id.playing11);
        }
    }
}
