/*
 * Exposes the views of the activity_transaction_history layout, which has a LinearLayout root: a
 * row of text views and one RecyclerView. inflate builds the tree and passes the root to bind.
 * bind resolves nine required ids in order and constructs the binding only if every one is found.
 * The first id with no matching descendant ends bind with a NullPointerException carrying that
 * resource's name. Unlike the ConstraintLayout-rooted bindings, this one keeps the root only in
 * rootView, with no extra field for it.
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

public final class ActivityTransactionHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind fills it by casting the view it was given, so that view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView BounsTV;

  /**
   * R.id.DepositTV and R.id.depositTV are both referenced and are separate ids, because resource
   * names are case-sensitive. This field and depositTV are therefore different views, and the same
   * holds for WinningTV and winningTV.
   */
  @NonNull
  public final TextView DepositTV;

  @NonNull
  public final TextView WinningTV;

  @NonNull
  public final TextView allTV;

  @NonNull
  public final TextView depositTV;

  @NonNull
  public final TextView leagueTV;

  @NonNull
  public final TextView rewardTV;

  /**
   * bind only finds this view; it attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView transactionRV;

  @NonNull
  public final TextView winningTV;

  /**
   * Private, so a fully found set of views can only reach it through bind.
   */
  private ActivityTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView BounsTV, @NonNull TextView DepositTV, @NonNull TextView WinningTV,
      @NonNull TextView allTV, @NonNull TextView depositTV, @NonNull TextView leagueTV,
      @NonNull TextView rewardTV, @NonNull RecyclerView transactionRV, @NonNull TextView winningTV) {
    this.rootView = rootView;
    this.BounsTV = BounsTV;
    this.DepositTV = DepositTV;
    this.WinningTV = WinningTV;
    this.allTV = allTV;
    this.depositTV = depositTV;
    this.leagueTV = leagueTV;
    this.rewardTV = rewardTV;
    this.transactionRV = transactionRV;
    this.winningTV = winningTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root rather than the
    // parent, which bind requires. Attaching, when asked for, happens separately.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break always leaves id equal to the view that failed.
    // The order fixes which id is reported when several are missing: with both leagueTV and
    // winningTV absent, the exception names leagueTV.
    missingId: {
      id = R.id.BounsTV;
      // The lookup's result is cast to the variable's type, so a view with this id but of a
      // non-TextView type throws ClassCastException rather than breaking.
      TextView BounsTV = ViewBindings.findChildViewById(rootView, id);
      if (BounsTV == null) {
        break missingId;
      }

      id = R.id.DepositTV;
      TextView DepositTV = ViewBindings.findChildViewById(rootView, id);
      if (DepositTV == null) {
        break missingId;
      }

      id = R.id.WinningTV;
      TextView WinningTV = ViewBindings.findChildViewById(rootView, id);
      if (WinningTV == null) {
        break missingId;
      }

      id = R.id.allTV;
      TextView allTV = ViewBindings.findChildViewById(rootView, id);
      if (allTV == null) {
        break missingId;
      }

      id = R.id.depositTV;
      TextView depositTV = ViewBindings.findChildViewById(rootView, id);
      if (depositTV == null) {
        break missingId;
      }

      id = R.id.leagueTV;
      TextView leagueTV = ViewBindings.findChildViewById(rootView, id);
      if (leagueTV == null) {
        break missingId;
      }

      id = R.id.rewardTV;
      TextView rewardTV = ViewBindings.findChildViewById(rootView, id);
      if (rewardTV == null) {
        break missingId;
      }

      id = R.id.transactionRV;
      RecyclerView transactionRV = ViewBindings.findChildViewById(rootView, id);
      if (transactionRV == null) {
        break missingId;
      }

      id = R.id.winningTV;
      TextView winningTV = ViewBindings.findChildViewById(rootView, id);
      if (winningTV == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires a LinearLayout root.
      return new ActivityTransactionHistoryBinding((LinearLayout) rootView, BounsTV, DepositTV,
          WinningTV, allTV, depositTV, leagueTV, rewardTV, transactionRV, winningTV);
    }
    // Only reached by a break; the resource name of the stored id becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
