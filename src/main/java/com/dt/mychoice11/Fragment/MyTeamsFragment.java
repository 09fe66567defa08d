/*
 * Lists the teams the user has made for one match, with a create-team button and pull-to-refresh.
 * The match key and "from" come from arguments. The status comes from the one-argument constructor
 * and is saved in onSaveInstanceState so it survives recreation. onCreateView wires the views and
 * finds the host activity's tab_layout, whose tab label getMyTeams rewrites with the team count.
 * onResume, every refresh and every retry action call getMyTeams. It fetches teams by auth and
 * match key, then fills the list, shows the empty view, logs out on 401/403, or offers a retry.
 */
package com.dt.mychoice11.Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.google.android.material.tabs.TabLayout;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTeamsFragment extends Fragment {

    RecyclerView teams;
    /**
     * Only a Status of "upcoming" or "live" makes getMyTeams relabel a tab. from controls the
     * create button's visibility and is passed on to MyTeamsAdapter.
     */
    String TAG,match_key,from,Status;
    Context context;
    /**
     * Starts empty, so the create button offers team number 1 before the first reply arrives. Each
     * successful reply replaces the whole list.
     */
    ArrayList<TeamsGetSet> teamList = new ArrayList<>();
    ProgressDialog progressDialog;
    TabLayout tabLayout;
    TextView btnCreateTeam;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout noTeamsLL;

    ConnectionDetector cd;
    UserSessionManager session;

    /**
     * Keeps the status only in a field. If the fragment is recreated through the empty
     * constructor, onCreate restores the status from saved state.
     */
    public MyTeamsFragment(String status) {
        Status = status;
    }

    public MyTeamsFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("status", Status);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to the current field value when the key is absent.
            Status = savedInstanceState.getString("status", Status);
        }
        if (getArguments() != null) {
            match_key = getArguments().getString("match_key");
            from=getArguments().getString("from");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_my_teams, container, false);
        context = getActivity();
        // Uses the host activity's class name, so log lines carry the activity's name.
        TAG = context.getClass().getSimpleName();
        session = new UserSessionManager(context);
        cd = new ConnectionDetector(context);
        progressDialog = AppUtils.getProgressDialog(context);
        // Looked up in the activity's layout, not this fragment's. getMyTeams relabels index 2 for
        // "upcoming" and index 1 for "live".
        tabLayout=((Activity)context).findViewById(R.id.tab_layout);

        teams=v.findViewById(R.id.teams);
        teams.setLayoutManager(new LinearLayoutManager(context));
        noTeamsLL=v.findViewById(R.id.noTeamsLL);
        btnCreateTeam=v.findViewById(R.id.btnCreateTeam);


        btnCreateTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // teamNumber is one more than the count from the last successful load, so 2 loaded
                // teams pass 3.
                context.startActivity(new Intent(context, CreateTeamActivity.class)
                        .putExtra("teamNumber",teamList.size()+1));
            }
        });


        swipeRefresh=v.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared at once; the list itself updates when the reply arrives.
                swipeRefresh.setRefreshing(false);
                if (cd.isConnectingToInternet()){
                    getMyTeams();
                }
                else {
                    AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                        @Override
                        public void onActionTapped(Flashbar flashbar) {
                            getMyTeams();
                        }
                    });
                }
            }
        });

        // Expects "from" in the arguments; only "upcoming" shows the create button.
        if(from.equals("upcoming")){
            btnCreateTeam.setVisibility(View.VISIBLE);
        }else {
            btnCreateTeam.setVisibility(View.GONE);
        }
        return v;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment resumes, for example after returning from
        // CreateTeamActivity, so a newly made team appears.
        if (cd.isConnectingToInternet()){
            getMyTeams();
        }
        else {
            AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar flashbar) {
                    getMyTeams();
                }
            });
        }


    }

    void getMyTeams(){
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // match_key comes from the arguments read in onCreate.
        Call<TeamsGetSet> call = apiInterface.getMyTeams(session.getUserAuth(),match_key);
        call.enqueue(new Callback<TeamsGetSet>() {
            @Override
            public void onResponse(Call<TeamsGetSet> call, Response<TeamsGetSet> response) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Replacing the list here means later create-button taps use the new
                        // count.
                        teamList= response.body().getData();
                        SportsData sport_category=response.body().getSport_category();
                        // For example, 2 teams gives "Create Team 3".
                        btnCreateTeam.setText("Create Team "+(teamList.size()+1));
                        if (teamList.size() > 0) {
                            // Calling equals on the literal stays safe when Status is null, in
                            // which case neither tab is relabelled.
                            if("upcoming".equals(Status))
                            {tabLayout.getTabAt(2).setText("My Teams ("+teamList.size()+")");}
                            else if("live".equals(Status)) {
                                tabLayout.getTabAt(1).setText("My Teams (" + teamList.size() + ")");
                            }
                            noTeamsLL.setVisibility(View.GONE);

                            teams.setAdapter(new MyTeamsAdapter(context,teamList,sport_category,"view",from));
                        }
                        else {
                            if("upcoming".equals(Status))
                            {tabLayout.getTabAt(2).setText("My Teams");}
                            else if("live".equals(Status)) {
                                tabLayout.getTabAt(1).setText("My Teams");
                            }
                            noTeamsLL.setVisibility(View.VISIBLE);
                            // Clearing the adapter removes rows left from an earlier load.
                            teams.setAdapter(null);

                        }
                    }
                    else if (response.code()==401||response.code()==403){
                        // Logout and the jump to login happen first. The error body is then read
                        // for error.message to show as a toast.
                        session.LogOut();
                        startActivity(new Intent(context, LoginActivity.class));
                        ((Activity)context).finishAffinity();
                        JSONObject json= null;
                        try {
                            json = new JSONObject(response.errorBody().string());
                            AppUtils.showLog(TAG,json.toString());
                            AppUtils.customToast(context,json.getJSONObject("error").getString("message"));
                        } catch (JSONException e) {
                            // The rethrown exception, like an IOException from reading the error
                            // body, is caught by the outer catch, which logs it and offers a
                            // retry.
                            throw new RuntimeException(e);
                        }
                    }

                    else{
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getMyTeams();
                            }
                        });
                    }
                }
                catch (Exception e){
                    // Also catches a null tab from getTabAt or a null body, turning either into a
                    // retry prompt.
                    AppUtils.showLog(TAG,  e.getMessage());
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
                // Skips all UI work once the fragment no longer has an activity.
                if (getActivity() == null) return;
                progressDialog.dismiss();
                AppUtils.showLog(TAG,  t.getMessage());
                AppUtils.showLog(TAG,  t.toString());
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
