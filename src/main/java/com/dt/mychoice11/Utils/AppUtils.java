/*
 * Collects static helpers that the screens share: a progress dialog, a retry dialog, a custom
 * toast, coloured Flashbar banners, number and date formatting, input validators, ordinal suffixes
 * and one lazily created Volley queue. Date strings are read by parse with the DATE_TIME pattern,
 * which both format and startTimer rely on, and text that cannot be read is shown as given. A
 * countdown timer is kept in its TextView's tag. A view reused for another item therefore cancels
 * its old timer before a new one starts, and a detach listener stops the timer and restarts it on
 * reattach.
 */
package com.dt.mychoice11.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.R;
import com.dt.mychoice11.databinding.CustomToastBinding;
import com.elvevik.flashbar.Flashbar;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    private static RequestQueue sharedRequestQueue;

    /**
     * One Volley queue on the application context, shared by the list adapters: an adapter has no
     * lifecycle at which a queue of its own could be stopped.
     */
    public static synchronized RequestQueue getSharedRequestQueue(Context context) {
        // The method is synchronized, so two first callers on different threads still end up with
        // a single queue.
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedRequestQueue;
    }

    /**
     * This is the only input pattern parse accepts. A string in any other shape falls back to
     * being shown raw.
     */
    static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static ProgressDialog getProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        // The dialog is not cancelable, so back cannot close it. Every caller must dismiss it in
        // both its success and its failure path.
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public static void showLog(String tag, String message) {
        // String.valueOf turns a null message, such as that of a Throwable without one, into the
        // text "null" before logging.
        Log.d(String.valueOf(tag), String.valueOf(message));
    }

    public static void showRetryOption(Context context, DialogInterface.OnClickListener retryListener) {
        // Cancel only closes the dialog. Retry runs the caller's listener, which usually repeats
        // the failed call.
        new AlertDialog.Builder(context)
                .setMessage("Something went wrong. Please try again.")
                .setPositiveButton("Retry", retryListener)
                .setNegativeButton("Cancel", null)
                .show();
    }

    public static void customToast(Context context, String message) {
        CustomToastBinding binding = CustomToastBinding.inflate(LayoutInflater.from(context));
        binding.text.setText(message);
        Toast toast = new Toast(context);
        toast.setView(binding.getRoot());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showError(Context context, String message) {
        // The context is cast to Activity, so passing an application or service context throws
        // ClassCastException.
        new Flashbar.Builder((Activity) context)
                .message(message)
                .backgroundColorRes(R.color.red)
                .duration(3000)
                .build()
                .show();
    }

    public static void showSuccess(Context context, String message) {
        new Flashbar.Builder((Activity) context)
                .message(message)
                .backgroundColorRes(R.color.green)
                .duration(3000)
                .build()
                .show();
    }

    public static void showError_withAction(Context context, String message, Flashbar.OnActionTapListener listener) {
        new Flashbar.Builder((Activity) context)
                .message(message)
                .backgroundColorRes(R.color.red)
                .primaryActionText("Retry")
                .primaryActionTapListener(listener)
                .build()
                .show();
    }

    public static String StringifyNumber(String number) {
        try {
            // Formats with English grouping, for example "10000" becomes "10,000" and "44.10"
            // becomes "44.1".
            return NumberFormat.getNumberInstance(Locale.ENGLISH).format(Double.parseDouble(number));
        } catch (NumberFormatException | NullPointerException e) {
            // Text that is not a number, or null (Double.parseDouble throws NullPointerException
            // on it), is returned unchanged.
            return number;
        }
    }

    public static void setCountDownTimer(Context context, String dateTime, TextView textView) {
        startTimer(dateTime, textView, "Match started");
    }

    public static void setCountDownTimer_overs(Context context, String dateTime, TextView textView) {
        startTimer(dateTime, textView, "Live");
    }

    static void startTimer(String dateTime, TextView textView, String doneText) {
        // A recycled TextView may still carry the timer of its previous item. Cancelling it stops
        // two timers writing to the same view.
        if (textView.getTag() instanceof CountDownTimer) {
            ((CountDownTimer) textView.getTag()).cancel();
        }
        Date start = parse(dateTime);
        if (start == null) {
            textView.setText(dateTime);
            return;
        }
        // The remaining time can be zero or negative when the start has passed. CountDownTimer
        // then skips the ticks and calls onFinish, so the view shows doneText.
        CountDownTimer timer = new CountDownTimer(start.getTime() - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // For example, 90061 seconds is 1 day and 1 hour, which shows "1d 1h left".
                long days = seconds / 86400;
                if (days > 0) {
                    textView.setText(days + "d " + seconds % 86400 / 3600 + "h left");
                } else {
                    // For example, 3725 seconds shows "01h 02m 05s left".
                    textView.setText(String.format(Locale.ENGLISH, "%02dh %02dm %02ds left", seconds / 3600, seconds % 3600 / 60, seconds % 60));
                }
            }

            @Override
            public void onFinish() {
                textView.setText(doneText);
            }
        };
        textView.setTag(timer);
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            boolean cancelled;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (cancelled) {
                    v.removeOnAttachStateChangeListener(this);
                    // The timer is restarted only if no newer startTimer call has put its own
                    // timer in the tag. The restart computes a fresh remaining time from the
                    // clock.
                    if (v.getTag() == timer) {
                        startTimer(dateTime, textView, doneText);
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Detaching stops the ticks while the view is off screen, and the flag lets the
                // next attach restart the timer.
                cancelled = true;
                timer.cancel();
            }
        });
        timer.start();
    }

    public static void setDate_text(String dateTime, TextView textView) {
        format(dateTime, "dd MMM yyyy", textView);
    }

    public static void setTime_text(String dateTime, TextView textView) {
        format(dateTime, "hh:mm a", textView);
    }

    public static void setDate_Time_text(String dateTime, TextView textView) {
        format(dateTime, "dd MMM yyyy, hh:mm a", textView);
    }

    static void format(String dateTime, String pattern, TextView textView) {
        Date date = parse(dateTime);
        // An unreadable input is shown as given, not left blank.
        textView.setText(date == null ? dateTime : new SimpleDateFormat(pattern, Locale.ENGLISH).format(date));
    }

    static Date parse(String dateTime) {
        try {
            // The string is read in the device's default time zone. A null input throws
            // NullPointerException, which is caught like a parse failure.
            return new SimpleDateFormat(DATE_TIME, Locale.ENGLISH).parse(dateTime);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static boolean isValidNumber(String number) {
        // matches tests the whole string: ten digits starting with 6 to 9, so "9999999999" passes
        // and "5999999999" fails.
        return number.matches("[6-9][0-9]{9}");
    }

    public static boolean isValidName(String name) {
        // After trimming, the name needs a letter followed by at least one more letter, space or
        // dot, so one-character names fail.
        return name.trim().matches("[A-Za-z][A-Za-z .]+");
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPincode(String pincode) {
        // Six digits with no leading zero.
        return pincode.matches("[1-9][0-9]{5}");
    }

    public static boolean isValidTeamName(String teamName) {
        // Three to twenty letters, digits or underscores, with no spaces.
        return teamName.matches("[A-Za-z0-9_]{3,20}");
    }

    public static boolean isValidPAN(String pan) {
        // Five capital letters, four digits, then one capital letter.
        return pan.matches("[A-Z]{5}[0-9]{4}[A-Z]");
    }

    public static boolean isValidIFSC(String ifsc) {
        // Four capital letters, a literal zero, then six capital letters or digits.
        return ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}");
    }

    public static String ProcessOverNumber(int over) {
        String suffix = "th";
        // Endings 11 to 13 of each hundred keep "th": 12 gives "12th" and 112 gives "112th", while
        // 21 gives "21st" and 102 gives "102nd".
        if (over % 100 < 11 || over % 100 > 13) {
            switch (over % 10) {
                case 1:
                    suffix = "st";
                    break;
                case 2:
                    suffix = "nd";
                    break;
                case 3:
                    suffix = "rd";
                    break;
            }
        }
        return over + suffix;
    }
}
