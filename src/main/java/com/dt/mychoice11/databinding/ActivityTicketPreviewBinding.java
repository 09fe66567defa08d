/*
 * Holds typed references to the views of the activity_ticket_preview layout, so callers can reach
 * them without doing their own id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds each required view by id in a fixed order and hands them all to the
 * private constructor. If any required view is missing, bind stops with a NullPointerException
 * naming that view's resource, so a caller never receives an instance with a null field. The root
 * must be a ConstraintLayout, and it is stored twice: as rootView and as the public main field.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class ActivityTicketPreviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot(); it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Message;

  @NonNull
  public final TextView Reply;

  @NonNull
  public final TextView Status;

  /**
   * Filled from R.id._title, a different id from R.id.title, which fills the lowercase title
   * field, so these are two separate views.
   */
  @NonNull
  public final TextView Title;

  @NonNull
  public final LinearLayout back;

  /**
   * Not found by id: bind casts the root itself, so this field and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout messageLay;

  @NonNull
  public final ConstraintLayout replyLay;

  @NonNull
  public final ConstraintLayout statusLay;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLay;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind once every view has been found; it stores the
   * references and checks nothing.
   */
  private ActivityTicketPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView _message,
      @NonNull TextView _reply, @NonNull TextView _status, @NonNull TextView _title,
      @NonNull LinearLayout back, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout messageLay, @NonNull ConstraintLayout replyLay,
      @NonNull ConstraintLayout statusLay, @NonNull TextView title,
      @NonNull ConstraintLayout titleLay, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvMessage, @NonNull TextView tvReply, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.Message = _message;
    this.Reply = _reply;
    this.Status = _status;
    this.Title = _title;
    this.back = back;
    this.main = main;
    this.messageLay = messageLay;
    this.replyLay = replyLay;
    this.statusLay = statusLay;
    this.title = title;
    this.titleLay = titleLay;
    this.topBar = topBar;
    this.tvMessage = tvMessage;
    this.tvReply = tvReply;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; to show it, the caller adds getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true. Here the parent only supplies layout
    // params for the root. Attaching it through the inflater would make inflate return the parent
    // instead of the layout's own root, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_ticket_preview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and break leaves
    // this block, id still names the missing view. The lookups run in a fixed order and stop at
    // the first miss. For example, if only tv_reply is absent, every earlier view is found, id
    // holds R.id.tv_reply at the break, and the exception names that resource.
    missingId: {
      id = R.id._message;
      TextView _message = ViewBindings.findChildViewById(rootView, id);
      if (_message == null) {
        break missingId;
      }

      id = R.id._reply;
      TextView _reply = ViewBindings.findChildViewById(rootView, id);
      if (_reply == null) {
        break missingId;
      }

      id = R.id._status;
      TextView _status = ViewBindings.findChildViewById(rootView, id);
      if (_status == null) {
        break missingId;
      }

      id = R.id._title;
      TextView _title = ViewBindings.findChildViewById(rootView, id);
      if (_title == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast rather than looked up.
      // If the root is not a ConstraintLayout, this throws ClassCastException instead of the
      // missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.message_lay;
      ConstraintLayout messageLay = ViewBindings.findChildViewById(rootView, id);
      if (messageLay == null) {
        break missingId;
      }

      id = R.id.reply_lay;
      ConstraintLayout replyLay = ViewBindings.findChildViewById(rootView, id);
      if (replyLay == null) {
        break missingId;
      }

      id = R.id.status_lay;
      ConstraintLayout statusLay = ViewBindings.findChildViewById(rootView, id);
      if (statusLay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_lay;
      ConstraintLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new ActivityTicketPreviewBinding((ConstraintLayout) rootView, _message, _reply,
          _status, _title, back, main, messageLay, replyLay, statusLay, title, titleLay, topBar,
          tvMessage, tvReply, tvStatus, tvTitle);
    }
    // Reached only through a break. This local String reuses the label's name, which Java allows
    // because labels and variables are separate namespaces. getResourceName turns the numeric id
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
