/*
 * Collects a team name, a birth date and a state from the user and posts them to the profile-edit
 * endpoint with Volley. PickDate stores the chosen date in dob1 and the spinner listener stores
 * the state in stateName. validate reads those fields and the team name, and UpdateProfile sends
 * them as form parameters with the session's auth header. On success the app moves on to
 * FragmentManagerActivity. A 401 reply or the back button logs the user out and returns to login,
 * and other failures offer a retry of the same request.
 */
package com.dt.mychoice11.Activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.Adapter.SpinnerAdapter;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.elvevik.flashbar.Flashbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFirstDetailsActivity extends AppCompatActivity {

    EditText teamName;
    TextView dob;
    Button btnCreateProfile;
    ConnectionDetector cd;
    String TAG = getClass().getSimpleName();
    UserSessionManager session;
    RequestQueue requestQueue;
    GlobalVariables gv;
    /**
     * These are the values actually sent to the server. Both stay empty until the user picks a
     * date, or a state other than the first entry, and validate rejects empty values.
     */
    String dob1="",stateName="";
    Dialog progressDialog;
    Spinner state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_first_details);

        cd = new ConnectionDetector(getApplicationContext());
        gv = (GlobalVariables) getApplicationContext();
        // One queue serves this activity, and onDestroy stops it.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        session = new UserSessionManager(getApplicationContext());

        new AppUtils();
        progressDialog = AppUtils.getProgressDialog(UserFirstDetailsActivity.this);

        teamName = findViewById(R.id.teamName);
        dob = findViewById(R.id.dob);
        state = findViewById(R.id.state);
        btnCreateProfile = findViewById(R.id.btnCreateProfile);

        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PickDate(dob);
            }
        });

        // The same array feeds the adapter and the lookup in onItemSelected, so spinner positions
        // map directly to array indexes.
        String[] StateAr = getResources().getStringArray(R.array.india_states);
        SpinnerAdapter spinnerAdapter1 = new SpinnerAdapter(UserFirstDetailsActivity.this,StateAr);
        state.setAdapter(spinnerAdapter1);

        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is treated as no choice and clears stateName, so leaving the spinner
                // on its first entry fails validation; picking position 3 stores StateAr[3].
                if (position!=0){
                    stateName = StateAr[position];
                }else{
                    stateName = "";
                }

                // The selected row's view is restyled to white text on a fully transparent
                // background for the closed spinner.
                TextView txt = (TextView) view;
                txt.setTextColor(getColor(R.color.white));
                txt.setBackground(new ColorDrawable(Color.parseColor("#00000000")));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnCreateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless validate passes. When there is no connection, the error
                // bar's action button calls UpdateProfile when tapped.
                if (validate()) {
                    if (cd.isConnectingToInternet()) {
                        UpdateProfile();
                    }else{
                        AppUtils.showError_withAction(UserFirstDetailsActivity.this, "No Internet Connection!", new Flashbar.OnActionTapListener() {
                            @Override
                            public void onActionTapped(Flashbar flashbar) {
                                UpdateProfile();

                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Runs the checks in a fixed order and reports only the first failure: a team name shorter
     * than three characters (for example "AB"), then an empty birth date, then an empty state.
     * Returns true only when all three pass.
     */
    boolean validate(){

        boolean b = false;
        if(teamName.getText().toString().length()<3){
            AppUtils.showError(UserFirstDetailsActivity.this,"Please enter valid team name..");
        }else if(dob1.equals("")){
            AppUtils.showError(UserFirstDetailsActivity.this,"Please enter your date of birth");
        }else if(stateName.equals("")){
            AppUtils.showError(UserFirstDetailsActivity.this,"Please enter your state");
        }else{
            b = true;
        }
        return b;
    }

    /**
     * Each call builds a new POST request. Volley calls getHeaders and getParams when it sends the
     * request, so they read the team text and the dob1 and stateName fields as they are at that
     * moment. The retry dialogs call this method again.
     */
    void UpdateProfile(){
        progressDialog.show();
        String url = Constant.base_url+Constant.editprofile;
        AppUtils.showLog("Url",url);
        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        AppUtils.showLog(TAG,response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The HTTP call itself succeeded here, and the JSON "success" flag
                            // decides between moving on and showing the server's message. A reply
                            // that is not JSON, or lacks these keys, lands in the catch and offers
                            // a retry.
                            if(jsonObject.getBoolean("success")){
                                AppUtils.customToast(UserFirstDetailsActivity.this,jsonObject.getString("message"));
                                startActivity(new Intent(UserFirstDetailsActivity.this,FragmentManagerActivity.class));
                                finish();
                            }else{
                                AppUtils.showError(UserFirstDetailsActivity.this,jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            AppUtils.showLog(TAG,e.getMessage());
                            AppUtils.showRetryOption(UserFirstDetailsActivity.this, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    UpdateProfile();
                                }
                            });
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                AppUtils.showLog(TAG,error.getMessage());
                AppUtils.showLog(TAG,error.toString());
                // networkResponse is null for errors with no HTTP reply, such as timeouts, so it
                // is checked before the status code; those errors get the retry prompt.
                if (error.networkResponse!=null && error.networkResponse.statusCode==401) {
                    AppUtils.customToast(UserFirstDetailsActivity.this, "Session timeout...");
                    session.LogOut();
                    startActivity(new Intent(UserFirstDetailsActivity.this, LoginActivity.class));
                    finishAffinity();
                }else{

                    AppUtils.showRetryOption(UserFirstDetailsActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            UpdateProfile();
                        }
                    });
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String>  header=new HashMap<String, String>();
                // The session auth value is sent as the Authorization header, and only the header
                // names are logged.
                header.put("Authorization", session.getUserAuth());
                AppUtils.showLog("header",header.keySet().toString());
                return header;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("team", teamName.getText().toString());
                params.put("dob", dob1);
                params.put("state", stateName);
                AppUtils.showLog("params",params.toString());
                return params;
            }
        };
        // Adding request to request queue
        strReq.setShouldCache(false);
        // The arguments are Volley's default initial timeout, one automatic retry and a backoff
        // multiplier of 1. That one retry can send this POST a second time.
        strReq.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1));

        requestQueue.add(strReq);

    }

    public void PickDate(final TextView t) {
        // The picker's starting date is taken from today.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datePickerTheme,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // dob1 is built from the picker values in month/day/year form without zero
                        // padding. monthOfYear is 0-based, hence the +1: picking 5 March 2000
                        // gives monthOfYear 2 and dob1 "3/5/2000", which is what the server
                        // receives.
                        dob1 = ((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);

                        String strCurrentDate = dob1;
                        String strCurrentDate1 = null;
                        // The date is parsed back only to show it in a longer form: "3/5/2000" is
                        // displayed as "March 05,2000", with the month name in the device's
                        // default locale.
                        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
                        Date newDate = null;
                        try {
                            newDate = format.parse(strCurrentDate);
                            SimpleDateFormat format2 = new SimpleDateFormat("MMMM dd,yyyy");
                            strCurrentDate1 = format2.format(newDate);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        t.setText(strCurrentDate1);
                    }
                }, mYear, mMonth, mDay);
        // latest selectable birth date lies about 18 years back
        datePickerDialog.getDatePicker().setMaxDate((long) (System.currentTimeMillis() - 5.681E11));
        datePickerDialog.setTitle("Select Birth Date");
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // it closes only through its buttons.
        datePickerDialog.setCancelable(false);
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // This only changes which weekday starts each week in the calendar view.
        datePickerDialog.getDatePicker().setFirstDayOfWeek(Calendar.MONDAY);
        datePickerDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Stopping this activity's queue means no further queued requests are dispatched once the
        // screen is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close this screen: it logs the user out and opens login, and
        // finishAffinity also closes the activities beneath this one.
        session.LogOut();
        startActivity(new Intent(UserFirstDetailsActivity.this, LoginActivity.class));
        finishAffinity();
    }
}
