/*
 * Loads the signed-in user's upcoming matches over Retrofit and lists them in a RecyclerView
 * through MatchesAdapter in "classic" mode. getMatches() is the single loader: it runs on
 * creation, on pull-to-refresh and from every retry prompt, behind a connection check except when
 * a retry is tapped. The response code decides the outcome: 200 fills the list, 401 logs the user
 * out to the login screen, and any other code, a thrown exception or a transport failure offers to
 * try again.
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

public class FootballFragment extends Fragment {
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
     * Passed to MatchesAdapter with each new list and fixed at "classic" here.
     */
    String type = "classic";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_football, container, false);

        context = getActivity();

        cd = new ConnectionDetector(context);
        gv = (GlobalVariables) context.getApplicationContext();
        requestQueue = Volley.newRequestQueue(context);
        session = new UserSessionManager(context);
        progressDialog = AppUtils.getProgressDialog(context);

        matches = v.findViewById(R.id.matches);

        // A missing RecyclerView is only logged. The later setAdapter call sits in its own try, so
        // it is also just logged there rather than prompting a retry.
        if (matches == null) {
            Log.e(TAG, "RecyclerView not found in the layout.");
        } else {
            matches.setLayoutManager(new LinearLayoutManager(context));
        }


        swipeRefresh = v.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once, because the progress dialog shown by
            // getMatches() signals loading instead.
            swipeRefresh.setRefreshing(false);
            if (cd.isConnectingToInternet()) {
                getMatches();
            } else {
                AppUtils.showError_withAction(context, "No Internet Connection!",
                        flashbar -> getMatches());
            }
        });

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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the Volley queue is stopped here. The Retrofit call is not tied to it, so its
        // callbacks rely on the getActivity() check instead.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Builds the service from ApiClient on each call and sends the session's auth token. Each
     * callback first drops the result if the fragment has left its activity, then dismisses the
     * progress dialog.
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
                        // A 200 with no body or no data throws here and reaches the outer catch,
                        // which offers a retry. Each successful load replaces the previous list
                        // and adapter.
                        list = upcomingMatches.getData().getUpcomingMatches();
                        try {
                            // Errors while creating or attaching the adapter are only logged; no
                            // retry is offered.
                            matches.setAdapter(new MatchesAdapter(context,list, type));
                        } catch (Exception e) {
                            AppUtils.showLog("Exception",e.getMessage());
                        }
                    } else if (response.code() == 401) {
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
}
