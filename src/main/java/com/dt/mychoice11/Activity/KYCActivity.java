/*
 * Shows two KYC steps as swipeable tabs: position 0 is IDProofFragment, titled PAN Card, and
 * position 1 is BankDetailsFragment, titled Bank Details. The TabLayout is tied to the ViewPager
 * and takes its tab labels from the adapter's getPageTitle.
 */
package com.dt.mychoice11.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dt.mychoice11.Fragment.BankDetailsFragment;
import com.dt.mychoice11.Fragment.IDProofFragment;
import com.dt.mychoice11.R;
import com.google.android.material.tabs.TabLayout;

public class KYCActivity extends AppCompatActivity {
    TabLayout tab_layout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc);
        TextView title = findViewById(R.id.title);
        title.setText("Complete your KYC");
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        tab_layout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);
        // The tabs are linked before the adapter is set; the TabLayout picks up the adapter once
        // it is attached and builds one tab per page.
        tab_layout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new KYCAdapter(getSupportFragmentManager()));
    }

    class KYCAdapter extends FragmentStatePagerAdapter {
        public KYCAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each call builds a fresh fragment. Every position other than 0 gets the bank details
            // page.
            if (position == 0){
                return new IDProofFragment();
            }
            return new BankDetailsFragment();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // This tests position 1, where getItem tests 0, so every other position, including 0,
            // is labelled PAN Card. The pairing with getItem still matches.
            if (position == 1){
                return "Bank Details";
            }
            return "PAN Card";
        }

        @Override
        public int getCount() {
            // The fixed count limits the positions passed to getItem and getPageTitle to 0 and 1.
            return 2;
        }
    }
}
