/*
 * Wraps a layout whose ConstraintLayout root exposes no child views, so binding only checks and
 * casts the root. Both inflate overloads feed bind, and bind hands the cast root to the private
 * constructor.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dt.mychoice11.R;

public final class FragmentKabaddiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentKabaddiBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKabaddiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKabaddiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. A true flag needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_kabaddi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKabaddiBinding bind(@NonNull View rootView) {
    // With no child IDs to resolve, a null root is the only input rejected here. The message names
    // the parameter rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new FragmentKabaddiBinding((ConstraintLayout) rootView);
  }
}
