/*
 * Wraps the rv_all_tickets_list layout, whose root is a ConstraintLayout, and exposes four
 * TextViews and two plain Views from it as final fields. Both inflate overloads inflate the layout
 * and pass the root to bind. bind resolves six ids in order and throws on the first one missing.
 * Two of the TextView fields take their views from ids that differ from the field names: field
 * tvStatus holds the view with id tv_Status, and field tvStatus1 holds the view with id tvStatus.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class RvAllTicketsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessage;

  /**
   * Holds the view with id tv_Status, not the one with id tvStatus.
   */
  @NonNull
  public final TextView tvStatus;

  /**
   * Holds the view with id tvStatus.
   */
  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class under id view1 is accepted without a cast failure.
   * The same holds for view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private RvAllTicketsListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMessage,
      @NonNull TextView tvStatus, @NonNull TextView tvStatus1, @NonNull TextView tvTitle,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvStatus = tvStatus;
    this.tvStatus1 = tvStatus1;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAllTicketsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvAllTicketsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout parameters. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.rv_all_tickets_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAllTicketsListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // tv_Status is checked before tvStatus, so when both are absent the thrown message names
      // tv_Status. Its local variable carries a trailing underscore so that it is kept apart from
      // the tvStatus local below.
      id = R.id.tv_Status;
      TextView tvStatus_ = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus_ == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The arguments line up with the constructor by position. tvStatus_ (id tv_Status) lands in
      // field tvStatus, and tvStatus (id tvStatus) lands in field tvStatus1. Swapping them would
      // swap which text each field shows.
      return new RvAllTicketsListBinding((ConstraintLayout) rootView, tvMessage, tvStatus_, tvStatus,
          tvTitle, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
