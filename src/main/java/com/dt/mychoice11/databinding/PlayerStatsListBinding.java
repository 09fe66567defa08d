/*
 * Gives typed access to the player_stats_list layout: a LinearLayout root with four TextViews,
 * matchDate, matchName, points and selectedBy. Inflating through either overload leads to bind.
 * bind finds all four children by id and builds the binding, or throws naming the first one it
 * cannot find.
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

public final class PlayerStatsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final TextView matchName;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView selectedBy;

  /**
   * Only bind constructs this, and only after each of the four lookups returned a view.
   */
  private PlayerStatsListBinding(@NonNull LinearLayout rootView, @NonNull TextView matchDate,
      @NonNull TextView matchName, @NonNull TextView points, @NonNull TextView selectedBy) {
    this.rootView = rootView;
    this.matchDate = matchDate;
    this.matchName = matchName;
    this.points = points;
    this.selectedBy = selectedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerStatsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerStatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. attachToParent is applied
    // afterwards by addView, and a true value requires a non-null parent.
    View root = inflater.inflate(R.layout.player_stats_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerStatsListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The ids use underscores, match_date and match_name, though the fields are named matchDate
      // and matchName.
      id = R.id.match_date;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.match_name;
      TextView matchName = ViewBindings.findChildViewById(rootView, id);
      if (matchName == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.selectedBy;
      TextView selectedBy = ViewBindings.findChildViewById(rootView, id);
      if (selectedBy == null) {
        break missingId;
      }

      return new PlayerStatsListBinding((LinearLayout) rootView, matchDate, matchName, points,
          selectedBy);
    }
    // If points and selectedBy are both absent, id stops at R.id.points and only that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
