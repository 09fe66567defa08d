/*
 * Shows the leaderboard of one upcoming over-fantasy contest, loaded in pages of ten entries, and
 * updates the spots-left text and progress bar on ChallengeOversDetailsActivity. challenge_id and
 * maximum_users come from the arguments, and the match key comes from GlobalVariables.
 * getLeaderboard requests the page at the current skip and appends it to main_list. The first page
 * creates the adapter and refreshes the counters, while later pages only notify the adapter.
 * onResume and pull-to-refresh reset paging to skip 0, and reaching the bottom of the list
 * advances skip by limit. canLoad and loading control further requests.
 */
package com.dt.mychoice11.Fragment.OverFantasy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Activity.OverFantasy.ChallengeOversDetailsActivity;
import com.dt.mychoice11.Adapter.OverFantasy.LeaderboardUpcomingOversAdapter;
import com.dt.mychoice11.Pojo.LeaderboardGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaderboardUpcomingOversFragment extends Fragment {

    String TAG = this.getClass().getSimpleName();
    Context context;
    ConnectionDetector cd;
    GlobalVariables gv;
    RecyclerView leaderboardRV;
    LeaderboardUpcomingOversAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    RequestQueue requestQueue;
    UserSessionManager session;
    Dialog progressDialog;
    /**
     * skip is the offset of the page being requested and limit is the page size; reloads reset
     * skip to 0.
     */
    int skip = 0, limit = 10;
    /**
     * Cleared when a page comes back empty; set again on refresh and on resume.
     */
    boolean canLoad = true;
    boolean loading = false;
    /**
     * All pages loaded so far, shared by reference with the adapter so that notifyDataSetChanged
     * shows appended rows.
     */
    ArrayList<LeaderboardGetSet> main_list = new ArrayList<>();
    TextView teamsCount;
    String challenge_id;
    /**
     * Contest capacity, used to compute the spots left; Bundle.getInt gives 0 when the key is
     * absent.
     */
    int maximum_users;

    public LeaderboardUpcomingOversFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            challenge_id = getArguments().getString("challenge_id");
            maximum_users = getArguments().getInt("maximum_users");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_leaderboard_upcoming, container, false);
        context = getActivity();

        cd = new ConnectionDetector(context);
        // Requires the Application class to be GlobalVariables, which supplies the match key.
        gv = (GlobalVariables) context.getApplicationContext();
        requestQueue = Volley.newRequestQueue(context);
        session = new UserSessionManager(context);
        new AppUtils();
        progressDialog = AppUtils.getProgressDialog(context);

        teamsCount = view.findViewById(R.id.teamsCount);

        leaderboardRV = view.findViewById(R.id.leaderboardRV);
        leaderboardRV.setLayoutManager(new LinearLayoutManager(context));

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
                if (cd.isConnectingToInternet()) {
                    skip = 0;
                    canLoad = true;
                    // A new list is built for the reload, and the first page then attaches a new
                    // adapter to it.
                    main_list = new ArrayList<>();
                    getLeaderboard();
                } else {
                    AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                        @Override
                        public void onActionTapped(Flashbar flashbar) {
                            // The offline action calls getLeaderboard with the current skip and
                            // main_list, without the reset done in the online branch.
                            getLeaderboard();
                        }
                    });
                }
            }
        });

        leaderboardRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // At the bottom of the list, with paging still open and no request running, the
                // offset moves forward one page; skip 0 becomes 10, for example.
                if (!recyclerView.canScrollVertically(1)) {
                    if (canLoad && !loading) {
                        if (cd.isConnectingToInternet()) {
                            skip = skip + limit;
                            getLeaderboard();
                        }
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // The Volley queue is stopped before the view hierarchy is torn down.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume and reloads from the first page.
        skip = 0;
        canLoad = true;
        main_list = new ArrayList<>();
        if (cd.isConnectingToInternet()) {
            getLeaderboard();
        } else {
            AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar flashbar) {
                    getLeaderboard();
                }
            });
        }
    }

    /**
     * Loads one page at the current skip. Retry dialogs call it again with the same skip, so the
     * failed page is requested again.
     */
    void getLeaderboard() {
        progressDialog.show();
        loading = true;

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Arguments in order: auth token, match key, challenge id, offset and page size.
        Call<LeaderboardGetSet> call = apiInterface.getLeaderboard_upcoming_overs(session.getUserAuth(), gv.getMatch_key(), challenge_id, skip, limit);
        call.enqueue(new Callback<LeaderboardGetSet>() {
            @Override
            public void onResponse(Call<LeaderboardGetSet> call, Response<LeaderboardGetSet> response) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                loading = false;
                if (response.code() == 200) {
                    try {
                        // Here the page is the top-level data list, so a missing body or list
                        // throws into the catch below.
                        ArrayList<LeaderboardGetSet> list = response.body().getData();

                        if (list.size() > 0) {
                            main_list.addAll(list);
                            // On the first page, with maximum_users 100 and 37 joined teams, the
                            // header reads "All Teams - 37", the details screen shows "63 Spots
                            // Left", and its progress bar is set to 37.
                            if (skip == 0) {
                                int joinedCount = response.body().getTotal_joined_teams();
                                int teamsLeft = maximum_users - joinedCount;
                                teamsCount.setText("All Teams - " + joinedCount);
                                // teamsLeft and teamEnteredPB are static fields of
                                // ChallengeOversDetailsActivity, written directly from this
                                // fragment.
                                ChallengeOversDetailsActivity.teamsLeft.setText(teamsLeft + " Spots Left");
                                ChallengeOversDetailsActivity.teamEnteredPB.setProgress(joinedCount);

                                adapter = new LeaderboardUpcomingOversAdapter(context, main_list);
                                leaderboardRV.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty page ends paging until the next refresh or resume.
                            canLoad = false;
                        }
                    } catch (Exception e) {
                        AppUtils.showLog(TAG, e.getMessage());
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getLeaderboard();
                            }
                        });
                    }
                } else if (response.code() == 401) {
                    session.LogOut();
                    context.startActivity(new Intent(context, LoginActivity.class));
                    ((Activity) context).finishAffinity();
                } else {
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getLeaderboard();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<LeaderboardGetSet> call, Throwable t) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                // loading is reset after a network failure, so a later scroll to the bottom can
                // request again.
                loading = false;
                AppUtils.showLog(TAG, t.getMessage());
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getLeaderboard();
                    }
                });
            }
        });
    }

}
