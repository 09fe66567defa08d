/*
 * Shows the contests for one match, named by the "match_key" argument, and keeps the host
 * activity's tab titles and the create-team button in step with the user's teams and joined
 * contests. Each time the fragment resumes it starts three separate Retrofit requests: contests,
 * my teams and joined contests. Their callbacks share one progress dialog, one session-expired
 * flag and the fields the UI reads. A successful contest response builds the adapter that the four
 * sort buttons drive, so until then those buttons only show a toast. A 401 from any request logs
 * the user out and opens the login screen, and other failures offer a retry of the same request.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.CreateTeamActivity;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Adapter.ChallengeCategoryAdapter;
import com.dt.mychoice11.Pojo.ChallengesGetSet;
import com.dt.mychoice11.Pojo.TeamsGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.google.android.material.tabs.TabLayout;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChallengesFragment extends Fragment {

    Context context;
    RecyclerView challenges;
    /**
     * Last team list from the server, empty until the first successful teams response; its size
     * sets the number sent to the create-team screen and shown on the button.
     */
    ArrayList<TeamsGetSet> teamList = new ArrayList<>();
    /**
     * Each successful contest response replaces this list outright; nothing is merged.
     */
    ArrayList<ChallengesGetSet>contestList = new ArrayList<>();
    /**
     * Null until getContests first succeeds; each sort button checks this before calling the
     * adapter.
     */
    ChallengeCategoryAdapter adapter;
    TextView btnCreateTeam;
    SwipeRefreshLayout swipeRefresh;
    ConnectionDetector cd;
    UserSessionManager session;
    ProgressDialog progressDialog;
    /**
     * Set by the first 401 from any of the three requests, so the other callbacks don't log out
     * and open the login screen again; nothing here ever clears it.
     */
    boolean sessionExpired;
    /**
     * Holds the host activity's class name and is used as the log tag.
     */
    String TAG; //  Activity name ....
    /**
     * Stays null when the fragment is created without arguments, and is then sent as-is with every
     * request.
     */
    String match_key;
    TabLayout tabLayout;
    TextView enterBtn;
    TextView spotsBtn;
    TextView prizePoolBtn;
    TextView winningBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            match_key = getArguments().getString("match_key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_challenges, container, false);

        // The host activity is kept as the context; the later casts to Activity and the
        // finishAffinity calls depend on that.
        context = getActivity();
        TAG = context.getClass().getSimpleName();

        // The tab bar belongs to the host activity, not to this layout, so it is looked up through
        // the activity; the teams and joined-contests callbacks rename its tabs at index 2 and
        // index 1.
        tabLayout = ((Activity) context).findViewById(R.id.tab_layout);

        session = new UserSessionManager(context);
        cd = new ConnectionDetector(context);
        // One dialog is shared by all three requests.
        progressDialog = AppUtils.getProgressDialog(context);

        challenges = view.findViewById(R.id.challenges);
        challenges.setLayoutManager(new LinearLayoutManager(context));

        btnCreateTeam = view.findViewById(R.id.btnCreateTeam);
        btnCreateTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next team number is one past the current count, so with 3 teams loaded the
                // create screen receives 4.
                context.startActivity(new Intent(context, CreateTeamActivity.class)
                        .putExtra("teamNumber",teamList.size()+1));

            }
        });

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped at once because the progress dialog shows the
                // loading instead. A pull refetches only the contests, not the teams or joined
                // contests.
                swipeRefresh.setRefreshing(false);
                if(cd.isConnectingToInternet())
                    getContests();
                else {
                    // When offline, the snackbar action retries the contest load without checking
                    // the connection again.
                    AppUtils.showError_withAction(context,
                            "No Internet Available!!", new Flashbar.OnActionTapListener() {
                                @Override
                                public void onActionTapped(Flashbar flashbar) {
                                    getContests();
                                }
                            });
                }
            }
        });

        enterBtn = view.findViewById(R.id.entry_btn);
        spotsBtn = view.findViewById(R.id.spots_btn);
        prizePoolBtn = view.findViewById(R.id.prize_pool_btn);
        winningBtn = view.findViewById(R.id.winnings_btn);

        // Each of the four sort buttons toggles one sort order on the current adapter. Before the
        // first contest load, each shows a toast instead.
        enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter != null) {
                    adapter.toggleSortByEntryFee();
                } else {
                    AppUtils.customToast(context, "Adapter is not initialized");
                }
            }
        });

        prizePoolBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter != null) {
                    adapter.toggleSortByWinAmount();
                } else {
                    AppUtils.customToast(context, "Adapter is not initialized");
                }
            }
        });

        winningBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter != null) {
                    adapter.toggleSortByWinnerPercentage();
                } else {
                    AppUtils.customToast(context, "Adapter is not initialized");
                }
            }
        });

        spotsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter != null) {
                    adapter.toggleSortByMaximumUser();
                } else {
                    AppUtils.customToast(context, "Adapter is not initialized");
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // All three loads start together and can finish in any order; each callback updates only
        // its own part of the screen.
        if(cd.isConnectingToInternet()) {
            getContests();
            getMyTeams();
            getJoinedContests();
        } else {
            // Tapping the action reruns all three loads without checking the connection again.
            AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar flashbar) {
                    getContests();
                    getMyTeams();
                    getJoinedContests();
                }
            });
        }
    }


    /**
     * Fetches the contests for match_key using the user's auth token, and on success binds the
     * list to a new adapter.
     */
    void getContests() {
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ChallengesGetSet> call = apiInterface.getContests(session.getUserAuth(), match_key);
        call.enqueue(new Callback<ChallengesGetSet>() {
            @Override
            public void onResponse(Call<ChallengesGetSet> call, Response<ChallengesGetSet> response) {
                // If the fragment was detached while the call was running, there is no activity to
                // update, so the result is dropped.
                if (getActivity() == null) return;
                progressDialog.dismiss();
                try {
                    if(response.code()==200) {
                        // A 200 response with a missing body or missing data throws here and lands
                        // in the catch, which offers a retry.
                        contestList = response.body().getData();
                        adapter = new ChallengeCategoryAdapter(context, contestList);
                        challenges.setAdapter(adapter);
                    }
                    else if(response.code()==401) {
                        // Another request may already have handled the expiry; returning early
                        // avoids a second logout and a second login screen.
                        if (sessionExpired) return;
                        sessionExpired = true;
                        AppUtils.customToast(context, "Session timeout...");
                        session.LogOut();
                        // Opens the login screen, then closes every activity in this task so the
                        // user cannot go back to screens that used the old session.
                        startActivity(new Intent(context, LoginActivity.class));
                        ((Activity) context).finishAffinity();
                    } else {
                        // Any other status code shows a dialog whose button sends the same request
                        // again.
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getContests();
                            }
                        });
                    }
                } catch (Exception e) {
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getContests();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ChallengesGetSet> call, Throwable t) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                AppUtils.showLog(TAG, t.getMessage());
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getContests();
                    }
                });
            }
        });
    }

    /**
     * Fetches the user's teams for this match and shows their count on the third tab and on the
     * create button. Unlike the other two loads, it does not show the progress dialog.
     */
    void getMyTeams() {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<TeamsGetSet> call = apiInterface.getMyTeams(session.getUserAuth(), match_key);
        call.enqueue(new Callback<TeamsGetSet>() {
            @Override
            public void onResponse(Call<TeamsGetSet> call, Response<TeamsGetSet> response) {
                if (getActivity() == null) return;
                // The dialog is shared, so this dismisses it even while the contests or
                // joined-contests request is still running.
                progressDialog.dismiss();
                try {
                    if(response.code()==200) {
                        teamList = response.body().getData();
                        // Example: 3 teams give "My Teams (3)" and "Create Team 4"; with no teams
                        // the tab reads "My Teams" and the button "Create Team 1".
                        if (teamList.size()>0) {
                            tabLayout.getTabAt(2).setText("My Teams (" + teamList.size() + ")");
                        } else {
                            tabLayout.getTabAt(2).setText("My Teams");
                        }

                        btnCreateTeam.setText("Create Team "+(teamList.size()+1));
                    }
                    else if(response.code()==401) {
                        if (sessionExpired) return;
                        sessionExpired = true;
                        AppUtils.customToast(context, "Session timeout...");
                        session.LogOut();
                        startActivity(new Intent(context, LoginActivity.class));
                        ((Activity) context).finishAffinity();
                    } else {
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getMyTeams();
                            }
                        });
                    }
                } catch (Exception e) {
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getMyTeams();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<TeamsGetSet> call, Throwable t) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                AppUtils.showLog(TAG, t.getMessage());
                // Both the message and the full string are logged, so the exception type is
                // recorded even when the message is null.
                AppUtils.showLog(TAG, t.toString());
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getMyTeams();
                    }
                });
            }
        });

    }

    /**
     * Fetches the contests the user has joined for this match; only their count is used, to label
     * the second tab.
     */
    void getJoinedContests() {
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ChallengesGetSet> call = apiInterface.myjoinedcontests(session.getUserAuth(), match_key);
        call.enqueue(new Callback<ChallengesGetSet>() {
            @Override
            public void onResponse(Call<ChallengesGetSet> call, Response<ChallengesGetSet> response) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                try {
                    if(response.code()==200) {
                        ArrayList<ChallengesGetSet> joinedContestList = response.body().getData();
                        // Example: 2 joined contests give "My Contests (2)", and none gives "My
                        // Contests".
                        if (joinedContestList.size()>0) {
                            tabLayout.getTabAt(1).setText("My Contests (" + joinedContestList.size() + ")");
                        } else {
                            tabLayout.getTabAt(1).setText("My Contests");
                        }
                    }
                    else if(response.code()==401) {
                        if (sessionExpired) return;
                        sessionExpired = true;
                        AppUtils.customToast(context, "Session timeout...");
                        session.LogOut();
                        startActivity(new Intent(context, LoginActivity.class));
                        ((Activity) context).finishAffinity();
                    } else {
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getJoinedContests();
                            }
                        });
                    }
                } catch (Exception e) {
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getJoinedContests();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ChallengesGetSet> call, Throwable t) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                AppUtils.showLog(TAG, t.getMessage());
                AppUtils.showLog(TAG, t.toString());
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getJoinedContests();
                    }
                });
            }
        });
    }
}
