/*
 * Holds the inflated fragment_stats layout, rooted in a ConstraintLayout, with direct references
 * to seven of its child views. Callers inflate through either overload or pass an existing root to
 * bind. bind resolves every child by id in a fixed order and builds the immutable binding. If a
 * child is absent, it throws a NullPointerException naming the first missing id.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class FragmentStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout noTeamsLL;

  @NonNull
  public final RecyclerView stats;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout topLay;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvSelectBy;

  /**
   * Private, so instances come only from bind, after each view passed in has been checked for
   * null.
   */
  private FragmentStatsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout noTeamsLL,
      @NonNull RecyclerView stats, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ConstraintLayout topLay, @NonNull TextView tvPlayer, @NonNull TextView tvPoints,
      @NonNull TextView tvSelectBy) {
    this.rootView = rootView;
    this.noTeamsLL = noTeamsLL;
    this.stats = stats;
    this.swipeRefresh = swipeRefresh;
    this.topLay = topLay;
    this.tvPlayer = tvPlayer;
    this.tvPoints = tvPoints;
    this.tvSelectBy = tvSelectBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root. A given parent only
    // supplies layout parameters until the addView below.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets break carry the first missing id out of the block. Views
    // after a miss are never looked up, so one call reports only one missing id.
    missingId: {
      id = R.id.noTeamsLL;
      LinearLayout noTeamsLL = ViewBindings.findChildViewById(rootView, id);
      if (noTeamsLL == null) {
        break missingId;
      }

      id = R.id.stats;
      RecyclerView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The id is top_lay while the field is topLay; an error message names the id's spelling, not
      // the field's.
      id = R.id.top_lay;
      ConstraintLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.tv_player;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_select_by;
      TextView tvSelectBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBy == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentStatsBinding((ConstraintLayout) rootView, noTeamsLL, stats, swipeRefresh,
          topLay, tvPlayer, tvPoints, tvSelectBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
