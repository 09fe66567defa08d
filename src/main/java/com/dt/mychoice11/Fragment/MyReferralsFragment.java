/*
 * Loads the signed-in user's referral list from the server and shows it as a vertical list.
 * onCreateView builds the progress dialog and the session manager before calling GetReferrals,
 * which needs both. Tapping the total-earned text opens LevelsEarningActivity. GetReferrals shows
 * the dialog, sends the stored auth value through the Retrofit client and handles the reply
 * asynchronously. A 200 fills the list, a 401 logs out and restarts at login, and any other code,
 * exception or network failure offers a retry that calls GetReferrals again.
 */
package com.dt.mychoice11.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.LevelsEarningActivity;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Adapter.ReferralsAdapter;
import com.dt.mychoice11.Pojo.ReferralsGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.UserSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyReferralsFragment extends Fragment {
    RecyclerView ReferralsRV;
    TextView totalReferalEarned;
    Context context;
    UserSessionManager sessionManager;
    /**
     * Created in onCreateView and shown at the start of each request. Each callback path dismisses
     * it, except the early return when the fragment has no activity.
     */
    Dialog dialog;
    String TAG="MyReferralsFragment";
    public MyReferralsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v =  inflater.inflate(R.layout.fragment_my_referrals, container, false);
        context = getActivity();
        // Must be created before GetReferrals runs, because that method calls dialog.show() first.
        dialog = AppUtils.getProgressDialog(context);
        sessionManager= new UserSessionManager(context);
        ReferralsRV=v.findViewById(R.id.ReferralsRV);
        totalReferalEarned=v.findViewById(R.id.totalReferalEarned);
        totalReferalEarned.setOnClickListener(view -> startActivity(new Intent(context, LevelsEarningActivity.class)));
        GetReferrals();
        return v;
    }
    /**
     * Each call, including every retry the user taps, builds a new API interface and a new Call.
     * Retries only happen through the retry dialog, never automatically.
     */
    public void GetReferrals(){
        dialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ReferralsGetSet> call = apiInterface.getReferrals(sessionManager.getUserAuth());
        call.enqueue(new Callback<ReferralsGetSet>() {
            @Override
            public void onResponse(Call<ReferralsGetSet> call, Response<ReferralsGetSet> response) {
                // Stops here once the fragment is detached from its activity, so no views or
                // dialogs are touched afterwards.
                if (getActivity() == null) return;
                try {
                    // Any exception thrown while reading the body or binding the list lands in the
                    // catch below, which also offers a retry.
                    if (response.code()==200){
                        dialog.dismiss();
                        AppUtils.showLog(TAG, response.body().getMessage());
                        // The layout manager is set again on each success, before the adapter is
                        // attached.
                        ReferralsRV.setLayoutManager(new LinearLayoutManager(context));
                        ReferralsRV.setAdapter(new ReferralsAdapter(context,response.body().getData()));
                        AppUtils.showLog("Ajay",response.body().getMessage());
                    }
                    else if (response.code()==401){
                        // A 401 clears the stored session and opens login. finishAffinity then
                        // closes this task's activities, so back does not return to a logged-out
                        // screen.
                        dialog.dismiss();
                        AppUtils.customToast(context,"Session timeout...");
                        sessionManager.LogOut();
                        startActivity(new Intent(context, LoginActivity.class));
                        ((Activity)context).finishAffinity();
                    }

                    else{
                        dialog.dismiss();
                        // Choosing retry calls GetReferrals again, which shows the progress dialog
                        // again.
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                GetReferrals();
                            }
                        });
                    }
                }
                catch (Exception e){
                    dialog.dismiss();
                    AppUtils.showLog(TAG,  e.getMessage());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            GetReferrals();
                        }
                    });
                }



            }

            @Override
            public void onFailure(Call<ReferralsGetSet> call, Throwable t) {
                // The same detached-fragment guard as in onResponse. Network and conversion
                // failures arrive here rather than in onResponse.
                if (getActivity() == null) return;
                dialog.dismiss();
                AppUtils.showLog(TAG,  t.getMessage());
                AppUtils.showLog(TAG,  t.toString());
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        GetReferrals();
                    }
                });
            }
        });
    }
}
