/*
 * Binds a layout made of a top bar (back control, title, label) and a RecyclerView list under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind resolves the
 * views in a fixed order and either builds the binding or throws, naming the first absent ID.
 * Callers then read the public final fields, and getRoot supplies the view to install as content.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class ActivityAllQueriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  /**
   * main is the root object itself, not a separate child, so main and getRoot() return the same
   * view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvQueryList;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvAllQuery;

  private ActivityAllQueriesBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvQueryList, @NonNull TextView title,
      @NonNull ConstraintLayout topBar, @NonNull TextView tvAllQuery) {
    this.rootView = rootView;
    this.back = back;
    this.main = main;
    this.rvQueryList = rvQueryList;
    this.title = title;
    this.topBar = topBar;
    this.tvAllQuery = tvAllQuery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllQueriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllQueriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true, parent must be non-null, or
    // addView below fails.
    View root = inflater.inflate(R.layout.activity_all_queries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllQueriesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      LinearLayout back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }

      // main is not searched for: the root is cast directly. If the root is not a
      // ConstraintLayout, this throws ClassCastException, but only after back has been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Each result is cast to the declared type on assignment. A view with the right ID but a
      // different class throws ClassCastException rather than being reported missing.
      RecyclerView rvQueryList = ViewBindings.findChildViewById(rootView, R.id.rv_query_list);
      if (rvQueryList == null) {
        id = R.id.rv_query_list;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
      if (topBar == null) {
        id = R.id.top_bar;
        break missingId;
      }

      TextView tvAllQuery = ViewBindings.findChildViewById(rootView, R.id.tv_all_query);
      if (tvAllQuery == null) {
        id = R.id.tv_all_query;
        break missingId;
      }

      return new ActivityAllQueriesBinding((ConstraintLayout) rootView, back, main, rvQueryList,
          title, topBar, tvAllQuery);
    }
    // This is reached only through a break, so id holds the ID that failed. Its resource name,
    // such as one ending in id/rv_query_list, makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
