/*
 * Gives typed access to the activity_settings layout, a ConstraintLayout root holding profile
 * fields, a state spinner, a notification switch, action labels, a version label and an included
 * toolbar. inflate builds the tree and calls bind. bind looks up each child in a fixed order and
 * turns the toolbar's view into its own nested ToolbarBinding. Only when all of them succeed does
 * it build the outer binding. Callers reach toolbar views through toolBarLay instead of through
 * this class's fields.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the capitalised name of its Logout id, unlike the other camel-cased fields.
   */
  @NonNull
  public final TextView Logout;

  /**
   * btnSubmit, checkUpdate, delete and Logout are TextViews used as actions; the binding only
   * exposes them, and click handling lives in the caller.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView checkUpdate;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView dob;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final EditText name;

  /**
   * A SwitchCompat, so its checked state is read and set through the AppCompat switch API.
   */
  @NonNull
  public final SwitchCompat notificationSound;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final Spinner state;

  /**
   * A nested binding rather than a View, built by ToolbarBinding.bind from the included layout's
   * root inside bind.
   */
  @NonNull
  public final ToolbarBinding toolBarLay;

  @NonNull
  public final TextView version;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Logout,
      @NonNull TextView btnSubmit, @NonNull TextView checkUpdate, @NonNull TextView delete,
      @NonNull TextView dob, @NonNull EditText emailAddress, @NonNull EditText mobileNumber,
      @NonNull EditText name, @NonNull SwitchCompat notificationSound, @NonNull EditText pincode,
      @NonNull Spinner state, @NonNull ToolbarBinding toolBarLay, @NonNull TextView version) {
    this.rootView = rootView;
    this.Logout = Logout;
    this.btnSubmit = btnSubmit;
    this.checkUpdate = checkUpdate;
    this.delete = delete;
    this.dob = dob;
    this.emailAddress = emailAddress;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.notificationSound = notificationSound;
    this.pincode = pincode;
    this.state = state;
    this.toolBarLay = toolBarLay;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the ConstraintLayout root rather than the parent, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      // Lookups follow declaration order, so with both dob and pincode missing the error names
      // dob.
      id = R.id.Logout;
      TextView Logout = ViewBindings.findChildViewById(rootView, id);
      if (Logout == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkUpdate;
      TextView checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      EditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      EditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notificationSound;
      SwitchCompat notificationSound = ViewBindings.findChildViewById(rootView, id);
      if (notificationSound == null) {
        break missingId;
      }

      id = R.id.pincode;
      EditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.state;
      Spinner state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.toolBarLay;
      // Fetched as a plain View because the include's root type is decided by the toolbar layout,
      // not here.
      View toolBarLay = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLay == null) {
        break missingId;
      }
      // Runs before version is checked, so the toolbar's own bind executes even when version is
      // later found missing. Anything it throws surfaces first and carries its own message.
      ToolbarBinding binding_toolBarLay = ToolbarBinding.bind(toolBarLay);

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, Logout, btnSubmit, checkUpdate,
          delete, dob, emailAddress, mobileNumber, name, notificationSound, pincode, state,
          binding_toolBarLay, version);
    }
    // Reached only through a break, when id holds the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
