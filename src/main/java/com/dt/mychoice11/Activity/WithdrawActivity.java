/*
 * Withdraws money from the user's winning balance to one of three payout types, "phonePe", "gPay"
 * or "bank". onCreate shows the balance stored in the session and the stored mobile number for the
 * two wallet rows, then loads bank details with a Volley GET to decide whether the bank row may be
 * used. Tapping a row selects it and submits at once: WithdrawPayment checks the connection and
 * isValid, then POSTs the amount, type and source. On success it subtracts the amount from the
 * stored balance and closes. Both requests send the session token as the Authorization header and
 * pass errors to handleError, which logs out on 401 and otherwise offers a retry.
 */
package com.dt.mychoice11.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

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
import com.dt.mychoice11.Utils.UserSessionManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivity extends AppCompatActivity {

    String TAG = "WithdrawActivity";
    RequestQueue requestQueue;
    ProgressDialog progressDialog;
    UserSessionManager session;
    ConnectionDetector cd;
    EditText amount;
    LinearLayout gPayLL;
    TextView gPayNumber;
    RadioButton gPayRB;
    LinearLayout phonePeLL;
    TextView phonePeNumber, totalBalanceTV;
    RadioButton phonePeRb ;
    LinearLayout  bankTransaferLL;
    TextView accountNumber;
    /**
     * Set by a row tap just before WithdrawPayment is called; empty until the first tap.
     */
    String type = "";
    /**
     * False until getBankDetails succeeds with both verification flags set, so a bank tap before
     * then opens the KYC screen.
     */
    boolean bankDetailsAvailable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        TextView title = findViewById(R.id.title);
        title.setText("Withdraw");
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        
        session = new UserSessionManager(WithdrawActivity.this);
        cd = new ConnectionDetector(WithdrawActivity.this);
        progressDialog=AppUtils.getProgressDialog(WithdrawActivity.this);
        requestQueue = Volley.newRequestQueue(WithdrawActivity.this);

        totalBalanceTV = findViewById(R.id.totalBalanceTV);
        // The balance comes from the session, not the server; it changes only after a successful
        // withdrawal below.
        totalBalanceTV.setText("₹ "+session.getWinningBalance());

        amount = findViewById(R.id.amount);

        phonePeLL = findViewById(R.id.phonePeLL);
        phonePeNumber = findViewById(R.id.phonePeNumber);
        phonePeRb = findViewById(R.id.phonePeRB);

        gPayLL = findViewById(R.id.gPayLL);
        gPayNumber = findViewById(R.id.gPayNumber);
        gPayRB = findViewById(R.id.gPayRB);

        bankTransaferLL = findViewById(R.id.bankTransaferLL);
        accountNumber = findViewById(R.id.accountNumber);

        // Both wallet rows show the same mobile number from the session.
        phonePeNumber.setText(session.getMobileNumber());
        gPayNumber.setText(session.getMobileNumber());

        setupPaymentOptionListeners();

        if(cd.isConnectingToInternet())
            getBankDetails();
        else
            AppUtils.showError_withAction(
                    WithdrawActivity.this,
                    "No Internet Available!!",
                    flashbar -> getBankDetails()
            );
    }

    private void setupPaymentOptionListeners() {
        // Selecting and submitting happen in one tap; there is no separate confirm step.
        phonePeLL.setOnClickListener(v -> {
            resetSelection();
            phonePeRb.setChecked(true);
            type = "phonePe";
            WithdrawPayment(type);
        });

        gPayLL.setOnClickListener(v -> {
            resetSelection();
            gPayRB.setChecked(true);
            type = "gPay";
            WithdrawPayment(type);
        });

        // The bank row has no radio button, so resetSelection just clears the other two. Without
        // verified bank details the tap leads to KYC and submits nothing.
        bankTransaferLL.setOnClickListener(v -> {
            resetSelection();
            type = "bank";
            if (bankDetailsAvailable){
                WithdrawPayment(type);
            }else {
                startActivity(new Intent(WithdrawActivity.this, KYCActivity.class));
            }
        });
    }

    void resetSelection() {
        phonePeRb.setChecked(false);
        gPayRB.setChecked(false);
    }

    /**
     * Checks run in order and only the first failing one shows a toast. With an unverified
     * account, 50 passes the first check because it needs more than 50, while 51 fails it. With a
     * balance of "120.0", an amount of 100 is valid and 150 reports insufficient balance.
     */
    boolean isValid()
    {
        boolean isValid = false;
        if(amount.getText().toString().trim().isEmpty()){
            AppUtils.customToast(WithdrawActivity.this,"Please enter amount first");
        }
        else {
            int amt = Integer.parseInt(amount.getText().toString());
            if (amt>50 && Objects.equals(session.getAccountVerified(), "0"))
                AppUtils.customToast(WithdrawActivity.this,"Please verify your account first");
            else if (amt == 0)
                AppUtils.customToast(WithdrawActivity.this,"Please enter a valid amount to withdraw");
            else if(amt >  Double.parseDouble(session.getWinningBalance()))
                AppUtils.customToast(WithdrawActivity.this,"Insufficient balance to withdraw");
            else
                isValid = true;
        }
        return isValid;
    }

    /**
     * Offline, the Flashbar action calls this method again, so the connection and the amount are
     * rechecked. When validation fails, the radio buttons are cleared so no row stays marked as
     * selected.
     */
    void WithdrawPayment(String type)
    {
        if(cd.isConnectingToInternet())
        {
            if(isValid())
            {
                String url = Constant.base_url + Constant.withdraw;
                AppUtils.showLog(TAG,url);
                progressDialog.show();
                StringRequest request = new StringRequest(
                        Request.Method.POST,
                        url,
                        response -> {
                            progressDialog.dismiss();
                            AppUtils.showLog(TAG,response);

                            try
                            {
                                // The reply must hold a boolean "status"; a missing key or
                                // non-JSON text throws JSONException, and that retry sends the
                                // withdrawal again.
                                JSONObject object = new JSONObject(response);
                                boolean status = object.getBoolean("status");
                                if(status)
                                {
                                    // The amount is read from the field when the reply arrives.
                                    // For example, a balance of "500.0" and an amount of 200 store
                                    // "300.0".
                                    double amount = Double.parseDouble(this.amount.getText().toString());
                                    double balance = Double.parseDouble(session.getWinningBalance());
                                    double newBalance = balance - amount;
                                    session.setWinningBalance(String.valueOf(newBalance));
                                    totalBalanceTV.setText("₹ "+session.getWinningBalance());

                                    // The server's message is shown as a toast before the screen
                                    // closes, so the user still sees it.
                                    AppUtils.customToast(WithdrawActivity.this, object.getString("message"));
                                    WithdrawActivity.this.finish();
                                }
                                else
                                    AppUtils.showError(WithdrawActivity.this, object.getString("message"));
                            } catch (JSONException e) {
                                AppUtils.showRetryOption(WithdrawActivity.this, (dialog, which) -> WithdrawPayment(type));
                            }
                        },
                        error -> {
                            progressDialog.dismiss();
                            // The retry resubmits the same payout type.
                            handleError(error, () -> WithdrawPayment(type));
                        }
                ) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        // The token is read from the session each time Volley builds the request.
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Authorization",session.getUserAuth());
                        return headers;
                    }
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // The amount field is read when Volley builds the body; the source is
                        // always "winning".
                        HashMap<String, String> param = new HashMap<>();
                        param.put("amount",amount.getText().toString());
                        param.put("type",type);
                        param.put("withdrawfrom","winning");
                        return param;
                    }
                };
                // Caching is off. The policy uses Volley's default initial timeout, 1 retry and a
                // backoff multiplier of 1.0.
                request.setShouldCache(false);
                request.setRetryPolicy(
                        new DefaultRetryPolicy(
                                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                                1,
                                1.0F
                        )
                );
                // Queued asynchronously; the progress dialog stays up until one of the two
                // listeners above dismisses it.
                requestQueue.add(request);
            }
            else
                resetSelection();
        }
        else
            AppUtils.showError_withAction(
                    WithdrawActivity.this,
                    "No Internet Available!!",
                    flashbar -> WithdrawPayment(type)
            );
    }
    /**
     * Shared by both requests. A 401 always logs out; any other error offers a retry of the
     * request that failed.
     */
    private void handleError(VolleyError error, Runnable retry) {
        // networkResponse is null for timeouts and connection failures, so those take the retry
        // branch rather than the logout.
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            session.LogOut();
            AppUtils.customToast(WithdrawActivity.this, "Session Timeout");
            startActivity(new Intent(WithdrawActivity.this, LoginActivity.class));
            finishAffinity();
        } else {
            AppUtils.showRetryOption(WithdrawActivity.this, (dialog, which) -> retry.run());
        }
    }

    /**
     * The payout is enabled by the session's verification flags, not by the server reply itself. A
     * true status shows the account number and sets bankDetailsAvailable from those flags; a false
     * status shows a notice text in its place and disables bank payouts.
     */
    void getBankDetails()
    {
        progressDialog.show();
        String url = Constant.base_url + Constant.GetBankDetails;
        StringRequest request = new StringRequest(
                Request.Method.GET,
                url,
                response -> {
                    progressDialog.dismiss();

                        try
                        {
                            JSONObject object = new JSONObject(response);
                            boolean status = object.getBoolean("status");
                            if(status)
                            {
                                JSONObject data = object.getJSONObject("data");
                                accountNumber.setText(data.getString("accno"));
                                // For example, bank verified 1 and PAN verified 0 gives false, so
                                // a bank tap opens KYC even though an account number is shown.
                                bankDetailsAvailable = session.getBankVerified() == 1 &&
                                        session.getPANVerified() == 1;
                            }
                            else{
                                accountNumber.setText("Account added once cannot be changed later");
                                bankDetailsAvailable = false;
                            }

                        } catch (JSONException e) {
                            AppUtils.showRetryOption(WithdrawActivity.this, (dialog, which) -> getBankDetails());
                        }
                    },
                        error -> {
                                progressDialog.dismiss();
                                handleError(error, this::getBankDetails);
                        }
                ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> header = new HashMap<>();
                header.put("Authorization",session.getUserAuth());
                return header;
            }
        };
        // Same no-cache setting and retry policy as the withdrawal request.
        request.setShouldCache(false);
        request.setRetryPolicy(
                new DefaultRetryPolicy(
                        DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                        1,
                        1.0F
                )
        );
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue created in onCreate; it is shared by both requests.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
