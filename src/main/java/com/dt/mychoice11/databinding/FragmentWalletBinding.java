/*
 * Holds the inflated fragment_wallet layout, rooted in a LinearLayout, with direct references to
 * thirty-one of its child views. Either inflate overload inflates the layout and passes the root
 * to bind. bind resolves every child by id in a fixed order and builds the one immutable binding.
 * If any child is absent, bind throws a NullPointerException naming the first missing id, and no
 * binding is returned.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names keep the id's spelling and capitalisation, so this field matches the id BounsTV,
   * and a missing view is reported under that name.
   */
  @NonNull
  public final TextView BounsTV;

  @NonNull
  public final TextView DepositTV;

  @NonNull
  public final LinearLayout TransactionLL;

  @NonNull
  public final TextView WinningTV;

  /**
   * Typed TextView, so bind needs only a view under this id that can be assigned to TextView; a
   * different class fails with ClassCastException.
   */
  @NonNull
  public final TextView WithdrawBtn;

  @NonNull
  public final TextView add10;

  @NonNull
  public final TextView add100;

  @NonNull
  public final TextView add20;

  @NonNull
  public final TextView add50;

  @NonNull
  public final ConstraintLayout addToBalanceLay;

  /**
   * The only EditText in the binding. The field is the view itself, so reading its text gives what
   * is shown on screen.
   */
  @NonNull
  public final EditText amount;

  @NonNull
  public final TextView btnAddCash;

  @NonNull
  public final ConstraintLayout currentBalanceLay;

  @NonNull
  public final ConstraintLayout depositLay;

  @NonNull
  public final ConstraintLayout gstLay;

  @NonNull
  public final ImageView icDown;

  @NonNull
  public final ImageView icUp;

  @NonNull
  public final RecyclerView rvOffers;

  /**
   * total, totalBalanceTV and tvTotal are three distinct TextViews under distinct ids.
   */
  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalBalanceTV;

  @NonNull
  public final ConstraintLayout totalLay;

  @NonNull
  public final TextView tvAddToCurrentBalance;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvDepositAmt;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGst;

  @NonNull
  public final TextView tvTotal;

  /**
   * view1, view2 and view3 are typed plain View, so bind accepts any view class under these ids.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final TextView withdrawTV;

  /**
   * Private, so bind is the only source of instances. It takes the thirty-one children in the same
   * order as the fields. The call in bind must keep that order because many parameters share a
   * type, and swapped arguments would still compile.
   */
  private FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView BounsTV,
      @NonNull TextView DepositTV, @NonNull LinearLayout TransactionLL,
      @NonNull TextView WinningTV, @NonNull TextView WithdrawBtn, @NonNull TextView add10,
      @NonNull TextView add100, @NonNull TextView add20, @NonNull TextView add50,
      @NonNull ConstraintLayout addToBalanceLay, @NonNull EditText amount,
      @NonNull TextView btnAddCash, @NonNull ConstraintLayout currentBalanceLay,
      @NonNull ConstraintLayout depositLay, @NonNull ConstraintLayout gstLay,
      @NonNull ImageView icDown, @NonNull ImageView icUp, @NonNull RecyclerView rvOffers,
      @NonNull TextView total, @NonNull TextView totalBalanceTV, @NonNull ConstraintLayout totalLay,
      @NonNull TextView tvAddToCurrentBalance, @NonNull TextView tvCurrentBalance,
      @NonNull TextView tvDepositAmt, @NonNull TextView tvDiscount, @NonNull TextView tvGst,
      @NonNull TextView tvTotal, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull TextView withdrawTV) {
    // Each field is final and assigned once here, so a binding never points at a different view
    // later; a re-inflated layout needs a new binding.
    this.rootView = rootView;
    this.BounsTV = BounsTV;
    this.DepositTV = DepositTV;
    this.TransactionLL = TransactionLL;
    this.WinningTV = WinningTV;
    this.WithdrawBtn = WithdrawBtn;
    this.add10 = add10;
    this.add100 = add100;
    this.add20 = add20;
    this.add50 = add50;
    this.addToBalanceLay = addToBalanceLay;
    this.amount = amount;
    this.btnAddCash = btnAddCash;
    this.currentBalanceLay = currentBalanceLay;
    this.depositLay = depositLay;
    this.gstLay = gstLay;
    this.icDown = icDown;
    this.icUp = icUp;
    this.rvOffers = rvOffers;
    this.total = total;
    this.totalBalanceTV = totalBalanceTV;
    this.totalLay = totalLay;
    this.tvAddToCurrentBalance = tvAddToCurrentBalance;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvDepositAmt = tvDepositAmt;
    this.tvDiscount = tvDiscount;
    this.tvGst = tvGst;
    this.tvTotal = tvTotal;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.withdrawTV = withdrawTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout bind was given, which contains every view this binding holds.
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout_ attributes produce no layout parameters
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind requires. A non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so break carries the first missing id to the
    // error path. After a miss the remaining lookups are skipped, so only the earliest missing
    // view in this order is reported. For example, if both amount and tvGst are missing, the
    // message names amount.
    missingId: {
      id = R.id.BounsTV;
      // findChildViewById returns its generic type unchecked, so a view of another class under
      // this id fails with ClassCastException at this assignment instead of reaching the null
      // check.
      TextView BounsTV = ViewBindings.findChildViewById(rootView, id);
      if (BounsTV == null) {
        break missingId;
      }

      id = R.id.DepositTV;
      TextView DepositTV = ViewBindings.findChildViewById(rootView, id);
      if (DepositTV == null) {
        break missingId;
      }

      id = R.id.TransactionLL;
      LinearLayout TransactionLL = ViewBindings.findChildViewById(rootView, id);
      if (TransactionLL == null) {
        break missingId;
      }

      id = R.id.WinningTV;
      TextView WinningTV = ViewBindings.findChildViewById(rootView, id);
      if (WinningTV == null) {
        break missingId;
      }

      id = R.id.WithdrawBtn;
      TextView WithdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (WithdrawBtn == null) {
        break missingId;
      }

      id = R.id.add10;
      TextView add10 = ViewBindings.findChildViewById(rootView, id);
      if (add10 == null) {
        break missingId;
      }

      id = R.id.add100;
      TextView add100 = ViewBindings.findChildViewById(rootView, id);
      if (add100 == null) {
        break missingId;
      }

      id = R.id.add20;
      TextView add20 = ViewBindings.findChildViewById(rootView, id);
      if (add20 == null) {
        break missingId;
      }

      id = R.id.add50;
      TextView add50 = ViewBindings.findChildViewById(rootView, id);
      if (add50 == null) {
        break missingId;
      }

      // The id is addToBalance_lay while the field is addToBalanceLay; error messages use the id's
      // spelling.
      id = R.id.addToBalance_lay;
      ConstraintLayout addToBalanceLay = ViewBindings.findChildViewById(rootView, id);
      if (addToBalanceLay == null) {
        break missingId;
      }

      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btnAddCash;
      TextView btnAddCash = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCash == null) {
        break missingId;
      }

      id = R.id.currentBalance_lay;
      ConstraintLayout currentBalanceLay = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceLay == null) {
        break missingId;
      }

      id = R.id.deposit_lay;
      ConstraintLayout depositLay = ViewBindings.findChildViewById(rootView, id);
      if (depositLay == null) {
        break missingId;
      }

      id = R.id.gst_lay;
      ConstraintLayout gstLay = ViewBindings.findChildViewById(rootView, id);
      if (gstLay == null) {
        break missingId;
      }

      id = R.id.ic_down;
      ImageView icDown = ViewBindings.findChildViewById(rootView, id);
      if (icDown == null) {
        break missingId;
      }

      id = R.id.ic_up;
      ImageView icUp = ViewBindings.findChildViewById(rootView, id);
      if (icUp == null) {
        break missingId;
      }

      id = R.id.rv_offers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalBalanceTV;
      TextView totalBalanceTV = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceTV == null) {
        break missingId;
      }

      id = R.id.total_lay;
      ConstraintLayout totalLay = ViewBindings.findChildViewById(rootView, id);
      if (totalLay == null) {
        break missingId;
      }

      id = R.id.tvAddToCurrentBalance;
      TextView tvAddToCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalance;
      TextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tvDepositAmt;
      TextView tvDepositAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmt == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvGst;
      TextView tvGst = ViewBindings.findChildViewById(rootView, id);
      if (tvGst == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.withdrawTV;
      TextView withdrawTV = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTV == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even after all
      // thirty-one children were found. The arguments follow the constructor's parameter order.
      return new FragmentWalletBinding((LinearLayout) rootView, BounsTV, DepositTV, TransactionLL,
          WinningTV, WithdrawBtn, add10, add100, add20, add50, addToBalanceLay, amount, btnAddCash,
          currentBalanceLay, depositLay, gstLay, icDown, icUp, rvOffers, total, totalBalanceTV,
          totalLay, tvAddToCurrentBalance, tvCurrentBalance, tvDepositAmt, tvDiscount, tvGst,
          tvTotal, view1, view2, view3, withdrawTV);
    }
    // getResourceName gives the package:type/entry form, so a missing withdrawTV produces a
    // message ending in id/withdrawTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
