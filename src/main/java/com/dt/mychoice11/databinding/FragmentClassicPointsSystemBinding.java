/*
 * Binds the fragment_classic_points_system layout, a LinearLayout root, to its TabLayout and
 * ViewPager. inflate builds the tree and hands it to bind. bind finds tab_layout and then
 * viewPager, returning a holder only when both exist. A missing view produces a
 * NullPointerException that names the failing id.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dt.mychoice11.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentClassicPointsSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The TabLayout comes from the Material Components library, so the view with this id must be
   * that class or a subclass of it.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentClassicPointsSystemBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassicPointsSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent LayoutParams applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassicPointsSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs LayoutParams, and attachment happens solely through the
    // attachToParent branch.
    View root = inflater.inflate(R.layout.fragment_classic_points_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassicPointsSystemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing view.
    int id;
    missingId: {
      // The id is tab_layout in R.id, while the field is tabLayout, and viewPager keeps the same
      // spelling in both.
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

      // Reached only after both lookups succeed. The cast requires the layout's root element to be
      // a LinearLayout.
      return new FragmentClassicPointsSystemBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // If tab_layout resolves but viewPager does not, id is R.id.viewPager, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
