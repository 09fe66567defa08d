/*
 * Loads the signed-in user's referral levels from the server and shows them as an expandable list
 * where only one group can be open at a time. getLevelData is the single entry point: it checks
 * connectivity, sends an authorised GET through the screen's Volley queue, and on success unwraps
 * the children of the first data entry into a LevelListAdapter. Failures lead either to a retry
 * prompt that calls getLevelData again or, on HTTP 401, to logout and the login screen. The
 * progress dialog is shown before each request and dismissed in both callbacks, and the queue is
 * stopped when the activity is destroyed.
 */
package com.dt.mychoice11.Activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.Adapter.LevelListAdapter;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.elvevik.flashbar.Flashbar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelsEarningActivity extends AppCompatActivity {
    ExpandableListView levelList;
    /**
     * Index of the group expanded most recently, or -1 before any group has been expanded; the
     * expand listener reads it to collapse the previous group.
     */
    int lastPosition = -1;

    ProgressDialog progressDialog;
    UserSessionManager session;
    RequestQueue referenceQueue;
    ConnectionDetector cd;

    String TAG = getClass().getSimpleName();

    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels_earning);

        title = findViewById(R.id.title);

        session = new UserSessionManager(this);
        referenceQueue = Volley.newRequestQueue(this);
        new AppUtils();
        progressDialog = AppUtils.getProgressDialog(this);
        cd = new ConnectionDetector(this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title.setText("My Levels Earning");
        levelList = findViewById(R.id.levelList);
        levelList.setGroupIndicator(null);

        // Keep only one group expanded at a time
        levelList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Example: with group 2 open, expanding group 5 collapses 2 and sets lastPosition
                // to 5. Expanding the same group again skips the collapse, and -1 guards the very
                // first expansion.
                if (lastPosition != -1 && groupPosition != lastPosition) {
                    levelList.collapseGroup(lastPosition);
                }

                lastPosition = groupPosition;
                // Scrolls the list so the newly expanded group is at the selection position.
                levelList.setSelectedGroup(groupPosition);
            }
        });


        // When offline, the flash bar's action calls getLevelData, which repeats the connectivity
        // check and shows its own message if still offline.
        if (cd.isConnectingToInternet()) {
            getLevelData();
        } else {
            AppUtils.showError_withAction(LevelsEarningActivity.this, "Internet connection not available!!", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar flashbar) {
                    getLevelData();
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and on every return to the foreground, so the list is
        // fetched again from the server each time the screen becomes visible.
        getLevelData();
    }

    void getLevelData() {
        if (cd.isConnectingToInternet()) {
            progressDialog.show();
            // The endpoint path takes no query parameters; the user is identified only by the
            // Authorization header added in getHeaders.
            String url = Constant.base_url + Constant.userAllReferList;

            AppUtils.showLog(TAG, "" + url);

            StringRequest levelRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Dismissed before parsing so the dialog closes whether parsing
                            // succeeds or throws.
                            progressDialog.dismiss();

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // The levels come from the children of the first element of
                                // "data"; an empty "data" array or a missing key throws
                                // JSONException and leads to the retry prompt below.
                                JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                JSONArray jsonArray1 = jsonObject1.getJSONArray("children");
                                Log.d("API_Response", jsonArray1.toString());
                                // Replacing the adapter on each successful load resets the list,
                                // and the group count passed is the number of children.
                                levelList.setAdapter(new LevelListAdapter(LevelsEarningActivity.this, jsonArray1, jsonArray1.length()));

                            } catch (JSONException e) {
                                AppUtils.showLog(TAG, e.getMessage());
                                AppUtils.showRetryOption(LevelsEarningActivity.this, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getLevelData();
                                    }
                                });
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG, error.getMessage());

                    // A 401 means the stored auth is no longer accepted: the session is cleared,
                    // the login screen is started, and finishAffinity closes every activity in
                    // this task so the user cannot navigate back into signed-in screens.
                    if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                        session.LogOut();
                        AppUtils.customToast(LevelsEarningActivity.this, "Session Timeout!!");
                        startActivity(new Intent(LevelsEarningActivity.this, LoginActivity.class));
                        finishAffinity();
                    } else {
                        AppUtils.showRetryOption(LevelsEarningActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getLevelData();
                            }
                        });
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // The header value is read from the session on each request, so a token stored
                    // after login is picked up without recreating the activity.
                    headers.put("Authorization", session.getUserAuth());

                    AppUtils.showLog(TAG, "" + headers.keySet());

                    return headers;
                }
            };

            // Caching is off so each call goes to the server instead of returning an earlier
            // response.
            levelRequest.setShouldCache(false);
            // Volley's default timeout and backoff multiplier, one retry.
            levelRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            referenceQueue.add(levelRequest);
        } else {
            AppUtils.showError_withAction(LevelsEarningActivity.this, "No Internet connection", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar flashbar) {
                    getLevelData();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (referenceQueue != null) {
            // Stopping the queue halts its dispatchers so requests still waiting in it are not
            // processed after the activity has gone.
            referenceQueue.stop();
        }
        super.onDestroy();
    }
}
