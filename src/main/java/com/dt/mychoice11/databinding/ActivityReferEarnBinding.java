/*
 * Gives typed access to the activity_refer_earn layout, whose root is a DrawerLayout holding a
 * TabLayout and a ViewPager. inflate builds the tree and hands its root to bind. bind takes the
 * drawer from the root itself and looks up the other two children by id, building the binding only
 * if both are found.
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

public final class ActivityReferEarnBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Always the same object as rootView, because the drawer is the layout's root, so getRoot() and
   * drawer can be used interchangeably.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityReferEarnBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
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
  public static ActivityReferEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from returning the parent, since bind must receive the
    // DrawerLayout root to cast it.
    View root = inflater.inflate(R.layout.activity_refer_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferEarnBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      // The drawer is obtained by casting the root rather than by id lookup, because the lookups
      // below search under rootView and would not match the root's own view. A root that is not a
      // DrawerLayout throws ClassCastException here, before any id is set.
      DrawerLayout drawer = (DrawerLayout) rootView;

      // The id is tab_layout and the field is tabLayout; field names are the camel-cased ids.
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

      // rootView is cast again for the root field, so both constructor arguments refer to one
      // object.
      return new ActivityReferEarnBinding((DrawerLayout) rootView, drawer, tabLayout, viewPager);
    }
    // Only the tab_layout or viewPager ids can reach this point, since the drawer step has no id
    // to report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
