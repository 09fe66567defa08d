/*
 * Binds the level_child layout, whose LinearLayout root holds one RecyclerView. The inflate
 * overloads create the view tree and hand it to bind, which fails unless that RecyclerView is
 * present.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class LevelChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView levellistchild;

  private LevelChildBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView levellistchild) {
    this.rootView = rootView;
    this.levellistchild = levellistchild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.level_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required child, this block either returns a binding or breaks with id set to
    // R.id.levellistchild.
    missingId: {
      id = R.id.levellistchild;
      RecyclerView levellistchild = ViewBindings.findChildViewById(rootView, id);
      if (levellistchild == null) {
        break missingId;
      }

      return new LevelChildBinding((LinearLayout) rootView, levellistchild);
    }
    // The thrown message carries the missing view's resource name, which is the only diagnostic a
    // caller gets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
