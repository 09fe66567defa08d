/*
 * Shows the signed-in user's joined over-fantasy matches for one category, chosen by the "type"
 * argument, as a vertical list filled by JoinedOverMatchesAdapter. onCreate reads the argument,
 * and onCreateView wires the views and starts the first load. The swipe-to-refresh gesture and the
 * offline Flashbar action both lead back to getMatches. getMatches picks one of three Retrofit
 * endpoints from type and enqueues the call. Its callback then fills the list, shows the
 * empty-state layout, logs the user out on 401, or offers a retry dialog that calls getMatches
 * again.
 */
package com.dt.mychoice11.Fragment.OverFantasy;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Adapter.OverFantasy.JoinedOverMatchesAdapter;
import com.dt.mychoice11.Pojo.JoinedMatches;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinedMatchOverFragment extends Fragment {

    String TAG = "JoinedMatchOverFragment";
    Context context;
    /**
     * Category selector from the arguments; "upcoming" and "live" pick their own endpoints, and
     * any other string picks the completed one.
     */
    String type;
    RecyclerView matches;
    UserSessionManager session;
    ProgressDialog progressDialog;
    ConnectionDetector cd;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout noContestLL;

    public JoinedMatchOverFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional here; without them type keeps its default value.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_joined_match, container, false);
        // The host activity serves as the context for views, dialogs and the adapter, and is later
        // cast to Activity so the 401 branch can call finishAffinity.
        context = getActivity();

        matches = view.findViewById(R.id.matches);
        matches.setLayoutManager(new LinearLayoutManager(context));

        noContestLL = view.findViewById(R.id.noContestLL);

        session = new UserSessionManager(context);
        cd = new ConnectionDetector(context);
        // One dialog per view, shown at the start of each request and dismissed in either
        // callback.
        progressDialog = AppUtils.getProgressDialog(context);

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once because the progress dialog shows the
                // loading state instead.
                swipeRefresh.setRefreshing(false);
                // Connectivity is checked before each request; when offline, the Flashbar action
                // calls getMatches directly without checking again.
                if (cd.isConnectingToInternet()) {
                    getMatches();
                } else {
                    AppUtils.showError_withAction(context, "No Internet connection...", new Flashbar.OnActionTapListener() {
                        @Override
                        public void onActionTapped(Flashbar flashbar) {
                            getMatches();
                        }
                    });
                }
            }
        });


        // First load when the view is created, with the same offline handling as a refresh.
        if (cd.isConnectingToInternet()) {
            getMatches();
        } else {
            AppUtils.showError_withAction(context, "No Internet connection...", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar flashbar) {
                    getMatches();
                }
            });
        }

        return view;
    }

    /**
     * Builds a fresh Call on every run, so each retry path simply re-enters this method. The
     * request runs asynchronously and its result is handled in the callback.
     */
    void getMatches() {
        progressDialog.show();

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<JoinedMatches> call;

        // For example, type "live" calls JoinedMatches_live_overs, while "completed" or any
        // unknown value falls through to JoinedMatches_completed_overs.
        if (type.equals("upcoming")) {
            call = apiInterface.JoinedMatches_upcoming_overs(session.getUserAuth());
        } else if (type.equals("live")) {
            call = apiInterface.JoinedMatches_live_overs(session.getUserAuth());
        } else {
            call = apiInterface.JoinedMatches_completed_overs(session.getUserAuth());
        }

        call.enqueue(new Callback<JoinedMatches>() {
            @Override
            public void onResponse(Call<JoinedMatches> call, Response<JoinedMatches> response) {
                // Once the fragment is detached, the callback returns before it touches the dialog
                // or the views.
                if (getActivity() == null) return;
                progressDialog.dismiss();
                try {
                    // Only status 200 counts as success; any other status except 401 goes to the
                    // retry dialog.
                    if (response.code() == 200) {
                        // A missing body or list throws inside the try, and the catch below shows
                        // the retry dialog.
                        ArrayList<JoinedMatches> list = response.body().getData();
                        // An empty list shows noContestLL and clears the adapter.
                        if (list.size() > 0) {
                            noContestLL.setVisibility(View.GONE);
                            // A new adapter is built on each load and is given type along with the
                            // list.
                            matches.setAdapter(new JoinedOverMatchesAdapter(context, list, type));
                        } else {
                            matches.setAdapter(null);
                            noContestLL.setVisibility(View.VISIBLE);
                        }
                    } else if (response.code() == 401) {
                        AppUtils.customToast(context, "Session timeout...");
                        session.LogOut();
                        startActivity(new Intent(context, LoginActivity.class));
                        ((Activity) context).finishAffinity();
                    } else {
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getMatches();
                            }
                        });
                    }
                } catch (Exception e) {
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getMatches();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<JoinedMatches> call, Throwable t) {
                // Network or conversion errors end here and are logged before retry is offered.
                if (getActivity() == null) return;
                progressDialog.dismiss();
                AppUtils.showLog(TAG, t.getMessage());
                AppUtils.showLog(TAG, t.toString());
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getMatches();
                    }
                });
            }
        });
    }
}
