/*
 * Binds the role row layout, which has two text views for a role's name and its size, to one
 * object that callers fill in. inflate creates the row and delegates to bind, which requires both
 * ids to be present under the root and throws naming the first absent one.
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

public final class TeamsRoleSingleBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView roleSize;

  private TeamsRoleSingleBinding(@NonNull LinearLayout rootView, @NonNull TextView roleName,
      @NonNull TextView roleSize) {
    this.rootView = rootView;
    this.roleName = roleName;
    this.roleSize = roleSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamsRoleSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamsRoleSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated row, not parent, because the inflater is told not to attach; attaching
    // happens separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.teams_role_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamsRoleSingleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.roleName;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.roleSize;
      TextView roleSize = ViewBindings.findChildViewById(rootView, id);
      if (roleSize == null) {
        break missingId;
      }

      // Built only after roleName and roleSize were both found, in that order. If both are
      // missing, the exception names roleName.
      return new TeamsRoleSingleBinding((LinearLayout) rootView, roleName, roleSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
