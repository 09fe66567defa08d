/*
 * Holds typed references to the views of the activity_withdraw layout under a LinearLayout root:
 * an amount input, two radio buttons, three container layouts and several text views. inflate
 * creates the tree and delegates to bind. bind looks up ten required ids in a fixed order and
 * constructs the binding only when each is present. The first absent id makes bind throw a
 * NullPointerException naming that resource. The binding only stores references; it reads,
 * validates and links none of these views.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind fills it by casting its argument, so the root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNumber;

  /**
   * bind only finds this input; reading and checking what it holds is left to whoever uses the
   * binding.
   */
  @NonNull
  public final EditText amount;

  @NonNull
  public final LinearLayout bankTransaferLL;

  @NonNull
  public final LinearLayout gPayLL;

  @NonNull
  public final TextView gPayNumber;

  /**
   * gPayRB and phonePeRB are stored as two separate fields; nothing in this binding links them or
   * changes which one is checked.
   */
  @NonNull
  public final RadioButton gPayRB;

  @NonNull
  public final LinearLayout phonePeLL;

  @NonNull
  public final TextView phonePeNumber;

  @NonNull
  public final RadioButton phonePeRB;

  @NonNull
  public final TextView totalBalanceTV;

  /**
   * Private, so the only way to get an instance is through bind, once all ten views are found.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull TextView accountNumber,
      @NonNull EditText amount, @NonNull LinearLayout bankTransaferLL,
      @NonNull LinearLayout gPayLL, @NonNull TextView gPayNumber, @NonNull RadioButton gPayRB,
      @NonNull LinearLayout phonePeLL, @NonNull TextView phonePeNumber,
      @NonNull RadioButton phonePeRB, @NonNull TextView totalBalanceTV) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.amount = amount;
    this.bankTransaferLL = bankTransaferLL;
    this.gPayLL = gPayLL;
    this.gPayNumber = gPayNumber;
    this.gPayRB = gPayRB;
    this.phonePeLL = phonePeLL;
    this.phonePeNumber = phonePeNumber;
    this.phonePeRB = phonePeRB;
    this.totalBalanceTV = totalBalanceTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's root even when a parent is passed.
    // Attaching here would instead return the parent, and the LinearLayout cast in bind would then
    // be applied to the wrong view.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so the id left at a break is the first one in this
    // order that was not found. For example, with only phonePeNumber absent, the first six lookups
    // succeed and the error names R.id.phonePeNumber.
    missingId: {
      id = R.id.accountNumber;
      // Each result is cast to the variable's type, so a view with the right id but the wrong
      // class throws ClassCastException rather than taking the missing-view path.
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bankTransaferLL;
      LinearLayout bankTransaferLL = ViewBindings.findChildViewById(rootView, id);
      if (bankTransaferLL == null) {
        break missingId;
      }

      id = R.id.gPayLL;
      LinearLayout gPayLL = ViewBindings.findChildViewById(rootView, id);
      if (gPayLL == null) {
        break missingId;
      }

      id = R.id.gPayNumber;
      TextView gPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (gPayNumber == null) {
        break missingId;
      }

      id = R.id.gPayRB;
      RadioButton gPayRB = ViewBindings.findChildViewById(rootView, id);
      if (gPayRB == null) {
        break missingId;
      }

      id = R.id.phonePeLL;
      LinearLayout phonePeLL = ViewBindings.findChildViewById(rootView, id);
      if (phonePeLL == null) {
        break missingId;
      }

      id = R.id.phonePeNumber;
      TextView phonePeNumber = ViewBindings.findChildViewById(rootView, id);
      if (phonePeNumber == null) {
        break missingId;
      }

      id = R.id.phonePeRB;
      RadioButton phonePeRB = ViewBindings.findChildViewById(rootView, id);
      if (phonePeRB == null) {
        break missingId;
      }

      id = R.id.totalBalanceTV;
      TextView totalBalanceTV = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceTV == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new ActivityWithdrawBinding((LinearLayout) rootView, accountNumber, amount,
          bankTransaferLL, gPayLL, gPayNumber, gPayRB, phonePeLL, phonePeNumber, phonePeRB,
          totalBalanceTV);
    }
    // Only reached through a break; the resource name of the stored id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
