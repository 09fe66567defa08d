/*
 * Lists the contests the user has joined for one match, identified by a match key passed in the
 * arguments. On each resume and each pull-to-refresh, load checks connectivity and then calls
 * getContests. getContests shows a progress dialog, requests the list with the session's auth
 * value, and fills the recycler with a fresh adapter. A 401 reply ends the session and sends the
 * user to login. Other failures offer a retry that calls getContests again.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Adapter.LiveChallengeListAdapter;
import com.dt.mychoice11.Pojo.ChallengesGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyContestJoinedFragment extends Fragment {
    RecyclerView challenges;
    Context context;
    /**
     * Set in onCreateView from the host activity's class name, so log lines carry the activity's
     * name rather than this fragment's.
     */
    String TAG;
    ProgressDialog progressDialog;
    UserSessionManager session;
    ConnectionDetector cd;
    LinearLayout noContestLL;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Stays null when no arguments were given, and is passed to the request unchanged.
     */
    String match_key;

    public MyContestJoinedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read in onCreate so the key is ready before onResume triggers the first request.
            this.match_key = getArguments().getString("match_key");
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_my_contest_joined, viewGroup, false);
        this.context = getActivity();
        // context must be set first because every field below depends on it. getContests uses all
        // of these fields, so onCreateView must have run before onResume calls load.
        this.TAG = this.context.getClass().getSimpleName();
        this.session = new UserSessionManager(this.context);
        this.cd = new ConnectionDetector(this.context);
        this.progressDialog = AppUtils.getProgressDialog(this.context);
        this.noContestLL = view.findViewById(R.id.noContestLL);
        this.swipeRefresh = view.findViewById(R.id.swipeRefresh);
        this.challenges = view.findViewById(R.id.challenges);
        this.challenges.setLayoutManager(new LinearLayoutManager(this.context));
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // The swipe spinner is cleared at once because the progress dialog shown by
                // getContests serves as the loading indicator.
                MyContestJoinedFragment.this.swipeRefresh.setRefreshing(false);
                MyContestJoinedFragment.this.load();
            }
        });
        return view;
    }

    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen refreshes the list.
        load();
    }

    void load() {
        if (this.cd.isConnectingToInternet()) {
            getContests();
        } else {
            // Offline, nothing is requested. Tapping the Flashbar action calls getContests
            // directly, skipping the connectivity check.
            AppUtils.showError_withAction(this.context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                public void onActionTapped(Flashbar flashbar) {
                    MyContestJoinedFragment.this.getContests();
                }
            });
        }
    }

    void getContests() {
        this.progressDialog.show();
        ApiClient.getClient().create(ApiInterface.class).myjoinedcontests(this.session.getUserAuth(), this.match_key).enqueue(new Callback<ChallengesGetSet>() {
            public void onResponse(Call<ChallengesGetSet> call, Response<ChallengesGetSet> response) {
                // If the fragment has been detached by the time the reply arrives, the callback
                // returns before touching views or the context.
                if (getActivity() == null) return;
                MyContestJoinedFragment.this.progressDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // A null body or null data list throws here and is caught below, which
                        // turns it into the same retry prompt as a bad status.
                        ArrayList<ChallengesGetSet> data = response.body().getData();
                        if (data.size() > 0) {
                            MyContestJoinedFragment.this.noContestLL.setVisibility(View.GONE);
                        } else {
                            MyContestJoinedFragment.this.noContestLL.setVisibility(View.VISIBLE);
                        }
                        // A new adapter is set on every load, so the previous list is replaced
                        // wholesale. An empty list still gets an adapter, alongside the visible
                        // empty-state layout.
                        MyContestJoinedFragment.this.challenges.setAdapter(new LiveChallengeListAdapter(MyContestJoinedFragment.this.context, data));
                    } else if (response.code() == 401) {
                        AppUtils.customToast(MyContestJoinedFragment.this.context, "Session timeout...");
                        // Clears the stored session before login starts. finishAffinity then
                        // closes this activity and the ones beneath it in the task that share its
                        // affinity, so Back cannot return to screens from the ended session.
                        MyContestJoinedFragment.this.session.LogOut();
                        MyContestJoinedFragment.this.startActivity(new Intent(MyContestJoinedFragment.this.context, LoginActivity.class));
                        ((Activity) MyContestJoinedFragment.this.context).finishAffinity();
                    } else {
                        // Any status other than 200 or 401 lands here. The retry calls getContests
                        // rather than load, so it does not recheck connectivity.
                        AppUtils.showRetryOption(MyContestJoinedFragment.this.context, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                MyContestJoinedFragment.this.getContests();
                            }
                        });
                    }
                } catch (Exception e) {
                    AppUtils.showLog(MyContestJoinedFragment.this.TAG, e.getMessage());
                    AppUtils.showRetryOption(MyContestJoinedFragment.this.context, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            MyContestJoinedFragment.this.getContests();
                        }
                    });
                }
            }

            public void onFailure(Call<ChallengesGetSet> call, Throwable th) {
                if (getActivity() == null) return;
                MyContestJoinedFragment.this.progressDialog.dismiss();
                // Network and conversion failures are logged with the throwable's text and get the
                // same retry as a bad status.
                AppUtils.showLog(MyContestJoinedFragment.this.TAG, th.toString());
                AppUtils.showRetryOption(MyContestJoinedFragment.this.context, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MyContestJoinedFragment.this.getContests();
                    }
                });
            }
        });
    }
}
