/*
 * Wraps the matches_toolbar layout in one object with a typed field per child: a LinearLayout root
 * holding a back LinearLayout, two ImageViews and three TextViews. Both inflate overloads end in
 * bind. bind resolves every child by id and only then calls the private constructor, so no
 * instance exists with an unresolved field.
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

public final class MatchesToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final TextView team2Name;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final ImageView wallet;

  private MatchesToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView notification, @NonNull TextView team1Name, @NonNull TextView team2Name,
      @NonNull TextView timeLeft, @NonNull ImageView wallet) {
    this.rootView = rootView;
    this.back = back;
    this.notification = notification;
    this.team1Name = team1Name;
    this.team2Name = team2Name;
    this.timeLeft = timeLeft;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes from the XML have nothing to resolve
    // against and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives layout params of the parent's type. Attachment
    // is left false here and done by addView, so bind always receives the layout root rather than
    // the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.matches_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.team1Name;
      TextView team1Name = ViewBindings.findChildViewById(rootView, id);
      if (team1Name == null) {
        break missingId;
      }

      id = R.id.team2Name;
      TextView team2Name = ViewBindings.findChildViewById(rootView, id);
      if (team2Name == null) {
        break missingId;
      }

      id = R.id.timeLeft;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.wallet;
      ImageView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      return new MatchesToolbarBinding((LinearLayout) rootView, back, notification, team1Name,
          team2Name, timeLeft, wallet);
    }
    // id still holds the constant set before the failed lookup. For example, if wallet is absent,
    // the resource name has the form package:id/wallet and ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
