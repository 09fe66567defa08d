/*
 * Holds a web_view layout's RelativeLayout root and its single WebView child, so callers reach the
 * web view without calling findViewById. Both inflate overloads inflate the layout and pass the
 * result to bind, which finds the child, checks that it exists and builds the binding. Code that
 * already has the root view can call bind directly.
 */
package com.dt.mychoice11.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dt.mychoice11.R;

/**
 * ViewBinding for {@code web_view.xml}
 */
@SuppressWarnings("java:S1444")
public final class WebViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WebView webview;

    private WebViewBinding(
        @NonNull RelativeLayout rootView,
        @NonNull WebView webview
    ) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params come from a container, and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // id holds the first child id that could not be found, for the error message.
        int id;
        // If the webview child is absent, the break skips the return and the exception below names
        // the missing id.
        missingId: {
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new WebViewBinding((RelativeLayout) rootView, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
