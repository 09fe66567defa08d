/*
 * Lets a logged-in user raise a support ticket with a subject and a message, or jump to the list
 * of all their queries. The submit button checks both trimmed fields and calls raiseTicket only
 * when both hold text. raiseTicket sends them with the session's auth value and keeps a progress
 * dialog up until Retrofit answers. A 200 answer shows the server's own message as a success or an
 * error banner. A 401 ends the session and returns to login, and anything else offers a retry with
 * the same text.
 */
package com.dt.mychoice11.StaticPages;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.AllQueriesActivity;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Pojo.RaiseTicketRequest;
import com.dt.mychoice11.Pojo.RaiseTicketGetSet;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.dt.mychoice11.databinding.ActivityTicketsBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketsActivity extends AppCompatActivity {

    String TAG = getClass().getSimpleName();
    ActivityTicketsBinding binding;
    UserSessionManager session;
    Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTicketsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        session = new UserSessionManager(getApplicationContext());
        progressDialog = AppUtils.getProgressDialog(TicketsActivity.this);

        binding.back.setOnClickListener(v -> finish());
        binding.tvViewAll.setOnClickListener(v -> {
            startActivity(new Intent(TicketsActivity.this, AllQueriesActivity.class));
            // Finishing here means that backing out of the query list does not return to this
            // form.
            finish();
        });
        binding.btnSubmit.setOnClickListener(v -> {
            String subject = binding.etTitle.getText().toString().trim();
            String message = binding.etMessage.getText().toString().trim();
            // The subject is checked before the message, so with both empty only the subject error
            // shows. Whitespace-only input counts as empty because of the trim.
            if (subject.isEmpty())
                AppUtils.showError(TicketsActivity.this, "Please enter the subject");
            else if (message.isEmpty())
                AppUtils.showError(TicketsActivity.this, "Please enter your message");
            else
                raiseTicket(subject, message);
        });
    }

    void raiseTicket(String subject, String message) {
        progressDialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.getRaiseTickets(session.getUserAuth(), new RaiseTicketRequest(subject, message)).enqueue(new Callback<RaiseTicketGetSet>() {
            @Override
            public void onResponse(Call<RaiseTicketGetSet> call, Response<RaiseTicketGetSet> response) {
                progressDialog.dismiss();
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().isSuccess()) {
                        AppUtils.showSuccess(TicketsActivity.this, response.body().getMessage());
                        // The fields clear only when the server reports success, so after an error
                        // the user can edit the text and submit again.
                        binding.etTitle.setText("");
                        binding.etMessage.setText("");
                    } else {
                        AppUtils.showError(TicketsActivity.this, response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    // The session is cleared before login starts. finishAffinity then drops the
                    // activities of this task, so back cannot reach a screen that needs the old
                    // session.
                    session.LogOut();
                    AppUtils.customToast(TicketsActivity.this, "Session Timeout");
                    startActivity(new Intent(TicketsActivity.this, LoginActivity.class));
                    finishAffinity();
                } else {
                    // The retry lambda captured the subject and message of this call, so a retry
                    // resends exactly what was submitted, even if the fields have been edited
                    // since.
                    AppUtils.showRetryOption(TicketsActivity.this, (dialog, which) -> raiseTicket(subject, message));
                }
            }

            @Override
            public void onFailure(Call<RaiseTicketGetSet> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showLog(TAG, t.getMessage());
                AppUtils.showRetryOption(TicketsActivity.this, (dialog, which) -> raiseTicket(subject, message));
            }
        });
    }
}
