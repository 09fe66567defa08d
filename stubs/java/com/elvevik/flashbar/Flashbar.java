// Stand-in for the Flashbar library (not served by any registry): a bar at the top of the activity's content with a message and an optional action.
package com.elvevik.flashbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Flashbar {

    public interface OnActionTapListener {
        void onActionTapped(Flashbar bar);
    }

    private final Builder builder;
    private LinearLayout view;

    private Flashbar(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Activity activity = builder.activity;
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view = new LinearLayout(activity);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(pad, pad, pad, pad);
        view.setBackgroundColor(activity.getColor(builder.backgroundColorRes));
        view.setElevation(pad);

        TextView message = new TextView(activity);
        message.setText(builder.message);
        message.setTextColor(Color.WHITE);
        view.addView(message, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        if (builder.actionListener != null) {
            TextView action = new TextView(activity);
            action.setText(builder.actionText);
            action.setTextColor(Color.WHITE);
            action.setPadding(pad, 0, 0, 0);
            action.setOnClickListener(v -> {
                dismiss();
                builder.actionListener.onActionTapped(this);
            });
            view.addView(action);
        }

        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (builder.duration > 0) {
            view.postDelayed(this::dismiss, builder.duration);
        }
    }

    private void dismiss() {
        FrameLayout parent = (FrameLayout) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    public static class Builder {
        private final Activity activity;
        private String message;
        private int backgroundColorRes;
        private long duration;
        private String actionText;
        private OnActionTapListener actionListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder backgroundColorRes(int backgroundColorRes) {
            this.backgroundColorRes = backgroundColorRes;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder primaryActionText(String actionText) {
            this.actionText = actionText;
            return this;
        }

        public Builder primaryActionTapListener(OnActionTapListener actionListener) {
            this.actionListener = actionListener;
            return this;
        }

        public Flashbar build() {
            return new Flashbar(this);
        }
    }
}
