/*
 * Lets the signed-in user edit their profile. onCreateView fills name, email, mobile and pincode
 * from UserSessionManager, preselects the stored state in a spinner, and wires a date picker for
 * the birth date. Submit runs valid() and, when a connection is present, calls submitDetails(),
 * which posts every field to the profile endpoint through a Volley queue owned by this fragment.
 * Two fields, stateName and dob1, hold the chosen state and raw date; the spinner listener, the
 * picker, validation and the request body all share them. A successful reply copies the submitted
 * values back into the session, and a 401 logs the user out.
 */
package com.dt.mychoice11.Fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsFragment extends Fragment {
    String TAG = getClass().getSimpleName();
    Context context;

    EditText name, mobileNumber, emailAddress, pincode;
    TextView dob, btnSubmit;
    Spinner state;

    UserSessionManager session;
    ConnectionDetector cd;
    RequestQueue requestQueue;
    ProgressDialog progressDialog;

    /**
     * Empty means no state is chosen. The spinner listener sets it, valid() rejects it while
     * empty, and it is sent as the "state" parameter and saved to the session on success.
     */
    String stateName = "";
    /**
     * Raw birth date as month/day/year without zero padding, set only by the date picker. It
     * starts empty and is never filled from the session, so a date must be picked before any
     * submission passes valid().
     */
    String dob1 = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_details, container, false);
        context = getActivity();
        session = new UserSessionManager(context);
        cd = new ConnectionDetector(context);
        requestQueue = Volley.newRequestQueue(context);
        progressDialog = AppUtils.getProgressDialog(context);

        name = v.findViewById(R.id.name);
        mobileNumber = v.findViewById(R.id.mobileNumber);
        emailAddress = v.findViewById(R.id.emailAddress);
        pincode = v.findViewById(R.id.pincode);
        btnSubmit = v.findViewById(R.id.btnSubmit);
        dob = v.findViewById(R.id.dob);
        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickDate(dob);
            }
        });
        state = v.findViewById(R.id.state);

        // The same array backs the adapter, the listener's lookup and the preselection loop, so a
        // spinner position is always an index into it.
        String[] stateAr = getResources().getStringArray(R.array.india_states);

        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 counts as no selection, so stateName goes back to empty and
                // validation asks for a state.
                if (i != 0) {
                    stateName = stateAr[i];
                } else {
                    stateName = "";
                }
                // view is null when no item view exists yet. Otherwise the selected item's
                // background is replaced with a fully transparent colour.
                if (view != null) {
                    TextView textView = (TextView) state.getSelectedView();
                    textView.setBackground(new ColorDrawable(Color.parseColor("#00000000")));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        state.setAdapter(new SpinnerAdapter(context, stateAr));

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // valid() marks every bad field before anything is sent, and the request goes out
                // only if all checks pass.
                if (valid()) {
                    if (cd.isConnectingToInternet()) {
                        submitDetails();
                    } else {
                        // Without a connection nothing is sent yet. Tapping the bar's action calls
                        // submitDetails() directly, without checking the connection again.
                        AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                            @Override
                            public void onActionTapped(Flashbar flashbar) {
                                submitDetails();
                            }
                        });
                    }
                }
            }
        });

        name.setText(session.getUserName());
        emailAddress.setText(session.getEmailAddress());
        mobileNumber.setText(session.getMobileNumber());
        pincode.setText(session.getPinCode());

        // If several entries match, the last one is selected. Selecting it makes the listener fill
        // stateName, so a user with a saved state can submit without touching the spinner; a
        // stored value matching position 0 still leaves stateName empty.
        String stateX = session.getState();
        for (int i = 0; i < stateAr.length; i++) {
            if (stateX.equals(stateAr[i])) {
                state.setSelection(i);
            }
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the queue when the view is torn down keeps it from dispatching more requests.
        // The response handlers also return early once getActivity() is null.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Opens a date picker that starts at today but caps the latest selectable day at about 18
     * years ago. On confirmation it stores the raw date in dob1 and shows a long form in target.
     */
    public void PickDate(final TextView target) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.datePickerTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfmonth) {
                // DatePicker months run 0 to 11, so one is added. Picking 5 March 2000 gives month
                // 2, month1 3 and dob1 "3/5/2000".
                int month1 = month + 1;
                String selectedDate = month1 + "/" + dayOfmonth + "/" + year;
                dob1 = selectedDate;
                SimpleDateFormat spf = new SimpleDateFormat("MM/dd/yyyy");
                Date newDate;
                String date = "";
                try {
                    // The parse and re-format only change the display: "3/5/2000" becomes "March
                    // 05,2000". If parsing failed, date would stay empty and the field would be
                    // blanked, while dob1 keeps the raw value.
                    newDate = spf.parse(selectedDate);
                    spf = new SimpleDateFormat("MMMM dd,yyyy");
                    date = spf.format(newDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                target.setText(date);
            }
        }, year, month, day);
        // 568,100,000,000 ms divided by 31,557,600,000 ms per year is about 18.0 years.
        // Subtracting it from now means only dates at least that far back can be chosen.
        long minAdultAge = 568100000000L;

        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - minAdultAge);
        datePickerDialog.setTitle("Select Birth Date");
        // The dialog cannot be dismissed by back or an outside touch, and the cancel listener is
        // empty, so closing it without choosing leaves dob1 and the field as they were.
        datePickerDialog.setCancelable(false);
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        datePickerDialog.getDatePicker().setFirstDayOfWeek(Calendar.MONDAY);

        datePickerDialog.show();
    }

    /**
     * All four text fields are checked every time, so each bad one shows its own inline error and
     * good ones clear stale errors. State and birth date are reported one message at a time: state
     * first, and the date only once a state is set.
     */
    boolean valid() {
        boolean valid = true;
        if (!AppUtils.isValidName(name.getText().toString())) {
            valid = false;
            name.setError("Please enter valid name");
        } else {
            name.setError(null);
        }
        if (!AppUtils.isValidPincode(pincode.getText().toString())) {
            valid = false;
            pincode.setError("Please enter valid pincode");
        } else {
            pincode.setError(null);
        }
        if (!AppUtils.isValidEmail(emailAddress.getText().toString())) {
            valid = false;
            emailAddress.setError("Please enter valid email address");
        } else {
            emailAddress.setError(null);
        }
        if (!AppUtils.isValidNumber(mobileNumber.getText().toString())) {
            valid = false;
            mobileNumber.setError("Please enter valid mobile number");
        } else {
            mobileNumber.setError(null);
        }
        if (stateName.equals("")) {
            valid = false;
            AppUtils.showError(context, "Please select your state first");
        } else if (dob1.equals("")) {
            valid = false;
            AppUtils.showError(context, "Please select your DOB first");
        }
        return valid;
    }

    /**
     * Shows the progress dialog, then queues a POST carrying the form fields, with the session's
     * auth token as the Authorization header. Both handlers dismiss the dialog before acting on
     * the result, and every retry prompt calls this method again to build a fresh request.
     */
    void submitDetails() {
        progressDialog.show();
        String updateDetails = Constant.base_url + Constant.editprofile;
        AppUtils.showLog("Url", updateDetails);
        StringRequest request = new StringRequest(Request.Method.POST, updateDetails, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Once the fragment is detached the reply is dropped, because the views and dialog
                // belong to an activity that is gone.
                if (getActivity() == null) return;
                progressDialog.dismiss();
                AppUtils.showLog(TAG, response);
                try {
                    JSONObject object = new JSONObject(response);
                    // The session is updated only after the server reports success, using the
                    // current field contents. dob1 is sent but not stored in the session.
                    if (object.getBoolean("success")) {
                        AppUtils.showSuccess(context, object.getString("message"));
                        session.setUserName(name.getText().toString());
                        session.setMobileNumber(mobileNumber.getText().toString());
                        session.setEmailAddress(emailAddress.getText().toString());
                        session.setPinCode(pincode.getText().toString());
                        session.setState(stateName);
                    } else {
                        AppUtils.showError(context, object.getString("message"));
                    }
                } catch (JSONException e) {
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            submitDetails();
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                progressDialog.dismiss();
                AppUtils.showLog(TAG, error.getMessage());
                AppUtils.showLog(TAG, error.toString());
                // A 401 means the auth token is no longer accepted. The session is cleared, login
                // is started, and finishAffinity closes this activity and those below it in the
                // task so back cannot return here. Any other failure, including one with no
                // network response at all, offers a retry.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    AppUtils.customToast(context, "Session timeout...");
                    session.LogOut();
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                    ((Activity) context).finishAffinity();
                } else {
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            submitDetails();
                        }
                    });
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("Authorization", session.getUserAuth());
                AppUtils.showLog("header", params.keySet().toString());
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("username", name.getText().toString());
                params.put("email", emailAddress.getText().toString());
                params.put("mobile", mobileNumber.getText().toString());
                params.put("pincode", pincode.getText().toString());
                params.put("state", stateName);
                params.put("dob", dob1);
                AppUtils.showLog("params", params.toString());
                return params;
            }
        };
        // Caching is turned off so each submission reaches the server instead of being answered
        // from Volley's cache.
        request.setShouldCache(false);
        // The initial timeout is Volley's default, and the backoff multiplies it on each retry.
        request.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

}
