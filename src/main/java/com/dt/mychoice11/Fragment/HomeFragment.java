/*
 * Builds the home screen: a side drawer of links, a header with profile image, wallet and
 * notification buttons, an auto-scrolling banner carousel, and a tab pager of match lists.
 * onCreateView wires the views and starts the banner request through Retrofit. onResume restores
 * the saved tab and reloads the user profile through Volley, saving each field in the session
 * before drawing the image, team name and mobile number. The banner callback attaches the adapter,
 * the indicator tabs and a Timer that posts page changes to the main thread. onDestroyView stops
 * the Volley queue and cancels that Timer.
 */
package com.dt.mychoice11.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.EditProfileActivity;
import com.dt.mychoice11.Activity.KYCActivity;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Activity.ReferEarnActivity;
import com.dt.mychoice11.Activity.WalletActivity;
import com.dt.mychoice11.Activity.WinnersActivity;
import com.dt.mychoice11.Adapter.SlideBannerAdapter;
import com.dt.mychoice11.Pojo.bannersGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.StaticPages.AboutUsActivity;
import com.dt.mychoice11.StaticPages.HelpSupportActivity;
import com.dt.mychoice11.StaticPages.SettingsActivity;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.CommonFunctions;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are looked up in onCreateView, so the view fields are null until it has run; the network
 * callbacks return early once getActivity() is null instead of touching them.
 */
public class HomeFragment extends Fragment {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private String TAG = "HomeFragment";

    private ConnectionDetector cd;
    private RequestQueue requestQueue;
    private GlobalVariables gv;

    private Dialog progressDialog;
    private UserSessionManager session;

    /**
     * Both images get the same profile picture URL from the session in getUserDetails.
     */
    private CircleImageView userImage_header,userImage_sidelist;

    private TextView mobileNumber,userName_sidelist;
    private TabLayout tab_adv;
    private ViewPager2 vpAdvertisments;
    /**
     * Holds the single banner timer: getmainbanner cancels any earlier one before making a new
     * one, and onDestroyView cancels it, so repeated banner loads do not stack scrolling threads.
     */
    private Timer timer;
    private final long DELAY_MS = 2000;//delay in milliseconds before task is to be executed
    private final long PERIOD_MS = 2500; // time in milliseconds between successive task executions.
    private ImageView wallet;

    /**
     * Opened from the header image and closed before every side-list navigation.
     */
    private DrawerLayout drawer;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        viewPager = (ViewPager) view.findViewById(R.id.viewPager);

        // These helpers get the application context, which lives as long as the app rather than
        // this activity.
        cd = new ConnectionDetector(getActivity().getApplicationContext());
        // The application object must be a GlobalVariables, or this cast throws
        // ClassCastException.
        gv = (GlobalVariables) getActivity().getApplicationContext();

        // A new Volley queue is made for each view and stopped in onDestroyView.
        requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        session = new UserSessionManager(getActivity().getApplicationContext());
        new AppUtils();
        // Bound to the activity and shown by both the banner request and the profile request.
        progressDialog = AppUtils.getProgressDialog(getActivity());

        tab_adv = (TabLayout) view.findViewById(R.id.tab_adv);
        vpAdvertisments = (ViewPager2) view.findViewById(R.id.vpAdvertisments);

        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        wallet = view.findViewById(R.id.wallet);

        drawer = view.findViewById(R.id.drawer);

        userImage_header = (CircleImageView) view.findViewById(R.id.userImage_header);
        // Opens the drawer from the start edge, which is left in left-to-right layouts.
        userImage_header.setOnClickListener(v -> drawer.openDrawer(GravityCompat.START));

        view.findViewById(R.id.notification).setOnClickListener(v -> CommonFunctions.Notification(getActivity()));
        wallet.setOnClickListener(v -> CommonFunctions.ForWallet(getActivity()));
        userImage_sidelist = (CircleImageView) view.findViewById(R.id.userImage_sidelist);
        mobileNumber = (TextView) view.findViewById(R.id.mobileNumber);
        userName_sidelist = (TextView) view.findViewById(R.id.userName_sidelist);

        view.findViewById(R.id.editProfile).setOnClickListener(v -> {
            drawer.closeDrawers();
            startActivity(new Intent(getActivity(), EditProfileActivity.class));
        });

        setupSideListActions(view);

        // TabLayout follows the pager's adapter, so the tabs are filled with getPageTitle titles
        // once the adapter is set two lines below.
        tabLayout.setupWithViewPager(viewPager);
        // The child fragment manager ties the tab pages to this fragment's lifecycle rather than
        // the activity's.
        TabAdapter tabAdapter = new TabAdapter(getChildFragmentManager());
        viewPager.setAdapter(tabAdapter);

        // The banner loads once per view; when offline, the error's action calls getmainbanner
        // again without checking the connection first.
        if (cd.isConnectingToInternet()) {

            getmainbanner();
        } else {
            AppUtils.showError_withAction(getActivity(), "No Internet Connection!",
                    flashbar -> getmainbanner());
        }

        return view;
    }

    /**
     * Each entry closes the drawer before starting its activity, so the drawer is shut when the
     * user comes back.
     */
    private void setupSideListActions(View view) {
        view.findViewById(R.id.aboutUs).setOnClickListener(v -> {
            drawer.closeDrawers();
            startActivity(new Intent(getActivity(), AboutUsActivity.class));
        });
        view.findViewById(R.id.addCash_sidelist).setOnClickListener(v -> {
            drawer.closeDrawers();
            startActivity(new Intent(getActivity(), WalletActivity.class));
        });
        view.findViewById(R.id.kyc).setOnClickListener(v -> {
            drawer.closeDrawers();
            startActivity(new Intent(getActivity(), KYCActivity.class));
        });
        view.findViewById(R.id.WinnerLL).setOnClickListener(v -> {
            drawer.closeDrawers();
            startActivity(new Intent(getActivity(), WinnersActivity.class));
        });
        view.findViewById(R.id.referEarn).setOnClickListener(v -> {
            drawer.closeDrawers();
            startActivity(new Intent(getActivity(), ReferEarnActivity.class));
        });
        view.findViewById(R.id.support).setOnClickListener(v -> {
            drawer.closeDrawers();
            startActivity(new Intent(getActivity(), HelpSupportActivity.class));
        });
        view.findViewById(R.id.settings).setOnClickListener(v -> {
            drawer.closeDrawers();
            startActivity(new Intent(getActivity(), SettingsActivity.class));
        });
        view.findViewById(R.id.logout).setOnClickListener(v -> {
            drawer.closeDrawers();
            session.LogOut();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            // finishAffinity closes this activity and those below it in the task, so Back from the
            // login screen cannot return here.
            getActivity().finishAffinity();
        });

    }

    /**
     * Runs each time the fragment comes back to the front, so the profile is reloaded after, for
     * example, the edit-profile screen closes.
     */
    @Override
    public void onResume() {
        super.onResume();

        // ViewPager clamps a position past the last page to the last page, so a stored index of 2
        // or 3 shows Quick.
        viewPager.setCurrentItem(gv.getCurrentTabPositionHome());

        if (cd.isConnectingToInternet()) {
            getUserDetails();
            gv.isShowPopup();
        } else {
            AppUtils.showError_withAction(getActivity(), "No Internet Connection!",
                    flashbar -> getUserDetails());
        }
    }

    /**
     * Sends a GET with the session's auth token. On success it overwrites the stored profile in
     * the session, then draws the header and side list from the session values.
     */
    private void getUserDetails() {
        progressDialog.show();
        String URL = Constant.base_url + Constant.userFullDetails;
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET, URL,
                response -> {
                    // If the fragment was detached while the request ran, nothing is touched, and
                    // the dialog stays as it was.
                    if (getActivity() == null) return;
                    progressDialog.dismiss();
                    String status;

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing or non-boolean success key throws JSONException, which is only
                        // logged; the dialog has already been dismissed by then.
                        status=String.valueOf(jsonObject.getBoolean("success"));

                        if (status.equalsIgnoreCase("true")){
                            // Each getString or getInt throws when its key is missing, so the
                            // fields before a missing key are saved while later fields and the UI
                            // update are skipped.
                            JSONObject detailsObject = jsonObject.getJSONObject("data");

                            session.setUserName(detailsObject.getString("username"));
                            session.setMobileNumber(detailsObject.getString("mobile"));
                            session.setEmailAddress(detailsObject.getString("email"));
                            session.setUserDOB(detailsObject.getString("dob"));
                            session.setUserImage(detailsObject.getString("image"));
                            session.setState(detailsObject.getString("state"));
                            session.setTeamName(detailsObject.getString("team"));
                            session.setReferCode(detailsObject.getString("refer_code"));
                            session.setTotalBalance(detailsObject.getString("totalbalance"));
                            session.setPinCode(detailsObject.getString("pincode"));
                            session.setPANVerified(detailsObject.getInt("PanVerified"));
                            session.setBankVerified(detailsObject.getInt("BankVerified"));
                            session.setAccountVerified(detailsObject.getString("verified"));

                            Picasso.get().load(session.getUserImage()).into(userImage_header);
                            Picasso.get().load(session.getUserImage()).into(userImage_sidelist);
                            // The side list shows the team name, not the username.
                            userName_sidelist.setText(session.getTeamName());
                            mobileNumber.setText(session.getMobileNumber());
                        }
                    } catch (JSONException e) {
                        AppUtils.showLog(TAG, e.getMessage());
                    }
                },
                error -> {
                    // A failed request is only logged, with no retry offered.
                    if (getActivity() == null) return;
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG, error.getMessage());
                }
        ){
            // Adds the Authorization header from the session to every attempt of this request.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", session.getUserAuth());
                return headers;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Being static, the adapter holds no reference to the enclosing fragment.
     */
    private static class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            // With this behavior only the visible page reaches RESUMED; the other created pages
            // stop at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * Positions 0 to 3 map to Cricket, Quick and the two other sports. Any other position yields null.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new HomeClassicFragment();
                case 1:
                    return new HomeQuickFragment();
                case 2:
                    return new FootballFragment();
                case 3:
                    return new KabaddiFragment();
                default:
                    return null;
            }
        }

        /**
         * TabLayout reads these titles for the tab labels.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Cricket";
                case 1:
                    return "Quick";
                case 2:
                    return "Football";
                case 3:
                    return "Kabaddi";
                default:
                    return null;
            }
        }

        /**
         * The pager asks only for positions below this count. With 2 it creates only the Cricket
         * and Quick pages, and the other cases are never reached.
         */
        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Retrofit runs the call in the background and delivers onResponse or onFailure on the main
     * thread, where the views below are updated.
     */
    void getmainbanner(){
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getmainbanner()
                .enqueue(new Callback<bannersGetSet>() {
                    @Override
                    public void onResponse(Call<bannersGetSet> call, Response<bannersGetSet> response) {
                        if (getActivity() == null) return;
                        progressDialog.dismiss();
                        try {
                            // Only a 200 builds the carousel; a 401 ends the session, and any
                            // other code offers a retry.
                            if (response.code() == 200) {
                              // A null body throws NullPointerException here, which the outer
                              // catch turns into a logged retry prompt.
                              ArrayList<bannersGetSet> data = response.body().getData();
                                vpAdvertisments
                                        .setAdapter(new  SlideBannerAdapter(requireActivity(),data));

                                // One indicator tab is made per banner, and only the first gets a
                                // label; the rest stay blank.
                                new TabLayoutMediator(tab_adv, vpAdvertisments,
                                        (tab, position) -> {
                                           if(position==0){
                                               tab.setText("Classic Cricket");
                                           }
                                        }).attach();

                                // The counter is a one-element array so the Runnable can change it
                                // while the reference stays final. With 3 banners the runs show
                                // pages 0, 1, 2, then the counter reaches 3 and resets to 0. The
                                // first run, at 2000 ms, selects page 0, which is already shown,
                                // so visible movement starts at 4500 ms.
                                final int[] currentPage = {0};
                                int num_pages=(data).size();
                                // The Handler is bound to the main thread's looper, since this
                                // callback runs there; the Timer fires on its own thread and posts
                                // Update here so ViewPager2 is only touched on the main thread.
                                final Handler handler = new Handler();
                                final Runnable Update = new Runnable() {
                                    @Override
                                    public void run() {

                                        if (currentPage[0] == num_pages) {
                                            currentPage[0] = 0;
                                        }
                                        vpAdvertisments.setCurrentItem(currentPage[0]++, true);
                                    }
                                };

                                if (timer != null) timer.cancel();
                                timer = new Timer(); // This will create a new Thread
                                timer .schedule(new TimerTask() { // task to be scheduled
                                    @Override
                                    public void run() {
                                        handler.post(Update);
                                    }
                                }, DELAY_MS, PERIOD_MS);

                                // Child 0 of the TabLayout is the strip that holds the tab views;
                                // each gets 6 px of left and right margin so the indicators are
                                // spaced apart.
                                for (int i = 0; i < tab_adv.getTabCount(); i++) {
                                    View view = ((ViewGroup) tab_adv.getChildAt(0)).getChildAt(i);

                                    ViewGroup.MarginLayoutParams p =
                                            (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                                    p.setMargins(6, 0, 6, 0);
                                    view.requestLayout();
                                }

                            } else if (response.code() == 401) {
                                // A 401 means the auth token was rejected: the session is cleared
                                // and the login screen replaces the whole task.
                                AppUtils.customToast(requireActivity(), "Session timeout...");
                                session.LogOut();
                                startActivity(new Intent(requireActivity(), LoginActivity.class));
                                getActivity().finishAffinity();
                            } else {
                                AppUtils.showRetryOption(requireActivity(), (dialog, which) ->
                                        getmainbanner());
                            }
                        } catch (Exception e) {
                            AppUtils.showLog(TAG, e.getMessage());
                        AppUtils.showRetryOption(requireActivity(), (dialog, which) ->
                                getmainbanner());
                          }
                    }

                    @Override
                    public void onFailure(Call<bannersGetSet> call, Throwable t) {
                        if (getActivity() == null) return;
                        progressDialog.dismiss();
                        AppUtils.showLog(TAG, t.getMessage());
                        AppUtils.showRetryOption(requireActivity(), (dialog, which) ->
                                getmainbanner());
                    }
                });
    }

    /**
     * Stopping the queue keeps pending Volley requests from being dispatched, and cancelling the
     * timer ends its thread so no more page changes are posted to the destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (timer != null) {
            timer.cancel();
        }
    }
}
