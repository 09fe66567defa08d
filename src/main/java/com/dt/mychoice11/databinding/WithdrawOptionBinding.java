/*
 * Binds a withdraw_option layout whose only referenced view is its LinearLayout root, so the
 * object holds nothing but that root.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dt.mychoice11.R;

/**
 * ViewBinding for {@code withdraw_option.xml}
 */
@SuppressWarnings("java:S1444")
public final class WithdrawOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private WithdrawOptionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static WithdrawOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawOptionBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.withdraw_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawOptionBinding bind(@NonNull View rootView) {
        // With no child lookups here, this null check is the only validation, and a null root
        // fails with the message rootView rather than a missing-id message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any non-null root that is not a LinearLayout throws ClassCastException at this cast.
        return new WithdrawOptionBinding((LinearLayout) rootView);
    }
}
