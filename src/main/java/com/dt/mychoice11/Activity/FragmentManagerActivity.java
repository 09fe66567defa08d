/*
 * Hosts four tab fragments behind a bottom bar and swaps them into one container. Bar positions 0
 * to 3 map to menu IDs, and the IDs map to fragment instances created once in onCreate.
 * setFragment replaces the container with the chosen fragment unless it is already current. Back
 * from More returns to Home instead of leaving.
 */
package com.dt.mychoice11.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dt.mychoice11.Fragment.HomeFragment;
import com.dt.mychoice11.Fragment.MoreFragment;
import com.dt.mychoice11.Fragment.MyMatchFragment;
import com.dt.mychoice11.Fragment.WalletFragment;
import com.dt.mychoice11.R;

import java.util.HashMap;
import java.util.Map;

import me.ertugrul.lib.SuperBottomBar;

public class FragmentManagerActivity extends AppCompatActivity {

    private SuperBottomBar bottomBar;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    /**
     * Holds one instance per tab, created in onCreate and reused for every later switch, so each
     * tab keeps the same fragment object across selections.
     */
    private final Map<Integer, Fragment> fragmentMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_manager);

        fragmentManager = getSupportFragmentManager();
        bottomBar = findViewById(R.id.bottom_navigation2);


        initializeFragmentMap();

        // On recreation the fragment manager restores the fragment that was showing, so Home is
        // placed only on a fresh start. After recreation currentFragment starts as null, and the
        // first tab tap replaces the container.
        if (savedInstanceState == null) {
            setFragment(R.id.nav_home_u);

        }

        bottomBar.setOnItemSelected(position -> {
            int menuId = getMenuIdFromPosition(position);
            if (menuId != -1) {
                setFragment(menuId);
            }
            return null;
        });

        // Reselecting the current tab reaches setFragment, which does nothing when the mapped
        // fragment is already current.
        bottomBar.setOnItemReselected(position -> {
            int menuId = getMenuIdFromPosition(position);
            if (menuId != -1) {
                setFragment(menuId);
            }
            return null;
        });
    }

    private void initializeFragmentMap() {
        fragmentMap.put(R.id.nav_home_u, new HomeFragment());
        fragmentMap.put(R.id.nav_matches_u, new MyMatchFragment());
        fragmentMap.put(R.id.nav_wallet_u, new WalletFragment());
        fragmentMap.put(R.id.nav_more_u, new MoreFragment());
    }

    private void setFragment(int menuId) {
        Fragment fragment = fragmentMap.get(menuId);
        // Skips the transaction when the target is null or already current, so repeated taps never
        // replace a fragment with itself.
        if (fragment != null && (currentFragment == null || !fragment.equals(currentFragment))) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container2, fragment);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // commit() schedules the replace for later, but currentFragment is updated at once so
            // the next comparison sees the new tab.
            transaction.commit();
            currentFragment = fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // Reads the container rather than the currentFragment field, so the check still holds
        // after recreation, when the field is null.
        Fragment currentFragment =
                getSupportFragmentManager().findFragmentById(R.id.fragment_container2);

        // Back from the More tab swaps in the Home tab instead of closing the activity. From
        // any other tab, Back behaves as usual.
        if (currentFragment instanceof MoreFragment) {
            setFragment(R.id.nav_home_u);
        } else {
            super.onBackPressed();
        }
    }

    private int getMenuIdFromPosition(int position) {
        switch (position) {
            case 0:
                return R.id.nav_home_u;
            case 1:
                return R.id.nav_matches_u;
            case 2:
                return R.id.nav_wallet_u;
            case 3:
                return R.id.nav_more_u;
            default:
                // Any position outside 0 to 3 yields -1, which both bar listeners ignore.
                return -1;
        }
    }
}
