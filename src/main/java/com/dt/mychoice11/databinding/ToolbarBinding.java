/*
 * Gives a screen's toolbar row typed access to its title text and its close, back, edit,
 * notification and wallet controls. inflate creates the layout and passes the root to bind, which
 * finds the six children by id in a fixed order and throws on the first that is absent. Once
 * built, the binding holds the same view instances for its lifetime, so listeners set on these
 * fields stay attached to the shown views.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class ToolbarBinding implements ViewBinding {
  /**
   * Toolbar root; bind casts to LinearLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView CloseIV;

  /**
   * Typed as LinearLayout, so the reference is to a container, not a single icon, and anything
   * done to it applies to the whole group.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView wallet;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView CloseIV,
      @NonNull LinearLayout back, @NonNull ImageView edit, @NonNull ImageView notification,
      @NonNull TextView title, @NonNull ImageView wallet) {
    this.rootView = rootView;
    this.CloseIV = CloseIV;
    this.back = back;
    this.edit = edit;
    this.notification = notification;
    this.title = title;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate with false returns the toolbar root itself so bind can read its children;
    // attachToParent then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The order of lookups decides which id is reported. With edit and title both absent, the
    // exception names edit.
    missingId: {
      id = R.id.CloseIV;
      ImageView CloseIV = ViewBindings.findChildViewById(rootView, id);
      if (CloseIV == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wallet;
      ImageView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      return new ToolbarBinding((LinearLayout) rootView, CloseIV, back, edit, notification, title,
          wallet);
    }
    // getResourceName gives the package:id/name form of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
