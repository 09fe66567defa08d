/*
 * Wraps the inflated fragment_quick_points_system layout, whose root is a LinearLayout, and
 * exposes only that root. Both inflate overloads hand the root to bind, which looks up no
 * children.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dt.mychoice11.R;

public final class FragmentQuickPointsSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentQuickPointsSystemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickPointsSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickPointsSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quick_points_system, parent, false);
    // This needs a non-null parent. Because the layout was inflated unattached, root is the
    // layout's own root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickPointsSystemBinding bind(@NonNull View rootView) {
    // This is the only check: no children are looked up, so bind succeeds for any non-null
    // LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new FragmentQuickPointsSystemBinding((LinearLayout) rootView);
  }
}
