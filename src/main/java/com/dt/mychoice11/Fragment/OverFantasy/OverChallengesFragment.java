/*
 * Fetches the contests for one match key and over ID with the session user's auth and shows them
 * in a RecyclerView through a category adapter. The adapter also receives a list of questions
 * passed in through the fragment arguments. The team-creation button from the shared layout is
 * hidden here. Loading starts on each resume and on pull-to-refresh when a connection is detected.
 * The response callback either fills the list, logs the user out on HTTP 401, or offers a retry
 * that calls getContests again.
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
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Adapter.OverFantasy.OversChallengeCategoryAdapter;
import com.dt.mychoice11.Pojo.ChallengesGetSet;
import com.dt.mychoice11.Pojo.Overs.Questions;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OverChallengesFragment extends Fragment {
    RecyclerView challenges;
    Button btnCreateTeam;

    UserSessionManager session;
    ConnectionDetector cd;
    Context context;
    String TAG;
    ProgressDialog progressDialog;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Parcelable list taken from the "questions" argument and handed unchanged to each new
     * adapter; it is null when the bundle has no such entry.
     */
    ArrayList<Questions> questions_list;


    /**
     * Remain null when no arguments were supplied, and are then sent to the API as null.
     */
    String match_key, over_id;

    public OverChallengesFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments use the keys "match_key", "over_id" and "questions"; a missing bundle leaves all
     * three fields null.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.match_key = getArguments().getString("match_key");
            this.over_id = getArguments().getString("over_id");
            questions_list = getArguments().getParcelableArrayList("questions");
        }
    }


    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_challenges, viewGroup, false);
        this.context = getActivity();
        // Tags logs with the host activity's class name, so it depends on getActivity() being
        // non-null when the view is created.
        this.TAG = this.context.getClass().getSimpleName();
        this.session = new UserSessionManager(this.context);
        this.cd = new ConnectionDetector(this.context);
        this.progressDialog = AppUtils.getProgressDialog(this.context);
        this.challenges = view.findViewById(R.id.challenges);
        this.challenges.setLayoutManager(new LinearLayoutManager(this.context));
        this.btnCreateTeam = view.findViewById(R.id.btnCreateTeam);
        // This layout includes a create-team button that this list does not use, so it is hidden
        // as soon as it is found.
        this.btnCreateTeam.setVisibility(View.GONE);
        this.swipeRefresh = view.findViewById(R.id.swipeRefresh);
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // Clears the swipe indicator right away, since progress is shown by the dialog
                // that getContests opens.
                OverChallengesFragment.this.swipeRefresh.setRefreshing(false);
                if (OverChallengesFragment.this.cd.isConnectingToInternet()) {
                    OverChallengesFragment.this.getContests();
                } else {
                    // When offline, the snackbar's action retries by calling getContests directly,
                    // with no new connectivity check.
                    AppUtils.showError_withAction(OverChallengesFragment.this.context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                        public void onActionTapped(Flashbar flashbar) {
                            OverChallengesFragment.this.getContests();
                        }
                    });
                }
            }
        });
        return view;
    }

    /**
     * Runs after onCreateView, so cd and context are already set, and the contest list is
     * requested again every time the fragment resumes.
     */
    public void onResume() {
        super.onResume();
        if (this.cd.isConnectingToInternet()) {
            getContests();
        } else {
            AppUtils.showError_withAction(this.context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                public void onActionTapped(Flashbar flashbar) {
                    OverChallengesFragment.this.getContests();
                }
            });
        }
    }

    void getContests() {
        // Each call opens the dialog again; repeated retries reuse the same dialog instance
        // created in onCreateView.
        this.progressDialog.show();
        ApiClient.getClient().create(ApiInterface.class).getContests_overs(this.session.getUserAuth(), this.match_key,over_id).enqueue(new Callback<ChallengesGetSet>() {
            public void onResponse(Call<ChallengesGetSet> call, Response<ChallengesGetSet> response) {
                // Ignores responses that land after the fragment is detached, which also skips
                // dismissing the dialog and touching the views.
                if (getActivity() == null) return;
                OverChallengesFragment.this.progressDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // A fresh adapter is built on every success from the response data and the
                        // questions list, replacing whatever the RecyclerView showed; unlike the
                        // joined-contests screens, there is no empty-state view here.
                        OverChallengesFragment.this.challenges.setAdapter(new OversChallengeCategoryAdapter(OverChallengesFragment.this.context, response.body().getData(), questions_list));
                    } else if (response.code() == 401) {
                        AppUtils.customToast(OverChallengesFragment.this.context, "Session timeout...");
                        // A 401 clears the session, opens LoginActivity and calls finishAffinity
                        // on the host activity, so the user cannot go back into this screen.
                        OverChallengesFragment.this.session.LogOut();
                        OverChallengesFragment.this.startActivity(new Intent(OverChallengesFragment.this.context, LoginActivity.class));
                        ((Activity) OverChallengesFragment.this.context).finishAffinity();
                    } else {
                        // Any status other than 200 or 401 ends up here and offers the user a
                        // retry of the same request.
                        AppUtils.showRetryOption(OverChallengesFragment.this.context, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                OverChallengesFragment.this.getContests();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Catches a null body or data and any adapter exception, logs the message, and
                    // shows the same retry dialog.
                    AppUtils.showLog(OverChallengesFragment.this.TAG, e.getMessage());
                    AppUtils.showRetryOption(OverChallengesFragment.this.context, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            OverChallengesFragment.this.getContests();
                        }
                    });
                }
            }

            public void onFailure(Call<ChallengesGetSet> call, Throwable th) {
                if (getActivity() == null) return;
                OverChallengesFragment.this.progressDialog.dismiss();
                AppUtils.showLog(OverChallengesFragment.this.TAG, th.getMessage());
                AppUtils.showLog(OverChallengesFragment.this.TAG, th.toString());
                // After a transport failure the error is logged twice, once as its message and
                // once as its full text, then the retry dialog is shown.
                AppUtils.showRetryOption(OverChallengesFragment.this.context, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        OverChallengesFragment.this.getContests();
                    }
                });
            }
        });
    }
}
