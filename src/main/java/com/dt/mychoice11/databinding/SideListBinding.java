/*
 * Inflates or wraps the side_list layout and keeps references to its twelve required child views.
 * They are mostly LinearLayouts, plus TextViews, an ImageView and a CircleImageView. The inflate
 * overloads funnel into bind, which finds each ID in turn and either constructs the binding or
 * throws naming the first one missing. Callers then use the fields without doing their own
 * lookups.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class SideListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout WinnerLL;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final LinearLayout addCashSidelist;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final LinearLayout kyc;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final LinearLayout referEarn;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final CircleImageView userImageSidelist;

  @NonNull
  public final TextView userNameSidelist;

  /**
   * Private, so instances come only from bind. The twelve child arguments repeat types, so they
   * must stay in the same order as the call in bind.
   */
  private SideListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout WinnerLL,
      @NonNull LinearLayout aboutUs, @NonNull LinearLayout addCashSidelist,
      @NonNull ImageView editProfile, @NonNull LinearLayout kyc, @NonNull TextView logout,
      @NonNull TextView mobileNumber, @NonNull LinearLayout referEarn, @NonNull LinearLayout settings,
      @NonNull LinearLayout support, @NonNull CircleImageView userImageSidelist,
      @NonNull TextView userNameSidelist) {
    this.rootView = rootView;
    this.WinnerLL = WinnerLL;
    this.aboutUs = aboutUs;
    this.addCashSidelist = addCashSidelist;
    this.editProfile = editProfile;
    this.kyc = kyc;
    this.logout = logout;
    this.mobileNumber = mobileNumber;
    this.referEarn = referEarn;
    this.settings = settings;
    this.support = support;
    this.userImageSidelist = userImageSidelist;
    this.userNameSidelist = userNameSidelist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a parent only supplies layout params. When attachToParent is true,
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.side_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view so that its ID can be reported.
    int id;
    // A failed lookup breaks out with id still set to its ID. For example, if settings is missing,
    // the eight earlier finds are dropped and the message names settings.
    missingId: {
      id = R.id.WinnerLL;
      LinearLayout WinnerLL = ViewBindings.findChildViewById(rootView, id);
      if (WinnerLL == null) {
        break missingId;
      }

      id = R.id.aboutUs;
      LinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      // The mixed-case ID addCash_sidelist becomes the field addCashSidelist.
      id = R.id.addCash_sidelist;
      LinearLayout addCashSidelist = ViewBindings.findChildViewById(rootView, id);
      if (addCashSidelist == null) {
        break missingId;
      }

      id = R.id.editProfile;
      ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.kyc;
      LinearLayout kyc = ViewBindings.findChildViewById(rootView, id);
      if (kyc == null) {
        break missingId;
      }

      // logout is a TextView and editProfile an ImageView, so a layout that changes either view's
      // class fails the typed assignment with a ClassCastException.
      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.referEarn;
      LinearLayout referEarn = ViewBindings.findChildViewById(rootView, id);
      if (referEarn == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.userImage_sidelist;
      CircleImageView userImageSidelist = ViewBindings.findChildViewById(rootView, id);
      if (userImageSidelist == null) {
        break missingId;
      }

      id = R.id.userName_sidelist;
      TextView userNameSidelist = ViewBindings.findChildViewById(rootView, id);
      if (userNameSidelist == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new SideListBinding((LinearLayout) rootView, WinnerLL, aboutUs, addCashSidelist,
          editProfile, kyc, logout, mobileNumber, referEarn, settings, support, userImageSidelist,
          userNameSidelist);
    }
    // Builds the full package:id/entry name of the ID held at the break, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
