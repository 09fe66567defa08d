/*
 * Binds the points_system_child layout, a LinearLayout root with the TextViews points, type and
 * typeSubText, to typed fields. Each inflate overload ends in bind, which checks the three ids in
 * order and constructs the binding only when all resolve.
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

public final class PointsSystemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeSubText;

  /**
   * Receives views already checked by bind, so every field is non-null once built.
   */
  private PointsSystemChildBinding(@NonNull LinearLayout rootView, @NonNull TextView points,
      @NonNull TextView type, @NonNull TextView typeSubText) {
    this.rootView = rootView;
    this.points = points;
    this.type = type;
    this.typeSubText = typeSubText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsSystemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsSystemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater. When it is true, addView attaches the root, so
    // bind always gets the LinearLayout root.
    View root = inflater.inflate(R.layout.points_system_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsSystemChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The id is type_sub_text while the field is named typeSubText.
      id = R.id.type_sub_text;
      TextView typeSubText = ViewBindings.findChildViewById(rootView, id);
      if (typeSubText == null) {
        break missingId;
      }

      return new PointsSystemChildBinding((LinearLayout) rootView, points, type, typeSubText);
    }
    // If only type_sub_text is absent, points and type pass and the block breaks at the third
    // check. getResourceName then turns R.id.type_sub_text into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
