/*
 * Binds the dialog_contest_join layout: a Button, a CheckBox, an ImageView and three TextViews
 * under a LinearLayout root. inflate produces the view tree, and bind resolves the six views in
 * field order. It constructs the holder only when all are present and otherwise throws with the
 * first missing id. The holder only locates views and attaches no listeners, so wiring behaviour
 * between them is up to the caller.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class DialogContestJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJoinContest;

  @NonNull
  public final TextView cashBonus;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView entryFee;

  /**
   * Held by reference only, so its checked state is read live from the widget and is not cached
   * here.
   */
  @NonNull
  public final CheckBox termsCC;

  @NonNull
  public final TextView toPay;

  /**
   * Private; only bind calls it, after each of the six arguments has passed its null check.
   */
  private DialogContestJoinBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnJoinContest, @NonNull TextView cashBonus, @NonNull ImageView close,
      @NonNull TextView entryFee, @NonNull CheckBox termsCC, @NonNull TextView toPay) {
    this.rootView = rootView;
    this.btnJoinContest = btnJoinContest;
    this.cashBonus = cashBonus;
    this.close = close;
    this.entryFee = entryFee;
    this.termsCC = termsCC;
    this.toPay = toPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContestJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContestJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params, and the view joins parent only through the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_contest_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContestJoinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnJoinContest;
      Button btnJoinContest = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinContest == null) {
        break missingId;
      }

      id = R.id.cashBonus;
      TextView cashBonus = ViewBindings.findChildViewById(rootView, id);
      if (cashBonus == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.entryFee;
      TextView entryFee = ViewBindings.findChildViewById(rootView, id);
      if (entryFee == null) {
        break missingId;
      }

      id = R.id.termsCC;
      // The type comes from this assignment, so a view with the termsCC id that is not a CheckBox
      // throws ClassCastException rather than the missing-view error.
      CheckBox termsCC = ViewBindings.findChildViewById(rootView, id);
      if (termsCC == null) {
        break missingId;
      }

      id = R.id.toPay;
      TextView toPay = ViewBindings.findChildViewById(rootView, id);
      if (toPay == null) {
        break missingId;
      }

      return new DialogContestJoinBinding((LinearLayout) rootView, btnJoinContest, cashBonus, close,
          entryFee, termsCC, toPay);
    }
    // Example: if close and toPay were both absent, the chain stops at close, so only close's
    // resource name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
