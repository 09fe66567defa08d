/*
 * Loads a list of contests from the API for the session user, a match key and an over ID, and
 * shows them in a RecyclerView, with a separate layout shown when the list is empty. onCreate
 * reads the keys from the fragment arguments and onCreateView binds the views and helpers. After
 * that, onResume and the pull-to-refresh gesture both go through getContests when a connection is
 * detected. Its callback fills the list, sends the user to login on HTTP 401, or offers a retry
 * that calls getContests again.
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
import com.dt.mychoice11.Adapter.OverFantasy.LiveOverChallengeListAdapter;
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

public class MyOverContestJoinedFragment extends Fragment {
    RecyclerView challenges;
    /**
     * Set from getActivity() in onCreateView, so the Activity cast in the 401 branch holds while
     * the fragment is attached.
     */
    Context context;
    /**
     * Holds the host activity's simple class name, not this fragment's, so log lines are tagged
     * with the activity.
     */
    String TAG;
    ProgressDialog progressDialog;
    UserSessionManager session;
    ConnectionDetector cd;
    LinearLayout noContestLL;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Both stay null when the fragment has no arguments, and getContests then sends null for them.
     */
    String match_key, overID;

    /**
     * The framework recreates fragments through this no-argument constructor, so every input has
     * to arrive through the arguments bundle read in onCreate.
     */
    public MyOverContestJoinedFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the keys "match_key" and "overID"; a bundle that lacks one of them leaves that
        // field null.
        if (getArguments() != null) {
            this.match_key = getArguments().getString("match_key");
            this.overID = getArguments().getString("overID");
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_my_contest_joined, viewGroup, false);
        this.context = getActivity();
        // Needs context to be non-null, so it relies on the fragment being attached when the view
        // is created.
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
                // Stops the swipe spinner at once, because getContests shows its own progress
                // dialog while the request runs.
                MyOverContestJoinedFragment.this.swipeRefresh.setRefreshing(false);
                if (MyOverContestJoinedFragment.this.cd.isConnectingToInternet()) {
                    MyOverContestJoinedFragment.this.getContests();
                } else {
                    // Without a connection, a snackbar is shown whose action calls getContests
                    // directly, without checking connectivity again.
                    AppUtils.showError_withAction(MyOverContestJoinedFragment.this.context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                        public void onActionTapped(Flashbar flashbar) {
                            MyOverContestJoinedFragment.this.getContests();
                        }
                    });
                }
            }
        });
        return view;
    }

    /**
     * Fetches on every resume, so the list is reloaded whenever the user comes back to this
     * screen; cd is always set by then because onCreateView runs before onResume.
     */
    public void onResume() {
        super.onResume();
        if (this.cd.isConnectingToInternet()) {
            getContests();
        } else {
            AppUtils.showError_withAction(this.context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                public void onActionTapped(Flashbar flashbar) {
                    MyOverContestJoinedFragment.this.getContests();
                }
            });
        }
    }

    void getContests() {
        // The dialog stays open until one of the callback branches dismisses it.
        this.progressDialog.show();
        ApiClient.getClient().create(ApiInterface.class).myjoinedcontests_overs(this.session.getUserAuth(), this.match_key, this.overID).enqueue(new Callback<ChallengesGetSet>() {
            public void onResponse(Call<ChallengesGetSet> call, Response<ChallengesGetSet> response) {
                // The response can arrive after the fragment has left its activity; returning here
                // skips every view and dialog update, the dismiss included.
                if (getActivity() == null) return;
                MyOverContestJoinedFragment.this.progressDialog.dismiss();
                try {
                    // Only 200 and 401 get special handling; any other status falls through to the
                    // retry dialog.
                    if (response.code() == 200) {
                        ArrayList<ChallengesGetSet> data = response.body().getData();
                        // An empty list makes the placeholder visible (size 0 → VISIBLE, size 3 →
                        // GONE), and the adapter is set in both cases, so old rows are replaced.
                        if (data.size() > 0) {
                            MyOverContestJoinedFragment.this.noContestLL.setVisibility(View.GONE);
                        } else {
                            MyOverContestJoinedFragment.this.noContestLL.setVisibility(View.VISIBLE);
                        }
                        MyOverContestJoinedFragment.this.challenges.setAdapter(new LiveOverChallengeListAdapter(MyOverContestJoinedFragment.this.context, data));
                    } else if (response.code() == 401) {
                        // On 401 the session is cleared, LoginActivity is started, and
                        // finishAffinity closes this activity and those below it in the task, so
                        // Back cannot return to this screen.
                        AppUtils.customToast(MyOverContestJoinedFragment.this.context, "Session timeout...");
                        MyOverContestJoinedFragment.this.session.LogOut();
                        MyOverContestJoinedFragment.this.startActivity(new Intent(MyOverContestJoinedFragment.this.context, LoginActivity.class));
                        ((Activity) MyOverContestJoinedFragment.this.context).finishAffinity();
                    } else {
                        AppUtils.showRetryOption(MyOverContestJoinedFragment.this.context, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                MyOverContestJoinedFragment.this.getContests();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Reached when the body or its data is null or the adapter throws; the message
                    // is logged and the same retry path is offered.
                    AppUtils.showLog(MyOverContestJoinedFragment.this.TAG, e.getMessage());
                    AppUtils.showRetryOption(MyOverContestJoinedFragment.this.context, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            MyOverContestJoinedFragment.this.getContests();
                        }
                    });
                }
            }

            public void onFailure(Call<ChallengesGetSet> call, Throwable th) {
                if (getActivity() == null) return;
                MyOverContestJoinedFragment.this.progressDialog.dismiss();
                AppUtils.showLog(MyOverContestJoinedFragment.this.TAG, th.getMessage());
                AppUtils.showLog(MyOverContestJoinedFragment.this.TAG, th.toString());
                // On a network or conversion failure, both the message and the full throwable text
                // are logged, then a retry dialog restarts the request.
                AppUtils.showRetryOption(MyOverContestJoinedFragment.this.context, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MyOverContestJoinedFragment.this.getContests();
                    }
                });
            }
        });
    }
}
