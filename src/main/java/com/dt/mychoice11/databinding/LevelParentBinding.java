/*
 * Binds the level_parent layout: a LinearLayout root with an amount TextView, an icon ImageView
 * and a count TextView. The inflate overloads produce the view tree and pass it to bind, which
 * requires all three children and otherwise throws with the missing view's resource name.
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

public final class LevelParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised name matches the view ID R.id.LevelAmount used in bind.
   */
  @NonNull
  public final TextView LevelAmount;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView levelcount;

  /**
   * Reached only from bind after every lookup has succeeded, so no field is ever null.
   */
  private LevelParentBinding(@NonNull LinearLayout rootView, @NonNull TextView LevelAmount,
      @NonNull ImageView icon, @NonNull TextView levelcount) {
    this.rootView = rootView;
    this.LevelAmount = LevelAmount;
    this.icon = icon;
    this.levelcount = levelcount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.level_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is LevelAmount, icon, levelcount; the first absent view ends the search and is the
    // one reported.
    missingId: {
      id = R.id.LevelAmount;
      TextView LevelAmount = ViewBindings.findChildViewById(rootView, id);
      if (LevelAmount == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.levelcount;
      TextView levelcount = ViewBindings.findChildViewById(rootView, id);
      if (levelcount == null) {
        break missingId;
      }

      return new LevelParentBinding((LinearLayout) rootView, LevelAmount, icon, levelcount);
    }
    // getResourceName turns the numeric ID into its resource name for the message; this runs only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
