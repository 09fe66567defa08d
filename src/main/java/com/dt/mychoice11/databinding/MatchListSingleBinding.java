/*
 * Binds the match_list_single layout, a LinearLayout root with seventeen child views. These are
 * text for series, date, time, prize and counts, two nested LinearLayouts, and a logo, logo
 * background and names for each of two teams. Either inflate overload builds the tree and hands it
 * to bind, and bind can also be called directly on an existing view. bind finds the seventeen
 * children in a fixed order, stops at the first missing one and reports its resource name, so an
 * instance exists only when every field is non-null. Each bind call does a fresh lookup and
 * returns a new object, with no state shared between calls.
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

public final class MatchListSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countContests;

  @NonNull
  public final TextView countTeams;

  /**
   * joinDetails and megaPrizeLL are containers rather than text views, so bind looks them up as
   * LinearLayout; a view of another type under either ID fails at the lookup with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout joinDetails;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final TextView megaPrize;

  @NonNull
  public final LinearLayout megaPrizeLL;

  @NonNull
  public final TextView playing11;

  @NonNull
  public final TextView seriesName;

  @NonNull
  public final TextView team1FullName;

  /**
   * Each team has both a logo and a logo background ImageView, giving four image fields that bind
   * requires separately.
   */
  @NonNull
  public final ImageView team1Logo;

  @NonNull
  public final ImageView team1LogoBg;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final TextView team2FullName;

  @NonNull
  public final ImageView team2Logo;

  @NonNull
  public final ImageView team2LogoBg;

  @NonNull
  public final TextView team2Name;

  /**
   * Private; instances come only from bind, after every one of the seventeen lookups has returned
   * a view.
   */
  private MatchListSingleBinding(@NonNull LinearLayout rootView, @NonNull TextView countContests,
      @NonNull TextView countTeams, @NonNull LinearLayout joinDetails,
      @NonNull TextView matchDate, @NonNull TextView matchTime, @NonNull TextView megaPrize,
      @NonNull LinearLayout megaPrizeLL, @NonNull TextView playing11, @NonNull TextView seriesName,
      @NonNull TextView team1FullName, @NonNull ImageView team1Logo,
      @NonNull ImageView team1LogoBg, @NonNull TextView team1Name,
      @NonNull TextView team2FullName, @NonNull ImageView team2Logo,
      @NonNull ImageView team2LogoBg, @NonNull TextView team2Name) {
    this.rootView = rootView;
    this.countContests = countContests;
    this.countTeams = countTeams;
    this.joinDetails = joinDetails;
    this.matchDate = matchDate;
    this.matchTime = matchTime;
    this.megaPrize = megaPrize;
    this.megaPrizeLL = megaPrizeLL;
    this.playing11 = playing11;
    this.seriesName = seriesName;
    this.team1FullName = team1FullName;
    this.team1Logo = team1Logo;
    this.team1LogoBg = team1LogoBg;
    this.team1Name = team1Name;
    this.team2FullName = team2FullName;
    this.team2Logo = team2Logo;
    this.team2LogoBg = team2LogoBg;
    this.team2Name = team2Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchListSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchListSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attachToParent false; attaching is done
    // explicitly below, and the root is returned either way.
    View root = inflater.inflate(R.layout.match_list_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchListSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup. For example, if the first eleven views exist and
    // team1LogoBg does not, the break leaves id equal to R.id.team1LogoBg and the last five
    // lookups are skipped.
    missingId: {
      id = R.id.countContests;
      TextView countContests = ViewBindings.findChildViewById(rootView, id);
      if (countContests == null) {
        break missingId;
      }

      id = R.id.countTeams;
      TextView countTeams = ViewBindings.findChildViewById(rootView, id);
      if (countTeams == null) {
        break missingId;
      }

      id = R.id.joinDetails;
      LinearLayout joinDetails = ViewBindings.findChildViewById(rootView, id);
      if (joinDetails == null) {
        break missingId;
      }

      id = R.id.matchDate;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.matchTime;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.megaPrize;
      TextView megaPrize = ViewBindings.findChildViewById(rootView, id);
      if (megaPrize == null) {
        break missingId;
      }

      id = R.id.megaPrizeLL;
      LinearLayout megaPrizeLL = ViewBindings.findChildViewById(rootView, id);
      if (megaPrizeLL == null) {
        break missingId;
      }

      id = R.id.playing11;
      TextView playing11 = ViewBindings.findChildViewById(rootView, id);
      if (playing11 == null) {
        break missingId;
      }

      id = R.id.seriesName;
      TextView seriesName = ViewBindings.findChildViewById(rootView, id);
      if (seriesName == null) {
        break missingId;
      }

      id = R.id.team1FullName;
      TextView team1FullName = ViewBindings.findChildViewById(rootView, id);
      if (team1FullName == null) {
        break missingId;
      }

      id = R.id.team1Logo;
      ImageView team1Logo = ViewBindings.findChildViewById(rootView, id);
      if (team1Logo == null) {
        break missingId;
      }

      id = R.id.team1LogoBg;
      ImageView team1LogoBg = ViewBindings.findChildViewById(rootView, id);
      if (team1LogoBg == null) {
        break missingId;
      }

      id = R.id.team1Name;
      TextView team1Name = ViewBindings.findChildViewById(rootView, id);
      if (team1Name == null) {
        break missingId;
      }

      id = R.id.team2FullName;
      TextView team2FullName = ViewBindings.findChildViewById(rootView, id);
      if (team2FullName == null) {
        break missingId;
      }

      id = R.id.team2Logo;
      ImageView team2Logo = ViewBindings.findChildViewById(rootView, id);
      if (team2Logo == null) {
        break missingId;
      }

      id = R.id.team2LogoBg;
      ImageView team2LogoBg = ViewBindings.findChildViewById(rootView, id);
      if (team2LogoBg == null) {
        break missingId;
      }

      id = R.id.team2Name;
      TextView team2Name = ViewBindings.findChildViewById(rootView, id);
      if (team2Name == null) {
        break missingId;
      }

      // All seventeen views were found by this point; the arguments follow the constructor's
      // order, and the cast requires the root to be a LinearLayout.
      return new MatchListSingleBinding((LinearLayout) rootView, countContests, countTeams,
          joinDetails, matchDate, matchTime, megaPrize, megaPrizeLL, playing11, seriesName,
          team1FullName, team1Logo, team1LogoBg, team1Name, team2FullName, team2Logo, team2LogoBg,
          team2Name);
    }
    // Reached only through a break; turns the numeric ID into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
