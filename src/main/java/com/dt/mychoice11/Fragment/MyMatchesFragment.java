/*
 * Shows the user's joined matches as a three-tab pager with upcoming, live and completed tabs. The
 * "type" argument read in onCreate picks the adapter in setupViewPager. "classic" gets pages of
 * JoinedMatchFragment, and any other value, including a missing argument, gets pages of
 * JoinedMatchOverFragment. Each page fragment gets its own "type" argument naming the match state
 * for its tab. The TabLayout takes its labels from the adapter's page titles once it is bound to
 * the pager.
 */
package com.dt.mychoice11.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dt.mychoice11.Fragment.OverFantasy.JoinedMatchOverFragment;
import com.dt.mychoice11.R;
import com.google.android.material.tabs.TabLayout;

public class MyMatchesFragment extends Fragment {

    /**
     * Holds the "type" argument. It stays null when no arguments were given, which routes
     * setupViewPager to the quick adapter.
     */
    String type;
    TabLayout tab_layout;
    ViewPager viewPager;
    Context context;

    public MyMatchesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read in onCreate so the value is ready before onCreateView calls setupViewPager.
            type = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_my_matches, container, false);
        context = getActivity();
        tab_layout = v.findViewById(R.id.tab_layout);
        viewPager = v.findViewById(R.id.viewPager);
        setupViewPager(viewPager);
        // Bound after the adapter is set, so the tab labels come from that adapter's getPageTitle.
        tab_layout.setupWithViewPager(viewPager);
        return v;
    }

    private void setupViewPager(ViewPager viewPager) {
        // The null check comes first so a missing argument falls through to the quick adapter
        // instead of throwing.
        if(type!=null && type.equals("classic"))
        {
            // The child fragment manager makes the page fragments children of this fragment rather
            // than of the activity.
            viewPager.setAdapter(new SectionPagerAdapter_classic(getChildFragmentManager()));      /// adapter set on ViewPager
        }
        else
        {
           viewPager.setAdapter(new SectionPagerAdapter_quick(getChildFragmentManager()));      /// adapter set on ViewPager
        }

    }

    /**
     * Being static, it keeps no reference to the outer fragment. FragmentPagerAdapter keeps each
     * created page fragment in the manager and only detaches its view when the page goes off
     * screen.
     */
    static class SectionPagerAdapter_classic extends FragmentPagerAdapter {
        public SectionPagerAdapter_classic(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment frg = new JoinedMatchFragment();
            Bundle bundle = new Bundle();
            // Maps position 0 to "upcoming" and 1 to "live". Position 2 and any out-of-range value
            // map to "completed".
            switch (position)
            {
                case 0:
                    bundle.putString("type", "upcoming");
                    break;
                case 1:
                    bundle.putString("type", "live");
                    break;
                case 2:
                default:
                    bundle.putString("type", "completed");
                    break;
            }
            frg.setArguments(bundle);
            return frg;
        }

        @Override
        public int getCount() {
            // Must match the three cases handled in getItem and getPageTitle.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The empty start value never reaches the caller, because the default case covers
            // every position.
            String title = "";
            switch (position)
            {
                case 0:
                    title = "Upcoming";
                    break;
                case 1:
                    title = "Live Match";
                    break;
                case 2:
                default:
                    title = "Completed";
                    break;
            }
            return title;
        }
    }

    /**
     * Uses the same position mapping as the classic adapter. FragmentStatePagerAdapter removes
     * off-screen page fragments and saves their state, so getItem may be called again for the same
     * position.
     */
    class SectionPagerAdapter_quick extends FragmentStatePagerAdapter {
        public SectionPagerAdapter_quick(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment frg = new JoinedMatchOverFragment();
            Bundle bundle = new Bundle();
            switch (position)
            {
                case 0:
                    bundle.putString("type", "upcoming");
                    break;
                case 1:
                    bundle.putString("type", "live");
                    break;
                case 2:
                default:
                    bundle.putString("type", "completed");
                    break;
            }
            frg.setArguments(bundle);
            return frg;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";
            switch (position)
            {
                case 0:
                    title = "Upcoming";
                    break;
                case 1:
                    title = "Live Match";
                    break;
                case 2:
                default:
                    title = "Completed";
                    break;
            }
            return title;
        }
    }
}
