/*
 * Binds each joined match into a match_list_single row with team names, logos, joined-contest and
 * team counts, and a status area whose form depends on the type string given to the constructor.
 * In "upcoming" mode the date field runs a countdown and a Playing XI tag follows
 * playing11_status. In any other mode the row reads Live, Review or Completed from final_status. A
 * row tap writes the match's details into the application-wide GlobalVariables object, then opens
 * ChallengesActivity for upcoming matches or LiveChallengesActivity otherwise.
 */
package com.dt.mychoice11.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Activity.ChallengesActivity;
import com.dt.mychoice11.Activity.LiveChallengesActivity;
import com.dt.mychoice11.Pojo.JoinedMatches;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class JoinedMatchesAdapter extends RecyclerView.Adapter<JoinedMatchesAdapter.MatchesViewHolder> {

    Context context;
    ArrayList<JoinedMatches> list;
    /**
     * Compared with "upcoming" exactly and case-sensitively, both when binding and on tap; every
     * other string takes the live/completed path.
     */
    String type;
    /**
     * Taken from the application context, so the app's Application class must be GlobalVariables
     * or the constructor's cast throws ClassCastException.
     */
    GlobalVariables gv;

    /**
     * Looks each row view up once when the row is inflated, so binding only sets values on cached
     * references.
     */
    class MatchesViewHolder extends RecyclerView.ViewHolder
    {
        TextView seriesName,megaPrize,team1Name,matchDate,matchTime,team2Name,playing11;
        LinearLayout megaPrizeLL,joinDetails;
        TextView team1FullName,team2FullName,countTeams,countContests;
        ImageView team1Logo,team2Logo,team1LogoBg,team2LogoBg;

        public MatchesViewHolder(@NonNull View itemView) {
            super(itemView);
            seriesName=itemView.findViewById(R.id.seriesName);
            megaPrize=itemView.findViewById(R.id.megaPrize);
            megaPrizeLL=itemView.findViewById(R.id.megaPrizeLL);
            team1Name=itemView.findViewById(R.id.team1Name);
            matchDate=itemView.findViewById(R.id.matchDate);
            matchTime=itemView.findViewById(R.id.matchTime);
            team2Name=itemView.findViewById(R.id.team2Name);
            playing11=itemView.findViewById(R.id.playing11);
            team1FullName=itemView.findViewById(R.id.team1FullName);
            team2FullName=itemView.findViewById(R.id.team2FullName);
            team1Logo=itemView.findViewById(R.id.team1Logo);
            team2Logo=itemView.findViewById(R.id.team2Logo);
            team1LogoBg=itemView.findViewById(R.id.team1LogoBg);
            team2LogoBg=itemView.findViewById(R.id.team2LogoBg);
            joinDetails=itemView.findViewById(R.id.joinDetails);
            countTeams=itemView.findViewById(R.id.countTeams);
            countContests=itemView.findViewById(R.id.countContests);
        }
    }

    public JoinedMatchesAdapter(Context context,ArrayList<JoinedMatches> list, String type) {
        this.context = context;
        // The list is kept by reference; the adapter reads it directly on every bind and tap.
        this.list = list;
        this.type = type;
        gv = (GlobalVariables) context.getApplicationContext();
    }

    @NonNull
    @Override
    public MatchesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new MatchesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.match_list_single,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchesViewHolder matchesViewHolder, @SuppressLint("RecyclerView") int i) {
        matchesViewHolder.seriesName.setText(list.get(i).getSeries_name());
        matchesViewHolder.team1Name.setText(list.get(i).getTeam1ShortName());
        matchesViewHolder.team2Name.setText(list.get(i).getTeam2ShortName());
        matchesViewHolder.team1FullName.setText(list.get(i).getTeam1fullname());
        matchesViewHolder.team2FullName.setText(list.get(i).getTeam2fullname());
        Picasso.get().load(list.get(i).getTeam1logo()).into(matchesViewHolder.team1Logo);
        Picasso.get().load(list.get(i).getTeam2logo()).into(matchesViewHolder.team2Logo);
        // Each team logo URL is loaded into two views, the logo and its background.
        Picasso.get().load(list.get(i).getTeam1logo()).into(matchesViewHolder.team1LogoBg);
        Picasso.get().load(list.get(i).getTeam2logo()).into(matchesViewHolder.team2LogoBg);

        // Every joined row hides the mega prize block and shows join counts. Setting both on each
        // bind resets a recycled row.
        matchesViewHolder.megaPrizeLL.setVisibility(View.GONE);
        matchesViewHolder.joinDetails.setVisibility(View.VISIBLE);
        // For example, joinedcontest 3 and total_teams 2 read "3 Contests" and "2 Teams".
        matchesViewHolder.countContests.setText(list.get(i).getJoinedcontest()+" Contests");
        matchesViewHolder.countTeams.setText(list.get(i).getTotal_teams()+" Teams");

        if (type.equals("upcoming"))
        {
            // The countdown writes into matchDate, while matchTime gets the start time text.
            AppUtils.setCountDownTimer(context, list.get(i).getStart_date(), matchesViewHolder.matchDate);
            matchesViewHolder.matchDate.setTextColor(context.getColor(R.color.red));
            AppUtils.setTime_text(list.get(i).getStart_date(), matchesViewHolder.matchTime);
            // Only the value 1 shows the tag. Both branches set visibility, so a recycled row
            // cannot keep a stale tag.
            if (list.get(i).getPlaying11_status()==1)
                matchesViewHolder.playing11.setVisibility(View.VISIBLE);
            else
                matchesViewHolder.playing11.setVisibility(View.GONE);
        }
        else
        {
            // Also hidden here, so a row recycled from an upcoming match drops its tag.
            matchesViewHolder.playing11.setVisibility(View.GONE);
            matchesViewHolder.matchDate.setTextColor(context.getColor(R.color.colorAccent));

            // final_status must be non-null. "pending" reads Live, "isReviewed" reads Review, and
            // every other value, including unknown ones, reads Completed.
            if (list.get(i).getFinal_status().equals("pending"))
                matchesViewHolder.matchDate.setText("Live");
            else if (list.get(i).getFinal_status().equals("isReviewed"))
                matchesViewHolder.matchDate.setText("Review");
            else
                matchesViewHolder.matchDate.setText("Completed");

            // Only the exact value "completed" gets the green light. "pending", "isReviewed" and
            // unknown values, which display Completed, all get the red light.
            if (list.get(i).getFinal_status().equals("completed"))
                matchesViewHolder.matchDate.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.green_light),null, null,null);
            else
                matchesViewHolder.matchDate.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.red_light),null, null,null);

            matchesViewHolder.matchTime.setVisibility(View.GONE);
        }

        // The listener captures the bind position i and reads the list at that index when tapped.
        matchesViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The match key, short names, logos, series id and start date go into the shared
                // object before either activity is started.
                gv.setMatchData(list.get(i).getMatchkey(),list.get(i).getTeam1ShortName(),list.get(i).getTeam2ShortName(),list.get(i).getTeam1logo(),list.get(i).getTeam2logo(),list.get(i).getSeries_id(),list.get(i).getStart_date());

                // Team colours are fixed values here, not read from the match.
                gv.setTeam1Color("#FFFFFFFF");
                gv.setTeam2Color("#FF000000");
                gv.setSeriesName(list.get(i).getSeries_name());
                gv.setTeam1FullName(list.get(i).getTeam1fullname());
                gv.setTeam2FullName(list.get(i).getTeam2fullname());

                if (type.equals("upcoming"))
                {
                    gv.setMatchStatus("upcoming");
                    context.startActivity(new Intent(context, ChallengesActivity.class));
                }
                else
                {
                    // Uses the same mapping as the displayed label, so the shared status matches
                    // the row: pending gives Live, isReviewed gives Review, anything else
                    // Completed.
                    if (list.get(i).getFinal_status().equals("pending"))
                        gv.setMatchStatus("Live");
                    else if (list.get(i).getFinal_status().equals("isReviewed"))
                        gv.setMatchStatus("Review");
                    else
                        gv.setMatchStatus("Completed");

                    context.startActivity(new Intent(context, LiveChallengesActivity.class));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list size, so an empty list shows no rows.
        return list.size();
    }
}
