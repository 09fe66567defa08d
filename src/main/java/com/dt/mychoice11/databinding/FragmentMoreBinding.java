/*
 * Binds the more-menu layout, a LinearLayout root with seven LinearLayout rows. bind checks all
 * seven IDs one by one, in the order they are declared. The private constructor runs only after
 * every row has been found, so a built instance never holds a null row. Callers reach bind
 * directly with an existing tree or through inflate, which can also add the root to a parent.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout howToPlay;

  @NonNull
  public final LinearLayout pointsSystem;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout referEarnLL;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final LinearLayout ticket;

  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout howToPlay,
      @NonNull LinearLayout pointsSystem, @NonNull LinearLayout privacyPolicy,
      @NonNull LinearLayout referEarnLL, @NonNull LinearLayout support, @NonNull LinearLayout terms,
      @NonNull LinearLayout ticket) {
    this.rootView = rootView;
    this.howToPlay = howToPlay;
    this.pointsSystem = pointsSystem;
    this.privacyPolicy = privacyPolicy;
    this.referEarnLL = referEarnLL;
    this.support = support;
    this.terms = terms;
    this.ticket = ticket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. When attachToParent is true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its ID for the error.
    int id;
    missingId: {
      // With seven sequential lookups, a missing ticket row is detected only after the other six
      // succeed. At that point id holds R.id.ticket for the message.
      id = R.id.howToPlay;
      // The lookup is generic, so a view found under one of these IDs that is not a LinearLayout
      // fails with ClassCastException at its assignment, not with the missing-view error.
      LinearLayout howToPlay = ViewBindings.findChildViewById(rootView, id);
      if (howToPlay == null) {
        break missingId;
      }

      id = R.id.pointsSystem;
      LinearLayout pointsSystem = ViewBindings.findChildViewById(rootView, id);
      if (pointsSystem == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.referEarnLL;
      LinearLayout referEarnLL = ViewBindings.findChildViewById(rootView, id);
      if (referEarnLL == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.terms;
      LinearLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.ticket;
      LinearLayout ticket = ViewBindings.findChildViewById(rootView, id);
      if (ticket == null) {
        break missingId;
      }

      // The root itself must also be a LinearLayout, or this cast throws after all seven rows were
      // found.
      return new FragmentMoreBinding((LinearLayout) rootView, howToPlay, pointsSystem, privacyPolicy,
          referEarnLL, support, terms, ticket);
    }
    // Only the first missing row is named. For example, if support and terms are both absent, the
    // message names support.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
