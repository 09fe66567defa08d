/*
 * Requests the contests joined under a match key and over ID for the session user and lists them
 * in a RecyclerView through a list adapter. Arguments are read in onCreate, and views and helpers
 * are bound in onCreateView. Both onResume and pull-to-refresh call getContests when a connection
 * is detected. The callback then shows the data, sends the user to login on HTTP 401, or offers a
 * retry.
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
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Adapter.OverFantasy.OverChallengeListAdapter;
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

public class OverJoinedChallengesFragment extends Fragment {
    RecyclerView challenges;
    Context context;
    String TAG;
    ProgressDialog progressDialog;
    UserSessionManager session;
    ConnectionDetector cd;
    LinearLayout noContestLL;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Taken from the "match_key" and "over_id" arguments; both stay null without arguments and are
     * passed to the API as is.
     */
    String match_key, over_id;

    /**
     * Needed because the framework recreates the fragment with this constructor, so its inputs can
     * come only from the arguments bundle.
     */
    public OverJoinedChallengesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            match_key = getArguments().getString("match_key");
            over_id = getArguments().getString("over_id");
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_joined_challenges, viewGroup, false);
        context = getActivity();
        // TAG is the host activity's simple class name, so log output from here is grouped under
        // that activity.
        TAG = context.getClass().getSimpleName();
        session = new UserSessionManager(context);
        cd = new ConnectionDetector(context);
        progressDialog = AppUtils.getProgressDialog(context);
        challenges = view.findViewById(R.id.challenges);
        challenges.setLayoutManager(new LinearLayoutManager(context));
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // Hides the pull spinner immediately; the progress dialog in getContests takes
                // over the loading indication.
                swipeRefresh.setRefreshing(false);
                if (cd.isConnectingToInternet()) {
                    getContests();
                } else {
                    // Offline taps on the snackbar action call getContests without re-checking the
                    // connection.
                    AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                        public void onActionTapped(Flashbar flashbar) {
                            getContests();
                        }
                    });
                }
            }
        });
        return view;
    }

    /**
     * Reloads on each resume, so joining a contest elsewhere and coming back shows fresh data.
     */
    public void onResume() {
        super.onResume();
        if (cd.isConnectingToInternet()) {
            getContests();
        } else {
            AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                public void onActionTapped(Flashbar flashbar) {
                    getContests();
                }
            });
        }
    }

    void getContests() {
        progressDialog.show();
        ApiClient.getClient().create(ApiInterface.class).myjoinedcontests_overs(session.getUserAuth(), match_key, over_id).enqueue(new Callback<ChallengesGetSet>() {
            public void onResponse(Call<ChallengesGetSet> call, Response<ChallengesGetSet> response) {
                // A late callback after detachment returns before any UI work, the dialog dismiss
                // included.
                if (getActivity() == null) return;
                progressDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        ArrayList<ChallengesGetSet> data = response.body().getData();
                        // The list adapter is replaced on every success; there is no empty-state
                        // toggle here, so an empty result just shows an empty list.
                        challenges.setAdapter(new OverChallengeListAdapter(context, data));
                    } else if (response.code() == 401) {
                        AppUtils.customToast(context, "Session timeout...");
                        // An expired session is cleared, login is opened, and finishAffinity
                        // closes the task's activities below it as well.
                        session.LogOut();
                        startActivity(new Intent(context, LoginActivity.class));
                        ((Activity) context).finishAffinity();
                    } else {
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getContests();
                            }
                        });
                    }
                } catch (Exception e) {
                    // A null body or data, or an adapter exception, lands here and is logged
                    // before the retry dialog appears.
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            getContests();
                        }
                    });
                }
            }

            public void onFailure(Call<ChallengesGetSet> call, Throwable th) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                // Logs both the message and the full throwable text, then offers a retry that
                // repeats the whole request.
                AppUtils.showLog(TAG, th.getMessage());
                AppUtils.showLog(TAG, th.toString());
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getContests();
                    }
                });
            }
        });
    }
}
