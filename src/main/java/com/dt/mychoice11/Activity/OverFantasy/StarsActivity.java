/*
 * Final step of building an overs team, taking the chosen players, role positions, questions,
 * category and contest id from the launching intent. starListAdapter shows the players; on
 * Continue, their ids and star flags are collected and CreateTeam posts them with Volley. On
 * success it calls finish on CreateOversTeamActivity.fa, prompts the user, then shows the
 * questions one dialog at a time, each on a 10 second timer. Answers build up in selectedAnswer in
 * question order. After the last question they are sent as id/answer JSON with the new team id to
 * CommonFunctions.JoinContest_Overs. CreateTeam depends on the fields that the Continue handler
 * fills just before calling it.
 */
package com.dt.mychoice11.Activity.OverFantasy;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Activity.PreviewActivity;
import com.dt.mychoice11.Adapter.OverFantasy.answersAdapter;
import com.dt.mychoice11.Adapter.OverFantasy.starListAdapter;
import com.dt.mychoice11.Pojo.Overs.Options;
import com.dt.mychoice11.Pojo.Overs.Questions;
import com.dt.mychoice11.Pojo.PlayerPosition;
import com.dt.mychoice11.Pojo.PlayersGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.CommonFunctions;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StarsActivity extends AppCompatActivity {

    ListView playerList;
    Button btnContinue;
    String TAG = getClass().getSimpleName();
    GlobalVariables gv;
    RequestQueue requestQueue;
    UserSessionManager session;
    Dialog progressDialog;
    ConnectionDetector cd;
    /**
     * Replaced in onCreate by the "selectedPlayers" extra. Continue reads each object's isStar1,
     * isStar2 and isStar3 flags.
     */
    ArrayList<PlayersGetSet> list = new ArrayList<>();
    ArrayList<Questions> questions_list;
    ArrayList<PlayerPosition> player_position;
    public static starListAdapter adapter;
    TextView btnPreview;
    /**
     * selectedPlayers is rebuilt on every Continue tap. The star ids are only overwritten, never
     * cleared, between taps.
     */
    String selectedPlayers = "", oneStarID = "", twoStarID = "", threeStarID = "", challenge_id = "", category;
    /**
     * current_question indexes questions_list for the dialog on screen and is reset to 0 when the
     * question flow starts.
     */
    int teamNumber, current_question = 0;
    /**
     * Holds one answer value per question, in order; the JSON build reads selectedAnswer.get(i)
     * for each question i.
     */
    ArrayList<String> selectedAnswer = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stars);
        cd = new ConnectionDetector(getApplicationContext());
        gv = (GlobalVariables) getApplicationContext();
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        session = new UserSessionManager(getApplicationContext());
        new AppUtils();
        progressDialog = AppUtils.getProgressDialog(StarsActivity.this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        questions_list = getIntent().getParcelableArrayListExtra("questions");
        // getExtras() returns null when the intent carries no extras, which would throw here.
        category = getIntent().getExtras().getString("category");
        list = getIntent().getParcelableArrayListExtra("selectedPlayers");
        player_position = getIntent().getParcelableArrayListExtra("player_position");
        teamNumber = getIntent().getExtras().getInt("teamNumber");
        challenge_id = getIntent().getExtras().getString("challenge_id");
        btnContinue = findViewById(R.id.btnContinue);
        btnPreview = (Button) findViewById(R.id.btnPreview);
        playerList = findViewById(R.id.playerList);

        // Stamps each player with the short name of the position whose code equals the player's
        // role. If several positions share a code, the last in player_position order wins.
        for (PlayerPosition playerPosition : player_position) {
            for (int i = 0; i < list.size(); i++) {
                if (playerPosition.getCode().equals(list.get(i).getRole())) {
                    list.get(i).setPosition_new(playerPosition.getName());
                }
            }
        }

        // Makes one empty bucket and one title (the position's full name) per position, in
        // player_position order, then fills each bucket with players whose position_new matches
        // that position's name.
        ArrayList<ArrayList<PlayersGetSet>> position = new ArrayList<>();
        final ArrayList<String> title = new ArrayList<>();
        for (int i = 0; i < player_position.size(); i++) {
            PlayerPosition playerPosition = player_position.get(i);
            position.add(new ArrayList<>());
            title.add(playerPosition.getFull_name());
        }
        for (int i = 0; i < player_position.size(); i++) {
            for (PlayersGetSet set : list) {
                if (set.getPosition_new().equals(player_position.get(i).getName())) {
                    position.get(i).add(set);
                }
            }
        }

        // The same list object is passed for both list arguments, so the adapter sees and changes
        // the same PlayersGetSet instances this activity later reads.
        adapter = new starListAdapter(StarsActivity.this, list, list, category, gv.getTeam1_name());
        playerList.setAdapter(adapter);

        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview opens with teamNumber 0 and passes on totalPlayers and maxCredit from
                // this intent; getInt yields 0 if either is missing.
                startActivity(new Intent(StarsActivity.this, PreviewActivity.class)
                        .putParcelableArrayListExtra("selectedPlayers", list)
                        .putParcelableArrayListExtra("player_position", player_position)
                        .putExtra("totalPlayers", getIntent().getExtras().getInt("totalPlayers"))
                        .putExtra("teamNumber", 0)
                        .putExtra("maxCredit", getIntent().getExtras().getInt("maxCredit"))
                        .putExtra("category", category));
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset so a second tap does not append to the previous string. Example: players
                // with ids 11, 22 and 33 give "11,22,33".
                selectedPlayers = "";
                for (PlayersGetSet set : list) {
                    if (selectedPlayers.equals("")) {
                        selectedPlayers = set.getPlayerid();
                    } else {
                        selectedPlayers = selectedPlayers + "," + set.getPlayerid();
                    }
                    AppUtils.showLog("Selected players sent", set.getPlayerid() + ",");

                    // If more than one player carries the same star flag, the last one in list
                    // order wins.
                    if (set.isStar1()) {
                        oneStarID = set.getPlayerid();
                    }
                    if (set.isStar2()) {
                        twoStarID = set.getPlayerid();
                    }
                    if (set.isStar3()) {
                        threeStarID = set.getPlayerid();
                    }
                }
                // Offline, the Flashbar action calls CreateTeam without checking connectivity
                // again.
                if (cd.isConnectingToInternet()) {
                    CreateTeam();
                } else {
                    AppUtils.showError_withAction(StarsActivity.this, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                        @Override
                        public void onActionTapped(Flashbar flashbar) {
                            CreateTeam();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }


    /**
     * Posts the team as form fields to base_url + CreateTeamOvers with the session token in the
     * Authorization header. The reply is expected to be JSON with a boolean "success", and on
     * success data.teamid.
     */
    void CreateTeam() {
        try {
            progressDialog.show();
            String Url = Constant.base_url + Constant.CreateTeamOvers;
            AppUtils.showLog(TAG, Url);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, Url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();
                            try {
                                AppUtils.showLog(TAG, response);
                                // Missing keys or non-JSON text throw into the catch below, which
                                // offers a retry that posts the team again.
                                JSONObject j = new JSONObject(response);
                                if (j.getBoolean("success")) {
                                    // If CreateOversTeamActivity.fa is null this throws before the
                                    // team id is read, and the catch offers a retry.
                                    CreateOversTeamActivity.fa.finish();
                                    JSONObject data = j.getJSONObject("data");
                                    String teamID = data.getString("teamid");
                                    // The team id returned by the server is carried through the
                                    // whole question flow to the join call.
                                    AskQuestions(teamID);
                                } else {
                                    AppUtils.showError(StarsActivity.this, j.getString("message"));
                                }
                            } catch (Exception e) {
                                AppUtils.showLog(TAG, e.getMessage());
                                AppUtils.showRetryOption(StarsActivity.this, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        CreateTeam();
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
                    // Volley leaves networkResponse null when no HTTP reply arrived, such as on
                    // timeout or no connection. Only a real 401 logs the user out.
                    if (error.networkResponse != null) {
                        if (error.networkResponse.statusCode == 401) {
                            AppUtils.customToast(StarsActivity.this, "Session timeout...");
                            session.LogOut();
                            Intent intent = new Intent(StarsActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finishAffinity();
                        } else {
                            AppUtils.showRetryOption(StarsActivity.this, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CreateTeam();
                                }
                            });
                        }
                    } else {
                        AppUtils.showRetryOption(StarsActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CreateTeam();
                            }
                        });
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> header = new HashMap<>();
                    header.put("Authorization", session.getUserAuth());
                    return header;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("matchkey", gv.getMatch_key());
                    params.put("teamnumber", String.valueOf(teamNumber));
                    params.put("players", selectedPlayers);
                    params.put("onestar", oneStarID);
                    params.put("twostar", twoStarID);
                    params.put("threestar", threeStarID);
                    AppUtils.showLog("params", params.toString());
                    return params;
                }
            };
            // Caching is off and Volley's default timeout, retry count and backoff apply.
            stringRequest.setShouldCache(false);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            AppUtils.showLog(TAG, e.getMessage());
            AppUtils.showRetryOption(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CreateTeam();
                }
            });
        }
    }

    /**
     * Shows the prompt before the questions. OK does nothing while offline, leaving the dialog
     * open.
     */
    void AskQuestions(String teamID) {
        Dialog dialog = new Dialog(StarsActivity.this);
        dialog.setContentView(R.layout.ask_questions_dialog);
        Button OK = dialog.findViewById(R.id.btnOK);
        OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cd.isConnectingToInternet()) {
                    // Clears earlier answers and rewinds to the first question so a repeated flow
                    // starts clean.
                    selectedAnswer = new ArrayList<>();
                    current_question = 0;
                    dialog.dismiss();
                    LoadQuestions(teamID);
                }
            }
        });
        // Full width with a transparent window background, so only the layout's own drawing shows.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    void LoadQuestions(String teamID) {
        Dialog dialog = new Dialog(StarsActivity.this);
        dialog.setContentView(R.layout.questions_dialog);
        TextView questions = dialog.findViewById(R.id.questionsNumber), question;
        // Shown 1-based: index 0 displays "Question 1".
        questions.setText("Question " + (current_question + 1));
        TextView timer = dialog.findViewById(R.id.timer);
        // Each question is answered within 10 seconds; on timeout an empty answer is recorded
        CountDownTimer ct = new CountDownTimer(1000 * 10, 1000) {
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                // Example: 7400 ms left gives 0 minutes and 7 - 0 = 7 seconds, shown as "00 : 07".
                // The outer String.format receives the already formatted text with no arguments.
                timer.setText(String.format(String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                        + " : " +
                        String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
            }

            public void onFinish() {
                // A timeout records an empty answer so selectedAnswer stays in step with the
                // question index.
                selectedAnswer.add("");
                current_question++;
                // The index equals the list size only after the last question has been handled.
                if (current_question == questions_list.size()) {
                    dialog.dismiss();
                    // Example: questions A and B with answers "4" and "" produce
                    // [{"id":A,"answer":"4"},{"id":B,"answer":""}]. A JSONException is rethrown
                    // unchecked.
                    JSONArray arrayList = new JSONArray();
                    for (int i = 0; i < questions_list.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("id", questions_list.get(i).get_id());
                            jsonObject.put("answer", selectedAnswer.get(i));
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        arrayList.put(jsonObject);
                    }
                    // Joins the contest with the created team id, the challenge id from the
                    // intent, gv's over key and the answers array.
                    CommonFunctions.JoinContest_Overs(StarsActivity.this, teamID, challenge_id, gv.getOver_key(), arrayList, TAG);
                } else {
                    dialog.dismiss();
                    LoadQuestions(teamID);
                }
            }
        };
        // The timer is started before the dialog's content is filled in.
        ct.start();
        question = dialog.findViewById(R.id.question);
        // With an empty questions_list this throws, since the method always reads index
        // current_question.
        question.setText(questions_list.get(current_question).getQuestion());
        RecyclerView answers_rv = dialog.findViewById(R.id.answers);
        // Answer options are laid out five per row.
        answers_rv.setLayoutManager(new GridLayoutManager(this, 5));
        answersAdapter adapter = new answersAdapter(this, questions_list.get(current_question).getOptions());
        answers_rv.setAdapter(adapter);
        Button submit = dialog.findViewById(R.id.btnSubmit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every option flagged isSelected appends its value to selectedAnswer.
                boolean isSelectedOne = false;
                for (Options o : questions_list.get(current_question).getOptions()) {
                    if (o.isSelected()) {
                        isSelectedOne = true;
                        selectedAnswer.add(o.getValue());
                    }
                }
                if (isSelectedOne) {
                    // Cancelling stops onFinish from also recording an empty answer and advancing
                    // a second time.
                    ct.cancel();
                    current_question++;
                    if (current_question == questions_list.size()) {
                        dialog.dismiss();
                        JSONArray arrayList = new JSONArray();
                        for (int i = 0; i < questions_list.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("id", questions_list.get(i).get_id());
                                jsonObject.put("answer", selectedAnswer.get(i));
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            arrayList.put(jsonObject);
                        }
                        CommonFunctions.JoinContest_Overs(StarsActivity.this, teamID, challenge_id, gv.getOver_key(), arrayList, TAG);
                    } else {
                        dialog.dismiss();
                        LoadQuestions(teamID);
                    }
                } else {
                    // With nothing selected, the dialog stays open and the timer keeps running.
                    AppUtils.showError(StarsActivity.this, "Please select one option");
                }
            }
        });
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
