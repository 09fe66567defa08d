/*
 * Binds a list of joined matches into match cards showing series, team names, logos and the user's
 * joined contest and team counts. The type string given to the constructor picks one display mode
 * for every row: exactly "upcoming" shows a red countdown, the start time and the playing-XI
 * badge, and any other value shows a status label with a coloured light. Tapping a row copies that
 * match's details into the application-wide GlobalVariables and only then starts OversActivity
 * with "from" set to "joined".
 */
package com.dt.mychoice11.Adapter.OverFantasy;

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

import com.dt.mychoice11.Activity.OverFantasy.OversActivity;
import com.dt.mychoice11.Pojo.JoinedMatches;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class JoinedOverMatchesAdapter extends RecyclerView.Adapter<JoinedOverMatchesAdapter.MatchesViewHolder> {
    Context context;
    ArrayList<JoinedMatches> list;
    String type;
    GlobalVariables gv;
    public JoinedOverMatchesAdapter(Context context, ArrayList<JoinedMatches> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
        // The application object must be a GlobalVariables instance, or this cast throws a
        // ClassCastException when the adapter is built.
        gv = (GlobalVariables) context.getApplicationContext();
    }

    @NonNull
    @Override
    public MatchesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        return new MatchesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.match_list_single, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchesViewHolder holder, int position) {
        holder.seriesName.setText(list.get(position).getSeries_name());
        holder.team1Name.setText(list.get(position).getTeam1ShortName());
        holder.team2Name.setText(list.get(position).getTeam2ShortName());
        holder.team1FullName.setText(list.get(position).getTeam1fullname());
        holder.team2FullName.setText(list.get(position).getTeam2fullname());
        // Each team logo is loaded twice, once into the front image and once into its background
        // image.
        Picasso.get().load(list.get(position).getTeam1logo()).into(holder.team1Logo);
        Picasso.get().load(list.get(position).getTeam2logo()).into(holder.team2Logo);
        Picasso.get().load(list.get(position).getTeam1logo()).into(holder.team1LogoBg);
        Picasso.get().load(list.get(position).getTeam2logo()).into(holder.team2LogoBg);
        // These visibilities are set on every bind, so a recycled card never shows the prize block
        // for a joined match.
        holder.megaPrizeLL.setVisibility(View.GONE);
        holder.joinDetails.setVisibility(View.VISIBLE);
        holder.countContests.setText(list.get(position).getJoinedcontest() + " Contests");
        holder.countTeams.setText(list.get(position).getTotal_teams() + " Teams");
        // The comparison is exact and case-sensitive: any other value, such as "Upcoming", takes
        // the status branch, and a null type throws here.
        if(type.equals("upcoming")){
            AppUtils.setCountDownTimer(context, list.get(position).getStart_date(), holder.matchDate);
            holder.matchDate.setTextColor(context.getColor(R.color.red));
            AppUtils.setTime_text(list.get(position).getStart_date(), holder.matchTime);
            // The badge shows only when the status is exactly 1; the explicit else clears a badge
            // left visible by a recycled row.
            if(list.get(position).getPlaying11_status() == 1){
                holder.playing11.setVisibility(View.VISIBLE);
            } else{
                holder.playing11.setVisibility(View.GONE);
            }
        } else{
            holder.matchDate.setTextColor(context.getColor(R.color.colorAccent));
            // This raw status text is always replaced just below: "pending" becomes "Live",
            // "isReviewed" becomes "Review", and every other value, including an empty string,
            // becomes "Completed". A null status throws on the first equals call.
            holder.matchDate.setText(list.get(position).getFinal_status());
            if(list.get(position).getFinal_status().equals("pending")){
                holder.matchDate.setText("Live");
            }
            else if(list.get(position).getFinal_status().equals("isReviewed")){
                holder.matchDate.setText("Review");
            } else{
                holder.matchDate.setText("Completed");
            }
            // Only the exact status "completed" gets the green light; "pending", "isReviewed" and
            // any other value get the red one.
            if(list.get(position).getFinal_status().equals("completed")){
                holder.matchDate.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.green_light), null, null, null);
            } else{
                holder.matchDate.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.red_light), null, null, null);
            }
            // Hiding these here clears the time and badge a recycled upcoming card may still be
            // showing.
            holder.matchTime.setVisibility(View.GONE);
            holder.playing11.setVisibility(View.GONE);
        }

        // The listener keeps the position from bind time and reads the list entry only when the
        // row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gv.setMatchData(list.get(position).getMatchkey(), list.get(position).getTeam1ShortName(), list.get(position).getTeam2ShortName(), list.get(position).getTeam1logo(), list.get(position).getTeam2logo(), list.get(position).getSeries_id(), list.get(position).getStart_date());
                // The same two fixed colours, white and black, are stored for every match.
                gv.setTeam1Color("#FFFFFFFF");
                gv.setTeam2Color("#FF000000");
                gv.setSeriesName(list.get(position).getSeries_name());
                gv.setTeam1FullName(list.get(position).getTeam1fullname());
                gv.setTeam2FullName(list.get(position).getTeam2fullname());
                // Upcoming matches skip this, so the shared status keeps whatever value an earlier
                // tap stored; the mapping matches the label shown on the card.
                if(!type.equals("upcoming")){
                    gv.setMatchStatus(list.get(position).getFinal_status());
                    if (list.get(position).getFinal_status().equals("pending")) {
                        gv.setMatchStatus("Live");
                    } else if (list.get(position).getFinal_status().equals("isReviewed")) {
                        gv.setMatchStatus("Review");
                    } else{
                        gv.setMatchStatus("Completed");
                    }
                }

                context.startActivity(new Intent(context, OversActivity.class).putExtra("from", "joined"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every view once per holder so binding can reuse the references; the layout must
     * contain each of these ids.
     */
    class MatchesViewHolder extends RecyclerView.ViewHolder{
        TextView seriesName, megaPrize, team1Name, matchDate, matchTime, team2Name, playing11, team1FullName, team2FullName, countTeams, countContests;
        ImageView team1Logo, team2Logo, team1LogoBg, team2LogoBg;
        LinearLayout megaPrizeLL, joinDetails;
        public MatchesViewHolder(@NonNull View itemView) {
            super(itemView);

            seriesName = itemView.findViewById(R.id.seriesName);
            megaPrize = itemView.findViewById(R.id.megaPrize);
            team1Name = itemView.findViewById(R.id.team1Name);
            matchDate = itemView.findViewById(R.id.matchDate);
            matchTime = itemView.findViewById(R.id.matchTime);
            team2Name = itemView.findViewById(R.id.team2Name);
            playing11 = itemView.findViewById(R.id.playing11);
            team1FullName = itemView.findViewById(R.id.team1FullName);
            team2FullName = itemView.findViewById(R.id.team2FullName);
            team1Logo = itemView.findViewById(R.id.team1Logo);
            team2Logo = itemView.findViewById(R.id.team2Logo);
            team1LogoBg = itemView.findViewById(R.id.team1LogoBg);
            team2LogoBg = itemView.findViewById(R.id.team2LogoBg);
            megaPrizeLL = itemView.findViewById(R.id.megaPrizeLL);
            joinDetails = itemView.findViewById(R.id.joinDetails);
            countTeams = itemView.findViewById(R.id.countTeams);
            countContests = itemView.findViewById(R.id.countContests);
        }
    }
}
