/*
 * Binds a LinearLayout root holding a RecyclerView and two buttons. inflate builds the tree and
 * hands it to bind. bind resolves btnCreateTeam, btnJoin and teams in that order, then builds the
 * binding or throws with the first absent ID. Callers wire the buttons and fill the list through
 * the public fields.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class ActivityChooseTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateTeam;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final RecyclerView teams;

  /**
   * The constructor is private; bind calls it only after all three lookups have returned non-null.
   */
  private ActivityChooseTeamBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreateTeam, @NonNull Button btnJoin, @NonNull RecyclerView teams) {
    this.rootView = rootView;
    this.btnCreateTeam = btnCreateTeam;
    this.btnJoin = btnJoin;
    this.teams = teams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root unattached; it is added to parent only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_choose_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The order decides which view an error names: with btnJoin and teams both absent, the
      // message names btnJoin.
      Button btnCreateTeam = ViewBindings.findChildViewById(rootView, R.id.btnCreateTeam);
      if (btnCreateTeam == null) {
        id = R.id.btnCreateTeam;
        break missingId;
      }

      Button btnJoin = ViewBindings.findChildViewById(rootView, R.id.btnJoin);
      if (btnJoin == null) {
        id = R.id.btnJoin;
        break missingId;
      }

      RecyclerView teams = ViewBindings.findChildViewById(rootView, R.id.teams);
      if (teams == null) {
        id = R.id.teams;
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException despite all children being
      // present.
      return new ActivityChooseTeamBinding((LinearLayout) rootView, btnCreateTeam, btnJoin, teams);
    }
    // The ID reaching here always comes from a break, so the name matches the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
