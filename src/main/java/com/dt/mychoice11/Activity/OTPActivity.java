/*
 * Second step of phone login. The user types the one-time code sent to the number passed in the
 * launching Intent, and VerifyOTP posts it with Volley as form fields. A successful reply stores
 * the token, user id, team name and mobile in the session. It then opens UserFirstDetailsActivity
 * for new users or FragmentManagerActivity otherwise, clearing the task. A rejected code shows the
 * server's message; network or parse errors offer a retry that resends the request.
 */
package com.dt.mychoice11.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.UserSessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OTPActivity extends AppCompatActivity {
    TextView tv_enter_otp;
    EditText otp;
    Button btnOTP;
    RequestQueue requestQueue;
    ProgressDialog progressDialog;
    ConnectionDetector cd;
    UserSessionManager session;
    String TAG = getClass().getSimpleName();
    String mobile, tempUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        session = new UserSessionManager(this);
        cd = new ConnectionDetector(this);
        requestQueue = Volley.newRequestQueue(this);
        progressDialog = AppUtils.getProgressDialog(this);

        // Both extras come from the screen that started this one; mobile is shown in the prompt,
        // and it is sent back with tempUser in every verification request.
        mobile = getIntent().getStringExtra("mobile");
        tempUser = getIntent().getStringExtra("tempUser");

        tv_enter_otp = findViewById(R.id.tv_enter_otp);
        otp = findViewById(R.id.otp);
        btnOTP = findViewById(R.id.btnOTP);
        tv_enter_otp.setText("Enter the OTP sent to " + mobile);

        btnOTP.setOnClickListener(view -> {
            // Only emptiness is checked here; the code's format and length are left to the server.
            if (otp.getText().toString().isEmpty()) {
                AppUtils.showError(OTPActivity.this, "Please enter OTP");
            } else if (cd.isConnectingToInternet()) {
                VerifyOTP();
            } else {
                AppUtils.showError_withAction(OTPActivity.this, "No Internet Connection!", flashbar -> VerifyOTP());
            }
        });
    }

    void VerifyOTP() {
        progressDialog.show();
        // The URL is built on each call from Constant.base_url, so a runtime change to the base
        // URL applies to the next attempt.
        String url = Constant.base_url + Constant.login_register_OTP;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            progressDialog.dismiss();
            AppUtils.showLog(TAG, response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getBoolean throws JSONException when success is missing, which lands in the
                // retry branch rather than showing a message.
                if (jsonObject.getBoolean("success")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    session.createUserLoginSession(data.getString("token"), data.getString("userid"));
                    // optString gives an empty team name when it is absent, and falls back to the
                    // number this screen was opened with when mobile is absent.
                    session.setTeamName(data.optString("team"));
                    session.setMobileNumber(data.optString("mobile", mobile));
                    // new_user is required: if it is missing, the session has already been saved,
                    // but navigation is skipped and a retry is offered.
                    if (data.getBoolean("new_user")) {
                        startActivity(new Intent(OTPActivity.this, UserFirstDetailsActivity.class));
                    } else {
                        startActivity(new Intent(OTPActivity.this, FragmentManagerActivity.class));
                    }
                    finishAffinity();
                } else {
                    AppUtils.showError(OTPActivity.this, jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                AppUtils.showLog(TAG, e.getMessage());
                AppUtils.showRetryOption(OTPActivity.this, (dialogInterface, i) -> VerifyOTP());
            }
        }, error -> {
            progressDialog.dismiss();
            AppUtils.showLog(TAG, error.toString());
            AppUtils.showRetryOption(OTPActivity.this, (dialogInterface, i) -> VerifyOTP());
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("mobile", mobile);
                params.put("otp", otp.getText().toString());
                params.put("tempUser", tempUser);
                return params;
            }
        };

        // Caching is turned off for this request so each verification goes to the server; the
        // retry policy uses Volley's default timeout, retry count and backoff.
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stopping this screen's own queue shuts down its dispatcher threads when the activity is
        // destroyed.
        requestQueue.stop();
        super.onDestroy();
    }
}
