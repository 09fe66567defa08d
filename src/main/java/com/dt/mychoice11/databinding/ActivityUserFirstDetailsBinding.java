/*
 * Gives typed access to four views of the activity_user_first_details layout under a
 * RelativeLayout root: a button, a text view, a spinner and a text input. inflate creates the tree
 * and hands it to bind. bind finds each view by id in a fixed order and either returns a complete
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class ActivityUserFirstDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateProfile;

  /**
   * Declared as a TextView, not an EditText, so the view under R.id.dob only has to be some
   * TextView.
   */
  @NonNull
  public final TextView dob;

  @NonNull
  public final Spinner state;

  @NonNull
  public final EditText teamName;

  /**
   * Reached only from bind once all four views exist, so every field is non-null.
   */
  private ActivityUserFirstDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateProfile, @NonNull TextView dob, @NonNull Spinner state,
      @NonNull EditText teamName) {
    this.rootView = rootView;
    this.btnCreateProfile = btnCreateProfile;
    this.dob = dob;
    this.state = state;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFirstDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFirstDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here makes the inflater return the layout's own root even when a parent is given,
    // which is what bind expects; attaching is done just below if asked for.
    View root = inflater.inflate(R.layout.activity_user_first_details, parent, false);
    // Calling this with a true flag and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFirstDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it holds the view that was missing. For
    // example, a layout lacking state passes btnCreateProfile and dob, and the error then names
    // R.id.state.
    missingId: {
      id = R.id.btnCreateProfile;
      Button btnCreateProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateProfile == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.state;
      Spinner state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.teamName;
      EditText teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view. A root that is not a RelativeLayout
      // fails at this cast with ClassCastException.
      return new ActivityUserFirstDetailsBinding((RelativeLayout) rootView, btnCreateProfile, dob,
          state, teamName);
    }
    // Runs only after a break and turns the stored id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
