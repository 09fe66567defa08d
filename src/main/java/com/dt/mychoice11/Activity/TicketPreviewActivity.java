/*
 * Shows one support ticket whose id comes from the "ticket_id" intent extra. It fetches the ticket
 * through Retrofit with the session's auth token, then fills the subject, message, colour-coded
 * status and reply into the bound layout. A missing or empty id shows a toast and closes the
 * screen at once. The back button opens the all-queries list and finishes this screen.
 */
package com.dt.mychoice11.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Pojo.ViewTicketGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.dt.mychoice11.databinding.ActivityTicketPreviewBinding;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketPreviewActivity extends AppCompatActivity {
    private ActivityTicketPreviewBinding binding;
    private UserSessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityTicketPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With edge-to-edge enabled, content is drawn behind the system bars, so the root view is
        // padded by their insets to keep it visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        session = new UserSessionManager(this);
        String auth = session.getUserAuth();

        // Get the ticket ID from intent
        String ticketId = getIntent().getStringExtra("ticket_id");
        // The fetch and the back handler are set up only for a non-empty id; otherwise the
        // activity finishes without loading anything.
        if (ticketId != null && !ticketId.isEmpty()) {
            callGetTicketApi(auth, ticketId);
            findViewById(R.id.back).setOnClickListener(view -> {
                    startActivity(new Intent(TicketPreviewActivity.this, AllQueriesActivity.class));
                finish();
            });
        } else {
            Toast.makeText(this, "Invalid ticket ID", Toast.LENGTH_SHORT).show();
            finish(); // Close activity if no valid ID is found
        }
    }

    /**
     * Sends the request asynchronously, and Retrofit on Android delivers the callbacks on the main
     * thread. There are three outcomes: ticket shown, the server's own message on a false success
     * flag, or a generic toast on a non-2xx or empty body.
     */
    private void callGetTicketApi(String auth, String ticketId) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ViewTicketGetSet> call = apiService.getTicket(auth, ticketId);

        call.enqueue(new Callback<ViewTicketGetSet>() {
            @Override
            public void onResponse(Call<ViewTicketGetSet> call, Response<ViewTicketGetSet> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ViewTicketGetSet apiResponse = response.body();
                    if (apiResponse.isSuccess()) {
                        binding.tvTitle.setText(apiResponse.getData().getSubject());
                        binding.tvMessage.setText(apiResponse.getData().getMessage());
                        binding.tvStatus.setText(apiResponse.getData().getStatus());
                        // "pending" uses the unannounced colour and "progress" uses yellow. Any
                        // other value, including null (which `Objects.equals` handles), uses the
                        // line-up colour.
                        if (Objects.equals(apiResponse.getData().getStatus(), "pending")){
                            binding.tvStatus.setTextColor(getResources().getColor(R.color.unannounced));
                        }else if (Objects.equals(apiResponse.getData().getStatus(), "progress")){
                            binding.tvStatus.setTextColor(getResources().getColor(com.elvevik.flashbar.R.color.yellow));
                        }else{
                            binding.tvStatus.setTextColor(getResources().getColor(R.color.line_up_color));
                        }
                        // A non-null reply is shown through `toString`; a null reply shows a
                        // placeholder instead.
                        if (apiResponse.getData().getReply()!=null){
                            binding.tvReply.setText(apiResponse.getData().getReply().toString());
                        }else {
                            binding.tvReply.setText("No reply available yet.");
                        }
                    } else {
                        Toast.makeText(TicketPreviewActivity.this, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(TicketPreviewActivity.this, "Failed to load ticket details", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ViewTicketGetSet> call, Throwable t) {
                // Network or parsing failures are shown as a toast with the throwable's message.
                Toast.makeText(TicketPreviewActivity.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
