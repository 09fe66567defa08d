/*
 * Binds a date-group layout: a date header and a nested RecyclerView meant to hold that day's
 * rows. inflate creates the group and delegates to bind, which requires both ids under the root
 * and throws naming the first that is missing. The binding only holds the views; items appear in
 * transactionRV only after a caller gives it a layout manager and an adapter.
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

public final class TransactionLayoutDateBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * A nested list inside each group. It shows nothing until a layout manager and an adapter are
   * set on it.
   */
  @NonNull
  public final RecyclerView transactionRV;

  private TransactionLayoutDateBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull RecyclerView transactionRV) {
    this.rootView = rootView;
    this.date = date;
    this.transactionRV = transactionRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionLayoutDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionLayoutDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so bind receives the group root; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.transaction_layout_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionLayoutDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.transactionRV;
      RecyclerView transactionRV = ViewBindings.findChildViewById(rootView, id);
      if (transactionRV == null) {
        break missingId;
      }

      // Reached only when both date and transactionRV were found. If both are missing, the error
      // names date, the first checked.
      return new TransactionLayoutDateBinding((LinearLayout) rootView, date, transactionRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
