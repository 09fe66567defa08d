/*
 * Shows the signed-in user's upcoming matches in a RecyclerView, filled by MatchesAdapter in
 * "classic" mode from a Retrofit call built by ApiClient. getMatches() is the only loader: it runs
 * when the view is created, on pull-to-refresh and from each retry prompt, and the first two check
 * the connection first. The result is chosen by response code: 200 shows the list, 401 clears the
 * session and opens login, and any other code, an exception or a failed call brings up a retry
 * prompt.
 */
package com.dt.mychoice11.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Adapter.MatchesAdapter;
import com.dt.mychoice11.Pojo.MyUpcomingMatches;
import com.dt.mychoice11.Pojo.UpcomingMatches;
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

public class HomeClassicFragment extends Fragment {
    String TAG = getClass().getSimpleName();

    Context context;
    ConnectionDetector cd;
    Dialog progressDialog;
    UserSessionManager session;
    RequestQueue requestQueue;
    GlobalVariables gv;

    RecyclerView matches;
    ArrayList<MyUpcomingMatches> list;
    SwipeRefreshLayout swipeRefresh;

    /**
     * Sent to MatchesAdapter with every list; it stays "classic" in this fragment.
     */
    String type = "classic";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_home2, container, false);

        context = getActivity();

        cd = new ConnectionDetector(context);
        gv = (GlobalVariables) context.getApplicationContext();
        requestQueue = Volley.newRequestQueue(context);
        session = new UserSessionManager(context);
        new AppUtils();
        progressDialog = AppUtils.getProgressDialog(context);

        matches = v.findViewById(R.id.matches);
        // Without the RecyclerView no layout manager is attached. The adapter is set inside its
        // own try later, so a missing view is logged there and triggers no retry.
        if (matches == null) {
            Log.e(TAG, "RecyclerView not found in the layout.");
        } else {
            matches.setLayoutManager(new LinearLayoutManager(context));
        }


        swipeRefresh = v.findViewById(R.id.swipeRefresh);
        // The pull gesture's spinner is stopped immediately, leaving the progress dialog from
        // getMatches() as the loading indicator.
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
            if (cd.isConnectingToInternet()) {
                getMatches();
            } else {
                AppUtils.showError_withAction(context, "No Internet Connection!",
                        flashbar -> getMatches());
            }
        });

        // The first load happens while the view is being created; with no connection, the bar's
        // action retries without rechecking.
        if (cd.isConnectingToInternet()) {
            getMatches();
        } else {
            AppUtils.showError_withAction(context, "No Internet Connection!",
                    new Flashbar.OnActionTapListener() {
                        @Override
                        public void onActionTapped(Flashbar flashbar) {
                            getMatches();
                        }
                    });
        }

        return v;
    }

    /**
     * Creates the Retrofit service for every call and passes the session's auth token. Each
     * callback ignores the result once the fragment is detached, otherwise dismissing the progress
     * dialog before deciding what to do.
     */
    void getMatches() {
        progressDialog.show();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        retrofit2.Call<UpcomingMatches> call = apiService.getMatches(session.getUserAuth());
        call.enqueue(new Callback<UpcomingMatches>() {
            @Override
            public void onResponse(Call<UpcomingMatches> call, Response<UpcomingMatches> response) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        UpcomingMatches upcomingMatches = response.body();
                        // A 200 without a body or data field throws here, and the outer catch
                        // turns that into a retry prompt. Each success swaps in a new list and
                        // adapter.
                        list = upcomingMatches.getData().getUpcomingMatches();
                        try {
                            // A failure while building or attaching the adapter is logged and
                            // nothing else happens.
                            matches.setAdapter(new MatchesAdapter(context,list, type));
                        } catch (Exception e) {
                            AppUtils.showLog("Exception",e.getMessage());
                        }
                    } else if (response.code() == 401) {
                        // The server rejected the token, so the session is logged out and login is
                        // opened. finishAffinity closes this activity and everything beneath it in
                        // the task.
                        AppUtils.customToast(context, "Session timeout...");
                        session.LogOut();
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).finishAffinity();
                    } else {
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getMatches();
                            }
                        });
                    }
                } catch (Exception e) {
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            getMatches();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<UpcomingMatches> call, Throwable t) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                AppUtils.showLog(TAG, t.getMessage());
                AppUtils.showLog(TAG, t.toString());
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getMatches();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the Volley queue does not cancel the Retrofit call, so its callbacks depend on
        // the getActivity() check.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
