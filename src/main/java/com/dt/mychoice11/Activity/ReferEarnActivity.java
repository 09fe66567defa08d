/*
 * Hosts the refer-and-earn screen: a tab bar bound to a ViewPager with two pages, one explaining
 * referrals and one listing the user's referrals. The toolbar's wallet and notification buttons
 * hand off to CommonFunctions with this activity. onCreate sets up the shared helpers, toolbar and
 * tabs, SectionPagerAdapter supplies the fragments and tab labels, and onDestroy stops the Volley
 * queue.
 */
package com.dt.mychoice11.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.Fragment.HowToReferFragment;
import com.dt.mychoice11.Fragment.MyReferralsFragment;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.CommonFunctions;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.google.android.material.tabs.TabLayout;

public class ReferEarnActivity extends AppCompatActivity {
    String TAG = this.getClass().getSimpleName();
    // Session Manager Class
    UserSessionManager session;
    RequestQueue requestQueue;
    ConnectionDetector cd;
    GlobalVariables gv;
    Dialog progressDialog;
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView title;
    ImageView wallet, notification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_earn);
        cd = new ConnectionDetector(getApplicationContext());
        gv = (GlobalVariables) getApplicationContext();
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        session = new UserSessionManager(getApplicationContext());
        new AppUtils();
        // Keeps a progress dialog built by AppUtils for this activity.
        progressDialog = AppUtils.getProgressDialog(this);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);
        title = findViewById(R.id.title);
        wallet = findViewById(R.id.wallet);
        notification = findViewById(R.id.notification);
        title.setText("Refer & Earn");
        wallet.setVisibility(View.VISIBLE);
        notification.setVisibility(View.VISIBLE);
        wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunctions.ForWallet(ReferEarnActivity.this);
            }
        });
        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunctions.Notification(ReferEarnActivity.this);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // setupWithViewPager runs before the adapter is set. TabLayout watches for adapter
        // changes, so the tabs are built from getPageTitle once the adapter below is attached.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new SectionPagerAdapter(getSupportFragmentManager()));
    }
    /**
     * FragmentStatePagerAdapter calls getItem when it needs a page and may drop and later restore
     * off-screen pages, so getItem returns a new fragment on each call.
     */
    class SectionPagerAdapter extends FragmentStatePagerAdapter {

        public SectionPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment = null;
            // Position 0 gives the how-to page and any other position gives the referrals page;
            // getCount limits positions to 0 and 1.
            switch (i) {
                case 0:
                    fragment = new HowToReferFragment();
                    break;
                default:
                    fragment = new MyReferralsFragment();
                    break;
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The labels must match getItem's order so each tab names the page it shows.
            switch (position) {
                case 0:
                    return "How to Refer";
                default:
                    return "My Referrals";
            }
        }

        @Override
        public int getCount() {
            // Must equal the number of distinct pages handled in getItem and getPageTitle.
            return 2;
        }
    }

    @Override
    protected void onDestroy() {
        // The Volley queue is stopped before the superclass teardown so its threads end together
        // with the activity.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
