/*
 * Shows the settings screen where a signed-in user can edit profile details, toggle notification
 * sound, log out, delete the account, and check for an app update. The profile fields are
 * prefilled from UserSessionManager and checked by valid(). submitDetails() posts them, and the
 * session is updated only after the server reports success. All three network calls share one
 * Volley queue and one progress dialog, and they handle failure the same way: an HTTP 401 logs out
 * to LoginActivity, and any other failure offers a retry that calls the same method again. The
 * update path runs CheckUpdate, then UpdateDialog, then the storage-permission check, then
 * DownloadFile, then install_apk; the apk_url and apk_name fields carry the download target across
 * the permission callback.
 */
package com.dt.mychoice11.StaticPages;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Adapter.SpinnerAdapter;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.elvevik.flashbar.Flashbar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that owns all settings actions; every network call and the download task report back to
 * it through its context.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Log tag used by most log calls in this activity and by the download task's post-download
     * log.
     */
    String TAG = "SettingsActivity";

    TextView dob,version,btnSubmit;
    EditText name,emailAddress,mobileNumber,pincode;
    SwitchCompat notificationSound;
    /**
     * Shared progress dialog: each network method shows it before enqueuing and dismisses it on
     * every response, parse-failure and error branch.
     */
    ProgressDialog progressDialog;
    UserSessionManager session;
    ConnectionDetector cd;
    /**
     * One queue serves all requests from this screen; onDestroy stops it so queued requests are
     * not dispatched after the activity is gone.
     */
    RequestQueue requestQueue;
    Spinner state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.title)).setText("Settings");

        session = new UserSessionManager(SettingsActivity.this);
        cd = new ConnectionDetector(SettingsActivity.this);
        progressDialog = AppUtils.getProgressDialog(SettingsActivity.this);
        requestQueue = Volley.newRequestQueue(SettingsActivity.this);

        notificationSound = findViewById(R.id.notificationSound);

        // The stored value is applied before the listener is attached, so setting the initial
        // state does not write back to the session.
        notificationSound.setChecked(session.isNotificationSound());
        notificationSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                session.setNotificationSound(isChecked);
            }
        });

        // Clears the session, then opens login; finishAffinity closes this task's stack so Back
        // cannot return to a signed-in screen.
        findViewById(R.id.Logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    session.LogOut();
                    startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
                    finishAffinity();
            }
        });

        findViewById(R.id.checkUpdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry action on the no-connection bar calls CheckUpdate directly without
                // checking connectivity again; a failure then goes through the request's own error
                // handler.
                if(cd.isConnectingToInternet())
                    CheckUpdate();
                else
                    AppUtils.showError_withAction(SettingsActivity.this, "No Internet Connection", new Flashbar.OnActionTapListener() {
                        @Override
                        public void onActionTapped(Flashbar bar) {
                            CheckUpdate();
                        }
                    });
            }
        });

        findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Account deletion needs an explicit confirmation; only the positive button
                // reaches DeleteAccount, and Cancel just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                builder.setMessage("Deleting your account will result in the loss of all your data and balance.\nAre you sure you want to delete your account?");
                builder.setTitle("Delete Account");
                builder.setPositiveButton("Delete Account", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        if(cd.isConnectingToInternet())
                            DeleteAccount();
                        else
                            AppUtils.showError_withAction(SettingsActivity.this, "No Internet Connection", new Flashbar.OnActionTapListener() {
                                @Override
                                public void onActionTapped(Flashbar bar) {
                                    DeleteAccount();
                                }
                            });
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                builder.show();
            }
        });

        version = findViewById(R.id.version);
        version.setText("mychoice11 Game Version 1");

        session = new UserSessionManager(SettingsActivity.this);
        cd = new ConnectionDetector(SettingsActivity.this);
        // The queue created earlier in onCreate is kept, because the null check skips creating a
        // second one.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(SettingsActivity.this);
        progressDialog = AppUtils.getProgressDialog(SettingsActivity.this);

        name = findViewById(R.id.name);
        mobileNumber = findViewById(R.id.mobileNumber);
        emailAddress = findViewById(R.id.emailAddress);
        pincode = findViewById(R.id.pincode);
        btnSubmit = findViewById(R.id.btnSubmit);

        dob = findViewById(R.id.dob);
        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickDate(dob);
            }
        });

        state = findViewById(R.id.state);
        // Index 0 of this array is treated as a placeholder; the selection listener maps it to an
        // empty state name.
        final String[] stateAr = getResources().getStringArray(R.array.india_states);
        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                // Position 0 stores an empty name, which valid() rejects with the "select your
                // state" message.
                if(position!=0)
                    stateName = stateAr[position];
                else
                    stateName = "";

                // Clears the background of the view shown for the current selection; the null
                // check skips this when the listener fires without a selected view.
                if(v!=null)
                    ((TextView)state.getSelectedView()).setBackground(new ColorDrawable(Color.parseColor("#00000000")));
            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        SpinnerAdapter adapter = new SpinnerAdapter(SettingsActivity.this,stateAr);
        state.setAdapter(adapter);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // valid() shows its own field errors, so nothing is sent and nothing else happens
                // when it returns false.
                if (valid())
                {
                    if(cd.isConnectingToInternet())
                        submitDetails();
                    else
                        AppUtils.showError_withAction(SettingsActivity.this, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                            @Override
                            public void onActionTapped(Flashbar bar) {
                                submitDetails();
                            }
                        });
                }
            }
        });

        // DOB is not prefilled, so dob1 stays empty until the user picks a date, and valid()
        // blocks submission until then.
        name.setText(session.getUserName());
        emailAddress.setText(session.getEmailAddress());
        mobileNumber.setText(session.getMobileNumber());
        pincode.setText(session.getPinCode());

        String state_name = session.getState();
        // Selects the index whose entry equals the saved state; if no entry matches, the spinner
        // keeps its current selection.
        for (int i = 0; i < stateAr.length; i++) {
            if (state_name.equals(stateAr[i]))
                state.setSelection(i);
        }
    }

    /**
     * stateName and dob1 are the values actually sent as "state" and "dob"; the visible dob text
     * is only a display form.
     */
    String stateName="",dob1="";
    /**
     * Opens a date picker starting at today and capped at an earlier maximum date; the chosen date
     * goes to dob1 and a readable form goes into the given TextView.
     */
    public void PickDate(final TextView edit) {

        Calendar calInstance = Calendar.getInstance();

        int currentYear = calInstance.get(Calendar.YEAR);
        int currentMonth = calInstance.get(Calendar.MONTH);
        int currentDay = calInstance.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog dialog = new android.app.DatePickerDialog(this, R.style.datePickerTheme, new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int mYear, int mMonth, int mDay) {
                // DatePicker months are zero-based, hence the +1; picking 7 March 2000 gives
                // (2000, 2, 7), which becomes "3/7/2000" with no zero padding.
                String myDob = (mMonth + 1) + "/" + mDay + "/" + mYear;
                dob1 = myDob;

                // The "M/d/yyyy" string is parsed back into a Date only to reformat it; "3/7/2000"
                // is displayed as "March 07,2000", with the month name in the default locale.
                SimpleDateFormat originalFormat = new SimpleDateFormat("MM/dd/yyyy");
                SimpleDateFormat targetFormat = new SimpleDateFormat("MMMM dd,yyyy");

                Date date = null;
                String formattedDate = null;
                try {
                    date = originalFormat.parse(myDob);
                    formattedDate = targetFormat.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // If parsing failed, formattedDate is still null and the field shows no text, but
                // dob1 already holds the raw date.
                edit.setText(formattedDate);

            }
        }, currentYear, currentMonth, currentDay);

        // The maximum date is now minus 5.681E11 ms, about 6,575 days, so no later birth date can
        // be chosen.
        DatePicker datePicker1 = dialog.getDatePicker();
        // for 18 years old
        datePicker1.setMaxDate((long) (System.currentTimeMillis()-5.681E11));

        dialog.setTitle("Select Birth Date");

        // Touches outside the dialog and the Back key do not dismiss it; the empty cancel listener
        // means a cancel leaves dob and dob1 unchanged.
        dialog.setCancelable(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // Only the calendar layout is affected; the selected date and the stored values do not
        // depend on the first day of the week.
        dialog.getDatePicker().setFirstDayOfWeek(Calendar.MONDAY);

        dialog.show();
    }

    /**
     * Each text field is checked separately, so every invalid field gets its own error mark in one
     * pass, and a field that is now valid has its error cleared. State and DOB are checked after
     * that, showing at most one message. The method returns false if any check failed.
     */
    boolean valid(){
        boolean valid = true;

        if (!AppUtils.isValidName(name.getText().toString())){
            name.setError("Please enter valid name");
            valid = false;
        }else
            name.setError(null);

        if (!AppUtils.isValidPincode(pincode.getText().toString())){
            pincode.setError("Please enter valid pincode");
            valid = false;
        }else
            pincode.setError(null);

        if ((!AppUtils.isValidEmail(emailAddress.getText().toString()))) {
            emailAddress.setError("Please enter valid email address");
            valid = false;
        }else
            emailAddress.setError(null);

        if ((!AppUtils.isValidNumber(mobileNumber.getText().toString()))) {
            mobileNumber.setError("Please enter valid mobile number");
            valid = false;
        }else
            mobileNumber.setError(null);

        // Because of the else-if, the DOB message appears only once a state has been selected.
        if(stateName.equals("")){
            AppUtils.showError(SettingsActivity.this,"Please select your state first");
            valid = false;
        }else  if(dob1.equals("")){
            AppUtils.showError(SettingsActivity.this,"Please select your DOB first");
            valid = false;
        }

        return valid;
    }

    /**
     * Posts the edited profile as form parameters with the session's Authorization header; the
     * response is expected to be JSON with "success" and "message".
     */
    void submitDetails(){
        progressDialog.show();
        String url = Constant.base_url+Constant.editprofile;
        AppUtils.showLog("Url",url);

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                AppUtils.showLog(TAG,response);
                try {
                    JSONObject object = new JSONObject(response);
                    // On success the session is overwritten with the current field contents, so
                    // later screens and the next prefill show the new values; dob1 is not stored
                    // in the session.
                    if(object.getBoolean("success")){
                        AppUtils.showSuccess(SettingsActivity.this,object.getString("message"));

                        session.setUserName(name.getText().toString());
                        session.setMobileNumber(mobileNumber.getText().toString());
                        session.setEmailAddress(emailAddress.getText().toString());
                        session.setPinCode(pincode.getText().toString());
                        session.setState(stateName);
                    } else
                        AppUtils.showError(SettingsActivity.this,object.getString("message"));
                } catch (JSONException e) {

                    AppUtils.showLog(TAG,e.getMessage());
                    AppUtils.showRetryOption(SettingsActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitDetails();
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                AppUtils.showLog(TAG, error.getMessage());
                AppUtils.showLog(TAG, error.toString());
                // networkResponse is null for failures with no HTTP reply, such as timeouts or no
                // connection; those fall through to the retry option.
                if(error.networkResponse != null && error.networkResponse.statusCode==401){
                    AppUtils.customToast(SettingsActivity.this, "Session timeout...");
                    session.LogOut();
                    startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
                    finishAffinity();
                }else
                AppUtils.showRetryOption(SettingsActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitDetails();
                    }
                });
            }
        }){
            //adding header
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // The auth token is read from the session each time headers are built, so a retry
                // uses whatever token is current.
                Map<String,String> map = new HashMap<>();
                map.put("Authorization",session.getUserAuth());
                AppUtils.showLog("header",map.toString());
                return map;
            }

            //attaching params
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Field values are read when Volley builds the request body, not when
                // submitDetails runs, so edits made while the request waits in the queue are
                // included.
                Map<String,String> map = new HashMap<>();
                map.put("username",name.getText().toString());
                map.put("email",emailAddress.getText().toString());
                map.put("mobile",mobileNumber.getText().toString());
                map.put("pincode",pincode.getText().toString());
                map.put("state",stateName);
                map.put("dob",dob1);
                AppUtils.showLog("params",map.toString());
                return map;
            }
        };

        // Turning off caching makes each tap send a fresh POST instead of reusing a cached
        // response.
        request.setShouldCache(false);
        // Volley's default timeout, retry count and backoff are set explicitly; these automatic
        // retries happen before the error listener sees a failure.
        request.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
    }

    /**
     * Fetches the latest version info with a plain GET that has no auth header, then either
     * reports that the app is up to date or opens the update dialog.
     */
    void CheckUpdate(){
        progressDialog.show();
        String url = Constant.base_url+Constant.Update_version;
        AppUtils.showLog(TAG,url);

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    progressDialog.dismiss();

                    // The installed version is fixed here as 1; for example, a server "version" of
                    // 1 shows the up-to-date toast, while 2 leads to the update dialog.
                    int version_code = 1;
                    JSONObject object = new JSONObject(response);
                    int version = object.getInt("version");
                    if (version <= version_code) {
                        AppUtils.customToast(SettingsActivity.this, "You are using updated version of application");
                    } else {
                        // apk_url and apk_name are stored in fields so onRequestPermissionsResult
                        // can start the download if storage permission has to be requested first.
                        apk_url = object.getString("apkurl");
                        String updatePoints = object.getString("updationpoints");

                        // The file name is the last path segment of the URL; a URL ending in
                        // "/files/app.apk" gives "app.apk".
                        String part[] = apk_url.split("/");
                        apk_name = part[part.length - 1];

                        AppUtils.showLog(TAG,apk_name);

                        UpdateDialog(apk_url, updatePoints, apk_name);
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG,e.getMessage());
                    AppUtils.showLog(TAG,e.toString());
                    AppUtils.showRetryOption(SettingsActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CheckUpdate();
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.showLog(TAG, error.getMessage());
                AppUtils.showLog(TAG, error.toString());
                progressDialog.dismiss();
                if(error.networkResponse != null && error.networkResponse.statusCode==401){
                    AppUtils.customToast(SettingsActivity.this, "Session timeout...");
                    session.LogOut();
                    startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
                    finishAffinity();
                }else
                AppUtils.showRetryOption(SettingsActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CheckUpdate();
                    }
                });
            }
        }){};

        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
    }

    /**
     * Asks the server to deactivate the account using the auth header; the server message is shown
     * as a toast either way, and the session is cleared only when "success" is true.
     */
    void DeleteAccount(){
        progressDialog.show();
        String url = Constant.base_url+Constant.deactivateAccount;
        AppUtils.showLog(TAG,url);

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    progressDialog.dismiss();
                    JSONObject object = new JSONObject(response);
                    AppUtils.customToast(SettingsActivity.this, object.getString("message"));

                    // A false "success" leaves the user signed in on this screen, with the toast
                    // as the only feedback.
                    if(object.getBoolean("success")){
                        session.LogOut();
                        startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
                        finishAffinity();
                    }

                } catch (Exception e) {
                    progressDialog.dismiss();

                    AppUtils.showLog(TAG,e.getMessage());
                    AppUtils.showLog(TAG,e.toString());
                    AppUtils.showRetryOption(SettingsActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DeleteAccount();
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.showLog(TAG, error.getMessage());
                AppUtils.showLog(TAG, error.toString());
                progressDialog.dismiss();
                if(error.networkResponse != null && error.networkResponse.statusCode==401){
                    AppUtils.customToast(SettingsActivity.this, "Session timeout...");
                    session.LogOut();
                    startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
                    finishAffinity();
                }else
                AppUtils.showRetryOption(SettingsActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DeleteAccount();
                    }
                });
            }
        }){

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String,String> map = new HashMap<>();
                map.put("Authorization",session.getUserAuth());
                AppUtils.showLog("header",map.toString());
                return map;
            }
        };

        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
    }

    /**
     * Requested together when the update download needs storage access; request code 1 is used,
     * but the result handler does not check it.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Checks only the write permission, not the read permission; the download and the result
     * handler both use this method to decide whether to proceed.
     */
    public boolean verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writePermission == PackageManager.PERMISSION_GRANTED)
            return true;
        else
            return false;
    }

    /**
     * Filled by CheckUpdate when a newer version is found; they remain null until then.
     */
    String apk_name, apk_url;
    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        // Runs for any permission request code; the download starts only if write permission is
        // now granted, and a denial does nothing more.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (verifyStoragePermissions(SettingsActivity.this)){
            new DownloadFile().execute(apk_url,apk_name);
        }
    }

    /**
     * Shows the release notes as HTML; the update button starts the download right away when
     * storage permission is already granted, otherwise it asks for permission and the result
     * callback continues.
     */
    void UpdateDialog(String url, String points,String apk_name){
        Dialog dialog = new Dialog(SettingsActivity.this);
        dialog.setContentView(R.layout.update_dialog);

        TextView pointsText = dialog.findViewById(R.id.points);
        TextView update = dialog.findViewById(R.id.btnUpdate);

        pointsText.setText(Html.fromHtml(points));

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed first, so denying permission leaves no dialog open; the
                // user must check for updates again to reopen it.
                if (verifyStoragePermissions(SettingsActivity.this)) {
                    new DownloadFile().execute(url,apk_name);
                } else {
                    ActivityCompat.requestPermissions(SettingsActivity.this, PERMISSIONS_STORAGE, 1);
                }
            }
        });

        // Fills the width with height fitting the content; the transparent window background lets
        // the layout's own background shape show.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Downloads the APK into the public Downloads folder on a background thread while updating a
     * horizontal progress dialog on the UI thread. The result string doubles as a status: a
     * "Downloaded at:" message on success, or the fixed text "Something went wrong" on any
     * failure.
     */
    private class DownloadFile extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String fileName;
        private String folder;
        /**
         * Holds the name passed as the second argument; inside this task it hides the activity
         * field with the same name.
         */
        String apk_name;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // This dialog belongs to the task and is separate from the activity's shared progress
            // dialog; since it cannot be cancelled, the user waits until onPostExecute dismisses
            // it.
            progressDialog = new ProgressDialog(SettingsActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            //show dialog
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                // strings[0] is the download URL and strings[1] is the expected file name; both
                // must be supplied or indexing throws into the catch block.
                URL url = new URL(strings[0]);
                apk_name = strings[1];
                // This connection is used only to read the content length; the bytes are then read
                // through a second stream from url.openStream().
                URLConnection connection = url.openConnection();
                connection.connect();

                // total size, used for the 0-100% progress
                int lenghtOfFile = connection.getContentLength();
                AppUtils.showLog("logfile1", String.valueOf(lenghtOfFile));

                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);

                //Extract file name from URL
                fileName = strings[0].substring(strings[0].lastIndexOf('/') + 1, strings[0].length());

                //External directory path to save file
                folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator;
                AppUtils.showLog("logfile2", folder);

                //Create the downloads folder if it does not exist
                File directory = new File(folder);

                // mkdirs creates any missing parent folders too; its result is not checked, so a
                // failure shows up when the output stream opens.
                if (!directory.exists()) {
                    AppUtils.showLog("logfile3", "directory not exist");
                    directory.mkdirs();
                }

                // Output stream to write file
                output = new FileOutputStream(folder + fileName);

                // Data is copied in 1024-byte chunks from an input buffered at 8192 bytes.
                byte data[] = new byte[1024];

                long total = 0;

                // Progress is cumulative bytes over total length; after 512000 of 1024000 bytes it
                // publishes 50. total is a long, so total * 100 does not overflow for large files.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    AppUtils.showLog("Dowoading...", "Progress: " + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

                // Registers the new file with the media scanner under the APK MIME type so it
                // appears in file browsers and the Downloads view.
                MediaScannerConnection.scanFile(SettingsActivity.this, new String[]{folder + fileName},
                        new String[]{"application/vnd.android.package-archive"}, null);

                // The returned text is passed unchanged to onPostExecute, which treats anything
                // other than the failure text as success.
                return "Downloaded at: " + folder + fileName;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // These closes run on every path; after a normal close, or when a stream was never
                // opened, they either do nothing or their exceptions are ignored.
                try {
                    if (output != null) output.close();
                } catch (Exception ignored) {
                }
                try {
                    if (input != null) input.close();
                } catch (Exception ignored) {
                }
            }
            // Reached only when the try block threw; onPostExecute matches this exact text to tell
            // failure from success.
            return "Something went wrong";
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // setting progress percentage
            progressDialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        protected void onPostExecute(String message) {
            // dismiss the dialog after the file was downloaded
            progressDialog.dismiss();

            // The literal must match the one returned by doInBackground exactly, or a failed
            // download would be treated as success.
            if ("Something went wrong".equals(message)) {
                AppUtils.showError(SettingsActivity.this, message);
                return;
            }

            AppUtils.showLog(TAG,apk_name);

            AppUtils.customToast(SettingsActivity.this, "Downloaded at: " + folder + fileName);

            String downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator;
            AppUtils.showLog("logfile4", downloadsDir);
            // The existence check uses the name passed into the task, while the install uses the
            // name taken from the URL; both are the URL's last segment when started from
            // CheckUpdate.
            File filepath = new File(downloadsDir + apk_name);
            if(filepath.exists()){
                install_apk(new File(downloadsDir + fileName));
            }else{
                AppUtils.showLog("logfile4", "Apk not found");
            }
        }
    }

    /**
     * Starts the system package installer for a downloaded file whose extension is "apk"; files
     * that are missing or have other extensions are only logged, and any exception is caught and
     * logged.
     */
    public void install_apk(File file) {
        AppUtils.showLog("File", file.getAbsolutePath());
        try {
            if (file.exists()) {
                // Splits on a literal dot; "app.v2.apk" gives the last part "apk". The comparison
                // is case-sensitive, so "APK" is not accepted.
                String[] arr = file.getName().split(Pattern.quote("."));
                if (arr[arr.length-1].equals("apk")){
                    Uri uri = getFileUri(SettingsActivity.this, file);
                    AppUtils.showLog("downloaded", uri.getPath());

                // The installer receives a content URI plus a read grant, because it runs in
                // another process and cannot open the file's path directly.
                Intent pIntent = new Intent(Intent.ACTION_VIEW);
                pIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                pIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(pIntent);
            }
            } else{
                AppUtils.showLog("Check","Here");
            }
        } catch (Exception e) {
            AppUtils.showLog("Error Exception :", e.getMessage());
        }
    }

    /**
     * The authority is the package name plus ".provider"; FileProvider.getUriForFile throws
     * IllegalArgumentException if the file is not under a path configured for that provider, and
     * install_apk catches and logs it.
     */
    public Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue keeps pending requests from being dispatched after the activity is
        // destroyed.
        if (requestQueue != null) requestQueue.stop();
    }

}
