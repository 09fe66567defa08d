/*
 * Wraps the preview_single layout, whose root is a LinearLayout, and exposes two nested
 * LinearLayouts and one TextView from it as final fields. Both inflate overloads inflate the
 * layout and hand the root to bind, which looks up each id in order and builds the object only
 * when all three are present. Otherwise it throws and names the first id it could not find.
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

public final class PreviewSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout playersLayout;

  @NonNull
  public final LinearLayout playersLayout1;

  @NonNull
  public final TextView title;

  private PreviewSingleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playersLayout, @NonNull LinearLayout playersLayout1,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.playersLayout = playersLayout;
    this.playersLayout1 = playersLayout1;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters at this point. Attaching happens separately through
    // addView, so the value passed to bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.preview_single, parent, false);
    // Passing true with a null parent throws at addView, so attaching callers must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.playersLayout;
      LinearLayout playersLayout = ViewBindings.findChildViewById(rootView, id);
      if (playersLayout == null) {
        break missingId;
      }

      id = R.id.playersLayout1;
      LinearLayout playersLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (playersLayout1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast here, so bind throws ClassCastException for a view that is not a
      // LinearLayout, even when all three children were found.
      return new PreviewSingleBinding((LinearLayout) rootView, playersLayout, playersLayout1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
