/*
 * Wraps the rv_offers_item_list layout, a ConstraintLayout root holding a nested ConstraintLayout
 * and four TextViews, all exposed as final fields. Callers inflate through either overload, which
 * delegates to bind, or call bind on an existing root. bind looks up the five snake_case ids in a
 * fixed order and returns a binding only when all of them resolve. Otherwise it throws and names
 * the first id it could not find.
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

public final class RvOffersItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ConstraintLayout with id apply_btn. The other fields likewise hold the views whose
   * snake_case ids match their names, for example tvMaxBonus holds tv_max_bonus.
   */
  @NonNull
  public final ConstraintLayout applyBtn;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDaysLeft;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvMaxBonus;

  private RvOffersItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout applyBtn, @NonNull TextView tvApply, @NonNull TextView tvDaysLeft,
      @NonNull TextView tvDeposit, @NonNull TextView tvMaxBonus) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.tvApply = tvApply;
    this.tvDaysLeft = tvDaysLeft;
    this.tvDeposit = tvDeposit;
    this.tvMaxBonus = tvMaxBonus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvOffersItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvOffersItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out here so that bind receives this layout's root ConstraintLayout. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.rv_offers_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvOffersItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.apply_btn;
      ConstraintLayout applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_days_left;
      TextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_max_bonus;
      TextView tvMaxBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBonus == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind rejects any root of another class with
      // ClassCastException, even after all five children were found.
      return new RvOffersItemListBinding((ConstraintLayout) rootView, applyBtn, tvApply, tvDaysLeft,
          tvDeposit, tvMaxBonus);
    }
    // Only the first missing id is reported. If tv_apply and tv_max_bonus are both absent, the
    // message names tv_apply, because apply_btn was found and the block is left at the next gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
