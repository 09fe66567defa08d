/*
 * Binds the fragment_challenges layout, with a ConstraintLayout root, to a RecyclerView, a
 * SwipeRefreshLayout, a LinearLayout of filters and five TextViews (btnCreateTeam, entryBtn,
 * prizePoolBtn, spotsBtn, winningsBtn). inflate creates the tree and always routes through bind.
 * bind resolves all eight ids in order and builds the holder only if each is found. The first
 * absent id triggers a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

public final class FragmentChallengesBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, so getRoot exposes that type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreateTeam;

  @NonNull
  public final RecyclerView challenges;

  @NonNull
  public final TextView entryBtn;

  @NonNull
  public final LinearLayout filtersLay;

  @NonNull
  public final TextView prizePoolBtn;

  @NonNull
  public final TextView spotsBtn;

  /**
   * Lookups search below the root by id, so the challenges RecyclerView is found wherever it sits
   * beneath the ConstraintLayout, including inside swipeRefresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView winningsBtn;

  private FragmentChallengesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreateTeam, @NonNull RecyclerView challenges,
      @NonNull TextView entryBtn, @NonNull LinearLayout filtersLay,
      @NonNull TextView prizePoolBtn, @NonNull TextView spotsBtn,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView winningsBtn) {
    this.rootView = rootView;
    this.btnCreateTeam = btnCreateTeam;
    this.challenges = challenges;
    this.entryBtn = entryBtn;
    this.filtersLay = filtersLay;
    this.prizePoolBtn = prizePoolBtn;
    this.spotsBtn = spotsBtn;
    this.swipeRefresh = swipeRefresh;
    this.winningsBtn = winningsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree. The caller attaches getRoot() and supplies any container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams resolution. Attaching depends solely on
    // attachToParent, and a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.fragment_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.btnCreateTeam;
      TextView btnCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTeam == null) {
        break missingId;
      }

      id = R.id.challenges;
      RecyclerView challenges = ViewBindings.findChildViewById(rootView, id);
      if (challenges == null) {
        break missingId;
      }

      // Ids such as entry_btn, prize_pool_btn, spots_btn and winnings_btn are snake_case in R.id
      // but camel-cased in the fields.
      id = R.id.entry_btn;
      TextView entryBtn = ViewBindings.findChildViewById(rootView, id);
      if (entryBtn == null) {
        break missingId;
      }

      id = R.id.filtersLay;
      LinearLayout filtersLay = ViewBindings.findChildViewById(rootView, id);
      if (filtersLay == null) {
        break missingId;
      }

      id = R.id.prize_pool_btn;
      TextView prizePoolBtn = ViewBindings.findChildViewById(rootView, id);
      if (prizePoolBtn == null) {
        break missingId;
      }

      id = R.id.spots_btn;
      TextView spotsBtn = ViewBindings.findChildViewById(rootView, id);
      if (spotsBtn == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.winnings_btn;
      TextView winningsBtn = ViewBindings.findChildViewById(rootView, id);
      if (winningsBtn == null) {
        break missingId;
      }

      // Five of the arguments are TextView, so the order here must match the constructor exactly.
      // The cast requires a ConstraintLayout root.
      return new FragmentChallengesBinding((ConstraintLayout) rootView, btnCreateTeam, challenges,
          entryBtn, filtersLay, prizePoolBtn, spotsBtn, swipeRefresh, winningsBtn);
    }
    // Example: if btnCreateTeam and challenges resolve but entry_btn does not, id is
    // R.id.entry_btn, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
