/*
 * Wraps the refer_earn_layout layout, whose root is a LinearLayout, and exposes three TextViews
 * and one CircleImageView from it as final fields. Each inflate overload inflates the layout and
 * delegates to bind. bind checks the four ids in field order and throws on the first one it cannot
 * find, so every field of a returned binding is non-null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ReferEarnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView AmountTV;

  @NonNull
  public final TextView MessageTV;

  /**
   * The type comes from the de.hdodenhof circleimageview library, so the view with id
   * UserImageView must be that class or a subclass of it.
   */
  @NonNull
  public final CircleImageView UserImageView;

  @NonNull
  public final TextView UsernameTV;

  private ReferEarnLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView AmountTV,
      @NonNull TextView MessageTV, @NonNull CircleImageView UserImageView,
      @NonNull TextView UsernameTV) {
    this.rootView = rootView;
    this.AmountTV = AmountTV;
    this.MessageTV = MessageTV;
    this.UserImageView = UserImageView;
    this.UsernameTV = UsernameTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferEarnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferEarnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as this layout's LinearLayout. Attaching, which needs a
    // non-null parent, happens in the next step.
    View root = inflater.inflate(R.layout.refer_earn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferEarnLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.AmountTV;
      TextView AmountTV = ViewBindings.findChildViewById(rootView, id);
      if (AmountTV == null) {
        break missingId;
      }

      id = R.id.MessageTV;
      TextView MessageTV = ViewBindings.findChildViewById(rootView, id);
      if (MessageTV == null) {
        break missingId;
      }

      id = R.id.UserImageView;
      // Because the lookup is generic, a view with this id that is not a CircleImageView fails
      // with ClassCastException here, and the missing-view path is skipped.
      CircleImageView UserImageView = ViewBindings.findChildViewById(rootView, id);
      if (UserImageView == null) {
        break missingId;
      }

      id = R.id.UsernameTV;
      TextView UsernameTV = ViewBindings.findChildViewById(rootView, id);
      if (UsernameTV == null) {
        break missingId;
      }

      return new ReferEarnLayoutBinding((LinearLayout) rootView, AmountTV, MessageTV, UserImageView,
          UsernameTV);
    }
    // id still holds the last id tried. After a break that id is the missing one, for example
    // MessageTV when only AmountTV was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
