/*
 * Gives typed access to ten child views of the captain layout: a ListView, two buttons, two image
 * views, two LinearLayout rows and three text views. inflate turns the layout into views, and bind
 * looks each child up. A caller therefore gets either a fully populated binding or a
 * NullPointerException naming the absent view. getRoot returns the top LinearLayout for use as a
 * screen's content.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class ActivityCaptainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final ImageView info;

  @NonNull
  public final LinearLayout perC;

  @NonNull
  public final LinearLayout perVC;

  @NonNull
  public final ListView playerList;

  @NonNull
  public final TextView players;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView title;

  /**
   * The parameter order must match the call at the end of bind. Every field is final and is
   * assigned once here.
   */
  private ActivityCaptainBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button btnContinue, @NonNull Button btnPreview, @NonNull ImageView info,
      @NonNull LinearLayout perC, @NonNull LinearLayout perVC, @NonNull ListView playerList,
      @NonNull TextView players, @NonNull TextView points, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.btnContinue = btnContinue;
    this.btnPreview = btnPreview;
    this.info = info;
    this.perC = perC;
    this.perVC = perVC;
    this.playerList = playerList;
    this.players = players;
    this.points = points;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added below only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_captain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A break to missingId skips the return and lands on the error code after the block. The block
    // therefore exits either by returning a binding or with id set.
    missingId: {
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }

      // Lookups run in this fixed order, and the first failure stops the search. If both info and
      // title were absent, the message would name info.
      Button btnContinue = ViewBindings.findChildViewById(rootView, R.id.btnContinue);
      if (btnContinue == null) {
        id = R.id.btnContinue;
        break missingId;
      }

      Button btnPreview = ViewBindings.findChildViewById(rootView, R.id.btnPreview);
      if (btnPreview == null) {
        id = R.id.btnPreview;
        break missingId;
      }

      ImageView info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        id = R.id.info;
        break missingId;
      }

      LinearLayout perC = ViewBindings.findChildViewById(rootView, R.id.perC);
      if (perC == null) {
        id = R.id.perC;
        break missingId;
      }

      LinearLayout perVC = ViewBindings.findChildViewById(rootView, R.id.perVC);
      if (perVC == null) {
        id = R.id.perVC;
        break missingId;
      }

      ListView playerList = ViewBindings.findChildViewById(rootView, R.id.playerList);
      if (playerList == null) {
        id = R.id.playerList;
        break missingId;
      }

      TextView players = ViewBindings.findChildViewById(rootView, R.id.players);
      if (players == null) {
        id = R.id.players;
        break missingId;
      }

      TextView points = ViewBindings.findChildViewById(rootView, R.id.points);
      if (points == null) {
        id = R.id.points;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The cast requires a LinearLayout root. A root of another type throws ClassCastException
      // even though every child was found.
      return new ActivityCaptainBinding((LinearLayout) rootView, back, btnContinue, btnPreview,
          info, perC, perVC, playerList, players, points, title);
    }
    // getResourceName turns the numeric ID into its type/entry name, so the exception names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
