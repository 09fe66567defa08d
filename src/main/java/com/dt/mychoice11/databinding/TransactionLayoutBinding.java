/*
 * Binds one transaction row layout so a list item can set four text fields: date and time, amount,
 * status and type. inflate builds the row and hands its root to bind. bind looks up each text view
 * by id and returns a binding only when all four exist, otherwise it throws naming the first
 * missing id. The fields are final, so a holder can reuse one binding for each item it shows.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class TransactionLayoutBinding implements ViewBinding {
  /**
   * bind casts the row root to LinearLayout, so the layout must start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView DataAndTimeTV;

  @NonNull
  public final TextView RsTV;

  @NonNull
  public final TextView statusTr;

  @NonNull
  public final TextView typeTV;

  /**
   * Private, with four TextView parameters in a row. Their order must match DataAndTimeTV, RsTV,
   * statusTr, typeTV, since a swap would compile and mislabel the row.
   */
  private TransactionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView DataAndTimeTV, @NonNull TextView RsTV, @NonNull TextView statusTr,
      @NonNull TextView typeTV) {
    this.rootView = rootView;
    this.DataAndTimeTV = DataAndTimeTV;
    this.RsTV = RsTV;
    this.statusTr = statusTr;
    this.typeTV = typeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent but not attached, so the call returns the row itself;
    // addView then attaches it only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.transaction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Checks run DataAndTimeTV, RsTV, statusTr, typeTV. If RsTV and typeTV are both absent, the
    // exception names RsTV.
    missingId: {
      id = R.id.DataAndTimeTV;
      TextView DataAndTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (DataAndTimeTV == null) {
        break missingId;
      }

      id = R.id.RsTV;
      TextView RsTV = ViewBindings.findChildViewById(rootView, id);
      if (RsTV == null) {
        break missingId;
      }

      id = R.id.statusTr;
      TextView statusTr = ViewBindings.findChildViewById(rootView, id);
      if (statusTr == null) {
        break missingId;
      }

      id = R.id.typeTV;
      TextView typeTV = ViewBindings.findChildViewById(rootView, id);
      if (typeTV == null) {
        break missingId;
      }

      return new TransactionLayoutBinding((LinearLayout) rootView, DataAndTimeTV, RsTV, statusTr,
          typeTV);
    }
    // Names the missing view by its package:id/name form rather than its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
