/*
 * Wraps the scoreboard_bowler layout, a LinearLayout root holding six TextViews and one
 * CircleImageView, all exposed as final fields. Each inflate overload inflates the layout and
 * hands the root to bind, which looks up seven ids in a fixed order. A binding is returned only
 * when every lookup succeeds. Otherwise bind throws a NullPointerException naming the first id it
 * could not find.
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

public final class ScoreboardBowlerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView economyRate;

  @NonNull
  public final TextView maiden;

  @NonNull
  public final TextView overs;

  /**
   * A CircleImageView from the de.hdodenhof library. The view with id playerImage must be that
   * class or a subclass of it.
   */
  @NonNull
  public final CircleImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView runs;

  @NonNull
  public final TextView wickets;

  private ScoreboardBowlerBinding(@NonNull LinearLayout rootView, @NonNull TextView economyRate,
      @NonNull TextView maiden, @NonNull TextView overs, @NonNull CircleImageView playerImage,
      @NonNull TextView playerName, @NonNull TextView runs, @NonNull TextView wickets) {
    this.rootView = rootView;
    this.economyRate = economyRate;
    this.maiden = maiden;
    this.overs = overs;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.runs = runs;
    this.wickets = wickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreboardBowlerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no layout parameters come from a container and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreboardBowlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only lends layout parameters. false keeps the returned view as the
    // LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.scoreboard_bowler, parent, false);
    // True with a null parent throws at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreboardBowlerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.economyRate;
      TextView economyRate = ViewBindings.findChildViewById(rootView, id);
      if (economyRate == null) {
        break missingId;
      }

      id = R.id.maiden;
      TextView maiden = ViewBindings.findChildViewById(rootView, id);
      if (maiden == null) {
        break missingId;
      }

      id = R.id.overs;
      TextView overs = ViewBindings.findChildViewById(rootView, id);
      if (overs == null) {
        break missingId;
      }

      id = R.id.playerImage;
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

      id = R.id.wickets;
      TextView wickets = ViewBindings.findChildViewById(rootView, id);
      if (wickets == null) {
        break missingId;
      }

      // The root cast means bind only accepts a LinearLayout root. Any other class throws
      // ClassCastException here after all seven children were found.
      return new ScoreboardBowlerBinding((LinearLayout) rootView, economyRate, maiden, overs,
          playerImage, playerName, runs, wickets);
    }
    // id holds the id that broke out of the block. For example, if overs is missing after
    // economyRate and maiden were found, the message names overs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
