/*
 * Shows the classic points system as four swipeable tabs, T10, T20, ODI and TEST, each backed by
 * its own fragment. The tab bar is bound to the pager, and the pager's adapter is built on the
 * child fragment manager, so the pages belong to this fragment rather than to the activity.
 */
package com.dt.mychoice11.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dt.mychoice11.R;
import com.google.android.material.tabs.TabLayout;

public class ClassicPointsSystemFragment extends Fragment {
    Context context;
    TabLayout tabLayout;
    ViewPager viewPager;

    public ClassicPointsSystemFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_classic_points_system, container, false);
        context=getActivity();
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewPager);
        // Binding before the adapter is set still works, because the tab bar rebuilds its tabs
        // when the pager's adapter changes.
        tabLayout.setupWithViewPager(viewPager);
        // The child fragment manager ties the pages to this fragment's lifecycle.
        SectionPagerAdapter sectionPagerAdapter=new SectionPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(sectionPagerAdapter);
        return view;
    }
    public class SectionPagerAdapter extends FragmentStatePagerAdapter {

        public SectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Positions 0 to 2 give T10, T20 and ODI. Any other position gets the TEST page, and with
         * a count of 4 that is only position 3.
         */
        @Override
        public Fragment getItem(int position) {
            // Return the correct fragment based on the position

            switch (position) {
                case 0:
                    return new FantasyT10Fragment();

                case 1:
                    return new FantasyT20Fragment();

                case 2:
                    return new FantasyODIFragment();

                default:
                    return new FantasyTESTFragment();


            }
        }

        /**
         * Titles follow the same position mapping as getItem, so each tab label matches its page.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Set the page titles
            switch (position) {
                case 0:
                    return "T10";

                case 1:
                    return "T20";

                case 2:
                    return "ODI";

                default:
                    return "TEST";

            }
        }

        @Override
        public int getCount() {
            // Must stay in step with both switches; raising it without new cases would add extra
            // TEST pages.
            return 4; // Number of tabs
        }



    }
}
