/*
 * Shows one player's profile and per-match stats for the current match. The player id and
 * announced status come from the launching Intent, the match key from the GlobalVariables
 * application object, and the auth token from the session. getPlayerInfo fetches the stats with
 * Retrofit and fills the text fields, the Picasso image and a ListView adapter. A 401 logs the
 * user out; any other status, parse error or network failure offers a retry that calls
 * getPlayerInfo again.
 */
package com.dt.mychoice11.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Adapter.PlayerStatsAdapter;
import com.dt.mychoice11.Pojo.PlayerStatsGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.elvevik.flashbar.Flashbar;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PLayerDetailsActivity extends AppCompatActivity {

    String TAG = "PLayerDetailsActivity";
    String playerId;
    int playingStatus;
    ConnectionDetector cd;
    GlobalVariables gv;
    UserSessionManager session;
    Dialog progressDialog;
    ImageView playerImage;
    TextView playerName, teamName, credit, points, bats, bowls, nationality, birthday, playingstatus;
    ListView statsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_details);

        playerId = getIntent().getStringExtra("playerId");
        // -1 marks a missing extra; only 1 and 0 change the status label, and any other value
        // leaves the layout's text as it is.
        playingStatus = getIntent().getIntExtra("playingStatus", -1);

        cd = new ConnectionDetector(getApplicationContext());
        // The cast works only if GlobalVariables is the app's Application class; otherwise it
        // throws ClassCastException here.
        gv = (GlobalVariables) getApplicationContext();
        session = new UserSessionManager(getApplicationContext());
        progressDialog = AppUtils.getProgressDialog(this);

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        playerImage = findViewById(R.id.playerImage);
        playerName = findViewById(R.id.playerName);
        teamName = findViewById(R.id.teamName);
        credit = findViewById(R.id.credit);
        points = findViewById(R.id.points);
        bats = findViewById(R.id.bats);
        bowls = findViewById(R.id.bowls);
        nationality = findViewById(R.id.nationality);
        birthday = findViewById(R.id.birthday);
        playingstatus = findViewById(R.id.playingstatus);
        statsList = findViewById(R.id.statsList);

        if (playingStatus == 1) {
            playingstatus.setText("Announced");
        } else if (playingStatus == 0) {
            playingstatus.setText("unannounced");
        }

        if (cd.isConnectingToInternet()) {
            getPlayerInfo();
        } else {
            // Without a connection, the action on the error bar calls getPlayerInfo directly,
            // without checking the connection again.
            AppUtils.showError_withAction(this, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar flashbar) {
                    getPlayerInfo();
                }
            });
        }
    }

    void getPlayerInfo() {
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The request is keyed by player id and by the match key held in GlobalVariables, so that
        // key has to be set before this screen opens.
        apiInterface.PlayerStats(session.getUserAuth(), playerId, gv.getMatch_key()).enqueue(new Callback<PlayerStatsGetSet>() {
            @Override
            public void onResponse(Call<PlayerStatsGetSet> call, Response<PlayerStatsGetSet> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    try {
                        // The response wrapper and its payload share the PlayerStatsGetSet type;
                        // getData returns the inner player object whose fields fill the views.
                        PlayerStatsGetSet data = response.body().getData();
                        playerName.setText(data.getName());
                        teamName.setText(data.getTeam());
                        // Appending an empty string passes text rather than a number to setText,
                        // whose int overload takes a string resource id.
                        credit.setText(data.getCredit() + "");
                        points.setText(data.getPoints() + "");
                        bats.setText(data.getBattingstyle());
                        bowls.setText(data.getBowlingstyle());
                        nationality.setText(data.getNationality());
                        birthday.setText(data.getDob());
                        Picasso.get().load(data.getImage()).into(playerImage);
                        // matches is turned into text and reparsed as an org.json JSONArray, the
                        // form PlayerStatsAdapter takes; a null value or text that does not parse
                        // as an array throws into the catch below, which offers a retry.
                        statsList.setAdapter(new PlayerStatsAdapter(PLayerDetailsActivity.this, new JSONArray(data.getMatches().toString())));
                    } catch (Exception e) {
                        AppUtils.showLog(TAG, e.getMessage());
                        AppUtils.showRetryOption(PLayerDetailsActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getPlayerInfo();
                            }
                        });
                    }
                } else if (response.code() == 401) {
                    AppUtils.customToast(PLayerDetailsActivity.this, "Session timeout...");
                    session.LogOut();
                    startActivity(new Intent(PLayerDetailsActivity.this, LoginActivity.class));
                    finishAffinity();
                } else {
                    AppUtils.showRetryOption(PLayerDetailsActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            getPlayerInfo();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<PlayerStatsGetSet> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showLog(TAG, t.getMessage());
                AppUtils.showRetryOption(PLayerDetailsActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getPlayerInfo();
                    }
                });
            }
        });
    }
}
