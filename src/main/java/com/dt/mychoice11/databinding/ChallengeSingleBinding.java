/*
 * Gives typed access to the nineteen child views of a challenge_single layout: twelve TextViews,
 * three nested LinearLayouts, an ImageView, a RecyclerView, a ProgressBar and a plain View.
 * inflate creates the tree from the layout resource and passes its root to bind, which resolves
 * the views one id at a time in field order. The holder is constructed only after every lookup
 * returns non-null. The first null stops the chain, and bind throws a NullPointerException
 * carrying that id's resource name.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class ChallengeSingleBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot. It is typed LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonus;

  @NonNull
  public final TextView confirmed;

  @NonNull
  public final TextView confirmedContest;

  @NonNull
  public final TextView entries;

  @NonNull
  public final TextView entryFee;

  @NonNull
  public final TextView firstprize;

  @NonNull
  public final TextView percentageWinner;

  /**
   * priceLay and prizeLay come from two separate ids, price_lay and prize_lay, which differ in one
   * letter. Each resolves to its own view.
   */
  @NonNull
  public final LinearLayout priceLay;

  @NonNull
  public final TextView prizeAmount;

  @NonNull
  public final LinearLayout prizeLay;

  @NonNull
  public final TextView realFee;

  @NonNull
  public final ImageView showRV;

  @NonNull
  public final TextView teamCount;

  @NonNull
  public final LinearLayout teamCountLL;

  /**
   * Only located here. The holder sets no adapter or layout manager, so the caller must supply
   * both before the list shows items.
   */
  @NonNull
  public final RecyclerView teamCountRV;

  /**
   * Found by id only. Its max and progress stay as the layout declares them until a caller changes
   * them.
   */
  @NonNull
  public final ProgressBar teamEnteredPB;

  @NonNull
  public final TextView teamsLeft;

  @NonNull
  public final TextView totalTeams;

  /**
   * Bare View type, so the layout may use any widget for view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Takes nineteen view arguments in field order, and bind is its only caller. Adding a view
   * therefore means changing bind, this signature and the call together.
   */
  private ChallengeSingleBinding(@NonNull LinearLayout rootView, @NonNull TextView bonus,
      @NonNull TextView confirmed, @NonNull TextView confirmedContest, @NonNull TextView entries,
      @NonNull TextView entryFee, @NonNull TextView firstprize, @NonNull TextView percentageWinner,
      @NonNull LinearLayout priceLay, @NonNull TextView prizeAmount, @NonNull LinearLayout prizeLay,
      @NonNull TextView realFee, @NonNull ImageView showRV, @NonNull TextView teamCount,
      @NonNull LinearLayout teamCountLL, @NonNull RecyclerView teamCountRV,
      @NonNull ProgressBar teamEnteredPB, @NonNull TextView teamsLeft, @NonNull TextView totalTeams,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.confirmed = confirmed;
    this.confirmedContest = confirmedContest;
    this.entries = entries;
    this.entryFee = entryFee;
    this.firstprize = firstprize;
    this.percentageWinner = percentageWinner;
    this.priceLay = priceLay;
    this.prizeAmount = prizeAmount;
    this.prizeLay = prizeLay;
    this.realFee = realFee;
    this.showRV = showRV;
    this.teamCount = teamCount;
    this.teamCountLL = teamCountLL;
    this.teamCountRV = teamCountRV;
    this.teamEnteredPB = teamEnteredPB;
    this.teamsLeft = teamsLeft;
    this.totalTeams = totalTeams;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so parent only supplies layout params. Adding the
    // view to parent is done separately just below.
    View root = inflater.inflate(R.layout.challenge_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeSingleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      id = R.id.confirmedContest;
      TextView confirmedContest = ViewBindings.findChildViewById(rootView, id);
      if (confirmedContest == null) {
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

      // price_lay is looked up before prize_lay, so if both are missing the message names
      // price_lay.
      id = R.id.price_lay;
      LinearLayout priceLay = ViewBindings.findChildViewById(rootView, id);
      if (priceLay == null) {
        break missingId;
      }

      id = R.id.prizeAmount;
      TextView prizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (prizeAmount == null) {
        break missingId;
      }

      id = R.id.prize_lay;
      LinearLayout prizeLay = ViewBindings.findChildViewById(rootView, id);
      if (prizeLay == null) {
        break missingId;
      }

      id = R.id.real_fee;
      TextView realFee = ViewBindings.findChildViewById(rootView, id);
      if (realFee == null) {
        break missingId;
      }

      id = R.id.showRV;
      ImageView showRV = ViewBindings.findChildViewById(rootView, id);
      if (showRV == null) {
        break missingId;
      }

      id = R.id.teamCount;
      TextView teamCount = ViewBindings.findChildViewById(rootView, id);
      if (teamCount == null) {
        break missingId;
      }

      id = R.id.teamCountLL;
      LinearLayout teamCountLL = ViewBindings.findChildViewById(rootView, id);
      if (teamCountLL == null) {
        break missingId;
      }

      id = R.id.teamCountRV;
      // The generic lookup returns whatever type the call site asks for. A view with the
      // teamCountRV id that is not a RecyclerView fails here with ClassCastException, not with the
      // missing-view message.
      RecyclerView teamCountRV = ViewBindings.findChildViewById(rootView, id);
      if (teamCountRV == null) {
        break missingId;
      }

      id = R.id.teamEnteredPB;
      ProgressBar teamEnteredPB = ViewBindings.findChildViewById(rootView, id);
      if (teamEnteredPB == null) {
        break missingId;
      }

      id = R.id.teamsLeft;
      TextView teamsLeft = ViewBindings.findChildViewById(rootView, id);
      if (teamsLeft == null) {
        break missingId;
      }

      id = R.id.totalTeams;
      TextView totalTeams = ViewBindings.findChildViewById(rootView, id);
      if (totalTeams == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all nineteen checks pass, so every argument is non-null as the
      // constructor's @NonNull parameters require.
      return new ChallengeSingleBinding((LinearLayout) rootView, bonus, confirmed,
          confirmedContest, entries, entryFee, firstprize, percentageWinner, priceLay, prizeAmount,
          prizeLay, realFee, showRV, teamCount, teamCountLL, teamCountRV, teamEnteredPB, teamsLeft,
          totalTeams, viewLine);
    }
    // Example: with teamsLeft missing, the break after its lookup leaves id equal to
    // R.id.teamsLeft. The message then ends with that id's resource name in package:id/teamsLeft
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
