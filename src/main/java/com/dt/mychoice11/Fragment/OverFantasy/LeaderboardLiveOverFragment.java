/*
 * Shows the leaderboard of one live over-fantasy contest, loaded in pages of ten entries.
 * challenge_id comes from the arguments, and the match and over keys come from the GlobalVariables
 * application object. getLeaderboard requests the page at the current skip and appends it to
 * main_list. The first page creates the adapter and sets the team count, while later pages only
 * notify the adapter. onResume, pull-to-refresh and the offline Flashbar action reset paging to
 * skip 0, and reaching the bottom of the list advances skip by limit. canLoad ends paging after an
 * empty or false-status page, and loading keeps scroll events from overlapping requests.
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
import com.dt.mychoice11.Adapter.OverFantasy.LeaderboardOversLiveAdapter;
import com.dt.mychoice11.Pojo.LiveLeaderboardGetSet;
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

public class LeaderboardLiveOverFragment extends Fragment {

    String TAG = this.getClass().getSimpleName();
    Context context;
    ConnectionDetector cd;
    GlobalVariables gv;
    RecyclerView leaderboardRV;
    LeaderboardOversLiveAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    RequestQueue requestQueue;
    UserSessionManager session;
    Dialog progressDialog;
    /**
     * skip is the offset of the page being requested and limit is the page size, so pages start at
     * 0, 10, 20 and so on.
     */
    int skip = 0, limit = 10;
    /**
     * Cleared once the server returns an empty page or a false status; set again by every reload.
     */
    boolean canLoad = true;
    /**
     * True from the moment a request starts until either callback runs; the scroll listener checks
     * it.
     */
    boolean loading = false;
    /**
     * All pages loaded so far. The adapter holds this same list object, so appending to it and
     * calling notifyDataSetChanged updates the rows.
     */
    ArrayList<LiveLeaderboardGetSet> main_list = new ArrayList<>();
    TextView teamsCount;
    String challenge_id;

    public LeaderboardLiveOverFragment() {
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_leaderboard_live, container, false);
        context = getActivity();

        cd = new ConnectionDetector(context);
        // The cast requires the app's Application class to be GlobalVariables, which supplies the
        // match and over keys.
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
                    // The reload replaces main_list instead of clearing it, so the current adapter
                    // keeps its old rows until the new first page attaches a new adapter.
                    skip = 0;
                    canLoad = true;
                    main_list = new ArrayList<>();
                    getLeaderboard();
                } else {
                    AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                        @Override
                        public void onActionTapped(Flashbar flashbar) {
                            skip = 0;
                            canLoad = true;
                            main_list = new ArrayList<>();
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

                // canScrollVertically(1) is false when the list cannot move further down. After
                // the first page, for example, reaching the bottom sets skip to 10 and requests
                // entries 10 to 19.
                if (!recyclerView.canScrollVertically(1)) {
                    // The loading check keeps repeated scroll callbacks from firing duplicate
                    // requests. When offline, nothing happens and skip is not advanced.
                    if (canLoad && !loading) {
                        if (cd.isConnectingToInternet()) {
                            skip = skip + limit;
                            getLeaderboard();
                        }
                    }
                }
            }
        });

        view.findViewById(R.id.downloadTeams).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume and reloads from the first page.
        if (cd.isConnectingToInternet()) {
            skip = 0;
            canLoad = true;
            main_list = new ArrayList<>();
            getLeaderboard();
        } else {
            AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar flashbar) {
                    skip = 0;
                    canLoad = true;
                    main_list = new ArrayList<>();
                    getLeaderboard();
                }
            });
        }
    }

    /**
     * Requests one page at the current skip. Retry dialogs call it again with the same skip, so a
     * failed page is requested again rather than skipped.
     */
    void getLeaderboard() {
        progressDialog.show();
        loading = true;

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Arguments in order: auth token, match key, challenge id, over key, offset and page size.
        Call<LiveLeaderboardGetSet> call = apiInterface.getLeaderboard_live_overs(session.getUserAuth(), gv.getMatch_key(), challenge_id, gv.getOver_key(), skip, limit);
        call.enqueue(new Callback<LiveLeaderboardGetSet>() {

            @Override
            public void onResponse(Call<LiveLeaderboardGetSet> call, Response<LiveLeaderboardGetSet> response) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                loading = false;
                if (response.code() == 200) {
                    try {
                        // A 200 with a false status ends paging and leaves the list unchanged.
                        if (response.body().isStatus()) {
                            // The page of entries sits under data.jointeams, using the same
                            // LiveLeaderboardGetSet type as the envelope.
                            ArrayList<LiveLeaderboardGetSet> list = response.body().getData().getJointeams();

                            if (list.size() > 0) {
                                main_list.addAll(list);
                                // skip 0 marks the first page. A total of 57, for example, shows
                                // "All Teams - 57".
                                if (skip == 0) {
                                    int joinedCount = response.body().getTotal_joined_teams();
                                    teamsCount.setText("All Teams - " + joinedCount);

                                    adapter = new LeaderboardOversLiveAdapter(context, main_list);
                                    leaderboardRV.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty page marks the end. With 25 entries, pages at 0, 10 and
                                // 20 return 10, 10 and 5, and the request at 30 comes back empty
                                // and stops further loads.
                                canLoad = false;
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
            public void onFailure(Call<LiveLeaderboardGetSet> call, Throwable t) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                // loading is reset here as well, so scrolling can trigger a later request after a
                // network failure.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the Volley queue created in onCreateView, which otherwise stays tied to this view.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
