/*
 * Shows the signed-in user's notifications in a vertical list fetched from the server. onCreate
 * wires the views and calls getNotification when online; otherwise it shows an error whose action
 * retries the fetch. getNotification sends the session auth token through the shared Retrofit
 * client. Depending on the HTTP status, it fills the list, logs the user out on 401, or offers a
 * retry that calls getNotification again.
 */
package com.dt.mychoice11.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Adapter.NotificationAdapter;
import com.dt.mychoice11.Pojo.NotificationGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.UserSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {

    String TAG = getClass().getSimpleName();
    ConnectionDetector cd;
    UserSessionManager session;
    Dialog progressDialog;
    RecyclerView notificationRV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        cd = new ConnectionDetector(getApplicationContext());
        session = new UserSessionManager(getApplicationContext());
        // The dialog is shown at the start of each request and dismissed first thing in both
        // callbacks, before any branching on the result.
        progressDialog = AppUtils.getProgressDialog(NotificationActivity.this);

        notificationRV = findViewById(R.id.notificationRV);
        notificationRV.setLayoutManager(new LinearLayoutManager(NotificationActivity.this));
        findViewById(R.id.back).setOnClickListener(v -> finish());

        if (cd.isConnectingToInternet()) {
            getNotification();
        } else {
            AppUtils.showError_withAction(NotificationActivity.this, "No Internet Connection!", flashbar -> getNotification());
        }
    }

    /**
     * Each call creates a new ApiInterface from ApiClient.getClient(), so a changed base URL is
     * picked up on the next fetch.
     */
    void getNotification() {
        progressDialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.getNotification(session.getUserAuth()).enqueue(new Callback<NotificationGetSet>() {
            @Override
            public void onResponse(Call<NotificationGetSet> call, Response<NotificationGetSet> response) {
                progressDialog.dismiss();
                try {
                    // On 200, a new adapter over the returned data replaces any earlier one; a
                    // null body throws into the catch below, which logs and offers a retry.
                    if (response.code() == 200) {
                        notificationRV.setAdapter(new NotificationAdapter(NotificationActivity.this, response.body().getData()));
                    } else if (response.code() == 401) {
                        AppUtils.customToast(NotificationActivity.this, "Session timeout...");
                        session.LogOut();
                        startActivity(new Intent(NotificationActivity.this, LoginActivity.class));
                        finishAffinity();
                    } else {
                        AppUtils.showRetryOption(NotificationActivity.this, (dialog, which) -> getNotification());
                    }
                } catch (Exception e) {
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showRetryOption(NotificationActivity.this, (dialog, which) -> getNotification());
                }
            }

            @Override
            public void onFailure(Call<NotificationGetSet> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showLog(TAG, t.getMessage());
                AppUtils.showRetryOption(NotificationActivity.this, (dialog, which) -> getNotification());
            }
        });
    }
}
