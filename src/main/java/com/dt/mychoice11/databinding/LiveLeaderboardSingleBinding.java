/*
 * Binds the live_leaderboard_single layout: a LinearLayout root holding an indicator ImageView, a
 * circular user image and five TextViews for points, rank, team name, team number and win amount.
 * inflate creates the view tree and delegates to bind, which finds each required child in declared
 * order and builds the binding only when all seven exist. The object then simply exposes the root
 * and the view fields.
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

public final class LiveLeaderboardSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicatorIcon;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView teamNumber;

  /**
   * This is a CircleImageView from the de.hdodenhof library. bind fetches it with the same generic
   * lookup as the plain views, so a view of another type under the userImage ID fails with
   * ClassCastException at the lookup.
   */
  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView winAmount;

  private LiveLeaderboardSingleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indicatorIcon, @NonNull TextView points, @NonNull TextView rank,
      @NonNull TextView teamName, @NonNull TextView teamNumber,
      @NonNull CircleImageView userImage, @NonNull TextView winAmount) {
    this.rootView = rootView;
    this.indicatorIcon = indicatorIcon;
    this.points = points;
    this.rank = rank;
    this.teamName = teamName;
    this.teamNumber = teamNumber;
    this.userImage = userImage;
    this.winAmount = winAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLeaderboardSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static LiveLeaderboardSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_leaderboard_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLeaderboardSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // indicatorIcon is checked first; whichever of the seven IDs is missing first is the one whose
    // resource name appears in the exception.
    missingId: {
      id = R.id.indicatorIcon;
      ImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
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

      id = R.id.winAmount;
      TextView winAmount = ViewBindings.findChildViewById(rootView, id);
      if (winAmount == null) {
        break missingId;
      }

      // Returned only once all seven lookups succeed; the root cast fails with ClassCastException
      // if the layout's root is not a LinearLayout.
      return new LiveLeaderboardSingleBinding((LinearLayout) rootView, indicatorIcon, points, rank,
          teamName, teamNumber, userImage, winAmount);
    }
    // Throws NullPointerException with the resource name; for example, the message names winAmount
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
