/*
 * Gives typed access to the activity_stars layout, a LinearLayout root holding back and info
 * images, a continue button, a preview label, a player ListView and title, players and points
 * labels. inflate builds the view tree and passes its root to bind. bind checks the eight children
 * in declaration order and calls the private constructor only when all are found, so no field of a
 * returned binding is null.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class ActivityStarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnContinue;

  /**
   * A TextView despite the btn prefix, so it gets TextView APIs only and no Button styling or
   * methods.
   */
  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final ImageView info;

  /**
   * An AbsListView-based ListView, so the caller fills it through an adapter; the binding only
   * holds the reference.
   */
  @NonNull
  public final ListView playerList;

  /**
   * players, points and title are display labels whose text is set by the caller.
   */
  @NonNull
  public final TextView players;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView title;

  /**
   * Private so that only bind, after every lookup succeeded, can create an instance.
   */
  private ActivityStarsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button btnContinue, @NonNull TextView btnPreview, @NonNull ImageView info,
      @NonNull ListView playerList, @NonNull TextView players, @NonNull TextView points,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.btnContinue = btnContinue;
    this.btnPreview = btnPreview;
    this.info = info;
    this.playerList = playerList;
    this.players = players;
    this.points = points;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, which bind must receive for
    // its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_stars, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarsBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      // The first id checked that is missing stops the search: with back and title both gone, the
      // message names back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.playerList;
      ListView playerList = ViewBindings.findChildViewById(rootView, id);
      if (playerList == null) {
        break missingId;
      }

      id = R.id.players;
      TextView players = ViewBindings.findChildViewById(rootView, id);
      if (players == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new ActivityStarsBinding((LinearLayout) rootView, back, btnContinue, btnPreview, info,
          playerList, players, points, title);
    }
    // Resolves the numeric id to its resource name so the exception names the missing view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
