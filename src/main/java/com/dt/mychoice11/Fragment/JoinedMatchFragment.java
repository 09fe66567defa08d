/*
 * Fetches the matches the signed-in user has joined, in one of three groups chosen by the "type"
 * argument, and lists them in a RecyclerView or shows an empty-state layout. onCreate reads type.
 * onCreateView sets up the views, session, connection check and progress dialog, then starts the
 * first load itself, so the list loads each time the view is created, not on every resume.
 * Pull-to-refresh repeats the load, and when offline both paths show a Flashbar whose action
 * retries. getMatches picks the endpoint from type and sends it with the session's auth value; its
 * callback fills the list, logs out on a 401, or offers a retry.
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
import com.dt.mychoice11.Adapter.JoinedMatchesAdapter;
import com.dt.mychoice11.Pojo.JoinedMatches;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinedMatchFragment extends Fragment {
    /**
     * Fixed log tag used when a request or its parsing fails.
     */
    String TAG = "JoinedMatchFragment";
    RecyclerView matches;
    Context context;
    /**
     * Read once in onCreate; getMatches calls equals on it, so the arguments must carry it. It is
     * also handed to the adapter.
     */
    String type;

    LinearLayout noContestLL;
    UserSessionManager session;
    ProgressDialog progressDialog;
    ConnectionDetector cd;
    SwipeRefreshLayout swipeRefresh;

    public JoinedMatchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_joined_match, container, false);
        context = getActivity();
        matches = v.findViewById(R.id.matches);
        matches.setLayoutManager(new LinearLayoutManager(context));

        noContestLL = v.findViewById(R.id.noContestLL);

        session = new UserSessionManager(context);
        cd = new ConnectionDetector(context);
        // These helpers and views must exist before the first getMatches call below, which shows
        // progressDialog and writes to matches and noContestLL.
        progressDialog = AppUtils.getProgressDialog(getActivity());

        swipeRefresh = v.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped immediately; the progress dialog from getMatches
                // shows the load instead.
                swipeRefresh.setRefreshing(false);
                if(cd.isConnectingToInternet()) {
                    getMatches();
                } else {
                    // The Flashbar action retries getMatches without checking the connection
                    // again.
                    AppUtils.showError_withAction(context, "No Internet connection...", new Flashbar.OnActionTapListener() {
                        @Override
                        public void onActionTapped(Flashbar flashbar) {
                            getMatches();
                        }
                    });
                }
            }
        });

        // The first load starts here, right after setup; after that, only a swipe or a retry
        // action reloads the list.
        if(cd.isConnectingToInternet()) {
            getMatches();
        } else {
            AppUtils.showError_withAction(context, "No Internet connection...", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar flashbar) {
                    getMatches();
                }
            });
        }
        return v;
    }

    void getMatches() {
        progressDialog.show();
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<JoinedMatches> call;
        // "upcoming" and "live" each pick their own endpoint; any other value, such as
        // "completed", falls through to the completed-matches call.
        if(type.equals("upcoming")) {
            call = api.JoinedMatches_upcoming(session.getUserAuth());
        } else if(type.equals("live")) {
            call = api.JoinedMatches_live(session.getUserAuth());
        } else {
            call = api.JoinedMatches_completed(session.getUserAuth());
        }

        call.enqueue(new Callback<JoinedMatches>() {
            @Override
            public void onResponse(Call<JoinedMatches> call, Response<JoinedMatches> response) {
                // A detached fragment ignores the reply and returns before the dialog or views are
                // touched.
                if (getActivity() == null) return;
                progressDialog.dismiss();
                try {
                    if(response.code() == 200) {
                        // An exception in this block, for example from a null body or a null data
                        // list, goes to the catch, which logs it and offers a retry.
                        ArrayList<JoinedMatches> matchList = response.body().getData();

                        // A non-empty result installs a new adapter and hides noContestLL. An
                        // empty one clears any earlier adapter and shows noContestLL.
                        if(matchList.size() > 0) {
                            noContestLL.setVisibility(View.GONE);
                            matches.setAdapter(new JoinedMatchesAdapter(context, matchList, type));
                        } else {
                            matches.setAdapter(null);
                            noContestLL.setVisibility(View.VISIBLE);
                        }
                    } else if(response.code() == 401) {
                        // On 401 a toast is shown and the session cleared; login is started, and
                        // finishAffinity closes this activity and those below it in the task.
                        AppUtils.customToast(context, "Session timeout...");
                        session.LogOut();
                        startActivity(new Intent(context, LoginActivity.class));
                        ((Activity)context).finishAffinity();
                    } else {
                        // Any status other than 200 or 401 shows a retry dialog that calls
                        // getMatches again.
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getMatches();
                            }
                        });
                    }
                } catch (Exception e) {
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getMatches();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<JoinedMatches> call, Throwable t) {
                if (getActivity() == null) return;
                progressDialog.dismiss();

                // Network and conversion failures log the message and the throwable's text, then
                // offer the same retry as other errors.
                AppUtils.showLog(TAG, t.getMessage());
                AppUtils.showLog(TAG, t.toString());
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getMatches();
                    }
                });
            }
        });
    }// End of getMatches
}// End of main class
