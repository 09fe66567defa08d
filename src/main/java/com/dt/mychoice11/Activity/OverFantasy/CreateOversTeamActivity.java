/*
 * Builds the team-picking screen for an overs contest. onCreate fills the match header from the
 * shared GlobalVariables application object and calls getPlayers, which fetches the player pool
 * and sport category with Retrofit. getPlayers then groups players by position code and creates
 * one pager tab per position, and each tab's fragment gets the full list plus its own group.
 * Continue and Preview gather every player whose selected flag is set and forward them, with
 * position and limit data, to StarsActivity or PreviewActivity. Several views are public static
 * fields, and onDestroy clears them only while they still belong to this instance.
 */
package com.dt.mychoice11.Activity.OverFantasy;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Activity.PreviewActivity;
import com.dt.mychoice11.Fragment.OverFantasy.PlayersOversFragment;
import com.dt.mychoice11.Pojo.Overs.Questions;
import com.dt.mychoice11.Pojo.PlayerPosition;
import com.dt.mychoice11.Pojo.PlayersGetSet;
import com.dt.mychoice11.Pojo.SportsData;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateOversTeamActivity extends AppCompatActivity {
    String TAG = this.getClass().getSimpleName();
    ConnectionDetector cd;
    GlobalVariables gv;
    RequestQueue requestQueue;
    UserSessionManager session;
    Dialog progressDialog;
    /**
     * Static, so these references live past this activity; onDestroy nulls them when they belong
     * to this instance.
     */
    public static LinearLayout counterll;
    TextView timeLeft,maxPlayers,team1,team2;
    public static TextView leftPlayers,leftAmount;
    public static Button btnContinue,btnPreview;
    public static TabLayout tab_layout;
    ViewPager viewPager;
    ImageView team1Logo, team2Logo;
    ArrayList<PlayersGetSet> list;
    /**
     * Group i holds the players whose role equals the code of player_position entry i; the pager
     * adapter depends on that index match.
     */
    ArrayList<ArrayList<PlayersGetSet>> listSinglePlayers = new ArrayList<>();
    String challenge_id = "";
    /**
     * Points at the most recently created instance; it is assigned in onCreate.
     */
    public static Activity fa;
    SportsData sport_category;
    ArrayList<PlayerPosition> player_position;
    ArrayList<Questions> questions_list;
    /**
     * Fixed at 1 here; it appears in the title and is forwarded to StarsActivity.
     */
    int teamNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team);

        fa = this;

        cd = new ConnectionDetector(getApplicationContext());
        gv = (GlobalVariables) getApplicationContext();
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        session = new UserSessionManager(getApplicationContext());
        new AppUtils();
        progressDialog = AppUtils.getProgressDialog(CreateOversTeamActivity.this);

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
        // Not read on this screen; it is passed unchanged to StarsActivity and is null if the
        // caller sent no "questions" extra.
        questions_list = getIntent().getParcelableArrayListExtra("questions");

        ((TextView) findViewById(R.id.title)).setText("Create Team - " + teamNumber);

        timeLeft = findViewById(R.id.timeLeft);
        maxPlayers = findViewById(R.id.maxPlayers);
        team1 = findViewById(R.id.team1);
        team2 = findViewById(R.id.team2);
        team1Logo = findViewById(R.id.team1Logo);
        team2Logo = findViewById(R.id.team2Logo);

        team1.setText(gv.getTeam1_name());
        team2.setText(gv.getTeam2_name());
        // Counts down to the match time held in the global state and writes the remaining time
        // into timeLeft.
        AppUtils.setCountDownTimer_overs(CreateOversTeamActivity.this,gv.getMatch_time(),timeLeft);
        Picasso.get().load(gv.getTeam1_logo()).into(team1Logo);
        Picasso.get().load(gv.getTeam2_logo()).into(team2Logo);

        tab_layout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);
        counterll = findViewById(R.id.counterll);
        leftPlayers = findViewById(R.id.selectedPlayers);
        leftAmount = findViewById(R.id.credits);
        btnContinue = findViewById(R.id.btnContinue);
        btnPreview = findViewById(R.id.btnPreview);

        // Copied once at creation, so a later change to the global challenge id does not reach
        // this screen.
        challenge_id = gv.getChallenge_id();

        // When offline, the error's action button calls getPlayers without checking the connection
        // again.
        if (cd.isConnectingToInternet()) {
            getPlayers();
        } else {
            AppUtils.showError_withAction(this, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(@NonNull final Flashbar flashbar) {
                    getPlayers();
                }
            });
        }

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilt on every tap from each player's selected flag, so deselected players
                // drop out. Nothing happens until getPlayers has set list and sport_category.
                if (list == null || sport_category == null) {
                    return;
                }
                selected = new ArrayList<>();
                for (PlayersGetSet object : list) {
                    if (object.isSelected()) {
                        selected.add(object);
                    }
                }
                // Defaults a missing category to "cricket" on the shared sport_category object, so
                // later taps and the preview also see the default.
                if (sport_category.getCategory() == null) {
                    sport_category.setCategory("cricket");
                }
                // StarsActivity receives the selection together with the position rules, credit
                // and player limits, the team number and the challenge id.
                startActivity(new Intent(CreateOversTeamActivity.this, StarsActivity.class)
                        .putParcelableArrayListExtra("selectedPlayers", selected)
                        .putParcelableArrayListExtra("player_position", player_position)
                        .putParcelableArrayListExtra("questions", questions_list)
                        .putExtra("maxCredit",sport_category.getMax_credits())
                        .putExtra("totalPlayers", sport_category.getMax_players())
                        .putExtra("category",sport_category.getCategory())
                        .putExtra("teamNumber",teamNumber)
                        .putExtra("challenge_id",challenge_id)
                );
            }
        });

        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preview also needs player_position because it labels each selected player by
                // position.
                if (list == null || sport_category == null || player_position == null) {
                    return;
                }
                selected = new ArrayList<>();
                for (PlayersGetSet object : list) {
                    if (object.isSelected()) {
                        selected.add(object);
                    }
                }
                // Label each selected player with the name of its position
                for (PlayerPosition o: player_position){
                    // A player whose role equals this position's code gets that position's name; a
                    // role that matches no code keeps whatever position_new it already had.
                    for(int i=0; i < selected.size() ; i++) {
                        if (o.getCode().equals(selected.get(i).getRole())) {
                            selected.get(i).setPosition_new(o.getName());
                        }
                    }
                }
                if (sport_category.getCategory() == null) {
                    sport_category.setCategory("cricket");
                }
                Intent intent = new Intent(CreateOversTeamActivity.this, PreviewActivity.class);
                intent.putParcelableArrayListExtra("selectedPlayers", selected);
                intent.putParcelableArrayListExtra("player_position", player_position);
                // The preview always receives team number 0, not the teamNumber field.
                intent.putExtra("teamNumber",0);
                intent.putExtra("totalPlayers", sport_category.getMax_players());
                intent.putExtra("maxCredit",sport_category.getMax_credits());
                intent.putExtra("category", sport_category.getCategory());
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the progress dialog and requests the overs player list using the session auth and
     * match key. Every outcome dismisses the dialog. A 200 response fills the lists and tabs. A
     * 401 logs the user out. Any other code, a failure or an exception while parsing offers a
     * retry that calls this method again.
     */
    void getPlayers() {
        progressDialog.show();
        Call<PlayersGetSet> call = ApiClient.getClient().create(ApiInterface.class).getPlayers_overs(session.getUserAuth(), gv.getMatch_key());

        call.enqueue(new Callback<PlayersGetSet>() {
            @Override
            public void onResponse(Call<PlayersGetSet> call, Response<PlayersGetSet> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    // A null body, sport category or player role throws here and is caught below,
                    // so the user gets the retry dialog instead of a crash.
                    try {
                        list = response.body().getData();
                        sport_category = response.body().getSport_category();
                        player_position = sport_category.getPlayer_positions() ;
                        maxPlayers.setText(" /"+sport_category.getMax_players());

                        // Group the players into one list per position
                        listSinglePlayers.clear();
                        // The clear above lets a repeated call start from empty, so group i always
                        // lines up with position i and no groups are left over from an earlier
                        // response.
                        for (PlayerPosition object : player_position) {
                            listSinglePlayers.add(new ArrayList<PlayersGetSet>());
                        }
                        for (int i = 0; i < player_position.size(); i++) {
                            for (PlayersGetSet object : list) {
                                // For example, with three positions, a player whose role equals
                                // the code of position 1 goes only into listSinglePlayers.get(1).
                                // A player whose role matches no code is in no group, though the
                                // full list still holds that player.
                                if (object.getRole().equals(player_position.get(i).getCode())) {
                                    listSinglePlayers.get(i).add(object);
                                }
                            }
                        }
                        // Keeps up to four pages on each side of the current one alive, so their
                        // fragments are not recreated while the user swipes.
                        viewPager.setOffscreenPageLimit(4);
                        // The TabLayout is attached first and builds its tabs from the adapter's
                        // page titles once setAdapter runs; the tabs exist only after that, which
                        // is why the id loop comes last.
                        tab_layout.setupWithViewPager(viewPager);
                        viewPager.setAdapter(new CreateOversTeamActivity.SectionPagerAdapter(getSupportFragmentManager()));
                        // Gives each tab its index as its view id.
                        for (int i = 0; i < player_position.size(); i++)
                            tab_layout.getTabAt(i).setId(i);
                    } catch (Exception e) {
                        AppUtils.showLog(TAG, e.getMessage());
                        AppUtils.showRetryOption(CreateOversTeamActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPlayers();
                            }
                        });
                    }
                } else if (response.code() == 401) {
                    // 401 means the session is no longer valid: the session is cleared, the login
                    // screen is opened, and finishAffinity closes this activity and the ones below
                    // it in the task.
                    AppUtils.customToast(CreateOversTeamActivity.this, "Session timeout...");
                    session.LogOut();
                    startActivity(new Intent(CreateOversTeamActivity.this, LoginActivity.class));
                    finishAffinity();
                } else {
                    AppUtils.showRetryOption(CreateOversTeamActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getPlayers();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<PlayersGetSet> call, Throwable t) {
                // A network or conversion failure gets the same retry path as a non-200 response.
                progressDialog.dismiss();
                AppUtils.showLog(TAG, t.getMessage());
                AppUtils.showRetryOption(CreateOversTeamActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPlayers();
                    }
                });
            }
        });
    }

    /**
     * Serves one page per position. It reads the activity's list, groups and sport_category
     * whenever a page is built, so it must only be set after getPlayers has filled them.
     */
    public class SectionPagerAdapter extends FragmentStatePagerAdapter {
        public SectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            PlayersOversFragment fragment = new PlayersOversFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("list", list);
            bundle.putParcelableArrayList("list1", listSinglePlayers.get(position));
            // Builds the tab header from the position's limits; for example, a minimum of 1 and a
            // maximum of 4 gives "Pick 1-4 " followed by the position's full name.
            bundle.putString("text", "Pick " + player_position.get(position).getMin_players_per_team() + "-" + player_position.get(position).getMax_players_per_team() + " " + player_position.get(position).getFull_name());
            bundle.putInt("Max_Players", sport_category.getMax_players());
            bundle.putInt("MaxCredits", sport_category.getMax_credits());
            bundle.putString("playerCode", player_position.get(position).getCode());
            bundle.putParcelable("SportCategory", sport_category);
            bundle.putParcelableArrayList("player_position", player_position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count equals the number of positions, matching the number of groups built
            // in getPlayers.
            return player_position.size();
        }

        public CharSequence getPageTitle(int position) {
            return player_position.get(position).getName();
        }
    }

    /**
     * Rebuilt from the selected flags on each Continue or Preview tap.
     */
    ArrayList<PlayersGetSet> selected;

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // The static fields may already point at views of a newer instance of this activity; they
        // are cleared only when btnContinue was created by this instance.
        if (btnContinue != null && btnContinue.getContext() == this) {
            tab_layout = null;
            btnContinue = null;
            btnPreview = null;
            leftPlayers = null;
            leftAmount = null;
            counterll = null;
        }
        super.onDestroy();
    }
}
