/*
 * Static helpers that run the contest-join flow against the backend with Volley: balance lookups
 * that show a join-confirmation dialog, join and team-switch posts, and two shortcuts to the
 * wallet and notification screens. A balance check reads entryfee, bonus and usablebalance from
 * the reply's "data" object and shows the amount to pay. Once the terms box is ticked, it either
 * starts the matching join step or sends the user to the wallet. Every request sends the session's
 * Authorization header and bypasses the cache; failures offer a retry that reruns the same method
 * with the same arguments, and a 401 logs the user out.
 */
package com.dt.mychoice11.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Activity.NotificationActivity;
import com.dt.mychoice11.Activity.OverFantasy.CreateOversTeamActivity;
import com.dt.mychoice11.Activity.WalletActivity;
import com.dt.mychoice11.Pojo.Overs.Questions;
import com.dt.mychoice11.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonFunctions {
    GlobalVariables gv;
    /**
     * Over-fantasy balance check with its own queue and session. Confirming with enough balance
     * opens team creation with questions_list; otherwise the wallet opens. The queue is stopped in
     * both listeners, once the reply or error has arrived.
     */
    public static void CheckBalance_overFantasy(final Context context, final String challenge_id, final ArrayList<Questions> questions_list, final String TAG) {
        // Shown before queuing and dismissed first in every listener path, so the spinner covers
        // exactly the network wait.
        ProgressDialog progressDialog = AppUtils.getProgressDialog(context);
        progressDialog.show();

        UserSessionManager session = new UserSessionManager(context);
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        // The challenge id is sent as a query parameter, e.g. an id of 42 ends the URL with
        // ?matchchallengeid=42.
        String url = Constant.base_url + Constant.getBalance_overs + "?matchchallengeid=" + challenge_id;
        AppUtils.showLog(TAG, url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppUtils.showLog(TAG, response);
                // Dismissed before parsing, so the spinner is gone whether the join dialog or the
                // retry prompt follows.
                progressDialog.dismiss();
                // Stopping the queue here means this queue can't be reused; a retry goes through a
                // fresh call that builds a new one.
                requestQueue.stop();
                try {
                    Dialog d = new Dialog(context);
                    d.setContentView(R.layout.dialog_contest_join);
                    // All fields are read from the nested "data" object; a missing key or a
                    // non-numeric value throws JSONException, which the catch below turns into a
                    // retry prompt.
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                    ((TextView) d.findViewById(R.id.entryFee)).setText("₹ " + jsonObject.getString("entryfee"));
                    ((TextView) d.findViewById(R.id.cashBonus)).setText("₹ " + jsonObject.getString("bonus"));
                    // The ticked state is read only when the join button is pressed, not when the
                    // box changes.
                    CheckBox termsCC = d.findViewById(R.id.termsCC);

                    // The bonus offsets the fee: entryfee 50 and bonus 5 give 45, shown as "₹
                    // 45.0" because a double always prints with a decimal part.
                    double toPay = jsonObject.getDouble("entryfee") - jsonObject.getDouble("bonus");
                    // The margin here compares the balance with the full entryfee, not with toPay:
                    // balance 47 and fee 50 give -3, so the wallet opens.
                    double differencePayment = jsonObject.getDouble("usablebalance") - jsonObject.getDouble("entryfee");
                    d.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            d.dismiss();
                        }
                    });
                    ((TextView) d.findViewById(R.id.toPay)).setText("₹ " + toPay);
                    ((Button) d.findViewById(R.id.btnJoinContest)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Without the tick, only a toast appears and the dialog stays open, so
                            // the user can tick the box and press again.
                            if (termsCC.isChecked()) {
                                d.dismiss();
                                // A margin of exactly 0 is enough to open team creation.
                                if (differencePayment >= 0) {
                                    // The question list travels as a parcelable extra, so
                                    // Questions must implement Parcelable for this call to
                                    // compile.
                                    context.startActivity(new Intent(context, CreateOversTeamActivity.class).putParcelableArrayListExtra("questions", questions_list));
                                } else {
                                    context.startActivity(new Intent(context, WalletActivity.class));
                                }
                            } else {
                                AppUtils.customToast(context, "Please accept terms & conditions first");
                            }
                        }
                    });
                    // Back presses and outside taps don't close it; only the close view or a
                    // confirmed join dismisses it.
                    d.setCancelable(false);
                    // These window calls come after setContentView and before show. The
                    // transparent background lets the layout draw its own shape, and MATCH_PARENT
                    // width stretches the dialog across the screen.
                    d.getWindow().setBackgroundDrawable(new ColorDrawable(context.getColor(R.color.transparent)));
                    d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    d.show();
                } catch (Exception e) {
                    // Any exception while parsing or building the dialog lands here, including a
                    // failed cast or lookup of a view.
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showLog(TAG, e.toString());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reruns the whole method, which creates a new queue and session,
                            // since the current queue has already been stopped.
                            CheckBalance_overFantasy(context, challenge_id, questions_list, TAG);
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
                requestQueue.stop();
                // networkResponse is null for timeouts and connection failures, so those fall to
                // the retry branch. Only an HTTP 401 ends the session.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    AppUtils.customToast(context, "Session timeout...");
                    // Logout comes first, then the login screen starts, then finishAffinity closes
                    // the calling Activity and those beneath it in the task. Back can't return to
                    // screens from the ended session. The context must be an Activity, or the cast
                    // throws.
                    session.LogOut();
                    context.startActivity(new Intent(context, LoginActivity.class));
                    ((Activity) context).finishAffinity();
                } else {
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CheckBalance_overFantasy(context, challenge_id, questions_list, TAG);
                        }
                    });
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                // Read from the session each time Volley asks for headers, so every attempt,
                // including the policy's retry, sends the current token.
                map.put("Authorization", session.getUserAuth());
                // only header names are logged, never the auth token
                AppUtils.showLog("header", map.keySet().toString());
                return map;
            }
        };
        // A balance must be fresh on each open, so any cached reply for the same URL is ignored.
        request.setShouldCache(false);
        // Volley's default timeout, with one retry and a backoff multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1));
        requestQueue.add(request);
    }

    /**
     * Joins an over-fantasy contest by posting a JSON body with the challenge, team, over and
     * answers. On success it closes the calling Activity; if success is false, the server's
     * message is shown as an error. Like the over-fantasy balance check, it owns its queue and
     * stops it once the reply or error arrives.
     */
    public static void JoinContest_Overs(Context context, final String selectedTeams, final String challenge_id, final String overId, JSONArray answers, final String TAG) {
        ProgressDialog progressDialog = AppUtils.getProgressDialog(context);
        progressDialog.show();

        UserSessionManager session = new UserSessionManager(context);
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        String url = Constant.base_url + Constant.joinContest_overs;
        AppUtils.showLog(TAG, url);
        JSONObject object = new JSONObject();
        // JSONObject.put with a null value removes the key rather than throwing, so a null id is
        // left out of the body.
        try {
            object.put("matchchallengeid", challenge_id);
            object.put("jointeamid", selectedTeams);
            object.put("overId", overId);
            object.put("answers", answers);
        } catch (JSONException e) {
            // The exception is thrown before the request is queued, so the call ends here without
            // sending anything.
            throw new RuntimeException(e);
        }
        AppUtils.showLog("Params",object.toString());
        JsonObjectRequest request;
        // With a non-null body, this constructor defaults to POST and sends the object as JSON.
        request = new JsonObjectRequest(url, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
                requestQueue.stop();
                AppUtils.showLog(TAG, "response : " + response);
                try {
                    // getBoolean throws when "success" is absent or not boolean-like, which leads
                    // to the retry prompt.
                    if (response.getBoolean("success")) {
                        ((Activity) context).finish();
                    } else {
                        // The screen stays open on a refusal, so the user can change the team or
                        // answers and try again.
                        AppUtils.showError(context, response.getString("message"));
                    }
                } catch (Exception e) {
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showLog(TAG, e.toString());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The retry resends the same answers array that was passed in.
                            JoinContest_Overs(context, selectedTeams, challenge_id, overId, answers, TAG);
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                requestQueue.stop();
                AppUtils.showLog(TAG, error.getMessage());
                AppUtils.showLog(TAG, error.toString());
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    AppUtils.customToast(context, "Session timeout...");
                    session.LogOut();
                    context.startActivity(new Intent(context, LoginActivity.class));
                    ((Activity) context).finishAffinity();
                } else {
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            JoinContest_Overs(context, selectedTeams, challenge_id, overId, answers, TAG);
                        }
                    });
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                map.put("Authorization", session.getUserAuth());
                // only header names are logged, never the auth token
                AppUtils.showLog("header", map.keySet().toString());
                return map;
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1));
        requestQueue.add(request);
    }
    /**
     * Balance check for regular contests that reuses the caller's queue and session. It passes
     * them, with toFinish, to JoinContest and to every retry. teamId may hold several
     * comma-separated ids, and fee and bonus scale with their count.
     */
    public static void CheckBalance(final Context context, final String challenge_id,
                                    final String teamId,
                                    RequestQueue requestQueue, UserSessionManager session, final String TAG, boolean toFinish) {
        ProgressDialog progressDialog = AppUtils.getProgressDialog(context);
        progressDialog.show();

        // Uses the regular balance endpoint; the over-fantasy method uses the overfantasy/ path
        // instead.
        String url = Constant.base_url + Constant.getBalance + "?matchchallengeid=" + challenge_id;
        AppUtils.showLog(TAG, url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppUtils.showLog(TAG, response);
                // The shared queue is not stopped here, so the caller's later requests still run
                // on it.
                progressDialog.dismiss();
                try {
                    Dialog d = new Dialog(context);
                    d.setContentView(R.layout.dialog_contest_join);
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                    // Each branch assigns both values exactly once, so the click listener below
                    // can capture them as effectively final.
                    double toPay, differencePayment;

                    // Counts teams by commas: "12,15,20" gives 3. A single id or an empty string
                    // gives 1, and a trailing comma is dropped, so "12," also gives 1.
                    String[] ss = teamId.split(",");
                    TextView view = d.findViewById(R.id.entryFee);
                    TextView view1 = d.findViewById(R.id.cashBonus);

                    // With 3 teams, entryfee 50 and bonus 5, the entry shows ₹ 150.0, toPay is 150
                    // - 15 = 135, and the margin is usablebalance - 135.
                    if (ss.length > 1) {

                        view.setText("₹ " + (jsonObject.getDouble("entryfee") * ss.length));
                        toPay = (jsonObject.getDouble("entryfee") * ss.length) - (jsonObject.getDouble("bonus") * ss.length);
                        // Here the margin is checked against toPay, so the bonus counts toward
                        // what the balance must cover.
                        differencePayment = jsonObject.getDouble("usablebalance") - toPay;
                        view1.setText("₹ " + (jsonObject.getDouble("bonus") * ss.length));

                    } else {
                        // A single team shows the server's entryfee text as sent, while toPay and
                        // the margin use the numeric fee minus bonus, e.g. 50 - 5 = 45.
                        view.setText("₹ " + jsonObject.getString("entryfee"));
                        toPay = jsonObject.getDouble("entryfee") - jsonObject.getDouble("bonus");
                        differencePayment = jsonObject.getDouble("usablebalance") - toPay;
                        // ss.length is 1 here, so the bonus prints as a double, e.g. 5 becomes ₹
                        // 5.0.
                        view1.setText("₹ " + (jsonObject.getDouble("bonus") * ss.length));

                    }

                    CheckBox termsCC = d.findViewById(R.id.termsCC);
                    d.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            d.dismiss();
                        }
                    });
                    ((TextView) d.findViewById(R.id.toPay)).setText("₹ " + toPay);

                    ((Button) d.findViewById(R.id.btnJoinContest)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (termsCC.isChecked()) {
                                d.dismiss();
                                // A margin of exactly 0 is enough to join.
                                if (differencePayment >= 0) {
                                    // Passes the same comma-separated teamId on, so all the
                                    // counted teams are joined in one request.
                                    JoinContest(context, teamId, challenge_id, requestQueue, session, TAG, toFinish);
                                } else {
                                    Intent intent = new Intent(context, WalletActivity.class);
                                    // The wallet receives the full amount to pay, not the
                                    // shortfall: a toPay of 135 arrives as the string "135.0".
                                    intent.putExtra("entryFee",String.valueOf(toPay));
                                    context.startActivity(intent);
                                }
                            } else
                                AppUtils.customToast(context, "Please accept terms & conditions first");
                        }
                    });
                    // Same dialog setup as the over-fantasy check: the user can't dismiss it, the
                    // background is transparent, and it takes the full screen width.
                    d.setCancelable(false);
                    d.getWindow().setBackgroundDrawable(new ColorDrawable(context.getColor(R.color.transparent)));
                    d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    d.show();
                } catch (Exception e) {
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showLog(TAG, e.toString());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retries reuse the caller's queue and session, which stay running
                            // between attempts.
                            CheckBalance(context, challenge_id, teamId, requestQueue, session, TAG, toFinish);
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
                // A 401 clears the session and restarts at login. Any other failure, including a
                // timeout with no networkResponse, offers a retry.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    AppUtils.customToast(context, "Session timeout...");
                    session.LogOut();
                    context.startActivity(new Intent(context, LoginActivity.class));
                    ((Activity) context).finishAffinity();
                } else {
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CheckBalance(context, challenge_id, teamId, requestQueue, session, TAG, toFinish);
                        }
                    });
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                map.put("Authorization", session.getUserAuth());
                // only header names are logged, never the auth token
                AppUtils.showLog("header", map.keySet().toString());
                return map;
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1));
        requestQueue.add(request);
    }

    /**
     * Moves a joined entry to another team by posting a form with matchkey and a one-element
     * switchteam array that pairs joinID with teamID. On success it shows the server's message and
     * closes the calling Activity. It uses the caller's queue and never stops it.
     */
    public static void switchTeam(String match_key, final Context context, final String teamID, final String joinID, final String challenge_id, RequestQueue requestQueue, UserSessionManager session, final String TAG) {
        ProgressDialog progressDialog = AppUtils.getProgressDialog(context);
        progressDialog.show();
        String url = Constant.base_url + Constant.switchTeam;
        AppUtils.showLog(TAG, url);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                AppUtils.showLog(TAG, "response : " + response);

                try {
                    JSONObject object = new JSONObject(response);
                    // Both outcomes show the server's "message": as a toast before closing when
                    // success is true, or as an error with the screen kept open when it is false.
                    if (object.getBoolean("success")) {
                        AppUtils.customToast(context, object.getString("message"));
                        ((Activity) context).finish();
                    } else {
                        AppUtils.showError(context, object.getString("message"));
                    }
                } catch (Exception e) {
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showLog(TAG, e.toString());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The retry rebuilds the request with the same ids, so the form
                            // parameters are produced again from the captured values.
                            switchTeam(match_key, context, teamID, joinID, challenge_id, requestQueue, session, TAG);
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

                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    AppUtils.customToast(context, "Session timeout...");
                    session.LogOut();
                    context.startActivity(new Intent(context, LoginActivity.class));
                    ((Activity) context).finishAffinity();
                } else {
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switchTeam(match_key, context, teamID, joinID, challenge_id, requestQueue, session, TAG);
                        }
                    });
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                map.put("Authorization", session.getUserAuth());
                // only header names are logged, never the auth token
                AppUtils.showLog("header", map.keySet().toString());
                return map;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject object = new JSONObject();
                try {
                    object.put("joinleaugeid", joinID);
                    object.put("newjointeamid", teamID);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The switchteam field holds JSON array text, e.g.
                // [{"joinleaugeid":"7","newjointeamid":"12"}] for joinID 7 and teamID 12.
                JSONArray array = new JSONArray();
                array.put(object);

                HashMap<String, String> map = new HashMap<>();
                map.put("matchkey", match_key);
                map.put("switchteam", array.toString());
                AppUtils.showLog("Params", map.toString());
                return map;
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1));
        requestQueue.add(request);
    }

    /**
     * Posts matchchallengeid and jointeamid as form fields; jointeamid may be the comma-separated
     * list from CheckBalance. On success it shows a confirmation and closes the calling Activity
     * only when toFinish is true, so callers that stay on screen pass false.
     */
    public static void JoinContest(final Context context, final String selectedTeams, final String challenge_id,
                                   RequestQueue requestQueue, UserSessionManager session, final String TAG, boolean toFinish) {
        ProgressDialog progressDialog = AppUtils.getProgressDialog(context);
        progressDialog.show();
        String url = Constant.base_url + Constant.joinContest;
        AppUtils.showLog(TAG, url);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                AppUtils.showLog(TAG, "response : " + response);

                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getBoolean("success")) {
                        // The success text goes through the same showError helper as refusals, so
                        // both appear the same way.
                        AppUtils.showError(context, "Contest joined successfully");
                        // Without toFinish, the caller's screen stays open after joining and keeps
                        // the shared queue for further requests.
                        if(toFinish)
                        ((Activity) context).finish();
                    } else {
                        AppUtils.showError(context, object.getString("message"));
                    }
                } catch (Exception e) {
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showLog(TAG, e.toString());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            JoinContest(context, selectedTeams, challenge_id, requestQueue, session, TAG, toFinish);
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

                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    AppUtils.customToast(context, "Session timeout...");
                    session.LogOut();
                    context.startActivity(new Intent(context, LoginActivity.class));
                    ((Activity) context).finishAffinity();
                } else {
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            JoinContest(context, selectedTeams, challenge_id, requestQueue, session, TAG, toFinish);
                        }
                    });
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                map.put("Authorization", session.getUserAuth());
                // only header names are logged, never the auth token
                AppUtils.showLog("header", map.keySet().toString());
                return map;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                // The server's JSON reply is read from the string body; this map only shapes what
                // is sent.
                map.put("matchchallengeid", challenge_id);
                map.put("jointeamid", selectedTeams);
                AppUtils.showLog("Params", map.toString());
                return map;
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1));
        requestQueue.add(request);
    }

    /**
     * Opens the wallet with no extras, unlike the shortfall path in CheckBalance, which adds
     * entryFee.
     */
    public static void ForWallet(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    /**
     * Opens the notification screen with no extras.
     */
    public static void Notification(Context context) {
        context.startActivity(new Intent(context, NotificationActivity.class));
    }
}
