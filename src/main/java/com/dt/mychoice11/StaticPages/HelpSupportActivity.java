/*
 * Shows the FAQ list fetched from the server, with one button to go back and one to open the chat
 * screen of the imported chat client. onCreate wires the views and then calls getFAQ. getFAQ keeps
 * a non-cancelable progress dialog up while the Retrofit call runs, and on a 200 answer with a
 * body it fills the RecyclerView through an FAQAdapter. Any other answer, or a network failure,
 * offers a retry dialog whose button calls getFAQ again, so the load can be repeated as often as
 * the user asks.
 */
package com.dt.mychoice11.StaticPages;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Adapter.FAQAdapter;
import com.dt.mychoice11.Pojo.FAQGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;

import im.crisp.client.ChatActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpSupportActivity extends AppCompatActivity {

    String TAG = getClass().getSimpleName();
    Dialog progressDialog;
    RecyclerView faq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_support);

        progressDialog = AppUtils.getProgressDialog(HelpSupportActivity.this);
        faq = findViewById(R.id.faq);
        // The layout manager has to be attached before the adapter arrives, or the RecyclerView
        // lays out no rows.
        faq.setLayoutManager(new LinearLayoutManager(HelpSupportActivity.this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.btnMessage).setOnClickListener(v -> startActivity(new Intent(HelpSupportActivity.this, ChatActivity.class)));

        getFAQ();
    }

    void getFAQ() {
        progressDialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.getFAQ().enqueue(new Callback<FAQGetSet>() {
            @Override
            public void onResponse(Call<FAQGetSet> call, Response<FAQGetSet> response) {
                progressDialog.dismiss();
                // A non-200 code or a missing body takes the same retry path as a network failure.
                if (response.code() == 200 && response.body() != null)
                    faq.setAdapter(new FAQAdapter(HelpSupportActivity.this, response.body().getData()));
                else
                    AppUtils.showRetryOption(HelpSupportActivity.this, (dialog, which) -> getFAQ());
            }

            @Override
            public void onFailure(Call<FAQGetSet> call, Throwable t) {
                progressDialog.dismiss();
                // The dialog is dismissed before logging and offering a retry, so a retry that
                // shows it again starts from a closed dialog.
                AppUtils.showLog(TAG, t.getMessage());
                AppUtils.showRetryOption(HelpSupportActivity.this, (dialog, which) -> getFAQ());
            }
        });
    }
}
