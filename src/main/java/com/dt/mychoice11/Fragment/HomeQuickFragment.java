/*
 * Shows the upcoming "quick" matches, the second page of the home tab pager. onCreateView sets up
 * a vertical list with swipe-to-refresh and then calls getMatches. getMatches sends the session's
 * auth token through Retrofit and hands the returned list, with the type string, to
 * MatchesAdapter. A 401 logs the user out to the login screen; other failures offer a retry that
 * calls getMatches again.
 */
package com.dt.mychoice11.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Adapter.MatchesAdapter;
import com.dt.mychoice11.Pojo.MyUpcomingMatches;
import com.dt.mychoice11.Pojo.UpcomingMatches;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeQuickFragment extends Fragment {

    //Initializing the Variables
    ConnectionDetector cd;
    /**
     * The hosting activity; the 401 branch casts it to Activity to call finishAffinity.
     */
    Context context;
    GlobalVariables gv;
    RequestQueue requestQueue;
    Dialog progressDialog;
    UserSessionManager session;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView matches;
    /**
     * Replaced as a whole by each successful response; it is not merged with the previous list.
     */
    ArrayList<MyUpcomingMatches> list;

    //Getting the class name
    String TAG = this.getClass().getSimpleName();

    //Assigning the type of matches displayed
    String type= "quick";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home2, container, false);

        context = getActivity();

        //Initializing the utility classes
        cd = new ConnectionDetector(context);
        // The application object must be a GlobalVariables, or this cast throws
        // ClassCastException.
        gv = (GlobalVariables) context.getApplicationContext();
        // Stopped and set to null in onDestroyView; a new one is made with each new view.
        requestQueue = Volley.newRequestQueue(context);
        session = new UserSessionManager(context);
        new AppUtils();
        progressDialog = AppUtils.getProgressDialog(context);

        //Initializing the Views
        matches = view.findViewById(R.id.matches);
        matches.setLayoutManager(new LinearLayoutManager(context));

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner is cleared at once, and the progress dialog shown by getMatches
                // stands in for it.
                swipeRefresh.setRefreshing(false);
                if (cd.isConnectingToInternet())
                    getMatches();
                else
                    AppUtils.showError_withAction(context, "No Internet Connection!",
                            flashbar -> getMatches());
            }
        });

        // Loads the list as soon as the view is built; when offline, the error's action retries
        // without checking the connection again.
        if (cd.isConnectingToInternet())
            getMatches();
        else
            AppUtils.showError_withAction(context, "No Internet Connection!",
                    flashbar -> getMatches());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Passes the session's auth token to getMatches_quick; each call builds a new ApiInterface and
     * shows the progress dialog until a callback dismisses it.
     */
    void getMatches() {
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getMatches_quick(session.getUserAuth())
                .enqueue(new Callback<UpcomingMatches>() {
                    @Override
                    public void onResponse(Call<UpcomingMatches> call, Response<UpcomingMatches> response) {
                        // Skips all UI work once the fragment is detached.
                        if (getActivity() == null) return;
                        progressDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                UpcomingMatches matchesResponse = response.body();
                                // A null body or data object throws here, which the outer catch
                                // turns into a retry prompt.
                                list = matchesResponse.getData().getUpcomingMatches();
                                // A failure while building the adapter is only logged, with no
                                // retry, so the list keeps its old contents.
                                try {
                                    matches.setAdapter(new MatchesAdapter(context, list,type));
                                } catch (Exception e) {
                                    AppUtils.showLog("Exception", e.getMessage());
                                }
                            } else if (response.code() == 401) {
                                // A 401 clears the session and sends the user to login, closing
                                // every activity in the task.
                                AppUtils.customToast(context, "Session timeout...");
                                session.LogOut();
                                context.startActivity(new Intent(context, LoginActivity.class));
                                ((Activity) context).finishAffinity();
                            } else {
                                AppUtils.showRetryOption(context, (dialog, which) ->
                                        getMatches());
                            }
                        } catch (Exception e) {
                            AppUtils.showLog(TAG, e.getMessage());
                            AppUtils.showRetryOption(context, (dialog, which) ->
                                    getMatches());
                        }
                    }

                    @Override
                    public void onFailure(Call<UpcomingMatches> call, Throwable t) {
                        // Called for network errors or responses that cannot be converted; it logs
                        // the message and the full exception text, then offers a retry.
                        if (getActivity() == null) return;
                        progressDialog.dismiss();
                        AppUtils.showLog(TAG, t.getMessage());
                        AppUtils.showLog(TAG, t.toString());
                        AppUtils.showRetryOption(context, (dialog, which) ->
                                getMatches());
                    }
                });
    }
}
