/*
 * Loads the stats list for one match, keyed by the match_key argument, into a RecyclerView through
 * StatsAdapter. Each resume and each pull-to-refresh runs load, which checks connectivity and then
 * calls getStats. getStats shows a progress dialog and requests the data without any user auth
 * value, so there is no session handling. Any non-200 reply, network failure or exception offers a
 * retry that calls getStats directly.
 */
package com.dt.mychoice11.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Adapter.StatsAdapter;
import com.dt.mychoice11.Pojo.DataItems;
import com.dt.mychoice11.Pojo.StatsGetSet;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.databinding.FragmentStatsBinding;
import com.elvevik.flashbar.Flashbar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatsFragment extends Fragment {
    String TAG = "StatsFragment";
    Context context;
    ProgressDialog progressDialog;
    ConnectionDetector cd;
    FragmentStatsBinding binding;
    String match_key;

    public StatsFragment() {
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
        binding = FragmentStatsBinding.inflate(inflater, container, false);
        context = getActivity();
        cd = new ConnectionDetector(context);
        progressDialog = AppUtils.getProgressDialog(context);
        binding.stats.setLayoutManager(new LinearLayoutManager(context));
        binding.swipeRefresh.setOnRefreshListener(() -> {
            // The refresh spinner is stopped at once, because the progress dialog shown by
            // getStats indicates loading instead.
            binding.swipeRefresh.setRefreshing(false);
            load();
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again each time the fragment comes back
        // to the foreground.
        load();
    }

    void load() {
        if (cd.isConnectingToInternet()) {
            getStats();
        } else {
            // Offline, nothing is requested. The Flashbar action calls getStats directly, without
            // checking connectivity again.
            AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                public void onActionTapped(Flashbar flashbar) {
                    getStats();
                }
            });
        }
    }

    void getStats() {
        progressDialog.show();
        // Only the match key is sent. With no auth value there is no 401 branch, and any status
        // other than 200 is treated as a retryable error.
        ApiClient.getClient().create(ApiInterface.class).STATS_GET_SET(match_key).enqueue(new Callback<StatsGetSet>() {
            public void onResponse(Call<StatsGetSet> call, Response<StatsGetSet> response) {
                // Drops replies that arrive after the fragment is detached, before the dialog or
                // views are touched.
                if (getActivity() == null) return;
                progressDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        List<DataItems> data = response.body().getData();
                        // An empty list shows the noTeamsLL empty state and a non-empty one hides
                        // it. The adapter is replaced in both cases.
                        binding.noTeamsLL.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                        binding.stats.setAdapter(new StatsAdapter(data));
                    } else {
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getStats();
                            }
                        });
                    }
                } catch (Exception e) {
                    // A null body throws while reading data and arrives here, ending in the same
                    // retry prompt as a bad status.
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            getStats();
                        }
                    });
                }
            }

            public void onFailure(Call<StatsGetSet> call, Throwable th) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                AppUtils.showLog(TAG, th.toString());
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getStats();
                    }
                });
            }
        });
    }
}
