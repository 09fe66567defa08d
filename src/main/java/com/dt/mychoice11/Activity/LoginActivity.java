/*
 * Collects a mobile number and an optional referral code, posts them with Volley to the
 * login/register endpoint, and opens OTPActivity when the server reports success. On creation it
 * also fetches the Firebase messaging token into the session, subscribes to a broadcast topic, and
 * scans the public Downloads folder for an installer file whose name carries a referral code,
 * which it uses to pre-fill the referral field. Login reads the fields when the request is sent,
 * so edits made before a retry are used. The request queue is created in onCreate and stopped in
 * onDestroy.
 */
package com.dt.mychoice11.Activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.elvevik.flashbar.Flashbar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    TextView btnNext,haveReferralCode;
    EditText mobileNumber,ReferCode;
    RequestQueue requestQueue;
    ProgressDialog progressDialog;
    ConnectionDetector cd;
    UserSessionManager session;
    /**
     * Taken from the runtime class's simple name and used as the log tag for responses and errors
     * in Login.
     */
    String TAG = getClass().getSimpleName();
    GlobalVariables gv;
    TextView tvPrivacyPolicy,tvTermsAndCondition;

    /**
     * These hold the last matching installer name with its prefix and extension removed, and that
     * name's first space-separated token; each match overwrites them, so the last file visited
     * wins.
     */
    String filename="",result="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        session = new UserSessionManager(this);
        cd = new ConnectionDetector(this);
        requestQueue = Volley.newRequestQueue(this);
        progressDialog = AppUtils.getProgressDialog(this);

        mobileNumber = findViewById(R.id.mobileNumber);
        haveReferralCode = findViewById(R.id.haveReferralCode);
        ReferCode = findViewById(R.id.ReferCode);
        tvTermsAndCondition=findViewById(R.id.tvTC);
        tvPrivacyPolicy=findViewById(R.id.tvPP);
        gv = (GlobalVariables) getApplicationContext();
        // The token fetch is asynchronous, so the session may not hold a token yet when onCreate
        // returns.
        onTokenRefresh();
        tvPrivacyPolicy.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://fantasy-app.example/privacy-policy.html"));
            view.getContext().startActivity(browserIntent);
        });

        tvTermsAndCondition.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://fantasy-app.example/terms.html"));
            view.getContext().startActivity(browserIntent);
        });

        haveReferralCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the prompt swaps it for the input field; nothing here shows the prompt
                // again.
                haveReferralCode.setVisibility(View.GONE);
                ReferCode.setVisibility(View.VISIBLE);
            }
        });

        btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is validated before connectivity is checked, so an invalid number
                // never reaches the network.
                if (AppUtils.isValidNumber(mobileNumber.getText().toString())){
                    if (cd.isConnectingToInternet()){
                        Login();
                    }else {
                        // Tapping the Flashbar action sends the request; if it fails, Login's own
                        // error handling takes over.
                        AppUtils.showError_withAction(LoginActivity.this, "No Internet Connection!", new Flashbar.OnActionTapListener() {
                            @Override
                            public void onActionTapped(@NonNull Flashbar flashbar) {
                                Login();

                            }
                        });
                    }
                }else {
                    AppUtils.showError(LoginActivity.this,"Please enter valid mobile number");
                }
            }

        });

        // getFilesFromDir copes with a null listing, so an unreadable Downloads folder only means
        // no referral code is pre-filled.
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());

        getFilesFromDir(directory);

    }

    /**
     * A depth-first walk that recurses into every subfolder; a null or empty listing ends that
     * branch.
     */
    public void getFilesFromDir(File directory) {
        File[] allFiles = directory.listFiles();
        if (allFiles != null && allFiles.length > 0) {
            for (File file  : allFiles) {
                if (file.isDirectory()) {
                    // search subfolders recursively
                    getFilesFromDir(file);

                } else {
                    // For example, a file named with the required prefix followed by "ABC123
                    // (1).apk" gives filename "ABC123 (1)" and result "ABC123".
                    if (file.getName().endsWith("") && file.getName().startsWith("mychoice11_") && file.getName().endsWith(".apk")){

                        Log.e("File_path", file.getAbsolutePath());
                        Log.e("File_path", file.getName());
                        filename = file.getName().replace("mychoice11_","").replace(".apk","");
                        // Splitting on a single space and taking index 0 drops copy suffixes such
                        // as " (1)"; a name that starts with a space yields an empty token.
                        result =  filename.split(" ")[0] ;

                        Log.e("File_path1 filename", "" +filename);
                        Log.e("File_path1", "" +result);
                       // An empty token leaves the field unchanged, so it does not clear a code
                       // set by an earlier match.
                       if (!result.equals("")){
                           ReferCode.setText(result);
                       }
                    }
                }
            }
        }
    }



    /**
     * The one-element array lets the anonymous listener assign the token, since Java only lets
     * inner classes capture effectively final locals.
     */
    public void onTokenRefresh() {
        final  String[] refreshedToken = {""};
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // On failure it only logs, and any token already stored in the session is
                        // kept.
                        if (!task.isSuccessful()) {
                            AppUtils.showLog("TAG", "Fetching FCM registration token failed " + task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();
                        refreshedToken[0] = token;
                        session.setNotificationToken(refreshedToken[0]);

                    }
                });
        // The topic subscription is requested right away and does not wait for the token result.
        FirebaseMessaging.getInstance().subscribeToTopic("All-user");
    }


    void Login(){
        // The dialog is shown before the request is queued and dismissed first thing in both
        // callbacks, so every outcome closes it.
        progressDialog.show();
        String url = Constant.base_url + Constant.login_register;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                AppUtils.showLog(TAG, response);
                try {
                    // A malformed body, or a missing "success" or "data" key, throws JSONException
                    // and leads to the retry dialog rather than the failure message.
                    JSONObject jsonObject = new JSONObject(response);
                    // When success is false the user stays on this screen and sees an error
                    // message.
                    if (jsonObject.getBoolean("success")){

                        JSONObject data = jsonObject.getJSONObject("data");
                        String tempUser = "";
                        // tempUser is optional in the response; it defaults to an empty string, so
                        // OTPActivity always receives the extra.
                        if (data.has("tempUser")){
                            tempUser = data.getString("tempUser");
                        }
                        // This activity is not finished here, so going back from the OTP screen
                        // returns to the form.
                        startActivity(new Intent(LoginActivity.this, OTPActivity.class)
                                .putExtra("from", "login")
                                .putExtra("mobile", mobileNumber.getText().toString())
                                .putExtra("tempUser",tempUser));
                    } else {
                        AppUtils.showError(LoginActivity.this, "Login failed, please try again");
                    }
                } catch (JSONException e) {
                    AppUtils.showLog(TAG, e.getMessage());

                    AppUtils.showRetryOption(LoginActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Login();

                        }
                    });
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                AppUtils.showLog(TAG, error.getMessage());
                AppUtils.showLog(TAG, error.toString());

                AppUtils.showRetryOption(LoginActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Login();

                    }
                });
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("mobile", mobileNumber.getText().toString());
                params.put("referCode", ReferCode.getText().toString());
                AppUtils.showLog("ajajajajajjaj",params.toString());

                return params;
            }
        };

        // Turning off caching means each attempt sends a fresh POST.
        stringRequest.setShouldCache(false);
        // These are Volley's default settings: a 2500 ms initial timeout, one retry and a backoff
        // multiplier of 1, applied before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatcher threads, so queued requests are not sent after
        // the activity is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
