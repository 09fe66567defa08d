/*
 * Loads and lists the overs of the current match, using the match key held in the shared
 * GlobalVariables object and the user's auth token. onCreate wires up the header, team names,
 * countdown, the "from" extra and pull-to-refresh, and onResume starts the fetch. Because of that,
 * the list reloads every time the screen returns to the front, including on first launch. getOvers
 * runs an asynchronous Retrofit call and installs a fresh OversAdapter on a 200 reply, first
 * filtering the list when "from" is "joined". A 401 logs the user out and sends them to login;
 * every other failure offers a retry that calls getOvers again.
 */
package com.dt.mychoice11.Activity.OverFantasy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Adapter.OverFantasy.OversAdapter;
import com.dt.mychoice11.Pojo.Overs.OversGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.CommonFunctions;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OversActivity extends AppCompatActivity {

    /**
     * Used as the log tag in AppUtils.showLog; getSimpleName gives the runtime class name.
     */
    String TAG = getClass().getSimpleName();
    TextView team1Name, team2Name, timeLeft;
    /**
     * Shared application object; this screen only reads team names, match time and match key from
     * it.
     */
    GlobalVariables gv;
    Dialog progressDialog;
    ConnectionDetector cd;
    SwipeRefreshLayout swipeRefresh;
    RequestQueue requestQueue;
    RecyclerView overs;
    UserSessionManager session;
    String from = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overs);
        cd = new ConnectionDetector(getApplicationContext());
        // The cast needs the app's Application class to be GlobalVariables, or it throws
        // ClassCastException here.
        gv = (GlobalVariables) getApplicationContext();
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        session = new UserSessionManager(getApplicationContext());
        new AppUtils();
        // One dialog is reused: getOvers shows it and both Retrofit callbacks dismiss it.
        progressDialog = AppUtils.getProgressDialog(OversActivity.this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunctions.ForWallet(OversActivity.this);
            }
        });
        team1Name = findViewById(R.id.team1Name);
        team2Name = findViewById(R.id.team2Name);
        timeLeft = findViewById(R.id.timeLeft);
        team1Name.setText(gv.getTeam1_name());
        team2Name.setText(gv.getTeam2_name());
        // Hands the match time and the timeLeft view to AppUtils' overs countdown helper.
        AppUtils.setCountDownTimer_overs(OversActivity.this, gv.getMatch_time(), timeLeft);
        overs = findViewById(R.id.overs);
        overs.setLayoutManager(new LinearLayoutManager(this));
        // getExtras() is null when the intent has no extras, which would throw here. A missing
        // "from" key leaves from null, so from.equals in getOvers throws inside its try and shows
        // the retry dialog.
        from = getIntent().getExtras().getString("from");
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once because getOvers shows progressDialog as the
                // loading indicator instead.
                swipeRefresh.setRefreshing(false);
                if (cd.isConnectingToInternet()) {
                    getOvers();
                } else {
                    // The Flashbar action calls getOvers directly, without checking connectivity
                    // again.
                    AppUtils.showError_withAction(OversActivity.this, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                        @Override
                        public void onActionTapped(Flashbar flashbar) {
                            getOvers();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is both the first load and the reload
        // on return.
        if (cd.isConnectingToInternet()) {
            getOvers();
        } else {
            AppUtils.showError_withAction(OversActivity.this, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar flashbar) {
                    getOvers();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the Volley queue created in onCreate before the activity is torn down.
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Fetches the overs for gv's match key with the session auth. Each call builds a new adapter,
     * so repeated calls replace the list rather than append to it.
     */
    void getOvers() {
        progressDialog.show();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<OversGetSet> call = apiService.getOvers(session.getUserAuth(), gv.getMatch_key());
        call.enqueue(new Callback<OversGetSet>() {
            @Override
            public void onResponse(Call<OversGetSet> call, Response<OversGetSet> response) {
                // Dismissed before any branching so the dialog is gone whichever path follows.
                progressDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        ArrayList<OversGetSet> overs;
                        // A null body or null data throws into the catch below, which logs the
                        // error and offers a retry.
                        overs = response.body().getData();
                        // For "joined", keep only overs not yet started or already joined
                        if (from.equals("joined")) {
                            ArrayList<OversGetSet> overs1 = new ArrayList<>();
                            // Example: overs with statuses notstarted, started-and-joined and
                            // started-not-joined keep the first two. A null status would throw on
                            // equals.
                            for (OversGetSet set : overs) {
                                if (set.getOver_start_status().equals("notstarted")) {
                                    overs1.add(set);
                                } else {
                                    if (set.isIs_joined_over()) {
                                        overs1.add(set);
                                    }
                                }
                            }
                            overs = overs1;
                        }
                        OversAdapter adapter = new OversAdapter(OversActivity.this, overs);
                        // Qualified with OversActivity.this because the local list named overs
                        // hides the RecyclerView field.
                        OversActivity.this.overs.setAdapter(adapter);
                    } else if (response.code() == 401) {
                        AppUtils.customToast(OversActivity.this, "Session timeout...");
                        session.LogOut();
                        Intent intent = new Intent(OversActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // finishAffinity closes this activity and those below it in the task, so
                        // back cannot return into the logged-out screens.
                        finishAffinity();
                    } else {
                        // Any status other than 200 or 401 gets a retry dialog.
                        AppUtils.showRetryOption(OversActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getOvers();
                            }
                        });
                    }
                } catch (Exception e) {
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showRetryOption(OversActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getOvers();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<OversGetSet> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showLog(TAG, t.getMessage());
                AppUtils.showLog(TAG, t.toString());
                AppUtils.showRetryOption(OversActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getOvers();
                    }
                });
            }
        });
    }
}
