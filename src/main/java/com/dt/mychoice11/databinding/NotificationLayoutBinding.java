/*
 * Binds the notification_layout tree, a LinearLayout root with two TextViews, DataAndTimeTV and
 * typeTV, to typed fields. Either inflate overload builds the tree and hands it to bind, which
 * resolves both children before constructing the object.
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

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView DataAndTimeTV;

  @NonNull
  public final TextView typeTV;

  /**
   * Called only once both TextViews were found, so neither field is ever null.
   */
  private NotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView DataAndTimeTV, @NonNull TextView typeTV) {
    this.rootView = rootView;
    this.DataAndTimeTV = DataAndTimeTV;
    this.typeTV = typeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means bind always gets the
    // LinearLayout root, while passing the parent still applies its layout params type.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.DataAndTimeTV;
      TextView DataAndTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (DataAndTimeTV == null) {
        break missingId;
      }

      id = R.id.typeTV;
      TextView typeTV = ViewBindings.findChildViewById(rootView, id);
      if (typeTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a caller binds a view whose root is not a
      // LinearLayout.
      return new NotificationLayoutBinding((LinearLayout) rootView, DataAndTimeTV, typeTV);
    }
    // With only typeTV missing, id equals R.id.typeTV here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
