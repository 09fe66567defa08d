/*
 * Binds the joined-contest layout, a FrameLayout root with a RecyclerView, a LinearLayout and a
 * SwipeRefreshLayout. The two inflate overloads produce a view tree and pass it to bind, the only
 * path to the private constructor. bind resolves the three children by ID and rejects the tree at
 * the first one that is absent. Instances are fixed holders of those references.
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

public final class FragmentMyContestJoinedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView challenges;

  @NonNull
  public final LinearLayout noContestLL;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentMyContestJoinedBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView challenges, @NonNull LinearLayout noContestLL,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.challenges = challenges;
    this.noContestLL = noContestLL;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyContestJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyContestJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from it without being added here.
    // Adding is left to the branch below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_contest_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyContestJoinedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its ID for the error.
    int id;
    missingId: {
      // Lookups run in the order challenges, noContestLL, swipeRefresh, and the error names
      // whichever fails first.
      id = R.id.challenges;
      RecyclerView challenges = ViewBindings.findChildViewById(rootView, id);
      if (challenges == null) {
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

      // The cast requires a FrameLayout root, and it runs only once all three children are found.
      return new FragmentMyContestJoinedBinding((FrameLayout) rootView, challenges, noContestLL,
          swipeRefresh);
    }
    // The resource name, not the raw integer ID, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
