/*
 * Binds the live_challenge_single layout, a LinearLayout root with twelve TextViews for contest
 * details such as entry fee, prize amount, rank and win amount. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing view to bind. Both paths converge on
 * bind, which checks all twelve children in a fixed order and throws on the first missing one. The
 * resulting object never changes: getRoot returns the root, and each view is exposed through a
 * public final field.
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

public final class LiveChallengeSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor sets all twelve view fields once and they are never reassigned, so a reference
   * taken from a binding stays the same for that binding's lifetime.
   */
  @NonNull
  public final TextView bonus;

  @NonNull
  public final TextView confirmed;

  @NonNull
  public final TextView entries;

  @NonNull
  public final TextView entryFee;

  @NonNull
  public final TextView firstprize;

  @NonNull
  public final TextView percentageWinner;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView prizeAmount;

  @NonNull
  public final TextView prizeType;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView winAmount;

  private LiveChallengeSingleBinding(@NonNull LinearLayout rootView, @NonNull TextView bonus,
      @NonNull TextView confirmed, @NonNull TextView entries, @NonNull TextView entryFee,
      @NonNull TextView firstprize, @NonNull TextView percentageWinner, @NonNull TextView points,
      @NonNull TextView prizeAmount, @NonNull TextView prizeType, @NonNull TextView rank,
      @NonNull TextView teamName, @NonNull TextView winAmount) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.confirmed = confirmed;
    this.entries = entries;
    this.entryFee = entryFee;
    this.firstprize = firstprize;
    this.percentageWinner = percentageWinner;
    this.points = points;
    this.prizeAmount = prizeAmount;
    this.prizeType = prizeType;
    this.rank = rank;
    this.teamName = teamName;
    this.winAmount = winAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChallengeSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent; the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChallengeSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the inflater use parent for layout params while
    // leaving the add to the explicit step below.
    View root = inflater.inflate(R.layout.live_challenge_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChallengeSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twelve lookups run in the same order as the constructor arguments, each assigning id
    // first. For example, if bonus and confirmed exist but entries does not, the break leaves id
    // as R.id.entries and the remaining nine lookups never run.
    missingId: {
      id = R.id.bonus;
      TextView bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.confirmed;
      TextView confirmed = ViewBindings.findChildViewById(rootView, id);
      if (confirmed == null) {
        break missingId;
      }

      id = R.id.entries;
      TextView entries = ViewBindings.findChildViewById(rootView, id);
      if (entries == null) {
        break missingId;
      }

      id = R.id.entryFee;
      TextView entryFee = ViewBindings.findChildViewById(rootView, id);
      if (entryFee == null) {
        break missingId;
      }

      id = R.id.firstprize;
      TextView firstprize = ViewBindings.findChildViewById(rootView, id);
      if (firstprize == null) {
        break missingId;
      }

      id = R.id.percentageWinner;
      TextView percentageWinner = ViewBindings.findChildViewById(rootView, id);
      if (percentageWinner == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.prizeAmount;
      TextView prizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (prizeAmount == null) {
        break missingId;
      }

      id = R.id.prizeType;
      TextView prizeType = ViewBindings.findChildViewById(rootView, id);
      if (prizeType == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.winAmount;
      TextView winAmount = ViewBindings.findChildViewById(rootView, id);
      if (winAmount == null) {
        break missingId;
      }

      // All twelve views are non-null here; the cast requires the root itself to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new LiveChallengeSingleBinding((LinearLayout) rootView, bonus, confirmed, entries,
          entryFee, firstprize, percentageWinner, points, prizeAmount, prizeType, rank, teamName,
          winAmount);
    }
    // Only reached via break, so id always holds the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
