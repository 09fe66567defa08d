/*
 * Holds the inflated fragment_players layout together with direct references to eight of its child
 * views. Both inflate overloads inflate the layout and pass its root to bind, which is also the
 * entry point for a root inflated elsewhere. bind looks up every child by id and builds one
 * immutable binding, or throws a NullPointerException naming the first view it could not find.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class FragmentPlayersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout credits;

  @NonNull
  public final TextView creditsIcon;

  @NonNull
  public final TextView playerIcon;

  @NonNull
  public final LinearLayout players;

  @NonNull
  public final ListView playersList;

  @NonNull
  public final LinearLayout points;

  @NonNull
  public final TextView pointsIcon;

  @NonNull
  public final TextView selectionText;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private FragmentPlayersBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout credits,
      @NonNull TextView creditsIcon, @NonNull TextView playerIcon, @NonNull LinearLayout players,
      @NonNull ListView playersList, @NonNull LinearLayout points, @NonNull TextView pointsIcon,
      @NonNull TextView selectionText) {
    this.rootView = rootView;
    this.credits = credits;
    this.creditsIcon = creditsIcon;
    this.playerIcon = playerIcon;
    this.players = players;
    this.playersList = playersList;
    this.points = points;
    this.pointsIcon = pointsIcon;
    this.selectionText = selectionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML produce no layout parameters
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs. A non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_players, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so break carries the first missing id to the
    // error path. Views later in this order are not looked up after a miss.
    missingId: {
      id = R.id.credits;
      LinearLayout credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }

      id = R.id.creditsIcon;
      TextView creditsIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditsIcon == null) {
        break missingId;
      }

      id = R.id.playerIcon;
      TextView playerIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerIcon == null) {
        break missingId;
      }

      id = R.id.players;
      LinearLayout players = ViewBindings.findChildViewById(rootView, id);
      if (players == null) {
        break missingId;
      }

      id = R.id.playersList;
      ListView playersList = ViewBindings.findChildViewById(rootView, id);
      if (playersList == null) {
        break missingId;
      }

      id = R.id.points;
      LinearLayout points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsIcon;
      TextView pointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsIcon == null) {
        break missingId;
      }

      id = R.id.selectionText;
      TextView selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a FrameLayout, even when all eight
      // children were found.
      return new FragmentPlayersBinding((FrameLayout) rootView, credits, creditsIcon, playerIcon,
          players, playersList, points, pointsIcon, selectionText);
    }
    // getResourceName gives the package:type/entry form, so a missing credits view produces a
    // message ending in id/credits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
