/*
 * Inflates or wraps the star_list layout and holds its six required child views: a
 * CircleImageView, three TextViews, a LinearLayout and an AppCompatRatingBar. Both inflate
 * overloads end in bind. bind looks the IDs up in order and either builds the binding or throws
 * naming the first missing ID.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView points;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final AppCompatRatingBar stars;

  @NonNull
  public final TextView teamName;

  /**
   * Private, so instances come only from bind. The three TextView parameters share a type, so
   * their order must match the call in bind.
   */
  private StarListBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView playerImage,
      @NonNull TextView playerName, @NonNull TextView points, @NonNull LinearLayout rl,
      @NonNull AppCompatRatingBar stars, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.points = points;
    this.rl = rl;
    this.stars = stars;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a parent only lends layout params. Passing true for attachToParent
    // needs a non-null parent at addView.
    View root = inflater.inflate(R.layout.star_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view so that its ID can be reported.
    int id;
    // A null lookup breaks out with id naming that view. If both points and stars are missing,
    // only points is reported because it is checked first.
    missingId: {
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

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.rl;
      // The view under rl must be a LinearLayout in the layout, or the typed assignment fails with
      // a ClassCastException.
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.stars;
      // stars is an AppCompatRatingBar; bind only finds it and sets no rating.
      AppCompatRatingBar stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new StarListBinding((LinearLayout) rootView, playerImage, playerName, points, rl,
          stars, teamName);
    }
    // Gives the package:id/entry name of the ID held at the break, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
