/*
 * Shows two tabs over a ViewPager, each holding a MyMatchesFragment. A "type" argument tells each
 * page whether to list classic or quick matches. The adapter uses the child fragment manager, so
 * the pages belong to this fragment rather than to the activity.
 */
package com.dt.mychoice11.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dt.mychoice11.databinding.FragmentMyMatchBinding;

public class MyMatchFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMyMatchBinding binding = FragmentMyMatchBinding.inflate(inflater, container, false);
        binding.viewPager.setAdapter(new TabAdapter(getChildFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        return binding.getRoot();
    }

    private static class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            // With this behavior only the visible page reaches the resumed state, so a page's
            // onResume work runs when its tab is shown.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built per position. Position 0 gets "classic" and any other
            // position gets "quick"; with getCount returning 2, that is only position 1.
            Fragment fragment = new MyMatchesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", position == 0 ? "classic" : "quick");
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "Classic" : "Quick";
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
