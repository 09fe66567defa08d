/*
 * Binds the my-teams layout, a FrameLayout root with a TextView, a LinearLayout, a
 * SwipeRefreshLayout and a RecyclerView. Every construction passes through bind, which checks the
 * four IDs in declaration order and throws at the first one missing. The optional parent and
 * attach flag of inflate only affect where the root ends up, not which views are bound.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class FragmentMyTeamsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so the view under this ID must be a TextView or a subclass such as Button.
   * Any other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnCreateTeam;

  @NonNull
  public final LinearLayout noTeamsLL;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView teams;

  private FragmentMyTeamsBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCreateTeam,
      @NonNull LinearLayout noTeamsLL, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView teams) {
    this.rootView = rootView;
    this.btnCreateTeam = btnCreateTeam;
    this.noTeamsLL = noTeamsLL;
    this.swipeRefresh = swipeRefresh;
    this.teams = teams;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true flag then calls addView on parent, so parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_my_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTeamsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its ID for the error.
    int id;
    missingId: {
      // Order is btnCreateTeam, noTeamsLL, swipeRefresh, teams. If only teams is absent, three
      // lookups succeed before the block exits with id set to R.id.teams.
      id = R.id.btnCreateTeam;
      TextView btnCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTeam == null) {
        break missingId;
      }

      id = R.id.noTeamsLL;
      LinearLayout noTeamsLL = ViewBindings.findChildViewById(rootView, id);
      if (noTeamsLL == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.teams;
      RecyclerView teams = ViewBindings.findChildViewById(rootView, id);
      if (teams == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and it runs only after all four children are found.
      return new FragmentMyTeamsBinding((FrameLayout) rootView, btnCreateTeam, noTeamsLL,
          swipeRefresh, teams);
    }
    // Only the first missing view is reported, by its resource name, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
