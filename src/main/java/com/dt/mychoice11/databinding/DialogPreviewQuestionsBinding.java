/*
 * Binds the dialog_preview_questions layout to typed fields for its questions RecyclerView and
 * totalPoints TextView, rooted in a LinearLayout. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each required child by id and either returns a complete holder or
 * throws, naming the first view it could not find.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class DialogPreviewQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView questions;

  @NonNull
  public final TextView totalPoints;

  private DialogPreviewQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView questions, @NonNull TextView totalPoints) {
    this.rootView = rootView;
    this.questions = questions;
    this.totalPoints = totalPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no container to resolve against, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for that parent without
    // attaching, so attachment happens only in the branch below. If attachToParent is true and
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.dialog_preview_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewQuestionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.questions;
      RecyclerView questions = ViewBindings.findChildViewById(rootView, id);
      if (questions == null) {
        break missingId;
      }

      id = R.id.totalPoints;
      TextView totalPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalPoints == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null views. The cast requires the layout's root
      // element to be a LinearLayout.
      return new DialogPreviewQuestionsBinding((LinearLayout) rootView, questions, totalPoints);
    }
    // id still holds the failed lookup. If questions is found but totalPoints is not, the message
    // carries totalPoints' resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
