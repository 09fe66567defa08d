/*
 * Holds typed references into the overs_single layout: a LinearLayout root, a RecyclerView
 * overData, and two TextViews, overNumber and overScore. The inflate overloads build the tree and
 * pass it to bind. bind looks up the three children in field order and constructs the binding only
 * when all exist; otherwise it throws, naming the first absent id.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class OversSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only locates this RecyclerView and sets no adapter or layout manager, so the caller must
   * supply both before any items show.
   */
  @NonNull
  public final RecyclerView overData;

  @NonNull
  public final TextView overNumber;

  @NonNull
  public final TextView overScore;

  private OversSingleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView overData,
      @NonNull TextView overNumber, @NonNull TextView overScore) {
    this.rootView = rootView;
    this.overData = overData;
    this.overNumber = overNumber;
    this.overScore = overScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OversSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OversSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching by hand keeps the returned root
    // the LinearLayout itself.
    View root = inflater.inflate(R.layout.overs_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OversSingleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.overData;
      RecyclerView overData = ViewBindings.findChildViewById(rootView, id);
      if (overData == null) {
        break missingId;
      }

      id = R.id.overNumber;
      TextView overNumber = ViewBindings.findChildViewById(rootView, id);
      if (overNumber == null) {
        break missingId;
      }

      id = R.id.overScore;
      TextView overScore = ViewBindings.findChildViewById(rootView, id);
      if (overScore == null) {
        break missingId;
      }

      return new OversSingleBinding((LinearLayout) rootView, overData, overNumber, overScore);
    }
    // If overData and overScore are both absent, only overData is reported, since the block breaks
    // at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
