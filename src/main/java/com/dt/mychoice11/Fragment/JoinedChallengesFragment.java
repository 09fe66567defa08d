/*
 * Loads the contests the signed-in user has joined for one match and shows them in a RecyclerView,
 * or an empty-state layout when there are none. onCreate reads the match key from the fragment
 * arguments. onCreateView then sets up the views, session, connection check and progress dialog
 * before any load can run. onResume and pull-to-refresh start a load, and when offline they show a
 * notice whose action retries. getContests sends an authenticated Retrofit call, and its callback
 * fills the list, sends the user to login on a 401, or offers a retry.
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
import com.dt.mychoice11.Adapter.ChallengeListAdapter;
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

public class JoinedChallengesFragment extends Fragment {
    RecyclerView challenges;
    Context context;
    String TAG;
    /**
     * Stays null when no arguments were supplied and is passed unchanged into the request in
     * getContests.
     */
    String match_key;

    ProgressDialog progressDialog;
    ConnectionDetector cd;
    LinearLayout noContestLL;
    UserSessionManager session;
    SwipeRefreshLayout swipeRefresh;

    public JoinedChallengesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            match_key = getArguments().getString("match_key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_joined_challenges, container, false);
        context = getActivity();
        // Log tag taken from the host activity's class name; it is used only when a request fails.
        TAG = context.getClass().getSimpleName();
        session = new UserSessionManager(context);
        cd = new ConnectionDetector(context);
        // One dialog per view: each getContests call shows it, and both callbacks dismiss it once
        // the fragment is still attached.
        progressDialog = AppUtils.getProgressDialog(getActivity());
        challenges = v.findViewById(R.id.challenges);
        challenges.setLayoutManager(new LinearLayoutManager(context));

        noContestLL = v.findViewById(R.id.noContestLL);

        swipeRefresh = v.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once; the progress dialog shown by getContests
                // marks the load instead.
                swipeRefresh.setRefreshing(false);
                if(cd.isConnectingToInternet()) {
                    getContests();
                } else {
                    // When offline, the Flashbar action calls getContests directly without
                    // checking the connection again.
                    AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                        @Override
                        public void onActionTapped(Flashbar flashbar) {
                            getContests();
                        }
                    });
                }
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs each time the fragment comes back to the foreground, so the list is
        // fetched again then; onCreateView starts no load itself.
        if(cd.isConnectingToInternet()) {
            getContests();
        } else {
            AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar flashbar) {
                    getContests();
                }
            });
        }
    }

    void getContests() {
        progressDialog.show();
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // The call carries the session's auth value and the match key; enqueue runs it in the
        // background, and Retrofit delivers the callback on the Android main thread.
        Call<ChallengesGetSet> call = api.myjoinedcontests(session.getUserAuth(), match_key);
        call.enqueue(new Callback<ChallengesGetSet>() {
            @Override
            public void onResponse(Call<ChallengesGetSet> call, Response<ChallengesGetSet> response) {
                // If the fragment has been detached by the time the reply arrives, the callback
                // returns before touching the dialog or any view.
                if (getActivity() == null) return;
                progressDialog.dismiss();
                try {
                    if(response.code() == 200) {
                        // Any exception in this block, such as from a null body or a null data
                        // list, falls to the catch below, which logs it and offers a retry.
                        ArrayList<ChallengesGetSet> joinedContests = response.body().getData();
                        // Each successful load installs a new adapter, so results replace the old
                        // list and are never appended; an empty list still gets an adapter, and
                        // noContestLL is shown.
                        challenges.setAdapter(new ChallengeListAdapter(context, joinedContests));
                        if(joinedContests.size() == 0) {
                            noContestLL.setVisibility(View.VISIBLE);
                        } else {
                            noContestLL.setVisibility(View.GONE);
                        }
                    } else if(response.code() == 401) {
                        // On 401 the session is cleared and login is started; finishAffinity then
                        // closes this activity and those below it in the task, so back does not
                        // return here.
                        AppUtils.customToast(context, "Session timeout...");
                        session.LogOut();
                        startActivity(new Intent(context, LoginActivity.class));
                        ((Activity)context).finishAffinity();
                    } else {
                        // Any other status code shows a retry dialog whose button calls
                        // getContests again.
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

                // onFailure covers network and conversion errors: it logs both the message and the
                // throwable's text, then offers the same retry.
                AppUtils.showLog(TAG, t.getMessage());
                AppUtils.showLog(TAG, t.toString());
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getContests();
                    }
                });
            }
        });
    }

}
