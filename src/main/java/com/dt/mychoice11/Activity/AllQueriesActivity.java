/*
 * Shows the signed-in user's support tickets in a vertical list. onCreate inflates the
 * view-binding layout, pads the root by the system-bar insets, wires the back button and then
 * calls fetchQueryData. fetchQueryData sends the session's auth value to the tickets endpoint
 * through Retrofit and turns a successful body into a new RvAllTicketsAdapter. Any other outcome
 * shows a short toast instead.
 */
package com.dt.mychoice11.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Adapter.RvAllTicketsAdapter;
import com.dt.mychoice11.Pojo.DataItem;
import com.dt.mychoice11.Pojo.ViewAllTicketsGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.StaticPages.TicketsActivity;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.dt.mychoice11.databinding.ActivityAllQueriesBinding;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllQueriesActivity extends AppCompatActivity {

    private ActivityAllQueriesBinding binding;
    private UserSessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllQueriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Padding the root by the system-bar insets keeps the list from being drawn under the
        // status and navigation bars when the window draws edge to edge.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        findViewById(R.id.back).setOnClickListener(v -> {
            // Back starts TicketsActivity explicitly and finishes this screen, rather than relying
            // on the back stack.
            startActivity(new Intent(this, TicketsActivity.class));
            finish();
        });
        session = new UserSessionManager(this);
        binding.rvQueryList.setLayoutManager(new LinearLayoutManager(this));

        // Called last because it needs the session created above, and the list already has its
        // layout manager by the time an adapter arrives.
        fetchQueryData();
    }

    private void fetchQueryData() {
        String auth= session.getUserAuth();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The call runs asynchronously; on Android, Retrofit delivers these callbacks on the main
        // thread, so setting the adapter and showing toasts here is allowed.
        apiService.getAllTickets(auth).enqueue(new Callback<ViewAllTicketsGetSet>() {
            @Override
            public void onResponse(Call<ViewAllTicketsGetSet> call, Response<ViewAllTicketsGetSet> response) {
                // A non-2xx status and a missing body both lead to the same toast.
                if (response.isSuccessful() && response.body() != null) {
                    List<DataItem> queryList = response.body().getData();
                    RvAllTicketsAdapter adapter = new RvAllTicketsAdapter(queryList);
                    binding.rvQueryList.setAdapter(adapter);
                } else {
                    Toast.makeText(AllQueriesActivity.this, "Failed to fetch queries", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ViewAllTicketsGetSet> call, Throwable t) {
                // onFailure covers network errors and response conversion failures; a throwable
                // without a message prints as "Error: null".
                Toast.makeText(AllQueriesActivity.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
