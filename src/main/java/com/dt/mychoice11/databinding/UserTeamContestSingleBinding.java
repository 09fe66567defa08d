/*
 * Wraps an inflated user_team_contest_single layout and keeps typed references to its captainName
 * and viceCaptainName text views. Both inflate overloads end in bind, and callers that already
 * have the root view can call bind directly. bind looks up each child once and passes them to the
 * private constructor. The fields are final, so the views are never looked up again for the life
 * of the object.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

/**
 * ViewBinding for {@code user_team_contest_single.xml}
 */
@SuppressWarnings("java:S1444")
public final class UserTeamContestSingleBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind casts the root to LinearLayout, so a root
     * of any other type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView captainName;

    @NonNull
    public final TextView viceCaptainName;

    private UserTeamContestSingleBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView captainName,
        @NonNull TextView viceCaptainName
    ) {
        this.rootView = rootView;
        this.captainName = captainName;
        this.viceCaptainName = viceCaptainName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static UserTeamContestSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserTeamContestSingleBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent while not attaching lets the inflater build layout params from the
        // parent; attaching, when asked for, happens separately below.
        View root = inflater.inflate(R.layout.user_team_contest_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserTeamContestSingleBinding bind(@NonNull View rootView) {
        // id holds the first child id that could not be found, for the error message.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first
        // missing view; for example, a layout without viceCaptainName skips the return, and the
        // exception names viceCaptainName.
        missingId: {
            id = R.id.captainName;
            TextView captainName = ViewBindings.findChildViewById(rootView, id);
            if (captainName == null) {
                break missingId;
            }

            id = R.id.viceCaptainName;
            TextView viceCaptainName = ViewBindings.findChildViewById(rootView, id);
            if (viceCaptainName == null) {
                break missingId;
            }

            return new UserTeamContestSingleBinding((LinearLayout) rootView, captainName, viceCaptainName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
