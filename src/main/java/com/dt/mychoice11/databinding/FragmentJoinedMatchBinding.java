/*
 * Gives typed access to the joined-match screen, a FrameLayout root holding a RecyclerView, a
 * LinearLayout and a SwipeRefreshLayout. Callers either inflate the layout or pass an
 * already-inflated tree, and both routes end in bind. bind looks up each child by ID and only then
 * calls the private constructor, so an instance never holds a null child. The fields are final, so
 * each reference stays tied to the view tree it was bound from.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class FragmentJoinedMatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView matches;

  @NonNull
  public final LinearLayout noContestLL;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentJoinedMatchBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView matches,
      @NonNull LinearLayout noContestLL, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.matches = matches;
    this.noContestLL = noContestLL;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinedMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinedMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which lets parent supply layout params while the flag below
    // decides on adding. Passing true with a null parent reaches addView on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_joined_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinedMatchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.matches;
      RecyclerView matches = ViewBindings.findChildViewById(rootView, id);
      if (matches == null) {
        break missingId;
      }

      id = R.id.noContestLL;
      LinearLayout noContestLL = ViewBindings.findChildViewById(rootView, id);
      if (noContestLL == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. If the layout's root is not a
      // FrameLayout, binding fails with ClassCastException rather than the missing-view error.
      return new FragmentJoinedMatchBinding((FrameLayout) rootView, matches, noContestLL,
          swipeRefresh);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
