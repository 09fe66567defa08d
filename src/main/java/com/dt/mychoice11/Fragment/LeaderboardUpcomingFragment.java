/*
 * Shows the paged leaderboard of teams that joined one challenge of the current match. The
 * challenge id arrives in the fragment arguments, and the match key comes from GlobalVariables.
 * refresh resets the paging state and loads the first page; onResume and pull-to-refresh both call
 * it, and scrolling to the bottom advances skip by limit and loads the next page. getLeaderboard
 * appends each page to main_list and sets the team count and the host's progress bar from the
 * first page. It handles 401 by logging out and other failures with a retry.
 */
package com.dt.mychoice11.Fragment;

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

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.ChallengeDetailsActivity;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Adapter.LeaderboardUpcomingAdapter;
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

public class LeaderboardUpcomingFragment extends Fragment {

    String TAG = this.getClass().getSimpleName();
    Context context;
    ConnectionDetector cd;
    GlobalVariables gv;
    RecyclerView leaderboardRV;
    LeaderboardUpcomingAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    UserSessionManager session;
    Dialog progressDialog;
    /**
     * skip is the offset of the next page and limit is its size, so pages are requested at offsets
     * 0, 10, 20 and so on.
     */
    int skip = 0, limit = 10;
    /**
     * canLoad turns false once a page comes back empty, which stops bottom-of-list loads until
     * refresh; isLoading blocks a second request while one is in flight.
     */
    boolean canLoad = true;
    boolean isLoading = false;
    ArrayList<LeaderboardGetSet> main_list = new ArrayList<>();
    TextView teamsCount;
    String challenge_id;

    public LeaderboardUpcomingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            challenge_id = getArguments().getString("challenge_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leaderboard_upcoming, container, false);
        // context is the host activity, captured here and later cast to Activity for
        // finishAffinity.
        context = getActivity();

        cd = new ConnectionDetector(context);
        gv = (GlobalVariables) context.getApplicationContext();
        session = new UserSessionManager(context);
        progressDialog = AppUtils.getProgressDialog(context);

        teamsCount = view.findViewById(R.id.teamsCount);

        leaderboardRV = view.findViewById(R.id.leaderboardRV);
        leaderboardRV.setLayoutManager(new LinearLayoutManager(context));

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once; the progress dialog shown by getLeaderboard
                // covers the wait instead.
                swipeRefresh.setRefreshing(false);
                refresh();
            }
        });

        leaderboardRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down; reaching
                // that point while offline loads nothing.
                if (!recyclerView.canScrollVertically(1)) {
                    if (canLoad && !isLoading) {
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
    public void onResume() {
        super.onResume();
        // Reloading on every resume starts again from the first page, so entries and counts
        // changed on other screens appear when the user comes back.
        refresh();
    }

    void refresh() {
        if (cd.isConnectingToInternet()) {
            skip = 0;
            canLoad = true;
            // A new list is made rather than the old one cleared, because the current adapter
            // still holds the old list; the first-page branch binds a new adapter to the new list.
            main_list = new ArrayList<>();
            getLeaderboard();
        } else {
            AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar flashbar) {
                    refresh();
                }
            });
        }
    }

    void getLeaderboard() {
        progressDialog.show();
        isLoading = true;

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // skip and limit are read when the call is built, so the scroll listener updates skip
        // before calling this.
        Call<LeaderboardGetSet> call = apiInterface.getLeaderboard_upcoming(session.getUserAuth(), gv.getMatch_key(), challenge_id, skip, limit);
        call.enqueue(new Callback<LeaderboardGetSet>() {
            @Override
            public void onResponse(Call<LeaderboardGetSet> call, Response<LeaderboardGetSet> response) {
                // Callbacks that arrive after the fragment has left its activity are dropped
                // before any dialog or view is touched.
                if (getActivity() == null) return;
                progressDialog.dismiss();
                isLoading = false;
                if (response.code() == 200) {
                    try {
                        ArrayList<LeaderboardGetSet> list = response.body().getData();

                        if (list.size() > 0) {
                            main_list.addAll(list);
                            // Only the first page sets the total, moves ChallengeDetailsActivity's
                            // static progress bar to that count and binds a new adapter; later
                            // pages append to the same list and notify the adapter.
                            if (skip == 0) {
                                int joinedCount = response.body().getTotal_joined_teams();
                                teamsCount.setText("All Teams - " + joinedCount);
                                ChallengeDetailsActivity.teamEnteredPB.setProgress(joinedCount);

                                adapter = new LeaderboardUpcomingAdapter(context, main_list);
                                leaderboardRV.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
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
                    // On 401, the session is cleared and the user restarts at login, with every
                    // activity in the task closed.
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
                isLoading = false;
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
