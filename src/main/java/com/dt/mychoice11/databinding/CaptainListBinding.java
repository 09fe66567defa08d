/*
 * Gives typed access to the eleven child views of a captain_list layout: nine TextViews, a
 * CircleImageView and an inner LinearLayout held as rl. inflate builds the tree and bind resolves
 * each view by id in a fixed order, constructing the holder only when all are found. A failed
 * lookup stops the sequence at once, so the thrown message names the first missing id in that
 * order. Once built, every field is final and points into the same view tree that getRoot returns.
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

public final class CaptainListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView captain;

  @NonNull
  public final TextView captainPercentage;

  @NonNull
  public final TextView lastMatch;

  /**
   * CircleImageView comes from the de.hdodenhof library. The lookup result is assigned to this
   * type, so the layout must declare that widget under the playerImage id or the assignment fails
   * with ClassCastException.
   */
  @NonNull
  public final CircleImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView points;

  /**
   * A nested LinearLayout found by id among the root's children, so it is a different view from
   * rootView even though both have the same class.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView vicecaptain;

  @NonNull
  public final TextView vicecaptainPercentage;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private CaptainListBinding(@NonNull LinearLayout rootView, @NonNull TextView captain,
      @NonNull TextView captainPercentage, @NonNull TextView lastMatch,
      @NonNull CircleImageView playerImage, @NonNull TextView playerName, @NonNull TextView points,
      @NonNull LinearLayout rl, @NonNull TextView teamName, @NonNull TextView tvRole,
      @NonNull TextView vicecaptain, @NonNull TextView vicecaptainPercentage) {
    this.rootView = rootView;
    this.captain = captain;
    this.captainPercentage = captainPercentage;
    this.lastMatch = lastMatch;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.points = points;
    this.rl = rl;
    this.teamName = teamName;
    this.tvRole = tvRole;
    this.vicecaptain = vicecaptain;
    this.vicecaptainPercentage = vicecaptainPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater give the root parent's layout
    // params. The attach, if requested, happens afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.captain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptainListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.captain;
      TextView captain = ViewBindings.findChildViewById(rootView, id);
      if (captain == null) {
        break missingId;
      }

      id = R.id.captainPercentage;
      TextView captainPercentage = ViewBindings.findChildViewById(rootView, id);
      if (captainPercentage == null) {
        break missingId;
      }

      id = R.id.lastMatch;
      TextView lastMatch = ViewBindings.findChildViewById(rootView, id);
      if (lastMatch == null) {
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

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The layout id is tv_role while the field is tvRole, so searching the XML for the field
      // name will not find it.
      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.vicecaptain;
      TextView vicecaptain = ViewBindings.findChildViewById(rootView, id);
      if (vicecaptain == null) {
        break missingId;
      }

      id = R.id.vicecaptainPercentage;
      TextView vicecaptainPercentage = ViewBindings.findChildViewById(rootView, id);
      if (vicecaptainPercentage == null) {
        break missingId;
      }

      return new CaptainListBinding((LinearLayout) rootView, captain, captainPercentage, lastMatch,
          playerImage, playerName, points, rl, teamName, tvRole, vicecaptain,
          vicecaptainPercentage);
    }
    // Example: if teamName and vicecaptain were both absent, the break at teamName leaves id equal
    // to R.id.teamName, so the exception names teamName and never reaches vicecaptain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
