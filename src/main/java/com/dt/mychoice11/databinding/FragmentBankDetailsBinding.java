/*
 * Binds the fragment_bank_details layout, a FrameLayout root, to eighteen typed views. These are
 * four EditText inputs (name, accountNumber, confirmAccountNumber, ifsc), LinearLayout containers,
 * an ImageView and a set of TextViews, including btnSubmit and the tv_* labels. inflate creates
 * the tree, and bind resolves every id in declaration order. Only when all are found does it
 * construct the immutable holder. The first missing id aborts binding with a NullPointerException
 * that carries that id's resource name.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class FragmentBankDetailsBinding implements ViewBinding {
  /**
   * Unlike several sibling bindings, the root here is a FrameLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names are camel-cased from snake-case ids, for example acc_types to accTypes and
   * tv_acc_name to tvAccName. bind must use the R.id spelling, not the field name.
   */
  @NonNull
  public final LinearLayout accTypes;

  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final ImageView bFrontImage;

  @NonNull
  public final LinearLayout bFrontImageLL;

  /**
   * btnSubmit is bound as a TextView, so the view with this id must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText confirmAccountNumber;

  @NonNull
  public final TextView currentAccount;

  @NonNull
  public final EditText ifsc;

  @NonNull
  public final LinearLayout ivLay;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView rejectedDetails;

  @NonNull
  public final TextView savingAccount;

  @NonNull
  public final TextView tvAccName;

  @NonNull
  public final TextView tvAccNum;

  @NonNull
  public final TextView tvAccType;

  @NonNull
  public final TextView tvConfirmAccNum;

  @NonNull
  public final TextView tvIfsc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor takes nineteen parameters in a fixed order, and bind's final call must match
   * it position by position.
   */
  private FragmentBankDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout accTypes, @NonNull EditText accountNumber,
      @NonNull ImageView bFrontImage, @NonNull LinearLayout bFrontImageLL,
      @NonNull TextView btnSubmit, @NonNull EditText confirmAccountNumber,
      @NonNull TextView currentAccount, @NonNull EditText ifsc, @NonNull LinearLayout ivLay,
      @NonNull EditText name, @NonNull TextView rejectedDetails, @NonNull TextView savingAccount,
      @NonNull TextView tvAccName, @NonNull TextView tvAccNum, @NonNull TextView tvAccType,
      @NonNull TextView tvConfirmAccNum, @NonNull TextView tvIfsc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accTypes = accTypes;
    this.accountNumber = accountNumber;
    this.bFrontImage = bFrontImage;
    this.bFrontImageLL = bFrontImageLL;
    this.btnSubmit = btnSubmit;
    this.confirmAccountNumber = confirmAccountNumber;
    this.currentAccount = currentAccount;
    this.ifsc = ifsc;
    this.ivLay = ivLay;
    this.name = name;
    this.rejectedDetails = rejectedDetails;
    this.savingAccount = savingAccount;
    this.tvAccName = tvAccName;
    this.tvAccNum = tvAccNum;
    this.tvAccType = tvAccType;
    this.tvConfirmAccNum = tvConfirmAccNum;
    this.tvIfsc = tvIfsc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the root's layout_* attributes are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only shapes LayoutParams, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing view.
    int id;
    missingId: {
      // The id constant uses the layout's snake_case name, while the local uses the camel-cased
      // field name.
      id = R.id.acc_types;
      LinearLayout accTypes = ViewBindings.findChildViewById(rootView, id);
      if (accTypes == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      EditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.bFrontImage;
      ImageView bFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (bFrontImage == null) {
        break missingId;
      }

      id = R.id.bFrontImageLL;
      LinearLayout bFrontImageLL = ViewBindings.findChildViewById(rootView, id);
      if (bFrontImageLL == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Both account-number inputs are required. A layout that drops the confirmation field fails
      // here before any later lookup runs.
      id = R.id.confirmAccountNumber;
      EditText confirmAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (confirmAccountNumber == null) {
        break missingId;
      }

      id = R.id.currentAccount;
      TextView currentAccount = ViewBindings.findChildViewById(rootView, id);
      if (currentAccount == null) {
        break missingId;
      }

      id = R.id.ifsc;
      EditText ifsc = ViewBindings.findChildViewById(rootView, id);
      if (ifsc == null) {
        break missingId;
      }

      id = R.id.iv_lay;
      LinearLayout ivLay = ViewBindings.findChildViewById(rootView, id);
      if (ivLay == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rejectedDetails;
      TextView rejectedDetails = ViewBindings.findChildViewById(rootView, id);
      if (rejectedDetails == null) {
        break missingId;
      }

      id = R.id.savingAccount;
      TextView savingAccount = ViewBindings.findChildViewById(rootView, id);
      if (savingAccount == null) {
        break missingId;
      }

      // The tv_* label ids are required like the input fields. Any missing label fails binding
      // even if every EditText is present.
      id = R.id.tv_acc_name;
      TextView tvAccName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccName == null) {
        break missingId;
      }

      id = R.id.tv_acc_num;
      TextView tvAccNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNum == null) {
        break missingId;
      }

      id = R.id.tv_acc_type;
      TextView tvAccType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccType == null) {
        break missingId;
      }

      id = R.id.tv_confirm_acc_num;
      TextView tvConfirmAccNum = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAccNum == null) {
        break missingId;
      }

      id = R.id.tv_ifsc;
      TextView tvIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast must agree with the layout's root element. The long argument list
      // mixes TextView and EditText in adjacent positions, so order mistakes between same-typed
      // neighbours would compile.
      return new FragmentBankDetailsBinding((FrameLayout) rootView, accTypes, accountNumber,
          bFrontImage, bFrontImageLL, btnSubmit, confirmAccountNumber, currentAccount, ifsc, ivLay,
          name, rejectedDetails, savingAccount, tvAccName, tvAccNum, tvAccType, tvConfirmAccNum,
          tvIfsc, tvTitle);
    }
    // For example, if every view up to ifsc resolves but iv_lay is absent, id is R.id.iv_lay, and
    // that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
