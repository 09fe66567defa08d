/*
 * Wraps the scoreboard_batsman layout, a LinearLayout root holding seven TextViews and one
 * CircleImageView, all exposed as final fields. Either inflate overload inflates the layout and
 * passes the root to bind. bind can also be called on a root inflated elsewhere. bind resolves
 * eight ids one after another and builds the object only when every view exists. If one is
 * missing, it throws a NullPointerException that carries that id's resource name.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScoreboardBatsmanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balls;

  @NonNull
  public final TextView fours;

  @NonNull
  public final TextView outString;

  /**
   * The image view comes from the de.hdodenhof circleimageview library, and the view under id
   * playerImage must be of that class.
   */
  @NonNull
  public final CircleImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView runs;

  @NonNull
  public final TextView sixs;

  @NonNull
  public final TextView strikeRate;

  private ScoreboardBatsmanBinding(@NonNull LinearLayout rootView, @NonNull TextView balls,
      @NonNull TextView fours, @NonNull TextView outString, @NonNull CircleImageView playerImage,
      @NonNull TextView playerName, @NonNull TextView runs, @NonNull TextView sixs,
      @NonNull TextView strikeRate) {
    this.rootView = rootView;
    this.balls = balls;
    this.fours = fours;
    this.outString = outString;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.runs = runs;
    this.sixs = sixs;
    this.strikeRate = strikeRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreboardBatsmanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreboardBatsmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root, and not the parent, as the value passed to bind. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.scoreboard_batsman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreboardBatsmanBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // The checks run in field order and stop at the first null. A layout missing both runs and
    // strikeRate therefore reports only runs, and the views already found are dropped.
    missingId: {
      id = R.id.balls;
      TextView balls = ViewBindings.findChildViewById(rootView, id);
      if (balls == null) {
        break missingId;
      }

      id = R.id.fours;
      TextView fours = ViewBindings.findChildViewById(rootView, id);
      if (fours == null) {
        break missingId;
      }

      id = R.id.outString;
      TextView outString = ViewBindings.findChildViewById(rootView, id);
      if (outString == null) {
        break missingId;
      }

      id = R.id.playerImage;
      // The lookup is generic, so a view under this id that is not a CircleImageView throws
      // ClassCastException at this assignment rather than reaching the missing-view path.
      CircleImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.runs;
      TextView runs = ViewBindings.findChildViewById(rootView, id);
      if (runs == null) {
        break missingId;
      }

      id = R.id.sixs;
      TextView sixs = ViewBindings.findChildViewById(rootView, id);
      if (sixs == null) {
        break missingId;
      }

      id = R.id.strikeRate;
      TextView strikeRate = ViewBindings.findChildViewById(rootView, id);
      if (strikeRate == null) {
        break missingId;
      }

      return new ScoreboardBatsmanBinding((LinearLayout) rootView, balls, fours, outString,
          playerImage, playerName, runs, sixs, strikeRate);
    }
    // getResourceName gives the full package:type/name form of the id. The exception is a
    // NullPointerException because one required view resolved to null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
