/*
 * Binds a row layout that shows three names in text views, star1name to star3name, for a user's
 * team in a contest. inflate creates the row and passes its root to bind. bind checks the three
 * ids in numeric order and builds the binding only when all are present; otherwise it throws with
 * the first missing id. The references are fixed once built.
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

public final class UserOverTeamContestSingleBinding implements ViewBinding {
  /**
   * Row root; bind casts the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView star1name;

  @NonNull
  public final TextView star2name;

  @NonNull
  public final TextView star3name;

  /**
   * Private. The three TextView parameters share a type, so their order must stay star1, star2,
   * star3 or the names would land in the wrong slots without any compile error.
   */
  private UserOverTeamContestSingleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView star1name, @NonNull TextView star2name, @NonNull TextView star3name) {
    this.rootView = rootView;
    this.star1name = star1name;
    this.star2name = star2name;
    this.star3name = star3name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOverTeamContestSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOverTeamContestSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so bind gets the row root; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.user_over_team_contest_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOverTeamContestSingleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups go star1name, star2name, star3name. If the second and third are both absent, the
    // exception names star2name.
    missingId: {
      id = R.id.star1name;
      TextView star1name = ViewBindings.findChildViewById(rootView, id);
      if (star1name == null) {
        break missingId;
      }

      id = R.id.star2name;
      TextView star2name = ViewBindings.findChildViewById(rootView, id);
      if (star2name == null) {
        break missingId;
      }

      id = R.id.star3name;
      TextView star3name = ViewBindings.findChildViewById(rootView, id);
      if (star3name == null) {
        break missingId;
      }

      return new UserOverTeamContestSingleBinding((LinearLayout) rootView, star1name, star2name,
          star3name);
    }
    // getResourceName maps the int id to package:id/name, so the message reads like id/star2name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
