/*
 * Binds the upcoming-leaderboard layout, a FrameLayout root with a RecyclerView, a
 * SwipeRefreshLayout and a TextView. Unlike the live leaderboard binding, it has no download
 * ImageView. Inflation always goes through bind, which checks the three children in declaration
 * order and builds the instance only when all are present. A missing child ends binding with a
 * NullPointerException naming that child's resource.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class FragmentLeaderboardUpcomingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView leaderboardRV;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView teamsCount;

  private FragmentLeaderboardUpcomingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView leaderboardRV, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView teamsCount) {
    this.rootView = rootView;
    this.leaderboardRV = leaderboardRV;
    this.swipeRefresh = swipeRefresh;
    this.teamsCount = teamsCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent until the
    // caller adds one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Adding happens below only on request, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_leaderboard_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardUpcomingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its ID for the error.
    int id;
    missingId: {
      // Example: if swipeRefresh is missing, id holds R.id.swipeRefresh when the block exits, and
      // teamsCount is never searched.
      id = R.id.leaderboardRV;
      RecyclerView leaderboardRV = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardRV == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.teamsCount;
      TextView teamsCount = ViewBindings.findChildViewById(rootView, id);
      if (teamsCount == null) {
        break missingId;
      }

      // Reached only with all three children found. The layout's root must be a FrameLayout for
      // the cast to succeed.
      return new FragmentLeaderboardUpcomingBinding((FrameLayout) rootView, leaderboardRV,
          swipeRefresh, teamsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
