/*
 * Wraps the leaderboard_single layout: it inflates or accepts a LinearLayout root, finds four
 * child views by ID and keeps them in final fields, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, which checks every required child before building
 * the object, so a binding either holds all four views or is never created.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LeaderboardSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView switchTeam;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView teamNumber;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Private, so an instance can only come from bind, which has already confirmed that none of
   * these views is null.
   */
  private LeaderboardSingleBinding(@NonNull LinearLayout rootView, @NonNull ImageView switchTeam,
      @NonNull TextView teamName, @NonNull TextView teamNumber,
      @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.switchTeam = switchTeam;
    this.teamName = teamName;
    this.teamNumber = teamNumber;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the root takes layout params from parent without being
   * added, then adds it only when asked. Passing true with a null parent fails at parent.addView
   * with a NullPointerException.
   */
  @NonNull
  public static LeaderboardSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.leaderboard_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so on a break id still names the missing
    // view. For example, if teamName is absent, id equals R.id.teamName and the later lookups are
    // skipped.
    missingId: {
      id = R.id.switchTeam;
      ImageView switchTeam = ViewBindings.findChildViewById(rootView, id);
      if (switchTeam == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.teamNumber;
      TextView teamNumber = ViewBindings.findChildViewById(rootView, id);
      if (teamNumber == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here instead of the missing-view error below.
      return new LeaderboardSingleBinding((LinearLayout) rootView, switchTeam, teamName,
          teamNumber, userImage);
    }
    // Reached only through a break; the resource name of the first missing ID goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
