/*
 * Wraps the questions_dialog layout: a LinearLayout root holding a RecyclerView and four
 * TextViews, all exposed as final fields. Callers inflate through either overload, which passes
 * the new root to bind, or call bind on an existing root. bind resolves each id in a fixed order
 * and returns a binding only when all five views exist. Otherwise it throws a NullPointerException
 * that names the first missing id.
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

public final class QuestionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView. The lookup is generic, so a view with id answers of another class makes
   * the assignment in bind throw ClassCastException instead of yielding null.
   */
  @NonNull
  public final RecyclerView answers;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView questionsNumber;

  @NonNull
  public final TextView timer;

  private QuestionsDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView answers,
      @NonNull TextView btnSubmit, @NonNull TextView question, @NonNull TextView questionsNumber,
      @NonNull TextView timer) {
    this.rootView = rootView;
    this.answers = answers;
    this.btnSubmit = btnSubmit;
    this.question = question;
    this.questionsNumber = questionsNumber;
    this.timer = timer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters are derived from a container, and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call, so bind always gets the dialog's LinearLayout root. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.questions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.answers;
      RecyclerView answers = ViewBindings.findChildViewById(rootView, id);
      if (answers == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionsNumber;
      TextView questionsNumber = ViewBindings.findChildViewById(rootView, id);
      if (questionsNumber == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new QuestionsDialogBinding((LinearLayout) rootView, answers, btnSubmit, question,
          questionsNumber, timer);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message is
    // readable. With answers missing, for example, it names the answers id and none of the later
    // ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
