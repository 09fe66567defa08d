/*
 * Binds the footer layout to twelve typed views: four icons, four text labels and four
 * LinearLayout containers (homeLL, moreLL, myMatchesLL, walletLL), under a LinearLayout root.
 * Callers either inflate a fresh footer, attaching it to a parent on request, or pass an existing
 * footer view to bind. bind checks every id in a fixed order and returns a holder only when all
 * twelve are present. Otherwise it throws a NullPointerException naming the first id it failed to
 * find.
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

public final class FooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIcon;

  /**
   * The declared type matters: findChildViewById returns its generic type unchecked, so if the
   * view with this id is not a LinearLayout, a ClassCastException occurs at the assignment in
   * bind.
   */
  @NonNull
  public final LinearLayout homeLL;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final ImageView matchesIcon;

  @NonNull
  public final TextView matchesText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout moreLL;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final LinearLayout myMatchesLL;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final LinearLayout walletLL;

  @NonNull
  public final TextView walletText;

  private FooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIcon,
      @NonNull LinearLayout homeLL, @NonNull TextView homeText, @NonNull ImageView matchesIcon,
      @NonNull TextView matchesText, @NonNull ImageView moreIcon, @NonNull LinearLayout moreLL,
      @NonNull TextView moreText, @NonNull LinearLayout myMatchesLL, @NonNull ImageView walletIcon,
      @NonNull LinearLayout walletLL, @NonNull TextView walletText) {
    this.rootView = rootView;
    this.homeIcon = homeIcon;
    this.homeLL = homeLL;
    this.homeText = homeText;
    this.matchesIcon = matchesIcon;
    this.matchesText = matchesText;
    this.moreIcon = moreIcon;
    this.moreLL = moreLL;
    this.moreText = moreText;
    this.myMatchesLL = myMatchesLL;
    this.walletIcon = walletIcon;
    this.walletLL = walletLL;
    this.walletText = walletText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the footer detached with no parent LayoutParams, for callers that will place
    // getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_* attributes. The
    // explicit addView below then attaches it once when requested.
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing view.
    int id;
    missingId: {
      // Lookups follow field order. The first null exits the labelled block, so later ids are not
      // searched, and only one missing view is reported per failure.
      id = R.id.homeIcon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.homeLL;
      LinearLayout homeLL = ViewBindings.findChildViewById(rootView, id);
      if (homeLL == null) {
        break missingId;
      }

      id = R.id.homeText;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.matchesIcon;
      ImageView matchesIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchesIcon == null) {
        break missingId;
      }

      id = R.id.matchesText;
      TextView matchesText = ViewBindings.findChildViewById(rootView, id);
      if (matchesText == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.moreLL;
      LinearLayout moreLL = ViewBindings.findChildViewById(rootView, id);
      if (moreLL == null) {
        break missingId;
      }

      id = R.id.moreText;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The ids are matched by name exactly as declared in R.id, for example myMatchesLL rather
      // than a matches-prefixed form, so renaming an id in the layout means changing it here too.
      id = R.id.myMatchesLL;
      LinearLayout myMatchesLL = ViewBindings.findChildViewById(rootView, id);
      if (myMatchesLL == null) {
        break missingId;
      }

      id = R.id.walletIcon;
      ImageView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      id = R.id.walletLL;
      LinearLayout walletLL = ViewBindings.findChildViewById(rootView, id);
      if (walletLL == null) {
        break missingId;
      }

      id = R.id.walletText;
      TextView walletText = ViewBindings.findChildViewById(rootView, id);
      if (walletText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // for example homeText and matchesText are both TextView, so a swap would compile but bind
      // the wrong view.
      return new FooterBinding((LinearLayout) rootView, homeIcon, homeLL, homeText, matchesIcon,
          matchesText, moreIcon, moreLL, moreText, myMatchesLL, walletIcon, walletLL, walletText);
    }
    // Example: if homeIcon and homeLL resolve but homeText is absent, id is R.id.homeText, and
    // getResourceName returns its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
