/*
 * Inflates the scoreboard_child layout, or wraps a copy already inflated, and holds typed
 * references to its seven required child views. Both inflate overloads end in bind. bind looks
 * each ID up once and either builds the binding or throws, naming the first ID it could not find.
 * Callers read the public fields instead of calling findViewById themselves, and getRoot hands
 * back the LinearLayout to place on screen.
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
import com.dt.mychoice11.Utils.ExpandableHeightListView;

public final class ScoreboardChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableHeightListView batsman;

  @NonNull
  public final ExpandableHeightListView bowler;

  @NonNull
  public final TextView extras;

  @NonNull
  public final TextView notBatted;

  @NonNull
  public final TextView totalExtras;

  @NonNull
  public final TextView totalRuns;

  @NonNull
  public final TextView wicketOver;

  private ScoreboardChildBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableHeightListView batsman, @NonNull ExpandableHeightListView bowler,
      @NonNull TextView extras, @NonNull TextView notBatted, @NonNull TextView totalExtras,
      @NonNull TextView totalRuns, @NonNull TextView wicketOver) {
    this.rootView = rootView;
    this.batsman = batsman;
    this.bowler = bowler;
    this.extras = extras;
    this.notBatted = notBatted;
    this.totalExtras = totalExtras;
    this.totalRuns = totalRuns;
    this.wicketOver = wicketOver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreboardChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreboardChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. A parent, when given, only supplies layout
    // params for the root, and the attachToParent flag alone decides the attach below.
    View root = inflater.inflate(R.layout.scoreboard_child, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreboardChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view so that its ID can be reported.
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. For example, if batsman
    // is found but bowler is not, id is R.id.bowler when the message is built.
    missingId: {
      id = R.id.batsman;
      ExpandableHeightListView batsman = ViewBindings.findChildViewById(rootView, id);
      if (batsman == null) {
        break missingId;
      }

      id = R.id.bowler;
      ExpandableHeightListView bowler = ViewBindings.findChildViewById(rootView, id);
      if (bowler == null) {
        break missingId;
      }

      id = R.id.extras;
      TextView extras = ViewBindings.findChildViewById(rootView, id);
      if (extras == null) {
        break missingId;
      }

      id = R.id.notBatted;
      TextView notBatted = ViewBindings.findChildViewById(rootView, id);
      if (notBatted == null) {
        break missingId;
      }

      id = R.id.totalExtras;
      TextView totalExtras = ViewBindings.findChildViewById(rootView, id);
      if (totalExtras == null) {
        break missingId;
      }

      id = R.id.totalRuns;
      TextView totalRuns = ViewBindings.findChildViewById(rootView, id);
      if (totalRuns == null) {
        break missingId;
      }

      // The underscore ID wicket_over fills the camel-case field wicketOver.
      id = R.id.wicket_over;
      TextView wicketOver = ViewBindings.findChildViewById(rootView, id);
      if (wicketOver == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. Any other view type fails here with a
      // ClassCastException rather than the missing-ID message.
      return new ScoreboardChildBinding((LinearLayout) rootView, batsman, bowler, extras, notBatted,
          totalExtras, totalRuns, wicketOver);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
