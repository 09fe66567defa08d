/*
 * Shows a list of winners fetched from the server and lets the user flip a switch that changes one
 * integer sent with that fetch. onCreate wires the toolbar buttons and the back button, starts the
 * first fetch when online or shows a Flashbar whose action fetches anyway, then attaches the
 * switch listener. The field `user` is the state shared by the switch and getMegaWinners, which
 * reads it each time it builds a request. getMegaWinners shows the progress dialog, enqueues a
 * Retrofit call, and in the callback either installs a new adapter, logs out on 401, or offers a
 * retry dialog.
 */
package com.dt.mychoice11.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Adapter.winnersAdapter;
import com.dt.mychoice11.Pojo.MegaWinnersGetSet;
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

public class WinnersActivity extends AppCompatActivity {

    String TAG = getClass().getSimpleName();
    ConnectionDetector cd;
    UserSessionManager session;
    RequestQueue requestQueue;
    /**
     * Replaced by the data of each successful response and handed straight to a new adapter.
     */
    ArrayList<MegaWinnersGetSet> list;
    RecyclerView winnersData;
    SwitchCompat userGameSwitch;
    /**
     * Either 0 or 1, set only by the switch listener and sent as the second argument of the
     * winners request.
     */
    int user = 0;
    /**
     * Built once in onCreate and reused: shown at the start of every fetch and dismissed in both
     * onResponse and onFailure.
     */
    Dialog progressDialog;
    GlobalVariables gv;
    TextView title;
    ImageView wallet,notification;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winners);

        cd = new ConnectionDetector(getApplicationContext());
        // The cast needs the app's Application class to be GlobalVariables; any other class would
        // throw ClassCastException here.
        gv = ((GlobalVariables) getApplicationContext());
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        session = new UserSessionManager(getApplicationContext());

        AppUtils appUtils=new AppUtils();
        progressDialog=appUtils.getProgressDialog(WinnersActivity.this);

        winnersData = findViewById(R.id.winnersData);
        winnersData.setLayoutManager(new LinearLayoutManager(WinnersActivity.this));
        title = findViewById(R.id.title);
        wallet = findViewById(R.id.wallet);
        notification = findViewById(R.id.notification);
        title.setText("Winners");
        wallet.setVisibility(View.VISIBLE);
        notification.setVisibility(View.VISIBLE);
        wallet.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CommonFunctions.ForWallet(WinnersActivity.this);
            }
        });

        notification.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CommonFunctions.Notification(WinnersActivity.this);
            }
        });

        findViewById(R.id.back).setOnClickListener(v -> finish());

        // Initial load. When offline, the Flashbar action calls getMegaWinners directly without
        // checking the connection again.
        if(cd.isConnectingToInternet())
            getMegaWinners();
        else
            AppUtils.showError_withAction(
                    WinnersActivity.this,
                    "No Internet connection!!",
                    new Flashbar.OnActionTapListener()
                    {
                        @Override
                        public void onActionTapped(Flashbar flashbar)
                        {
                            getMegaWinners();
                        }
                    }
            );

        // Attaching the listener does not fire it, so only a real toggle by the user triggers a
        // reload.
        userGameSwitch = findViewById(R.id.userGameSwitch);
        userGameSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // For example, turning the switch on sets user to 1, and the reload below sends 1
                // with the request.
                if(isChecked)
                    user = 1;
                else
                    user = 0;

                if(cd.isConnectingToInternet())
                    getMegaWinners();
                else
                    AppUtils.showError_withAction(
                            WinnersActivity.this,
                            "No Internet connection!!",
                            new Flashbar.OnActionTapListener()
                            {
                                @Override
                                public void onActionTapped(Flashbar flashbar)
                                {
                                    getMegaWinners();
                                }
                            }
                    );
            }
        });
    }

    /**
     * Each call builds a fresh callback and a fresh service, then enqueues the call
     * asynchronously; Retrofit on Android delivers the callback on the main thread, so the views
     * can be touched in it.
     */
    void getMegaWinners()
    {
        progressDialog.show();

        Callback<MegaWinnersGetSet> callback = new Callback<MegaWinnersGetSet>()
        {
            @Override
            public void onResponse(Call<MegaWinnersGetSet> call, Response<MegaWinnersGetSet> response)
            {
                progressDialog.dismiss();

                // Only 200 counts as success; any other code except 401, such as 204 or 500, falls
                // through to the retry dialog.
                if(response.code() == 200)
                {
                    // Any exception in this block, such as a null body, is logged and turned into
                    // a retry dialog instead of a crash.
                    try
                    {
                        list = response.body().getData();
                        // A new adapter per response replaces whatever the list showed before, so
                        // toggling the switch fully swaps the rows.
                        winnersData.setAdapter(new winnersAdapter(WinnersActivity.this,list));
                    }
                    catch (Exception e)
                    {
                        AppUtils.showLog(TAG,e.getMessage());
                        AppUtils.showRetryOption(
                                WinnersActivity.this,
                                new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        getMegaWinners();
                                    }
                                }
                        );
                    }
                }
                else if(response.code() == 401)
                {
                    // Clears the stored session, then opens login and calls finishAffinity so back
                    // cannot return to this or earlier screens.
                    session.LogOut();

                    AppUtils.customToast(WinnersActivity.this,"Session Timeout");
                    startActivity(new Intent(WinnersActivity.this,LoginActivity.class));
                    finishAffinity();
                }
                else
                {
                    AppUtils.showRetryOption(
                            WinnersActivity.this,
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    getMegaWinners();
                                }
                            }
                    );

                }
            }

            // Reached when no HTTP response was obtained or it could not be converted; the retry
            // repeats the same fetch with the current user value.
            @Override
            public void onFailure(Call<MegaWinnersGetSet> call, Throwable t)
            {
                progressDialog.dismiss();

                AppUtils.showLog(TAG,t.getMessage());
                AppUtils.showRetryOption(
                        WinnersActivity.this,
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                getMegaWinners();
                            }
                        }
                );
            }
        };
        com.dt.mychoice11.API.ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The auth token and `user` are read now, not when the callback was made, so the latest
        // switch state is what gets sent.
        Call<MegaWinnersGetSet> call = apiService.getMegaWinners(session.getUserAuth(),user);
        call.enqueue(callback);
    }

    @Override
    protected void onDestroy() {
        // Stops the Volley queue created in onCreate before the activity is torn down.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
