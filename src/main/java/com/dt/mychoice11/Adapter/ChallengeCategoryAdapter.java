/*
 * Shows a match's contest list in a RecyclerView, where each entry is either a category header
 * (type "category") or a contest card. getItemViewType picks the kind for each position and
 * onBindViewHolder binds it. Contest cards derive their labels, spot counts and winner percentage
 * from ChallengesGetSet fields and wire two clicks: the card opens the contest details, and the
 * fee button either shares an invite or calls MyTeams. MyTeams fetches the user's teams for this
 * match and contest, and then opens team creation, starts a balance check for a direct join, or
 * opens team choice, depending on how many teams are not yet in the contest. The four toggleSort
 * methods reorder the shared list in place, mark it sorted so headers lose their titles, and
 * refresh the whole view.
 */
package com.dt.mychoice11.Adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.ChallengeDetailsActivity;
import com.dt.mychoice11.Activity.ChooseTeamActivity;
import com.dt.mychoice11.Activity.CreateTeamActivity;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Pojo.ChallengesGetSet;
import com.dt.mychoice11.Pojo.SportsData;
import com.dt.mychoice11.Pojo.TeamsGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.CommonFunctions;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChallengeCategoryAdapter extends RecyclerView.Adapter<ChallengeCategoryAdapter.CategoryViewHolder> {

    Context context;
    /**
     * Each instance reads the list handed to its own constructor. The sort
     * methods reorder that same list object in place, so the caller's list changes too.
     */
    ArrayList<ChallengesGetSet> list;
    /**
     * Application-wide state: supplies the match key and team names, and receives the selected
     * challenge id before the details screen opens.
     */
    GlobalVariables gv;
    ConnectionDetector cd;
    UserSessionManager session;
    ProgressDialog progressDialog;
    RequestQueue requestQueue;
    String TAG = "ChallengeCategoryAdapter";
    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder and onBindViewHolder compare
     * against the same values, so the two must stay distinct.
     */
    int TYPE_CATEGORY = 0;
    int TYPE_CONTEST = 1;
    /**
     * Set to true by every sort toggle and never set back to false in this class, so once any sort
     * happens, category rows stay without titles.
     */
    private boolean isSorted = false;
    /**
     * Key of the last sort: "win", "fee", "percentage" or "users". A toggle whose key matches
     * reverses the list instead of sorting it again.
     */
    private String sortedBy = "";
    private List<ChallengesGetSet> filteredList;

    public ChallengeCategoryAdapter(Context context, ArrayList<ChallengesGetSet> list) {
        this.context = context;
        this.list = list;
        // The application object behind context is cast to GlobalVariables, so construction throws
        // ClassCastException if it is any other type.
        gv = (GlobalVariables) context.getApplicationContext();
        session = new UserSessionManager(context);
        cd = new ConnectionDetector(context);
        progressDialog = AppUtils.getProgressDialog(context);
        // The shared request queue is only used when MyTeams hands off to
        // CommonFunctions.CheckBalance.
        requestQueue = AppUtils.getSharedRequestQueue(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than exactly "category" is treated as a contest, including unknown
        // values.
        if (list.get(position).getType().equals("category")) {
            return TYPE_CATEGORY;
        } else {
            return TYPE_CONTEST;
        }
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own holder subclass. onBindViewHolder casts back to it, so this
        // mapping and the one there must match.
        if (viewType == TYPE_CATEGORY) {
            return new CategoryViewHolder_category(LayoutInflater.from(parent.getContext()).inflate(R.layout.challenge_category, parent, false));
        } else {
            return new CategoryViewHolder_contest(LayoutInflater.from(parent.getContext()).inflate(R.layout.challenge_single, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, final int position) {

        if (holder.getItemViewType() == TYPE_CATEGORY) {

            CategoryViewHolder_category holder_category = (CategoryViewHolder_category) holder;

            // Hide title if sorted
            if (isSorted) {
                // GONE also removes the header's space. In the other branch the title is set again
                // on each bind, because holders are reused across positions.
                holder_category.title.setVisibility(View.GONE);
            } else {
                holder_category.title.setVisibility(View.VISIBLE);
                holder_category.title.setText(list.get(position).getCatname());
            }
        } else {

            CategoryViewHolder_contest holder_contest = (CategoryViewHolder_contest) holder;

            // A null discounted price hides both the strike line and the price with INVISIBLE,
            // which keeps their space. Otherwise the value is truncated to an int, so 49.9 shows
            // as 49.
            if (list.get(position).getDiscounted_price() == null) {
                holder_contest.view_line.setVisibility(View.INVISIBLE);
                holder_contest.discountedPrice.setVisibility(View.INVISIBLE);
            } else {
                holder_contest.discountedPrice.setText(String.valueOf(list.get(position).getDiscounted_price().intValue()));
                holder_contest.view_line.setVisibility(View.VISIBLE);
                holder_contest.discountedPrice.setVisibility(View.VISIBLE);
            }

            // Both flags at 1 give the combined label. The combined check must come first, because
            // testing either flag alone first would shadow it.
            if(list.get(position).getConfirmed_flexible() == 1 && list.get(position).getConfirmed_challenge() == 1){
                holder_contest.confirmedContest.setText("Guaranteed | Flexible Peize Pool");
            } else if (list.get(position).getConfirmed_flexible() == 1) {
                holder_contest.confirmedContest.setText("Flexible Peize Pool");
            } else if (list.get(position).getConfirmed_challenge() == 1) {
                holder_contest.confirmedContest.setText("Guaranteed Prize Pool");
            } else{
                holder_contest.confirmedContest.setText("Prize Pool");
            }

            // The bonus label is shown only when is_bonus is 1, e.g. a bonus percentage of 10
            // reads "10% Bonus". Otherwise it is removed with GONE.
            if (list.get(position).getIs_bonus() == 1) {
                holder_contest.bonus.setText(list.get(position).getBonus_percentage()+"% Bonus");
                holder_contest.bonus.setVisibility(View.VISIBLE);
            } else {
                holder_contest.bonus.setVisibility(View.GONE);
            }

            // A multi_entry of 0 means one entry per user. Any other value shows the team limit,
            // e.g. "6 Entries".
            if (list.get(position).getMulti_entry() == 0) {
                holder_contest.entries.setText("Single Entry");
            } else {
                holder_contest.entries.setText(list.get(position).getTeam_limit() + " Entries");
            }

            // The first prize is the price of the first prize card when the list has any,
            // otherwise the whole win amount.
            if (list.get(position).getMatchpricecards().size() > 0) {
                holder_contest.firstprize.setText("₹" + AppUtils.StringifyNumber(list.get(position).getMatchpricecards().get(0).getPrice()));
            } else {
                holder_contest.firstprize.setText("₹" + AppUtils.StringifyNumber(list.get(position).getWin_amount()));
            }

            // Only contest type "Amount" has a fixed number of spots. For example, 100 maximum and
            // 37 joined gives a bar at 37 of 100 and "63 Spots left".
            if (list.get(position).getContest_type().equals("Amount")) {
                holder_contest.teamEnteredPB.setMax(list.get(position).getMaximum_user());
                holder_contest.teamEnteredPB.setProgress(list.get(position).getJoinedusers());
                holder_contest.teamsLeft.setText((list.get(position).getMaximum_user() - list.get(position).getJoinedusers()) + " Spots left");
                holder_contest.totalTeams.setText("Total " + list.get(position).getMaximum_user() + " Spots");
                // The percentage is shown as a raw double: 25 winners of 100 spots shows "25.0%
                // Winners", and 1 of 3 shows "33.333333333333336% Winners".
                double winnerPercentage = list.get(position).getTotalwinners() * 100.0 / list.get(position).getMaximum_user();
                holder_contest.percentageWinner.setText(winnerPercentage + "% Winners");


            } else {
                // Other contest types have no spot limit, so the bar's max equals the joined count
                // and it always shows full. The percentage comes from the winning percentage field
                // instead of being computed.
                holder_contest.teamEnteredPB.setMax(list.get(position).getJoinedusers());
                holder_contest.teamEnteredPB.setProgress(list.get(position).getJoinedusers());
                holder_contest.teamsLeft.setText(list.get(position).getJoinedusers() + " Spots joined");
                holder_contest.totalTeams.setText("Unlimited Spots");
                holder_contest.percentageWinner.setText(list.get(position).getWinning_percentage() + "% Winners");
            }

            // A selected contest shows "Invite" in place of the fee. The fee click handler below
            // checks the same flag.
            if (list.get(position).isIsselected()) {
                holder_contest.entryFee.setText("Invite");
            } else {
                holder_contest.entryFee.setText("₹" + AppUtils.StringifyNumber(list.get(position).getEntryfee()));
            }

            // Only the exact string "0" marks a practice contest; any other amount is formatted by
            // AppUtils.StringifyNumber.
            if (list.get(position).getWin_amount().equals("0")) {
                holder_contest.prizeAmount.setText("Net Practice");
            } else {
                holder_contest.prizeAmount.setText("₹" + AppUtils.StringifyNumber(list.get(position).getWin_amount()));
            }

            AppUtils.showLog(TAG, String.valueOf(list.get(position).getTotalwinners()));
            AppUtils.showLog(TAG, String.valueOf(list.get(position).getMaximum_user()));

            // Listeners are set on every bind and read the list at the position captured now. The
            // sort toggles call notifyDataSetChanged, which rebinds rows and replaces these
            // listeners.
            holder_contest.entryFee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(list.get(position).isIsselected()){
                        // The placeholders in Constant.contestShareMessage are replaced with the
                        // user's team name, both match teams, the app name and this contest's
                        // refer code. The text is then sent through a system share chooser.
                        String shareMsg = Constant.contestShareMessage
                                .replace("%TeamName%", session.getTeamName())
                                .replace("%Team1%", gv.getTeam1_name())
                                .replace("%Team2%", gv.getTeam2_name())
                                .replace("%AppName%", context.getString(R.string.app_name))
                                .replace("%inviteCode%", list.get(position).getRefercode());
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
                        context.startActivity(Intent.createChooser(shareIntent, "Share via"));

                    } else {

                        // The team limit is parsed from a string, so a non-numeric value throws
                        // NumberFormatException before any request is made. The flashbar action
                        // repeats the same call without checking connectivity again.
                        if (cd.isConnectingToInternet()) {
                            MyTeams(list.get(position).getMatchchallengeid(), Integer.parseInt(list.get(position).getTeam_limit()));
                        } else {
                            AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                                @Override
                                public void onActionTapped(@NonNull Flashbar flashbar) {
                                    MyTeams(list.get(position).getMatchchallengeid(), Integer.parseInt(list.get(position).getTeam_limit()));
                                }
                            });
                        }

                    }

                }
            });

            holder_contest.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The challenge id is stored globally before the details screen starts, and
                    // the whole item is passed as the "datum" extra.
                    gv.setChallenge_id(list.get(position).getMatchchallengeid());
                    context.startActivity(new Intent(context, ChallengeDetailsActivity.class).putExtra("datum", list.get(position)));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Asks the server for the user's teams in the current match (gv.getMatch_key) for this
     * contest. The result arrives on the callback, so nothing after enqueue waits for it.
     */
    void MyTeams(String challenge_id, int max_teams) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<TeamsGetSet> call = apiInterface.getMyTeams(session.getUserAuth(), gv.getMatch_key(), challenge_id);
        call.enqueue(new Callback<TeamsGetSet>() {
            @Override
            public void onResponse(@NonNull Call<TeamsGetSet> call, @NonNull Response<TeamsGetSet> response) {
                // The progress dialog is dismissed in both callbacks before any branch runs.
                progressDialog.dismiss();
                try {
                    if (response.code() == 200) {

                        ArrayList<TeamsGetSet> data = response.body().getData();
                        SportsData sportCategory = response.body().getSport_category();

                        // Teams flagged as selected are already in this contest; the rest are
                        // candidates. teamIdToJoin ends as the last candidate's id, which is the
                        // only candidate when exactly one exists.
                        int joined = 0;
                        int notJoined = 0;
                        String teamIdToJoin = "";
                        for (TeamsGetSet item : data) {
                            if (!item.isSelected()) {
                                notJoined++;
                                teamIdToJoin = item.getJointeamid();
                            } else {
                                joined++;
                            }
                        }
                        // canJoin is how many more entries the limit allows. For example, a limit
                        // of 5 with 2 joined gives 3, which is passed to the choose-team screen.
                        int canJoin = max_teams - joined;
                        AppUtils.showLog("ChallengeAdapter", "Max Teams : " + max_teams);
                        AppUtils.showLog("ChallengeAdapter", "joined : " + joined);
                        AppUtils.showLog("ChallengeAdapter", "Can Join : " + canJoin);
                        // With no free team, team creation opens numbered after the existing ones,
                        // so 3 teams gives team 4. With one free team, the balance check joins it
                        // directly. With two or more, the user picks, and the teams, sport data
                        // and canJoin are passed along.
                        if (notJoined == 0) {
                            context.startActivity(new Intent(context, CreateTeamActivity.class).putExtra("teamNumber", data.size() + 1).putExtra("challenge_id", challenge_id));
                        } else if (notJoined == 1) {
                            CommonFunctions.CheckBalance(context, challenge_id, teamIdToJoin, requestQueue, session, "ChallengeAdapter", false);
                        } else {
                            context.startActivity(new Intent(context, ChooseTeamActivity.class).putExtra("challenge_id", challenge_id).putParcelableArrayListExtra("teams", data).putExtra("sportsData", sportCategory).putExtra("maxTeams", canJoin));
                        }
                    } else if (response.code() == 401) {
                        // A 401 ends the session: it logs out, opens login and finishes every
                        // activity in the task, which needs context to be an Activity.
                        AppUtils.customToast(context, "Session timeout...");
                        session.LogOut();
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((Activity) context).finishAffinity();
                    } else {
                        // Any other status, an exception thrown in the try (such as from a null
                        // body), and a network failure all offer a retry that repeats MyTeams with
                        // the same arguments.
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                MyTeams(challenge_id, max_teams);
                            }
                        });
                    }
                } catch (Exception e) {
                    AppUtils.showLog("ChallengeAdapter", e.getMessage());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            MyTeams(challenge_id, max_teams);
                        }
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<TeamsGetSet> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                AppUtils.showLog("ChallengeAdapter", t.getMessage());
                AppUtils.showLog("ChallengeAdapter", t.toString());
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MyTeams(challenge_id, max_teams);
                    }
                });
            }
        });
    }

    /**
     * The first call of a toggle sorts ascending by its key; a second call of the same toggle
     * reverses the current order. An empty or null list is left alone.
     */
    public void toggleSortByWinAmount() {
        if (list != null && !list.isEmpty()) {
            // The first call, or a switch from another key, sorts ascending. For example, amounts
            // "100", null, "50" become null (as 0), "50", "100", and a second call gives "100",
            // "50", null. Collections.sort is stable, so equal amounts keep their earlier relative
            // order.
            if (!sortedBy.equals("win")) {
                Collections.sort(list, new Comparator<ChallengesGetSet>() {
                    @Override
                    public int compare(ChallengesGetSet o1, ChallengesGetSet o2) {
                        // A null amount counts as "0". Strings that are not numbers make the pair
                        // compare as equal.
                        String winAmount1 = o1.getWin_amount() != null ? o1.getWin_amount() : "0";
                        String winAmount2 = o2.getWin_amount() != null ? o2.getWin_amount() : "0";
                        try {
                            return Double.compare(Double.parseDouble(winAmount1), Double.parseDouble(winAmount2));
                        } catch (NumberFormatException e) {
                            Log.e("ChallengeAdapter", "Invalid winAmount format", e);
                            return 0;
                        }
                    }
                });
                // Category rows sit in the same list and are sorted by the same key as contests.
                // isSorted hides their titles from now on.
                isSorted = true;
                sortedBy = "win";
            } else {
                Collections.reverse(list);
                isSorted = true;
            }
            // The whole list is rebound because every position may have changed.
            notifyDataSetChanged();
        }
    }

    /**
     * Follows the same toggle rule as the win amount, keyed "fee", and compares entry fees parsed
     * as doubles.
     */
    public void toggleSortByEntryFee() {
        if (list != null && !list.isEmpty()) {
            if (!sortedBy.equals("fee")) {
                Collections.sort(list, new Comparator<ChallengesGetSet>() {
                    @Override
                    public int compare(ChallengesGetSet o1, ChallengesGetSet o2) {
                        // A null fee counts as "0". A pair whose fees are not numbers
                        // compares as equal.
                        String entryFee1 = o1.getEntryfee() != null ? o1.getEntryfee() : "0";
                        String entryFee2 = o2.getEntryfee() != null ? o2.getEntryfee() : "0";
                        try {
                            return Double.compare(Double.parseDouble(entryFee1), Double.parseDouble(entryFee2));
                        } catch (NumberFormatException e) {
                            Log.e("ChallengeAdapter", "Invalid entryFee format", e);
                            return 0;
                        }
                    }
                });
                isSorted = true;
                sortedBy = "fee";
            } else {
                Collections.reverse(list);
                isSorted = true;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Follows the same toggle rule, keyed "percentage". Winning percentage is already a Double, so
     * only null needs the default of 0.0, and no parsing can fail.
     */
    public void toggleSortByWinnerPercentage() {
        if (list != null && !list.isEmpty()) {
            if (!sortedBy.equals("percentage")) {
                Collections.sort(list, new Comparator<ChallengesGetSet>() {
                    @Override
                    public int compare(ChallengesGetSet o1, ChallengesGetSet o2) {
                        // A null percentage sorts as 0.0, so such rows come first in ascending
                        // order.
                        Double winnerPercentage1 = o1.getWinning_percentage() != null ? o1.getWinning_percentage() : 0.0;
                        Double winnerPercentage2 = o2.getWinning_percentage() != null ? o2.getWinning_percentage() : 0.0;
                        return Double.compare(winnerPercentage1, winnerPercentage2);
                    }
                });
                isSorted = true;
                sortedBy = "percentage";
            } else {
                Collections.reverse(list);
                isSorted = true;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Follows the same toggle rule, keyed "users". A null maximum user count sorts as 0, so such
     * rows come first in ascending order.
     */
    public void toggleSortByMaximumUser() {
        if (list != null && !list.isEmpty()) {
            if (!sortedBy.equals("users")) {
                Collections.sort(list, new Comparator<ChallengesGetSet>() {
                    @Override
                    public int compare(ChallengesGetSet o1, ChallengesGetSet o2) {
                        Integer maximumUser1 = o1.getMaximum_user() != null ? o1.getMaximum_user() : 0;
                        Integer maximumUser2 = o2.getMaximum_user() != null ? o2.getMaximum_user() : 0;
                        return Integer.compare(maximumUser1, maximumUser2);
                    }
                });
                isSorted = true;
                sortedBy = "users";
            } else {
                Collections.reverse(list);
                isSorted = true;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Holder for header rows; only the title text view is bound.
     */
    class CategoryViewHolder_category extends CategoryViewHolder {

        TextView title;

        public CategoryViewHolder_category(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

    /**
     * Holder for contest cards. Every view is looked up once here, so each bind only sets values.
     */
    class CategoryViewHolder_contest extends CategoryViewHolder {

        TextView prizeAmount, bonus, entryFee, teamsLeft, totalTeams, firstprize, percentageWinner, confirmed, entries, confirmedContest, discountedPrice;
        ProgressBar teamEnteredPB;
        View view_line;

        public CategoryViewHolder_contest(@NonNull View itemView) {
            super(itemView);
            prizeAmount = itemView.findViewById(R.id.prizeAmount);
            bonus = itemView.findViewById(R.id.bonus);
            entryFee = itemView.findViewById(R.id.entryFee);
            teamsLeft = itemView.findViewById(R.id.teamsLeft);
            totalTeams = itemView.findViewById(R.id.totalTeams);
            firstprize = itemView.findViewById(R.id.firstprize);
            percentageWinner = itemView.findViewById(R.id.percentageWinner);
            teamEnteredPB = itemView.findViewById(R.id.teamEnteredPB);
            confirmed = itemView.findViewById(R.id.confirmed);
            entries = itemView.findViewById(R.id.entries);
            confirmedContest = itemView.findViewById(R.id.confirmedContest);
            // The discounted price is bound to the view with id real_fee.
            discountedPrice = itemView.findViewById(R.id.real_fee);
            view_line = itemView.findViewById(R.id.view_line);
        }


    }

    /**
     * Common base type that lets the adapter hold either kind of holder. It adds nothing to
     * RecyclerView.ViewHolder.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
