/*
 * Binds the my-match layout, whose DrawerLayout root contains a TabLayout and a ViewPager. bind
 * takes the root itself as the drawer, then looks up the two children by ID, and both inflate
 * overloads funnel into bind. The rootView and drawer fields therefore hold the same object.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dt.mychoice11.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMyMatchBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMyMatchBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_my_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMatchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its ID for the error.
    int id;
    missingId: {
      // The drawer is taken from the root rather than looked up by ID. This cast runs before any
      // lookup, so a non-DrawerLayout root throws ClassCastException before a missing child could
      // be reported.
      DrawerLayout drawer = (DrawerLayout) rootView;

      // The resource ID is tab_layout while the field is tabLayout, and the error message uses the
      // resource name.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as drawer.
      return new FragmentMyMatchBinding((DrawerLayout) rootView, drawer, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
