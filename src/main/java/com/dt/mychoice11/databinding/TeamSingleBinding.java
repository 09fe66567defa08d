/*
 * Wraps the team card layout in one object with typed references to its twenty named views:
 * captain and vice-captain text and images, clone, edit and share icons, the selection check box,
 * per-side counts and names, points, and the containers that group them. inflate builds the layout
 * and delegates to bind; bind looks up each child by id in a fixed order and either builds the
 * binding or throws for the first id it cannot find. After construction the references never
 * change, so a holder can keep one binding per card and reuse its fields for each item it shows.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TeamSingleBinding implements ViewBinding {
  /**
   * Root of the card; bind casts the view it receives to LinearLayout, so a differently typed root
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView captain;

  /**
   * A CircleImageView from the hdodenhof library, not a plain ImageView, so bind requires the view
   * under this id to be of that class or a subclass.
   */
  @NonNull
  public final CircleImageView captainImage;

  @NonNull
  public final TextView captainName;

  @NonNull
  public final ImageView cloneTeam;

  @NonNull
  public final ImageView editTeam;

  @NonNull
  public final LinearLayout pointsLL;

  @NonNull
  public final LinearLayout rolesLL;

  @NonNull
  public final ImageView shareTeam;

  /**
   * Declared as CheckBox despite the name, so callers read and set its checked state through the
   * CompoundButton API.
   */
  @NonNull
  public final CheckBox switchTeamSelection;

  @NonNull
  public final TextView team1Count;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final TextView team2Count;

  @NonNull
  public final TextView team2Name;

  @NonNull
  public final LinearLayout teamCountLL;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView teamPoints;

  /**
   * The only RelativeLayout reference. Like the LinearLayout containers, it is exposed so callers
   * can reach the group as a whole, not just its leaf views.
   */
  @NonNull
  public final RelativeLayout teamRL;

  @NonNull
  public final TextView viceCaptain;

  @NonNull
  public final CircleImageView viceCaptainImage;

  @NonNull
  public final TextView viceCaptainName;

  /**
   * Private, and reached only through bind. Many neighbouring parameters share a type (TextView,
   * ImageView, LinearLayout), so swapping two arguments would still compile but wire a field to
   * the wrong view. The argument order must keep matching the field names.
   */
  private TeamSingleBinding(@NonNull LinearLayout rootView, @NonNull TextView captain,
      @NonNull CircleImageView captainImage, @NonNull TextView captainName,
      @NonNull ImageView cloneTeam, @NonNull ImageView editTeam, @NonNull LinearLayout pointsLL,
      @NonNull LinearLayout rolesLL, @NonNull ImageView shareTeam,
      @NonNull CheckBox switchTeamSelection, @NonNull TextView team1Count,
      @NonNull TextView team1Name, @NonNull TextView team2Count, @NonNull TextView team2Name,
      @NonNull LinearLayout teamCountLL, @NonNull TextView teamName, @NonNull TextView teamPoints,
      @NonNull RelativeLayout teamRL, @NonNull TextView viceCaptain,
      @NonNull CircleImageView viceCaptainImage, @NonNull TextView viceCaptainName) {
    this.rootView = rootView;
    this.captain = captain;
    this.captainImage = captainImage;
    this.captainName = captainName;
    this.cloneTeam = cloneTeam;
    this.editTeam = editTeam;
    this.pointsLL = pointsLL;
    this.rolesLL = rolesLL;
    this.shareTeam = shareTeam;
    this.switchTeamSelection = switchTeamSelection;
    this.team1Count = team1Count;
    this.team1Name = team1Name;
    this.team2Count = team2Count;
    this.team2Name = team2Name;
    this.teamCountLL = teamCountLL;
    this.teamName = teamName;
    this.teamPoints = teamPoints;
    this.teamRL = teamRL;
    this.viceCaptain = viceCaptain;
    this.viceCaptainImage = viceCaptainImage;
    this.viceCaptainName = viceCaptainName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the root's
    // layout params stay unresolved until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params suited to that parent while
    // returning the root itself, which is what bind needs. Passing true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.team_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamSingleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // All twenty lookups must succeed for a binding to exist. Because they run in declaration
    // order, the reported id is the earliest absent one. If both captainImage and teamName are
    // missing, only captainImage appears in the exception.
    missingId: {
      id = R.id.captain;
      TextView captain = ViewBindings.findChildViewById(rootView, id);
      if (captain == null) {
        break missingId;
      }

      id = R.id.captainImage;
      CircleImageView captainImage = ViewBindings.findChildViewById(rootView, id);
      if (captainImage == null) {
        break missingId;
      }

      id = R.id.captainName;
      TextView captainName = ViewBindings.findChildViewById(rootView, id);
      if (captainName == null) {
        break missingId;
      }

      id = R.id.cloneTeam;
      ImageView cloneTeam = ViewBindings.findChildViewById(rootView, id);
      if (cloneTeam == null) {
        break missingId;
      }

      id = R.id.editTeam;
      ImageView editTeam = ViewBindings.findChildViewById(rootView, id);
      if (editTeam == null) {
        break missingId;
      }

      id = R.id.pointsLL;
      LinearLayout pointsLL = ViewBindings.findChildViewById(rootView, id);
      if (pointsLL == null) {
        break missingId;
      }

      id = R.id.rolesLL;
      LinearLayout rolesLL = ViewBindings.findChildViewById(rootView, id);
      if (rolesLL == null) {
        break missingId;
      }

      id = R.id.shareTeam;
      ImageView shareTeam = ViewBindings.findChildViewById(rootView, id);
      if (shareTeam == null) {
        break missingId;
      }

      id = R.id.switchTeamSelection;
      CheckBox switchTeamSelection = ViewBindings.findChildViewById(rootView, id);
      if (switchTeamSelection == null) {
        break missingId;
      }

      id = R.id.team1Count;
      TextView team1Count = ViewBindings.findChildViewById(rootView, id);
      if (team1Count == null) {
        break missingId;
      }

      id = R.id.team1Name;
      TextView team1Name = ViewBindings.findChildViewById(rootView, id);
      if (team1Name == null) {
        break missingId;
      }

      id = R.id.team2Count;
      TextView team2Count = ViewBindings.findChildViewById(rootView, id);
      if (team2Count == null) {
        break missingId;
      }

      id = R.id.team2Name;
      TextView team2Name = ViewBindings.findChildViewById(rootView, id);
      if (team2Name == null) {
        break missingId;
      }

      id = R.id.teamCountLL;
      LinearLayout teamCountLL = ViewBindings.findChildViewById(rootView, id);
      if (teamCountLL == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.teamPoints;
      TextView teamPoints = ViewBindings.findChildViewById(rootView, id);
      if (teamPoints == null) {
        break missingId;
      }

      id = R.id.teamRL;
      RelativeLayout teamRL = ViewBindings.findChildViewById(rootView, id);
      if (teamRL == null) {
        break missingId;
      }

      id = R.id.viceCaptain;
      TextView viceCaptain = ViewBindings.findChildViewById(rootView, id);
      if (viceCaptain == null) {
        break missingId;
      }

      id = R.id.viceCaptainImage;
      CircleImageView viceCaptainImage = ViewBindings.findChildViewById(rootView, id);
      if (viceCaptainImage == null) {
        break missingId;
      }

      id = R.id.viceCaptainName;
      TextView viceCaptainName = ViewBindings.findChildViewById(rootView, id);
      if (viceCaptainName == null) {
        break missingId;
      }

      // Reached only once every local is known to be non-null, which is what the @NonNull fields
      // promise.
      return new TeamSingleBinding((LinearLayout) rootView, captain, captainImage, captainName,
          cloneTeam, editTeam, pointsLL, rolesLL, shareTeam, switchTeamSelection, team1Count,
          team1Name, team2Count, team2Name, teamCountLL, teamName, teamPoints, teamRL, viceCaptain,
          viceCaptainImage, viceCaptainName);
    }
    // Converts the int id to its package:id/name string so the thrown message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
