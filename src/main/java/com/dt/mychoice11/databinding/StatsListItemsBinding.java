/*
 * Holds typed references to the views of the stats list item layout, so callers can fill in player
 * image, names, team, points and selected-by text without repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind, which checks six required children by
 * id and stops at the first one that is absent. bind can also be called directly on a tree that
 * was inflated elsewhere. Every reference is set once in the constructor and never changes, and
 * the root comes back through getRoot.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class StatsListItemsBinding implements ViewBinding {
  /**
   * Root of the item layout. bind casts the given view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayerImage;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvSelectedBy;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamPoints;

  /**
   * Typed only as View, so any widget class carrying this id satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Private, so an instance only comes from bind, and only after all six lookups have returned
   * non-null.
   */
  private StatsListItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayerImage, @NonNull TextView tvPlayerName,
      @NonNull TextView tvSelectedBy, @NonNull TextView tvTeamName,
      @NonNull TextView tvTeamPoints, @NonNull View view) {
    this.rootView = rootView;
    this.ivPlayerImage = ivPlayerImage;
    this.tvPlayerName = tvPlayerName;
    this.tvSelectedBy = tvSelectedBy;
    this.tvTeamName = tvTeamName;
    this.tvTeamPoints = tvTeamPoints;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout_* attributes have no container to
    // resolve against until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent but still return
    // the inflated root; with true it would return parent itself, which bind cannot use. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.stats_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsListItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_player_image;
      ImageView ivPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerImage == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_selected_by;
      TextView tvSelectedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedBy == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_team_points;
      TextView tvTeamPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamPoints == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new StatsListItemsBinding((ConstraintLayout) rootView, ivPlayerImage, tvPlayerName,
          tvSelectedBy, tvTeamName, tvTeamPoints, view);
    }
    // getResourceName turns the numeric id into its package:id/name form, so if the fourth lookup
    // fails the message ends in id/tv_team_name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
