/*
 * Renders a mixed list of over-fantasy rows, drawing each ChallengesGetSet entry either as a
 * category heading or as a contest card depending on its type string. getItemViewType picks the
 * view type, onCreateViewHolder inflates the matching layout and holder subclass, and
 * onBindViewHolder casts the holder back to fill it. A contest card shows prize, entry, spot and
 * bonus details. Tapping its entry button either shares an invite or starts a balance check for
 * joining, and tapping the card opens the contest details screen. The selected contest id is
 * written to the shared GlobalVariables object before the join and details paths run.
 */
package com.dt.mychoice11.Adapter.OverFantasy;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.Activity.OverFantasy.ChallengeOversDetailsActivity;
import com.dt.mychoice11.Pojo.ChallengesGetSet;
import com.dt.mychoice11.Pojo.Overs.Questions;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.CommonFunctions;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;

public class OversChallengeCategoryAdapter extends RecyclerView.Adapter<OversChallengeCategoryAdapter.CategoryViewHolder> {
    /**
     * These two view type codes must match between getItemViewType and onCreateViewHolder.
     */
    int TYPE_CATEGORY=0;
    int TYPE_CONTEST=1;
    Context context;
    ArrayList<ChallengesGetSet> list;
    GlobalVariables gv;
    UserSessionManager session;
    ConnectionDetector cd;
    ProgressDialog progressDialog;
    RequestQueue requestQueue;
    ArrayList<Questions> questions_list;
    String TAG="OversChallengeCategoryAdapter";

    /**
     * The questions list is only passed along, unchanged, when joining or opening a contest. The
     * application context must be a GlobalVariables instance, or the cast below throws
     * ClassCastException.
     */
    public OversChallengeCategoryAdapter(Context context, ArrayList<ChallengesGetSet> list, ArrayList<Questions> questions_list) {
        this.context = context;
        this.list = list;
        this.questions_list = questions_list;
        gv = (GlobalVariables) context.getApplicationContext();
        session = new UserSessionManager(context);
        cd = new ConnectionDetector(context);
        progressDialog = AppUtils.getProgressDialog(context);
        requestQueue = Volley.newRequestQueue(context);
        requestQueue.stop();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "category" selects the heading layout, and any other type is
        // treated as a contest; a null type would throw here.
        if (list.get(position).getType().equals("category")){
            return TYPE_CATEGORY;
        }
        return TYPE_CONTEST;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // onBindViewHolder later casts to the holder subclass created here, so each layout and its
        // holder type must stay paired.
        if (viewType==TYPE_CATEGORY)
            return new CategoryViewHolder_category(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.challenge_category,parent,false));
        return new CategoryViewHolder_contest(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.challenge_single,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, @SuppressLint("RecyclerView") final int i) {
        // Reading the holder's own view type keeps the cast below consistent with the holder that
        // was actually created.
        int type=holder.getItemViewType();
        if (type==TYPE_CATEGORY)
        {
            ((CategoryViewHolder_category) holder).title.setText(list.get(i).getCatname());
        }
        else
        {
            CategoryViewHolder_contest holder_contest = (CategoryViewHolder_contest) holder;
            // An is_bonus of 1 shows, for example, "10% Bonus". Any other value hides the badge,
            // which also clears a badge left on a recycled view.
            if (list.get(i).getIs_bonus()==1){
                holder_contest.bonus.setText(list.get(i).getBonus_percentage()+"% Bonus");
                holder_contest.bonus.setVisibility(View.VISIBLE);
            }
            else {
                holder_contest.bonus.setVisibility(View.GONE);
            }

            // A multi_entry of 0 shows "Single Entry"; otherwise the team limit is shown, so 6
            // gives "6 Entries".
            if (list.get(i).getMulti_entry()==0){
                holder_contest.entries.setText("Single Entry");
            }
            else {
                holder_contest.entries.setText(list.get(i).getTeam_limit()+" Entries");
            }


            // The first prize comes from the top price card when any exist, and falls back to the
            // total win amount otherwise.
            if (list.get(i).getMatchpricecards().size()>0){
                holder_contest.firstprize.setText("₹"+ AppUtils.StringifyNumber(list.get(i).getMatchpricecards().get(0).getPrice()));
            }
            else {
                holder_contest.firstprize.setText("₹"+ AppUtils.StringifyNumber(list.get(i).getWin_amount()));
            }

            // "Amount" contests have a fixed capacity: maximum_user 100 and joinedusers 40 give a
            // bar at 40 of 100 and "60 Spots left". Other types set both max and progress to the
            // joined count, so the bar is full and the text reads "Unlimited Spots".
            if (list.get(i).getContest_type().equals("Amount")){
                holder_contest.teamEnteredPB.setMax(list.get(i).getMaximum_user());
                holder_contest.teamEnteredPB.setProgress(list.get(i).getJoinedusers());
                // Because evaluation runs left to right, the subtraction happens before string
                // concatenation.
                holder_contest.teamsLeft.setText(list.get(i).getMaximum_user() - list.get(i).getJoinedusers() + " Spots left");
                holder_contest.totalTeams.setText("Total " + list.get(i).getMaximum_user() + " Spots");
            }
            else {
                holder_contest.teamEnteredPB.setMax(list.get(i).getJoinedusers());
                holder_contest.teamEnteredPB.setProgress(list.get(i).getJoinedusers());
                holder_contest.teamsLeft.setText(list.get(i).getJoinedusers() + " Spots joined");
                holder_contest.totalTeams.setText("Unlimited Spots");
            }

            // The same isIsselected flag is read again in the click handler below, where it
            // chooses sharing over joining.
            if (list.get(i).isIsselected()) {
                holder_contest.entryFee.setText("Invite");
            }
            else {
                holder_contest.entryFee.setText("₹"+AppUtils.StringifyNumber(list.get(i).getEntryfee()));
            }

            // Only the exact string "0" switches the label to practice.
            if (list.get(i).getWin_amount().equals("0"))
            {
                holder_contest.prizeAmount.setText("Net Practice");
            }
            else {
                holder_contest.prizeAmount.setText("₹" + AppUtils.StringifyNumber(list.get(i).getWin_amount()));
            }
            // The listener captures the bind position i, so it reads whatever entry sits at that
            // index when tapped.
            holder_contest.entryFee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(i).isIsselected()) {
                        // This fills the template's placeholders with the session team name, the
                        // two match team names from GlobalVariables, the app name and this
                        // contest's refer code.
                        String message = Constant.contestShareMessage.replace("%TeamName%", session.getTeamName())
                                .replace("%Team1%", gv.getTeam1_name())
                                .replace("%Team2%", gv.getTeam2_name())
                                .replace("%AppName%", context.getString(R.string.app_name))
                                .replace("%inviteCode%", list.get(i).getRefercode());
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, message);

                        // The chooser lets the user pick which app sends the plain-text invite.
                        context.startActivity(Intent.createChooser(shareIntent, "Share via"));
                    } else {
                        if (cd.isConnectingToInternet()) {
                            // The contest id is stored in GlobalVariables before
                            // CheckBalance_overFantasy receives the same id and the questions
                            // list.
                            gv.setChallenge_id(list.get(i).getMatchOverContestid());
                            CommonFunctions.CheckBalance_overFantasy(context, list.get(i).getMatchOverContestid(), questions_list, TAG);

                        } else {
                            // When offline, an error bar is shown whose action repeats the same id
                            // store and balance check.
                            AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                                @Override
                                public void onActionTapped(@NonNull Flashbar bar) {
                                    gv.setChallenge_id(list.get(i).getMatchOverContestid());
                                    CommonFunctions.CheckBalance_overFantasy(context, list.get(i).getMatchOverContestid(), questions_list, TAG);
                                }
                            });
                        }
                    }
                }
            });
            // A tap on the card body opens ChallengeOversDetailsActivity, with the entry as the
            // "datum" extra and the questions as a parcelable list under "questions".
            holder_contest.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gv.setChallenge_id(list.get(i).getMatchOverContestid());
                    context.startActivity(new Intent(context, ChallengeOversDetailsActivity.class).
                            putExtra("datum", list.get(i)).putParcelableArrayListExtra("questions",questions_list));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This common base type lets the adapter return either row holder through one generic
     * signature.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder{
        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    class CategoryViewHolder_category extends CategoryViewHolder {
        TextView title;
        public CategoryViewHolder_category(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
        }
    }
    class CategoryViewHolder_contest extends CategoryViewHolder {
        TextView prizeAmount,bonus,entryFee,teamsLeft,totalTeams,firstprize,percentageWinner,confirmed,entries;
        ProgressBar teamEnteredPB;
        public CategoryViewHolder_contest(@NonNull View itemView) {
            super(itemView);
            prizeAmount=itemView.findViewById(R.id.prizeAmount);
            bonus=itemView.findViewById(R.id.bonus);
            entryFee=itemView.findViewById(R.id.entryFee);
            teamsLeft=itemView.findViewById(R.id.teamsLeft);
            totalTeams=itemView.findViewById(R.id.totalTeams);
            firstprize=itemView.findViewById(R.id.firstprize);
            percentageWinner=itemView.findViewById(R.id.percentageWinner);
            teamEnteredPB=itemView.findViewById(R.id.teamEnteredPB);
            confirmed=itemView.findViewById(R.id.confirmed);
            entries=itemView.findViewById(R.id.entries);
        }
    }
}
