/*
 * Shows the live leaderboard of one contest, loading joined teams page by page and appending each
 * page to one shared list behind a single adapter. The contest id comes from the arguments, and
 * the match key from the application context cast to GlobalVariables. Paging is driven by skip,
 * limit, canLoad and loading. onResume and pull-to-refresh reset paging and ask for the first
 * page, and scrolling to the bottom advances skip and asks for the next one. getLeaderboard's
 * callback appends rows, creates the adapter and team count on the first page, stops paging on an
 * empty page or a false status, logs out on a 401, or offers a retry.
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

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Adapter.LeaderboardLiveAdapter;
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

public class LeaderboardLiveFragment extends Fragment {
    /**
     * Set from the runtime class name when the fragment object is built.
     */
    String TAG = getClass().getSimpleName();
    RecyclerView leaderboardRV;
    Context context;

    String challenge_id;
    /**
     * Created for each view in onCreateView and stopped in onDestroyView.
     */
    RequestQueue requestQueue;
    Dialog progressDialog;

    GlobalVariables gv;
    UserSessionManager session;
    ConnectionDetector cd;
    /**
     * Offset of the next page requested. It starts at 0, grows by limit with each scroll load (0,
     * 10, 20 with limit 10), and is reset to 0 by resume and refresh.
     */
    int skip = 0;
    int limit = 10;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Turned false once a page comes back empty or with a false status, which stops scroll loads
     * until resume or refresh sets it true again.
     */
    boolean canLoad = true;
    /**
     * True from the start of a request until either callback runs; it blocks a second scroll load
     * while one is in flight, since onScrolled fires repeatedly at the bottom.
     */
    boolean loading = false;
    LeaderboardLiveAdapter adapter;
    TextView teamsCount;
    /**
     * Holds every loaded page in order. Resets replace it with a new list, so the adapter built on
     * the next first page starts from those rows alone.
     */
    ArrayList<LiveLeaderboardGetSet> main_list = new ArrayList<>();

    public LeaderboardLiveFragment() {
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
        View v = inflater.inflate(R.layout.fragment_leaderboard_live, container, false);
        context = getActivity();
        cd = new ConnectionDetector(context);
        gv = (GlobalVariables) context.getApplicationContext();
        requestQueue = Volley.newRequestQueue(context);
        session = new UserSessionManager(context);

        AppUtils appUtils = new AppUtils();
        progressDialog = appUtils.getProgressDialog(context);
        teamsCount = v.findViewById(R.id.teamsCount);

        leaderboardRV = v.findViewById(R.id.leaderboardRV);
        leaderboardRV.setLayoutManager(new LinearLayoutManager(context));

        swipeRefresh = v.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is cleared at once; the progress dialog shows the load
                // instead.
                swipeRefresh.setRefreshing(false);
                if(cd.isConnectingToInternet()) {
                    // All three are reset so the reply is handled as a first page (skip == 0) and
                    // a new adapter is built over the fresh list.
                    skip = 0;
                    canLoad = true;
                    main_list = new ArrayList<>();
                    getLeaderboard();
                } else {
                    // When offline, the Flashbar action calls getLeaderboard with skip and
                    // main_list as they stand.
                    AppUtils.showError_withAction(context, "No Internet Available!!",
                            new Flashbar.OnActionTapListener() {
                                @Override
                                public void onActionTapped(Flashbar flashbar) {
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
                // canScrollVertically(1) is false once the list cannot move further down, which
                // means the last row is showing.
                if (!recyclerView.canScrollVertically(1)) {
                    if (canLoad && !loading) {
                        if(cd.isConnectingToInternet()) {
                            // skip is advanced before the request, so with limit 10 the first
                            // scroll load asks for skip 10; nothing happens when there is no
                            // connection.
                            skip += limit;
                            getLeaderboard();
                        }
                    }
                }
            }
        });

        v.findViewById(R.id.downloadTeams).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }
        );
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops this view's Volley queue when the view is torn down.
        requestQueue.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(cd.isConnectingToInternet()) {
            // Reload from the first page so already loaded teams are not appended again
            skip = 0;
            canLoad = true;
            main_list = new ArrayList<>();
            getLeaderboard();
        } else {
            // When offline on resume, a Flashbar offers a retry through its action instead of
            // loading.
            AppUtils.showError_withAction(context, "No Internet Available!!",
                    new Flashbar.OnActionTapListener() {
                        @Override
                        public void onActionTapped(Flashbar flashbar) {
                            getLeaderboard();
                        }
                    });
        }
    }

    void getLeaderboard() {
        // loading is set before the call is queued, so the scroll listener will not start another
        // request meanwhile.
        progressDialog.show();
        loading = true;
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // The request carries the session auth value, the match key from the application context,
        // the contest id, and the current skip and limit.
        Call<LiveLeaderboardGetSet> call = api.getLeaderboard_live(session.getUserAuth(), gv.getMatch_key(),
                challenge_id, skip, limit);

        call.enqueue(
                new Callback<LiveLeaderboardGetSet>() {
                    @Override
                    public void onResponse(Call<LiveLeaderboardGetSet> call, Response<LiveLeaderboardGetSet> response) {
                        // If the fragment is detached, the reply is dropped before the dialog or
                        // views are touched.
                        if (getActivity() == null) return;
                        progressDialog.dismiss();
                        // loading is cleared before the body is read, so an error below still
                        // allows a later scroll load.
                        loading = false;
                        if(response.code() == 200) {
                            try {
                                // A false status stops further paging, just as an empty page does.
                                if(response.body().isStatus()) {
                                    ArrayList<LiveLeaderboardGetSet> jointeams = response.body().getData().getJointeams();

                                    if(jointeams.size() > 0) {
                                        // Rows are appended before the skip check, so on the first
                                        // page the new adapter already sees them.
                                        main_list.addAll(jointeams);

                                        if(skip == 0) {
                                            // First page: show team count and create the adapter
                                            int total_teams = response.body().getTotal_joined_teams();
                                            // The count shown is the total the server reports, not
                                            // the size of this page.
                                            teamsCount.setText("All Teams - " + total_teams);

                                            adapter = new LeaderboardLiveAdapter(context, main_list);
                                            leaderboardRV.setAdapter(adapter);
                                        } else {
                                            // Later pages reuse the adapter built over main_list,
                                            // so a notify is enough to show the appended rows.
                                            adapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // Only an empty page stops paging: a short page of 5 rows
                                        // with limit 10 leaves canLoad true, so the next scroll
                                        // still asks for skip 30.
                                        canLoad = false;
                                    }
                                } else {
                                    canLoad = false;
                                }
                            } catch (Exception e) {
                                // An exception while reading the body, such as a null body or null
                                // data, is logged and a retry dialog is shown.
                                AppUtils.showLog(TAG, e.getMessage());
                                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getLeaderboard();
                                    }
                                });
                            }
                        } else if(response.code() == 401) {
                            // On 401 the session is cleared and login is started with no toast;
                            // finishAffinity closes this activity and those below it in the task.
                            session.LogOut();
                            context.startActivity(new Intent(context, LoginActivity.class));
                            ((Activity) context).finishAffinity();
                        } else {
                            // Any other status shows a retry dialog that calls getLeaderboard with
                            // the current skip.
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
                        // loading is cleared on failure too, so scroll loads can resume after the
                        // retry dialog.
                        loading = false;
                        AppUtils.showLog(TAG, t.getMessage());
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getLeaderboard();
                            }
                        });
                    }
                }
        );
    }


}
