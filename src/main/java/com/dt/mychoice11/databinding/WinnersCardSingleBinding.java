/*
 * Binds a winners_card_single layout: a LinearLayout holding eight text views, two image views for
 * team1 and team2, and the usersRV RecyclerView. Inflating through either inflate overload or
 * calling bind on an existing root yields the same kind of object, because both inflate paths
 * finish in bind. bind looks up all ten children in turn and stops at the first missing one. A
 * binding therefore exists only when every field refers to a real view inside the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

/**
 * ViewBinding for {@code winners_card_single.xml}
 */
@SuppressWarnings("java:S1444")
public final class WinnersCardSingleBinding implements ViewBinding {
    /**
     * Returned by getRoot; every public field below points at a view found beneath this root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView matchDate;

    @NonNull
    public final TextView prizeAmount;

    @NonNull
    public final TextView seriesName;

    @NonNull
    public final TextView team1FullName;

    /**
     * Every one of the team1 and team2 name, full-name and logo ids must exist in the layout, or
     * bind throws before any binding is created.
     */
    @NonNull
    public final ImageView team1Logo;

    @NonNull
    public final TextView team1Name;

    @NonNull
    public final TextView team2FullName;

    @NonNull
    public final ImageView team2Logo;

    @NonNull
    public final TextView team2Name;

    /**
     * Nothing in this class sets an adapter or layout manager on it; filling it is left to whoever
     * holds the binding.
     */
    @NonNull
    public final RecyclerView usersRV;

    private WinnersCardSingleBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView matchDate,
        @NonNull TextView prizeAmount,
        @NonNull TextView seriesName,
        @NonNull TextView team1FullName,
        @NonNull ImageView team1Logo,
        @NonNull TextView team1Name,
        @NonNull TextView team2FullName,
        @NonNull ImageView team2Logo,
        @NonNull TextView team2Name,
        @NonNull RecyclerView usersRV
    ) {
        this.rootView = rootView;
        this.matchDate = matchDate;
        this.prizeAmount = prizeAmount;
        this.seriesName = seriesName;
        this.team1FullName = team1FullName;
        this.team1Logo = team1Logo;
        this.team1Name = team1Name;
        this.team2FullName = team2FullName;
        this.team2Logo = team2Logo;
        this.team2Name = team2Name;
        this.usersRV = usersRV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static WinnersCardSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view stays detached and its root layout params get no
        // container to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WinnersCardSingleBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent only supplies layout params at inflation; attaching is a separate step, so
        // the inflater never adds the view twice.
        View root = inflater.inflate(R.layout.winners_card_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WinnersCardSingleBinding bind(@NonNull View rootView) {
        // id holds the first child id that could not be found, for the error message.
        int id;
        // The ten lookups run in field order from matchDate to usersRV, and id is overwritten
        // before each one, so after a break it holds the failed id; for example, a layout lacking
        // team2Logo stops there and reports team2Logo without searching for team2Name or usersRV.
        missingId: {
            id = R.id.matchDate;
            TextView matchDate = ViewBindings.findChildViewById(rootView, id);
            if (matchDate == null) {
                break missingId;
            }

            id = R.id.prizeAmount;
            TextView prizeAmount = ViewBindings.findChildViewById(rootView, id);
            if (prizeAmount == null) {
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

            id = R.id.team2Name;
            TextView team2Name = ViewBindings.findChildViewById(rootView, id);
            if (team2Name == null) {
                break missingId;
            }

            id = R.id.usersRV;
            RecyclerView usersRV = ViewBindings.findChildViewById(rootView, id);
            if (usersRV == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast requires the root to be a
            // LinearLayout.
            return new WinnersCardSingleBinding((LinearLayout) rootView, matchDate, prizeAmount,
                    seriesName, team1FullName, team1Logo, team1Name, team2FullName, team2Logo,
                    team2Name, usersRV);
        }
        // getResourceName turns the numeric id into its resource name for the message; this line
        // is reached only through a break above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
