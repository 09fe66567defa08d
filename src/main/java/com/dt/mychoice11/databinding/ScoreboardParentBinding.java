/*
 * Inflates or wraps the scoreboard_parent layout and keeps references to its two required
 * children, an ImageView and a TextView. Both inflate overloads delegate to bind. bind checks icon
 * first and then team_name_score, and throws naming the first one missing.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class ScoreboardParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView teamNameScore;

  private ScoreboardParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView teamNameScore) {
    this.rootView = rootView;
    this.icon = icon;
    this.teamNameScore = teamNameScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreboardParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreboardParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends layout params. attachToParent alone
    // decides the addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.scoreboard_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreboardParentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view so that its ID can be reported.
    int id;
    // If icon is absent, the break leaves id at R.id.icon, so the second lookup is never tried and
    // only icon is named.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.team_name_score;
      TextView teamNameScore = ViewBindings.findChildViewById(rootView, id);
      if (teamNameScore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ScoreboardParentBinding((LinearLayout) rootView, icon, teamNameScore);
    }
    // getResourceName gives the full package:id/entry name of whichever ID id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
