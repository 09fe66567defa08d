/*
 * Gives typed access to the activity_request_amout layout, a LinearLayout root with an add-cash
 * button, a QR image, amount and UPI labels, an editable text field and an image with its own
 * container. inflate builds the tree and calls bind. bind finds the eight children in declaration
 * order and stops at the first one missing. A returned binding therefore holds a non-null
 * reference for every field.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class ActivityRequestAmoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button is only exposed here; its click handling belongs to the caller.
   */
  @NonNull
  public final Button btnAddCash;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView requestAmount;

  /**
   * The only editable view in this binding; its contents are read by the caller, and nothing here
   * validates or clears it.
   */
  @NonNull
  public final EditText txt;

  /**
   * txtImage and txtImageLL are separate fields, so a caller can change the image itself or the
   * whole container, for example its visibility, independently.
   */
  @NonNull
  public final ImageView txtImage;

  @NonNull
  public final LinearLayout txtImageLL;

  /**
   * upiid and upiname are plain TextViews that only display values; both ids must exist or bind
   * fails.
   */
  @NonNull
  public final TextView upiid;

  @NonNull
  public final TextView upiname;

  /**
   * Private, so an instance only ever comes from bind after every lookup succeeded.
   */
  private ActivityRequestAmoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddCash,
      @NonNull ImageView qrImage, @NonNull TextView requestAmount, @NonNull EditText txt,
      @NonNull ImageView txtImage, @NonNull LinearLayout txtImageLL, @NonNull TextView upiid,
      @NonNull TextView upiname) {
    this.rootView = rootView;
    this.btnAddCash = btnAddCash;
    this.qrImage = qrImage;
    this.requestAmount = requestAmount;
    this.txt = txt;
    this.txtImage = txtImage;
    this.txtImageLL = txtImageLL;
    this.upiid = upiid;
    this.upiname = upiname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestAmoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestAmoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind casts to LinearLayout;
    // attaching, if asked, is done just below.
    View root = inflater.inflate(R.layout.activity_request_amout, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestAmoutBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      // The check order decides the error message: with both qrImage and upiname absent, the
      // reported id is qrImage.
      id = R.id.btnAddCash;
      Button btnAddCash = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCash == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.requestAmount;
      TextView requestAmount = ViewBindings.findChildViewById(rootView, id);
      if (requestAmount == null) {
        break missingId;
      }

      id = R.id.txt;
      EditText txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtImage;
      ImageView txtImage = ViewBindings.findChildViewById(rootView, id);
      if (txtImage == null) {
        break missingId;
      }

      id = R.id.txtImageLL;
      LinearLayout txtImageLL = ViewBindings.findChildViewById(rootView, id);
      if (txtImageLL == null) {
        break missingId;
      }

      id = R.id.upiid;
      TextView upiid = ViewBindings.findChildViewById(rootView, id);
      if (upiid == null) {
        break missingId;
      }

      id = R.id.upiname;
      TextView upiname = ViewBindings.findChildViewById(rootView, id);
      if (upiname == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout, even after every child
      // was found.
      return new ActivityRequestAmoutBinding((LinearLayout) rootView, btnAddCash, qrImage,
          requestAmount, txt, txtImage, txtImageLL, upiid, upiname);
    }
    // The message carries the full resource name, such as one ending in ":id/upiname", which
    // identifies the missing view in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
