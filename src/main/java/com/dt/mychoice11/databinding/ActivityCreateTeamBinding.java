/*
 * Gives typed access to eighteen child views of the create-team layout, under a LinearLayout root.
 * These include a TabLayout and ViewPager, two team name and logo pairs, count and credit labels,
 * and continue and preview controls. inflate turns the layout into views, then bind looks up every
 * child in a fixed order. bind either builds the binding with all fields non-null or throws a
 * NullPointerException naming the first absent ID. Callers then update labels and wire controls
 * through the public final fields, and install getRoot() as content.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dt.mychoice11.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCreateTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnContinue;

  /**
   * btnPreview is typed as TextView, not Button. Because Button extends TextView, bind accepts
   * either kind of view under that ID, but callers see only TextView methods.
   */
  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final TextView count1team;

  @NonNull
  public final TextView count2team;

  /**
   * counterll is a LinearLayout container, not a label, so it is bound as a layout.
   */
  @NonNull
  public final LinearLayout counterll;

  @NonNull
  public final TextView credits;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView maxPlayers;

  @NonNull
  public final TextView selectedPlayers;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView team1;

  @NonNull
  public final ImageView team1Logo;

  @NonNull
  public final TextView team2;

  @NonNull
  public final ImageView team2Logo;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order must match the nineteen-argument call at the end of bind. Swapping two
   * parameters of the same type, such as team1 and team2, would compile and silently mislabel
   * them.
   */
  private ActivityCreateTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button btnContinue, @NonNull TextView btnPreview, @NonNull TextView count1team,
      @NonNull TextView count2team, @NonNull LinearLayout counterll, @NonNull TextView credits,
      @NonNull ImageView info, @NonNull TextView maxPlayers, @NonNull TextView selectedPlayers,
      @NonNull TabLayout tabLayout, @NonNull TextView team1, @NonNull ImageView team1Logo,
      @NonNull TextView team2, @NonNull ImageView team2Logo, @NonNull TextView timeLeft,
      @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.btnContinue = btnContinue;
    this.btnPreview = btnPreview;
    this.count1team = count1team;
    this.count2team = count2team;
    this.counterll = counterll;
    this.credits = credits;
    this.info = info;
    this.maxPlayers = maxPlayers;
    this.selectedPlayers = selectedPlayers;
    this.tabLayout = tabLayout;
    this.team1 = team1;
    this.team1Logo = team1Logo;
    this.team2 = team2;
    this.team2Logo = team2Logo;
    this.timeLeft = timeLeft;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the root itself. With attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_create_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Any break to this label skips the return and jumps to the error code after the block. The
    // block therefore exits only by returning or with id set.
    missingId: {
      ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }

      // btnContinue is declared as Button, so a plain TextView under that ID throws
      // ClassCastException here. btnPreview, below, would accept one.
      Button btnContinue = ViewBindings.findChildViewById(rootView, R.id.btnContinue);
      if (btnContinue == null) {
        id = R.id.btnContinue;
        break missingId;
      }

      // Because the declared type is TextView, a Button or any other TextView subclass with this
      // ID is accepted.
      TextView btnPreview = ViewBindings.findChildViewById(rootView, R.id.btnPreview);
      if (btnPreview == null) {
        id = R.id.btnPreview;
        break missingId;
      }

      TextView count1team = ViewBindings.findChildViewById(rootView, R.id.count1team);
      if (count1team == null) {
        id = R.id.count1team;
        break missingId;
      }

      TextView count2team = ViewBindings.findChildViewById(rootView, R.id.count2team);
      if (count2team == null) {
        id = R.id.count2team;
        break missingId;
      }

      // Each check runs only if every earlier view was found, so at most one ID is ever reported.
      // If both counterll and timeLeft were absent, the message would name counterll.
      LinearLayout counterll = ViewBindings.findChildViewById(rootView, R.id.counterll);
      if (counterll == null) {
        id = R.id.counterll;
        break missingId;
      }

      TextView credits = ViewBindings.findChildViewById(rootView, R.id.credits);
      if (credits == null) {
        id = R.id.credits;
        break missingId;
      }

      ImageView info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        id = R.id.info;
        break missingId;
      }

      TextView maxPlayers = ViewBindings.findChildViewById(rootView, R.id.maxPlayers);
      if (maxPlayers == null) {
        id = R.id.maxPlayers;
        break missingId;
      }

      TextView selectedPlayers = ViewBindings.findChildViewById(rootView, R.id.selectedPlayers);
      if (selectedPlayers == null) {
        id = R.id.selectedPlayers;
        break missingId;
      }

      // The lookup uses the tab_layout ID while the field is named tabLayout, so renaming the ID
      // in the layout means changing this line and the one below.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }

      TextView team1 = ViewBindings.findChildViewById(rootView, R.id.team1);
      if (team1 == null) {
        id = R.id.team1;
        break missingId;
      }

      ImageView team1Logo = ViewBindings.findChildViewById(rootView, R.id.team1Logo);
      if (team1Logo == null) {
        id = R.id.team1Logo;
        break missingId;
      }

      TextView team2 = ViewBindings.findChildViewById(rootView, R.id.team2);
      if (team2 == null) {
        id = R.id.team2;
        break missingId;
      }

      ImageView team2Logo = ViewBindings.findChildViewById(rootView, R.id.team2Logo);
      if (team2Logo == null) {
        id = R.id.team2Logo;
        break missingId;
      }

      TextView timeLeft = ViewBindings.findChildViewById(rootView, R.id.timeLeft);
      if (timeLeft == null) {
        id = R.id.timeLeft;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      // The cast requires a LinearLayout root. Another root type throws ClassCastException only
      // after all eighteen children were found.
      return new ActivityCreateTeamBinding((LinearLayout) rootView, back, btnContinue, btnPreview,
          count1team, count2team, counterll, credits, info, maxPlayers, selectedPlayers, tabLayout,
          team1, team1Logo, team2, team2Logo, timeLeft, title, viewPager);
    }
    // The resource name turns the numeric id into its type and entry, such as one ending in
    // id/timeLeft, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
