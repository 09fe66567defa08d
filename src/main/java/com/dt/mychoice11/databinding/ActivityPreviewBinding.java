/*
 * Gives typed, non-null references to the views of the activity_preview layout, whose root is a
 * RelativeLayout: the player container, the questions button, both team names, counts and logos,
 * and the credit, point and selection labels. Both inflate overloads build the view tree and pass
 * its root to bind. A caller that already holds an inflated tree can call bind directly. bind
 * looks up every required child, and only when all are found does it call the private constructor.
 * So a returned binding never has a null field, and each call yields a new binding over the given
 * tree.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * The same object bind received, already cast to RelativeLayout, and what getRoot returns for
   * the caller to show or attach.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allPlayersLL;

  @NonNull
  public final Button allQuestions;

  @NonNull
  public final TextView awayTeamCount;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TextView creditsLeft;

  @NonNull
  public final TextView homeTeamCount;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView playerSelected;

  @NonNull
  public final ImageView team1Logo;

  @NonNull
  public final ImageView team2Logo;

  @NonNull
  public final TextView totalPlayers;

  @NonNull
  public final TextView totalPoints;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvPoint;

  /**
   * Private so that bind is the only way in, which keeps the rule that every field was found
   * before an instance exists.
   */
  private ActivityPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allPlayersLL, @NonNull Button allQuestions,
      @NonNull TextView awayTeamCount, @NonNull TextView awayTeamName,
      @NonNull TextView creditsLeft, @NonNull TextView homeTeamCount,
      @NonNull TextView homeTeamName, @NonNull TextView playerSelected,
      @NonNull ImageView team1Logo, @NonNull ImageView team2Logo, @NonNull TextView totalPlayers,
      @NonNull TextView totalPoints, @NonNull TextView tvCredit, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.allPlayersLL = allPlayersLL;
    this.allQuestions = allQuestions;
    this.awayTeamCount = awayTeamCount;
    this.awayTeamName = awayTeamName;
    this.creditsLeft = creditsLeft;
    this.homeTeamCount = homeTeamCount;
    this.homeTeamName = homeTeamName;
    this.playerSelected = playerSelected;
    this.team1Logo = team1Logo;
    this.team2Logo = team2Logo;
    this.totalPlayers = totalPlayers;
    this.totalPoints = totalPoints;
    this.tvCredit = tvCredit;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so the root has no layout params from a container and stays
   * detached; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: with true, LayoutInflater would return the parent
    // instead of the layout root, and the cast in bind would then fail. The parent here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException at addView, so
    // attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first missing view decides the error. If team1Logo
      // and team2Logo were both absent, the message would name team1Logo, because it is checked
      // first.
      id = R.id.allPlayersLL;
      LinearLayout allPlayersLL = ViewBindings.findChildViewById(rootView, id);
      if (allPlayersLL == null) {
        break missingId;
      }

      id = R.id.allQuestions;
      Button allQuestions = ViewBindings.findChildViewById(rootView, id);
      if (allQuestions == null) {
        break missingId;
      }

      id = R.id.awayTeamCount;
      TextView awayTeamCount = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamCount == null) {
        break missingId;
      }

      id = R.id.awayTeamName;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.creditsLeft;
      TextView creditsLeft = ViewBindings.findChildViewById(rootView, id);
      if (creditsLeft == null) {
        break missingId;
      }

      id = R.id.homeTeamCount;
      TextView homeTeamCount = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamCount == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.playerSelected;
      TextView playerSelected = ViewBindings.findChildViewById(rootView, id);
      if (playerSelected == null) {
        break missingId;
      }

      id = R.id.team1Logo;
      ImageView team1Logo = ViewBindings.findChildViewById(rootView, id);
      if (team1Logo == null) {
        break missingId;
      }

      id = R.id.team2Logo;
      ImageView team2Logo = ViewBindings.findChildViewById(rootView, id);
      if (team2Logo == null) {
        break missingId;
      }

      id = R.id.totalPlayers;
      TextView totalPlayers = ViewBindings.findChildViewById(rootView, id);
      if (totalPlayers == null) {
        break missingId;
      }

      // The resource id is total_points while the field is totalPoints. Field names are the
      // camel-cased ids, so searches in the layout must use the underscore form.
      id = R.id.total_points;
      TextView totalPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalPoints == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, for example when a caller
      // binds a tree built from a different layout.
      return new ActivityPreviewBinding((RelativeLayout) rootView, allPlayersLL, allQuestions,
          awayTeamCount, awayTeamName, creditsLeft, homeTeamCount, homeTeamName, playerSelected,
          team1Logo, team2Logo, totalPlayers, totalPoints, tvCredit, tvPoint);
    }
    // getResourceName yields a full name of the form package:id/entry, so a missing tv_point
    // produces a message ending in ":id/tv_point".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
