/*
 * Shows the signed-in user's teams for one match in a pull-to-refresh list. onCreate reads the
 * match key and origin from the fragment arguments, and onCreateView wires the list, the
 * create-team button and swipe refresh. onResume, each refresh and each retry call getMyTeams,
 * which fetches the teams with Retrofit, replaces teamList and then rebuilds the adapter or shows
 * the empty-state layout. A 401 response ends the session and restarts at the login screen. The
 * create button's label and the team number it sends both come from teamList's size after the last
 * successful fetch.
 */
package com.dt.mychoice11.Fragment.OverFantasy;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.CreateTeamActivity;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Adapter.MyTeamsAdapter;
import com.dt.mychoice11.Pojo.SportsData;
import com.dt.mychoice11.Pojo.TeamsGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OverMyTeamsFragment extends Fragment {

    /**
     * TAG takes the host activity's class name, not this fragment's, so log lines are tagged with
     * the activity.
     */
    String TAG, match_key, from;


    Context context;
    ProgressDialog progressDialog;
    RecyclerView teams;
    /**
     * Starts empty, so tapping create before the first fetch completes sends teamNumber 1; each
     * successful fetch replaces the whole list.
     */
    ArrayList<TeamsGetSet> teamList = new ArrayList<>();
    UserSessionManager session;
    SwipeRefreshLayout swipeRefresh;
    ConnectionDetector cd;
    Button btnCreateTeam;
    LinearLayout noTeamsLL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "from" argument must be supplied, because onCreateView calls equals on it.
        if (getArguments() != null) {
            match_key = getArguments().getString("match_key");
            from = getArguments().getString("from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_teams, container, false);

        context = getActivity();
        TAG = context.getClass().getSimpleName();
        session = new UserSessionManager(context);
        cd = new ConnectionDetector(context);

        progressDialog = AppUtils.getProgressDialog(context);

        teams = view.findViewById(R.id.teams);
        teams.setLayoutManager(new LinearLayoutManager(context));

        noTeamsLL = view.findViewById(R.id.noTeamsLL);

        btnCreateTeam = view.findViewById(R.id.btnCreateTeam);
        btnCreateTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next team number is one past the loaded count; with 2 teams loaded, the
                // extra "teamNumber" is 3.
                context.startActivity(new Intent(context, CreateTeamActivity.class).putExtra("teamNumber", teamList.size() + 1));
            }
        });

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner stops at once, so the fetch that follows gives no
                // pull-to-refresh feedback.
                swipeRefresh.setRefreshing(false);
                if (cd.isConnectingToInternet()) {
                    getMyTeams();
                } else
                    AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                        @Override
                        public void onActionTapped(Flashbar flashbar) {
                            getMyTeams();
                        }
                    });
            }
        });

        // Only the exact value "upcoming" shows the create button; every other origin hides it.
        if (from.equals("upcoming")) {
            btnCreateTeam.setVisibility(View.VISIBLE);
        } else
            btnCreateTeam.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetching on every resume reloads the list after returning from CreateTeamActivity, so a
        // newly created team appears.
        if (cd.isConnectingToInternet()) {
            getMyTeams();
        } else
            AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar flashbar) {
                    getMyTeams();
                }
            });
    }

    /**
     * Each retry path calls this method again, which builds and enqueues a new request.
     */
    void getMyTeams() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<TeamsGetSet> call = apiInterface.getMyTeams(session.getUserAuth(), match_key);
        call.enqueue(new Callback<TeamsGetSet>() {
            @Override
            public void onResponse(Call<TeamsGetSet> call, Response<TeamsGetSet> response) {
                // If the fragment is no longer attached, the callback returns without touching
                // views or the context.
                if (getActivity() == null) return;
                // The shared progress dialog is dismissed before any branch runs, whatever the
                // response code.
                progressDialog.dismiss();
                try {

                    if (response.code() == 200) {

                        // A null body makes this line throw, and that lands in the catch block,
                        // which offers a retry.
                        teamList = response.body().getData();
                        SportsData sport_category = response.body().getSport_category();

                        // With 3 teams returned, the label reads "Create Team 4", matching the
                        // number sent by the button.
                        btnCreateTeam.setText("Create Team " + (teamList.size() + 1));

                        // When the list is empty, the empty-state view is shown and the existing
                        // adapter is cleared.
                        if (teamList.size() > 0) {
                            noTeamsLL.setVisibility(View.GONE);
                            teams.setAdapter(new MyTeamsAdapter(context, teamList, sport_category, "view", from));
                        } else {
                            noTeamsLL.setVisibility(View.VISIBLE);
                            teams.setAdapter(null);
                        }
                    } else if (response.code() == 401) {
                        AppUtils.customToast(context, "Session timeout...");
                        // The session is cleared before LoginActivity starts, and finishAffinity
                        // then closes this task's activities, so back does not return here.
                        session.LogOut();
                        startActivity(new Intent(context, LoginActivity.class));
                        ((Activity) context).finishAffinity();
                    } else
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getMyTeams();
                            }
                        });

                } catch (Exception e) {
                    // Any exception while handling the response is logged under TAG and answered
                    // with the same retry dialog as a non-200 code.
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            getMyTeams();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<TeamsGetSet> call, Throwable t) {
                // onFailure covers requests that got no response; it uses the same attachment
                // guard before logging and offering a retry.
                if (getActivity() == null) return;
                progressDialog.dismiss();
                AppUtils.showLog(TAG, t.getMessage());
                AppUtils.showLog(TAG, t.toString());
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getMyTeams();
                    }
                });
            }
        });
    }
}
