/*
 * Fetches the scoreboard for one match, whose key arrives in the arguments, and shows it in an
 * expandable list. Each onResume checks connectivity and calls getScoreboard. getScoreboard shows
 * a progress dialog, sends the request with the session's auth value and installs a new adapter
 * with the first group expanded. A 401 reply logs out and restarts at login; other errors are
 * logged and offer a retry that calls getScoreboard again.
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

import androidx.fragment.app.Fragment;

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Adapter.ScroeboardAdapter;
import com.dt.mychoice11.Pojo.Scoreboard.Datum;
import com.dt.mychoice11.Pojo.Scoreboard.ScoreboardGetSet;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.dt.mychoice11.databinding.FragmentScorecardBinding;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScoreboardFragment extends Fragment {
    String TAG = "ScoreboardFragment";
    Context context;
    ProgressDialog progressDialog;
    UserSessionManager session;
    ConnectionDetector cd;
    /**
     * Kept as a field because the request callback reaches the list view through it after
     * onCreateView returns.
     */
    FragmentScorecardBinding binding;
    String match_key;

    public ScoreboardFragment() {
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
        binding = FragmentScorecardBinding.inflate(inflater, container, false);
        context = getActivity();
        session = new UserSessionManager(context);
        cd = new ConnectionDetector(context);
        // Everything onResume and getScoreboard use is created here. The fragment lifecycle runs
        // onCreateView before onResume.
        progressDialog = AppUtils.getProgressDialog(context);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // There is no pull-to-refresh on this screen, so resuming the fragment is the only
        // automatic reload.
        if (cd.isConnectingToInternet()) {
            getScoreboard();
        } else {
            // Offline, the Flashbar action calls getScoreboard without checking connectivity
            // again.
            AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                public void onActionTapped(Flashbar flashbar) {
                    getScoreboard();
                }
            });
        }
    }

    void getScoreboard() {
        progressDialog.show();
        ApiClient.getClient().create(ApiInterface.class).getScoreboard(session.getUserAuth(), match_key).enqueue(new Callback<ScoreboardGetSet>() {
            public void onResponse(Call<ScoreboardGetSet> call, Response<ScoreboardGetSet> response) {
                // Replies arriving after the fragment has left its activity are dropped before any
                // view or the context is touched.
                if (getActivity() == null) return;
                progressDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        ArrayList<Datum> data = response.body().getData();
                        // The adapter must be set before expandGroup. Group 0 is expanded only
                        // when data has at least one entry, since an empty list has no group to
                        // open.
                        binding.listScorecard.setAdapter(new ScroeboardAdapter(context, data));
                        if (data.size() > 0) {
                            binding.listScorecard.expandGroup(0);
                        }
                    } else if (response.code() == 401) {
                        AppUtils.customToast(context, "Session timeout...");
                        // Clears the stored session before login starts. finishAffinity then
                        // closes the activities beneath this one in the task that share its
                        // affinity.
                        session.LogOut();
                        startActivity(new Intent(context, LoginActivity.class));
                        ((Activity) context).finishAffinity();
                    } else {
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getScoreboard();
                            }
                        });
                    }
                } catch (Exception e) {
                    // A null body, or any exception thrown while handling the reply, lands here
                    // and ends in the same retry prompt as a bad status.
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            getScoreboard();
                        }
                    });
                }
            }

            public void onFailure(Call<ScoreboardGetSet> call, Throwable th) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                AppUtils.showLog(TAG, th.toString());
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getScoreboard();
                    }
                });
            }
        });
    }
}
