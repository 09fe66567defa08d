/*
 * Maps the player_list layout onto a binding whose root is a ConstraintLayout. Its twelve fields
 * are seven TextViews, an ImageView, a CircleImageView and three nested layouts. The two inflate
 * overloads create the tree and delegate to bind. bind walks the twelve ids in a fixed order,
 * keeping the current id in a local so a failed lookup can be named, and calls the constructor
 * only after every lookup has succeeded.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PlayerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView credit;

  @NonNull
  public final LinearLayout infoLay;

  @NonNull
  public final RelativeLayout ivLay;

  @NonNull
  public final TextView lastMatch;

  /**
   * A descendant found by R.id.mainLayout, held apart from rootView even though both are
   * ConstraintLayouts. The lookup searches beneath the root, so this is never the root object
   * itself.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CircleImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView selPer;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView selectedBy;

  @NonNull
  public final TextView teamName;

  /**
   * Invoked only from bind with all twelve views resolved; the argument order must match the field
   * order used there.
   */
  private PlayerListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView credit,
      @NonNull LinearLayout infoLay, @NonNull RelativeLayout ivLay, @NonNull TextView lastMatch,
      @NonNull ConstraintLayout mainLayout, @NonNull CircleImageView playerImage,
      @NonNull TextView playerName, @NonNull TextView point, @NonNull TextView selPer,
      @NonNull ImageView select, @NonNull TextView selectedBy, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.credit = credit;
    this.infoLay = infoLay;
    this.ivLay = ivLay;
    this.lastMatch = lastMatch;
    this.mainLayout = mainLayout;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.point = point;
    this.selPer = selPer;
    this.select = select;
    this.selectedBy = selectedBy;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the ConstraintLayout root. Because attachment is done
    // by addView, bind never receives the parent instead of the root.
    View root = inflater.inflate(R.layout.player_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.credit;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      // Resource ids keep their underscore form here, info_lay and iv_lay, while the matching
      // fields are named infoLay and ivLay.
      id = R.id.info_lay;
      LinearLayout infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.iv_lay;
      RelativeLayout ivLay = ViewBindings.findChildViewById(rootView, id);
      if (ivLay == null) {
        break missingId;
      }

      id = R.id.lastMatch;
      TextView lastMatch = ViewBindings.findChildViewById(rootView, id);
      if (lastMatch == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.playerImage;
      // CircleImageView comes from the de.hdodenhof library. The stored type must match the XML
      // element, or the assignment fails with ClassCastException.
      CircleImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.selPer;
      TextView selPer = ViewBindings.findChildViewById(rootView, id);
      if (selPer == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.selectedBy;
      TextView selectedBy = ViewBindings.findChildViewById(rootView, id);
      if (selectedBy == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes the layout root is one; binding any other
      // view type throws ClassCastException.
      return new PlayerListBinding((ConstraintLayout) rootView, credit, infoLay, ivLay, lastMatch,
          mainLayout, playerImage, playerName, point, selPer, select, selectedBy, teamName);
    }
    // For example, if only selectedBy is absent, the ten earlier lookups pass and teamName is
    // never checked. id ends as R.id.selectedBy, and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
