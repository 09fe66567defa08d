/*
 * Wraps the preview_question_single layout, whose root is a LinearLayout, and exposes six
 * TextViews found in it by id as final fields. Callers get an instance from either inflate
 * overload, which inflates the layout and passes its root to bind, or by calling bind directly on
 * a view already inflated from that layout. bind resolves the ids in a fixed order and either
 * builds the object or throws on the first id it cannot find, so a constructed instance never
 * holds a null view.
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

public final class PreviewQuestionSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView givenAnswer;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView result;

  /**
   * Holds the view with id title_correct_answer, the only field here whose id is written in
   * snake_case.
   */
  @NonNull
  public final TextView titleCorrectAnswer;

  private PreviewQuestionSingleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView givenAnswer, @NonNull TextView points, @NonNull TextView question,
      @NonNull TextView questionNumber, @NonNull TextView result,
      @NonNull TextView titleCorrectAnswer) {
    this.rootView = rootView;
    this.givenAnswer = givenAnswer;
    this.points = points;
    this.question = question;
    this.questionNumber = questionNumber;
    this.result = result;
    this.titleCorrectAnswer = titleCorrectAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewQuestionSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewQuestionSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. The parent only supplies layout
    // parameters, and addView attaches the root below, so bind always gets the layout's own root
    // rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.preview_question_single, parent, false);
    // When the flag is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewQuestionSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.givenAnswer;
      TextView givenAnswer = ViewBindings.findChildViewById(rootView, id);
      if (givenAnswer == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionNumber;
      TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.title_correct_answer;
      TextView titleCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (titleCorrectAnswer == null) {
        break missingId;
      }

      return new PreviewQuestionSingleBinding((LinearLayout) rootView, givenAnswer, points,
          question, questionNumber, result, titleCorrectAnswer);
    }
    // This is reached only through a break, so id is the first missing view in check order. For
    // example, if points is absent, id equals R.id.points and the message ends with that id's full
    // resource name, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
