/*
 * Inflates or wraps the scorecard layout and holds typed references to its twenty-three required
 * child views: TextViews, two ImageViews, two LinearLayouts and one RecyclerView. The one-argument
 * inflate feeds the three-argument one, which inflates, optionally attaches and hands the root to
 * bind. bind looks the IDs up in a fixed order. It either builds the binding through the private
 * constructor or throws a NullPointerException naming the first missing ID, so a returned binding
 * has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class ScorecardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bat1Name;

  @NonNull
  public final TextView bat1Score;

  @NonNull
  public final TextView bat2Name;

  @NonNull
  public final TextView bat2Score;

  @NonNull
  public final TextView bowlName;

  @NonNull
  public final TextView bowlOvers;

  @NonNull
  public final LinearLayout currentPlayersLL;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final TextView matchStatus;

  @NonNull
  public final RecyclerView overData;

  @NonNull
  public final TextView scoreStatus;

  @NonNull
  public final TextView scoreStatusCompleted;

  @NonNull
  public final TextView seriesName;

  @NonNull
  public final TextView team1FullName;

  @NonNull
  public final ImageView team1Logo;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final TextView team1Score;

  @NonNull
  public final TextView team2FullName;

  @NonNull
  public final ImageView team2Logo;

  @NonNull
  public final TextView team2Name;

  @NonNull
  public final TextView team2Score;

  @NonNull
  public final TextView wonAmount;

  @NonNull
  public final LinearLayout wonAmountLL;

  /**
   * Private, so instances come only from bind after each view has been found. The argument order
   * must match the call in bind: many parameters share the TextView type, so a swap would still
   * compile.
   */
  private ScorecardBinding(@NonNull LinearLayout rootView, @NonNull TextView bat1Name,
      @NonNull TextView bat1Score, @NonNull TextView bat2Name, @NonNull TextView bat2Score,
      @NonNull TextView bowlName, @NonNull TextView bowlOvers,
      @NonNull LinearLayout currentPlayersLL, @NonNull TextView matchDate,
      @NonNull TextView matchStatus, @NonNull RecyclerView overData, @NonNull TextView scoreStatus,
      @NonNull TextView scoreStatusCompleted, @NonNull TextView seriesName,
      @NonNull TextView team1FullName, @NonNull ImageView team1Logo, @NonNull TextView team1Name,
      @NonNull TextView team1Score, @NonNull TextView team2FullName, @NonNull ImageView team2Logo,
      @NonNull TextView team2Name, @NonNull TextView team2Score, @NonNull TextView wonAmount,
      @NonNull LinearLayout wonAmountLL) {
    this.rootView = rootView;
    this.bat1Name = bat1Name;
    this.bat1Score = bat1Score;
    this.bat2Name = bat2Name;
    this.bat2Score = bat2Score;
    this.bowlName = bowlName;
    this.bowlOvers = bowlOvers;
    this.currentPlayersLL = currentPlayersLL;
    this.matchDate = matchDate;
    this.matchStatus = matchStatus;
    this.overData = overData;
    this.scoreStatus = scoreStatus;
    this.scoreStatusCompleted = scoreStatusCompleted;
    this.seriesName = seriesName;
    this.team1FullName = team1FullName;
    this.team1Logo = team1Logo;
    this.team1Name = team1Name;
    this.team1Score = team1Score;
    this.team2FullName = team2FullName;
    this.team2Logo = team2Logo;
    this.team2Name = team2Name;
    this.team2Score = team2Score;
    this.wonAmount = wonAmount;
    this.wonAmountLL = wonAmountLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only supplies layout params. The flag below decides
    // attachment, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.scorecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view so that its ID can be reported.
    int id;
    // Every lookup that returns null breaks out of this block with id still naming that view. The
    // block's last statement returns, so the code after it runs only on a break.
    missingId: {
      id = R.id.bat1_name;
      // findChildViewById searches the views below rootView and returns the match typed to the
      // variable. A view of the wrong class under this ID therefore fails with a
      // ClassCastException, not the missing-ID message.
      TextView bat1Name = ViewBindings.findChildViewById(rootView, id);
      if (bat1Name == null) {
        break missingId;
      }

      // IDs written with underscores map to camel-case fields, so bat1_score fills bat1Score.
      id = R.id.bat1_score;
      TextView bat1Score = ViewBindings.findChildViewById(rootView, id);
      if (bat1Score == null) {
        break missingId;
      }

      id = R.id.bat2_name;
      TextView bat2Name = ViewBindings.findChildViewById(rootView, id);
      if (bat2Name == null) {
        break missingId;
      }

      id = R.id.bat2_score;
      TextView bat2Score = ViewBindings.findChildViewById(rootView, id);
      if (bat2Score == null) {
        break missingId;
      }

      id = R.id.bowl_name;
      TextView bowlName = ViewBindings.findChildViewById(rootView, id);
      if (bowlName == null) {
        break missingId;
      }

      id = R.id.bowl_overs;
      TextView bowlOvers = ViewBindings.findChildViewById(rootView, id);
      if (bowlOvers == null) {
        break missingId;
      }

      // This ID and the other camel-case ones, such as matchDate, are used unchanged as field
      // names.
      id = R.id.currentPlayersLL;
      LinearLayout currentPlayersLL = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayersLL == null) {
        break missingId;
      }

      id = R.id.matchDate;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.match_status;
      TextView matchStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchStatus == null) {
        break missingId;
      }

      // The RecyclerView is only found and stored here; nothing in this class sets its adapter or
      // layout manager.
      id = R.id.overData;
      RecyclerView overData = ViewBindings.findChildViewById(rootView, id);
      if (overData == null) {
        break missingId;
      }

      id = R.id.score_status;
      TextView scoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (scoreStatus == null) {
        break missingId;
      }

      id = R.id.score_status_completed;
      TextView scoreStatusCompleted = ViewBindings.findChildViewById(rootView, id);
      if (scoreStatusCompleted == null) {
        break missingId;
      }

      id = R.id.seriesName;
      TextView seriesName = ViewBindings.findChildViewById(rootView, id);
      if (seriesName == null) {
        break missingId;
      }

      id = R.id.team1FullName;
      TextView team1FullName = ViewBindings.findChildViewById(rootView, id);
      if (team1FullName == null) {
        break missingId;
      }

      id = R.id.team1Logo;
      ImageView team1Logo = ViewBindings.findChildViewById(rootView, id);
      if (team1Logo == null) {
        break missingId;
      }

      id = R.id.team1Name;
      TextView team1Name = ViewBindings.findChildViewById(rootView, id);
      if (team1Name == null) {
        break missingId;
      }

      id = R.id.team1Score;
      TextView team1Score = ViewBindings.findChildViewById(rootView, id);
      if (team1Score == null) {
        break missingId;
      }

      id = R.id.team2FullName;
      TextView team2FullName = ViewBindings.findChildViewById(rootView, id);
      if (team2FullName == null) {
        break missingId;
      }

      id = R.id.team2Logo;
      ImageView team2Logo = ViewBindings.findChildViewById(rootView, id);
      if (team2Logo == null) {
        break missingId;
      }

      id = R.id.team2Name;
      TextView team2Name = ViewBindings.findChildViewById(rootView, id);
      if (team2Name == null) {
        break missingId;
      }

      id = R.id.team2Score;
      TextView team2Score = ViewBindings.findChildViewById(rootView, id);
      if (team2Score == null) {
        break missingId;
      }

      id = R.id.wonAmount;
      TextView wonAmount = ViewBindings.findChildViewById(rootView, id);
      if (wonAmount == null) {
        break missingId;
      }

      // Last lookup. If only wonAmountLL is missing, all twenty-two earlier finds are discarded
      // and the message names wonAmountLL.
      id = R.id.wonAmountLL;
      LinearLayout wonAmountLL = ViewBindings.findChildViewById(rootView, id);
      if (wonAmountLL == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching getRoot's return type.
      return new ScorecardBinding((LinearLayout) rootView, bat1Name, bat1Score, bat2Name, bat2Score,
          bowlName, bowlOvers, currentPlayersLL, matchDate, matchStatus, overData, scoreStatus,
          scoreStatusCompleted, seriesName, team1FullName, team1Logo, team1Name, team1Score,
          team2FullName, team2Logo, team2Name, team2Score, wonAmount, wonAmountLL);
    }
    // Converts the failed ID into its package:id/entry name; for example, a missing team2Logo
    // yields a message ending in id/team2Logo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps every field and the return value of bind
    // matching their NonNull marks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
