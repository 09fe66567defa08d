/*
 * Binds the level_child_list layout to two TextViews under a LinearLayout root. inflate builds the
 * views and delegates to bind, which looks up childLevelAmount and then childLevelName and returns
 * a binding only when both exist.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class LevelChildListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childLevelAmount;

  @NonNull
  public final TextView childLevelName;

  private LevelChildListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView childLevelAmount, @NonNull TextView childLevelName) {
    this.rootView = rootView;
    this.childLevelAmount = childLevelAmount;
    this.childLevelName = childLevelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.level_child_list, parent, false);
    // The root is inflated unattached and added here by hand, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelChildListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so if both views are missing the error names childLevelAmount,
    // the first one checked.
    missingId: {
      id = R.id.childLevelAmount;
      TextView childLevelAmount = ViewBindings.findChildViewById(rootView, id);
      if (childLevelAmount == null) {
        break missingId;
      }

      id = R.id.childLevelName;
      TextView childLevelName = ViewBindings.findChildViewById(rootView, id);
      if (childLevelName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even when both
      // children are found.
      return new LevelChildListBinding((LinearLayout) rootView, childLevelAmount, childLevelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
