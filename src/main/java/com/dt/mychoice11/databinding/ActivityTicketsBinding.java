/*
 * Binds the views of the activity_tickets layout to typed public fields: two text inputs, a submit
 * view, a back container and several text views. inflate creates the tree from that layout and
 * delegates to bind. bind looks up eight required views by id and builds the instance only when
 * all of them are present. Otherwise it throws a NullPointerException that names the first absent
 * id. The root view must be a ConstraintLayout, and it also fills the main field.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class ActivityTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  /**
   * Declared as a TextView, so bind accepts any TextView or subclass under this id; a view of an
   * unrelated type fails with a ClassCastException when it is assigned.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etTitle;

  /**
   * The same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private ActivityTicketsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull TextView btnSubmit, @NonNull EditText etMessage, @NonNull EditText etTitle,
      @NonNull ConstraintLayout main, @NonNull TextView title, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvQuery, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.back = back;
    this.btnSubmit = btnSubmit;
    this.etMessage = etMessage;
    this.etTitle = etTitle;
    this.main = main;
    this.title = title;
    this.topBar = topBar;
    this.tvQuery = tvQuery;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params; the caller decides where getRoot()
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is always the layout's own root. A parent,
    // when given, only shapes its layout params, and the attachment, if any, happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_tickets, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it pointing at the view that was
    // missing. For example, a layout without tv_query passes the first six checks and reports
    // R.id.tv_query.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // findChildViewById only searches the root's descendants, so the root is cast directly; a
      // root of another type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ActivityTicketsBinding((ConstraintLayout) rootView, back, btnSubmit, etMessage,
          etTitle, main, title, topBar, tvQuery, tvViewAll);
    }
    // Runs only after a break. getResourceName converts the stored id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
