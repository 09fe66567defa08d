/*
 * Holds typed references into the preview_layout tree: a LinearLayout root, five TextViews, a
 * CircleImageView, an AppCompatRatingBar and a nested LinearLayout. Both inflate overloads end in
 * bind. bind looks up the eight children in field order, keeps the id of the current lookup so a
 * failure can be named, and builds the binding only after every child is found.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cap;

  @NonNull
  public final TextView credit;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView playingstatus;

  /**
   * Typed as AppCompatRatingBar, so the XML element must be that class or a subclass; any other
   * type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatRatingBar starValue;

  @NonNull
  public final LinearLayout swkll;

  @NonNull
  public final TextView vc;

  /**
   * bind passes the eight views in the same order as the fields, and the constructor only stores
   * them.
   */
  private PreviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cap,
      @NonNull TextView credit, @NonNull CircleImageView image, @NonNull TextView name,
      @NonNull TextView playingstatus, @NonNull AppCompatRatingBar starValue,
      @NonNull LinearLayout swkll, @NonNull TextView vc) {
    this.rootView = rootView;
    this.cap = cap;
    this.credit = credit;
    this.image = image;
    this.name = name;
    this.playingstatus = playingstatus;
    this.starValue = starValue;
    this.swkll = swkll;
    this.vc = vc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout params of the parent's
    // type, while bind still gets the LinearLayout root. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cap;
      TextView cap = ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
        break missingId;
      }

      id = R.id.credit;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.playingstatus;
      TextView playingstatus = ViewBindings.findChildViewById(rootView, id);
      if (playingstatus == null) {
        break missingId;
      }

      id = R.id.starValue;
      AppCompatRatingBar starValue = ViewBindings.findChildViewById(rootView, id);
      if (starValue == null) {
        break missingId;
      }

      id = R.id.swkll;
      LinearLayout swkll = ViewBindings.findChildViewById(rootView, id);
      if (swkll == null) {
        break missingId;
      }

      id = R.id.vc;
      TextView vc = ViewBindings.findChildViewById(rootView, id);
      if (vc == null) {
        break missingId;
      }

      return new PreviewLayoutBinding((LinearLayout) rootView, cap, credit, image, name,
          playingstatus, starValue, swkll, vc);
    }
    // For example, if only starValue is missing, cap through playingstatus are found and id is
    // R.id.starValue. swkll and vc are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
