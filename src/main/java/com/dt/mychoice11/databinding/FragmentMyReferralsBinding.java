/*
 * Binds the referrals layout, a FrameLayout root with a RecyclerView and a TextView. inflate
 * delivers the tree to bind, which resolves both children by ID. It builds the holder only when
 * both exist. The field ReferralsRV keeps the capitalised spelling of its resource ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class FragmentMyReferralsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView ReferralsRV;

  @NonNull
  public final TextView totalReferalEarned;

  private FragmentMyReferralsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView ReferralsRV, @NonNull TextView totalReferalEarned) {
    this.rootView = rootView;
    this.ReferralsRV = ReferralsRV;
    this.totalReferalEarned = totalReferalEarned;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. A true flag needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_my_referrals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReferralsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its ID for the error.
    int id;
    missingId: {
      // ReferralsRV is looked up first, so a layout lacking it throws before totalReferalEarned is
      // searched.
      id = R.id.ReferralsRV;
      RecyclerView ReferralsRV = ViewBindings.findChildViewById(rootView, id);
      if (ReferralsRV == null) {
        break missingId;
      }

      id = R.id.totalReferalEarned;
      TextView totalReferalEarned = ViewBindings.findChildViewById(rootView, id);
      if (totalReferalEarned == null) {
        break missingId;
      }

      // Reached only with both children found. The root cast requires a FrameLayout.
      return new FragmentMyReferralsBinding((FrameLayout) rootView, ReferralsRV, totalReferalEarned);
    }
    // The message carries the full resource name of whichever child was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
