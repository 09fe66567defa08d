/*
 * Binds a winner_user_single layout: a LinearLayout root holding rank, userName and wonAmount text
 * views plus a circular image view, userImage. The inflate overloads share one path that ends in
 * bind. bind looks up the four children in a fixed order and builds the object only once every one
 * of them is found. The fields are public and final, so callers set text or images on them
 * directly.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ViewBinding for {@code winner_user_single.xml}
 */
@SuppressWarnings("java:S1444")
public final class WinnerUserSingleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rank;

    /**
     * Typed as CircleImageView, so the layout's view with this id must be that class or a
     * subclass; otherwise assigning the lookup result throws ClassCastException.
     */
    @NonNull
    public final CircleImageView userImage;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView wonAmount;

    private WinnerUserSingleBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView rank,
        @NonNull CircleImageView userImage,
        @NonNull TextView userName,
        @NonNull TextView wonAmount
    ) {
        this.rootView = rootView;
        this.rank = rank;
        this.userImage = userImage;
        this.userName = userName;
        this.wonAmount = wonAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static WinnerUserSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WinnerUserSingleBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent, if any, only supplies layout params here; when attachToParent is true the
        // view is added afterwards, and either way bind runs on the new root.
        View root = inflater.inflate(R.layout.winner_user_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WinnerUserSingleBinding bind(@NonNull View rootView) {
        // id holds the first child id that could not be found, for the error message.
        int id;
        // Lookups run in the order rank, userImage, userName, wonAmount, and the first null result
        // breaks out with id still set to it; so a missing userName is reported even if wonAmount
        // is also missing.
        missingId: {
            id = R.id.rank;
            TextView rank = ViewBindings.findChildViewById(rootView, id);
            if (rank == null) {
                break missingId;
            }

            id = R.id.userImage;
            CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.wonAmount;
            TextView wonAmount = ViewBindings.findChildViewById(rootView, id);
            if (wonAmount == null) {
                break missingId;
            }

            return new WinnerUserSingleBinding((LinearLayout) rootView, rank, userImage, userName,
                    wonAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
