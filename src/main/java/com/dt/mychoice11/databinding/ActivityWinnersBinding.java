/*
 * Binds the activity_winners layout, whose root is a DrawerLayout, to typed fields for that
 * drawer, a search input, a switch and a RecyclerView. inflate builds the tree and passes its root
 * to bind. bind looks up the three child views by id and builds the binding only if all are found.
 * If one is missing, it throws a NullPointerException naming it. The drawer field is the root
 * itself, so it and getRoot() are the same object.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class ActivityWinnersBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Set from the root by a cast in bind rather than by a lookup, so it always equals rootView.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final EditText search;

  @NonNull
  public final SwitchCompat userGameSwitch;

  @NonNull
  public final RecyclerView winnersData;

  /**
   * Private: only bind creates instances, after checking each child view.
   */
  private ActivityWinnersBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull EditText search, @NonNull SwitchCompat userGameSwitch,
      @NonNull RecyclerView winnersData) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.search = search;
    this.userGameSwitch = userGameSwitch;
    this.winnersData = winnersData;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the DrawerLayout root rather than the
    // parent, which the casts in bind depend on.
    View root = inflater.inflate(R.layout.activity_winners, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWinnersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so the root is cast instead of
      // found. A root of another type throws ClassCastException here, before any id check runs.
      DrawerLayout drawer = (DrawerLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the missing view. With both
      // search and winnersData absent, the error names search, because it is checked first.
      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.userGameSwitch;
      SwitchCompat userGameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userGameSwitch == null) {
        break missingId;
      }

      id = R.id.winnersData;
      RecyclerView winnersData = ViewBindings.findChildViewById(rootView, id);
      if (winnersData == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new ActivityWinnersBinding((DrawerLayout) rootView, drawer, search, userGameSwitch,
          winnersData);
    }
    // Reached only by a break; getResourceName supplies the readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
