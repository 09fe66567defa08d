/*
 * Builds a fantasy team for the current match. It loads the match's players, groups them by
 * playing position and shows one PlayersFragment tab per position under a header with team names,
 * logos and a countdown. getPlayers fills list, sport_category and player_position from the
 * response, so the continue and preview buttons depend on that load finishing. Both buttons
 * collect the players flagged as selected and pass them, with the positions and the sport's player
 * and credit limits, to CaptainActivity or PreviewActivity. In edit mode the loaded players are
 * pre-marked from the team passed in, including captain and vice-captain. Several views are held
 * in public static fields so they can be reached without an instance, and they are cleared on
 * destroy only when they belong to this instance.
 */
package com.dt.mychoice11.Activity;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Fragment.PlayersFragment;
import com.dt.mychoice11.Pojo.MyTeamsPlayersGetSet;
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
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateTeamActivity extends AppCompatActivity {

    String TAG=getClass().getSimpleName();
    ArrayList<PlayersGetSet> list, selected;
    public static TabLayout tab_layout;
    ViewPager viewPager;
    ArrayList<PlayerPosition> player_position;
    /**
     * Holds one player list per position, index-aligned with player_position, so page i of the
     * pager shows listSinglePlayers.get(i).
     */
    ArrayList<ArrayList<PlayersGetSet>> listSinglePlayers = new ArrayList<>();
    UserSessionManager session;

    RequestQueue requestQueue;
    public static Button btnContinue;
    ConnectionDetector cd;
    GlobalVariables gv;
    public static String sortBy="selectionPercentage_desc";

    /**
     * Static handle to the most recently created instance, set first thing in onCreate.
     */
    public static Activity fa;

    Dialog progressDialog;

    TextView btnPreview;
    public static TextView leftPlayers,leftAmount;
    TextView maxPlayers,timeLeft;
    SportsData sport_category;

    String challenge_id ="";
    public static LinearLayout counterll;
    public static TextView count1team,count2team;

    ImageView team1Logo,team2Logo;
    TextView team1,team2;

    int teamNumber;

    /**
     * Set to 1 once any loaded player has playing status 1. It is never reset, so it stays 1 for
     * later reloads in this instance.
     */
    int checkStatus=0;
    /**
     * True only when the caller passes "Edit", which makes the player load pre-select the team's
     * players.
     */
    boolean edit=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team);

        fa=this;

        cd=new ConnectionDetector(getApplicationContext());
        gv=(GlobalVariables)getApplicationContext();
        requestQueue=Volley.newRequestQueue(getApplicationContext());
        session=new UserSessionManager(getApplicationContext());
        new AppUtils();
        progressDialog= AppUtils.getProgressDialog(this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Sets the title number. Preview always passes 0 for it, but continue forwards this value
        // to CaptainActivity.
        teamNumber=getIntent().getExtras().getInt("teamNumber");

        if (getIntent().hasExtra("Edit")){
            edit=getIntent().getExtras().getBoolean("Edit");
        }

        TextView title=(TextView)findViewById(R.id.title);
        title.setText("Create Team - "+teamNumber);

        timeLeft=(TextView)findViewById(R.id.timeLeft);
        maxPlayers=(TextView)findViewById(R.id.maxPlayers);

        team1=(TextView)findViewById(R.id.team1);
        team2=(TextView)findViewById(R.id.team2);

        team1Logo=(ImageView)findViewById(R.id.team1Logo);
        team2Logo=(ImageView)findViewById(R.id.team2Logo);

        team1.setText(gv.getTeam1_name());
        team2.setText(gv.getTeam2_name());

        // Counts down to the match time from the global match data, in the timeLeft view.
        AppUtils.setCountDownTimer(CreateTeamActivity.this,gv.getMatch_time(),timeLeft);


        Picasso.get().load(gv.getTeam1_logo())
                .into(team1Logo);

        Picasso.get().load(gv.getTeam2_logo())
                .into(team2Logo);


        tab_layout = findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        counterll = (LinearLayout) findViewById(R.id.counterll);
        leftPlayers=(TextView)findViewById(R.id.selectedPlayers);
        leftAmount=(TextView)findViewById(R.id.credits);
        btnContinue=(Button)findViewById(R.id.btnContinue);
        btnPreview=(TextView) findViewById(R.id.btnPreview);
        count1team=(TextView) findViewById(R.id.count1team);
        count2team=(TextView) findViewById(R.id.count2team);

        // challenge_id stays "" when the caller sends none, such as a team built outside a
        // contest.
        if (getIntent().hasExtra("challenge_id")){
            challenge_id=getIntent().getExtras().getString("challenge_id");
        }

        // With no connection, the error bar's action starts the load, again without checking the
        // connection first.
        if (cd.isConnectingToInternet())
            getPlayers();
        else
            AppUtils.showError_withAction(CreateTeamActivity.this, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar flashbar) {
                    getPlayers();
                }
            });


        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                { // open captain Activity for choosing captain and vc
                    // Rebuilt on every click from the flags on the full list, in list order, so
                    // selections made in any tab are included.
                    selected = new ArrayList<>();
                    for (PlayersGetSet obj : list) {
                        if (obj.isSelected()) {
                            selected.add(obj);
                        }
                    }

                    // send selected Players to captain Activity

                    if(sport_category.getCategory() == null)
                        sport_category.setCategory("cricket");

                    // The category was defaulted to "cricket" just above when the API left it
                    // null, so the next screen always gets a value.
                    Intent i =new  Intent(CreateTeamActivity.this, CaptainActivity.class)
                            .putParcelableArrayListExtra("selectedPlayers", selected)
                            .putParcelableArrayListExtra("player_position",player_position)
                            .putExtra("maxCredit",sport_category.getMax_credits())
                            .putExtra("totalPlayers",sport_category.getMax_players())
                            .putExtra("category",sport_category.getCategory())
                            .putExtra("teamNumber",teamNumber)
                            .putExtra("challenge_id",challenge_id);

                    startActivity(i);

                }
            }
        });

        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                { // open preview Activity with the selected players
                    // Does nothing until getPlayers has filled these three fields, for example
                    // while the load is running or after it failed.
                    if (list == null || player_position == null || sport_category == null)
                        return;
                    selected = new ArrayList<>();
                    for (PlayersGetSet obj : list) {
                        if (obj.isSelected()) {
                            selected.add(obj);
                        }
                    }
                    // assign position names to selected players
                    for (PlayerPosition obj:player_position){
                        // Each selected player whose role equals a position's code gets that
                        // position's short name as position_new, for the preview layout.
                        for (int i=0;i<selected.size();i++) {
                            if (obj.getCode().equals(selected.get(i).getRole())) {
                                selected.get(i).setPosition_new(obj.getName());
                            }
                        }

                    }

                    if(sport_category.getCategory() == null)
                        sport_category.setCategory("cricket");


                    // Passes teamNumber 0 rather than the real number.
                    startActivity(new Intent(CreateTeamActivity.this, PreviewActivity.class)
                            .putParcelableArrayListExtra("selectedPlayers", selected)
                            .putParcelableArrayListExtra("player_position",player_position)
                            .putExtra("teamNumber",0)
                            .putExtra("totalPlayers",sport_category.getMax_players())
                            .putExtra("maxCredit",sport_category.getMax_credits())
                            .putExtra("category",sport_category.getCategory()));

                }
            }
        });
    }

    /**
     * Loads the match's players using the session auth and the global match key, then builds the
     * position tabs. Every outcome dismisses the progress dialog, and any error offers a retry
     * that calls this method again.
     */
    void getPlayers(){
        progressDialog.show();
        ApiInterface apiInterface= ApiClient.getClient().create(ApiInterface.class);
        Call<PlayersGetSet> call=apiInterface.getPlayers(session.getUserAuth(),gv.getMatch_key());
        call.enqueue(new Callback<PlayersGetSet>() {
            @Override
            public void onResponse(Call<PlayersGetSet> call, Response<PlayersGetSet> response) {

                progressDialog.dismiss();

                // Any exception while handling a 200 response, such as a null body or a missing
                // position, falls to the catch below and offers a retry.
                if(response.code()==200){
                    try{
                        list = response.body().getData();

                        // Finds out whether any player is marked as playing (status 1), which
                        // decides whether to reorder the list.
                        for(PlayersGetSet players:list){
                            if(players.getPlayingstatus()==1){
                                checkStatus=1;
                            }
                        }

                        // Sorts by playing status, highest first. Collections.sort is stable, so
                        // statuses [0,1,0,1] become [1,1,0,0] with each group kept in API order.
                        if(checkStatus==1)
                            Collections.sort(list, new Comparator<PlayersGetSet>() { // playing players first
                                @Override
                                public int compare(PlayersGetSet playersGetSet, PlayersGetSet t1) {
                                    if (playersGetSet.getPlayingstatus() > t1.getPlayingstatus())
                                        return -1;
                                    else if(playersGetSet.getPlayingstatus() < t1.getPlayingstatus())
                                        return 1;
                                    return 0;
                                }
                            });

                        sport_category=response.body().getSport_category();

                        player_position = sport_category.getPlayer_positions();

                        // Shows the team size beside the selected-player counter, for example "
                        // /11" when max players is 11.
                        maxPlayers.setText(" /"+sport_category.getMax_players());

                        // Matches each player of the edited team to the loaded list by id, setting
                        // selected and, where the id equals the passed captain or vice-captain id,
                        // those flags too. Players that are no longer in the list are skipped.
                        if(edit){
                            ArrayList<MyTeamsPlayersGetSet> playersFromTeam=getIntent().getParcelableArrayListExtra("PlayersFromTeam");

                            String captain_id=getIntent().getExtras().getString("captain_id");
                            String vice_captain_id=getIntent().getExtras().getString("vicecaptain_id");

                            for(MyTeamsPlayersGetSet selectedPlayer:playersFromTeam){
                                for (int i=0;i<list.size();i++){
                                    if(selectedPlayer.getId().equals(list.get(i).getPlayerid())) {
                                        list.get(i).setSelected(true);
                                        if (list.get(i).getPlayerid().equals(captain_id)) {
                                            list.get(i).setCaptain(true);
                                        }
                                        if (list.get(i).getPlayerid().equals(vice_captain_id)){
                                            list.get(i).setVicecaptain(true);
                                        }
                                    }
                                }
                            }

                        }


                        // Clears the groups first so a retry does not add a second set of empty
                        // lists.
                        listSinglePlayers.clear();
                        for (PlayerPosition obj:player_position){
                            listSinglePlayers.add(new ArrayList<PlayersGetSet>());

                        }

                        // A player whose role matches no position code goes into no tab but stays
                        // in list, so it can still count as selected.
                        for (int j=0;j<player_position.size();j++) {
                            for (PlayersGetSet obj : list) {
                                if (obj.getRole().equals(player_position.get(j).getCode()))
                                    listSinglePlayers.get(j).add(obj);
                            }
                        }

                        // Keeps up to 4 pages on each side of the current one alive, so tab
                        // fragments are not rebuilt while swiping.
                        viewPager.setOffscreenPageLimit(4);


                        // The TabLayout follows the pager's adapter, so tabs are built from
                        // getPageTitle when the adapter is set on the next lines.
                        tab_layout.setupWithViewPager(viewPager);
                        SectionPagerAdapter adapter = new CreateTeamActivity.SectionPagerAdapter(getSupportFragmentManager());
                        viewPager.setAdapter(adapter);

                        // Gives each tab its position index as its id.
                        for (int i=0;i<player_position.size();i++)
                            tab_layout.getTabAt(i).setId(i);

                    }catch (Exception e){
                        AppUtils.showLog(TAG,e.getMessage());
                        AppUtils.showRetryOption(CreateTeamActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getPlayers();
                            }
                        });
                    }
                } else if (response.code()==401){
                    // A 401 logs the user out, opens the login screen and finishes every activity
                    // in the task. Any other status just offers a retry.
                    AppUtils.customToast(CreateTeamActivity.this, "Session timeout...");
                    session.LogOut();
                    startActivity(new Intent(CreateTeamActivity.this, LoginActivity.class));
                    finishAffinity();

                } else
                    AppUtils.showRetryOption(CreateTeamActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            getPlayers();
                        }
                    });

            }

            @Override
            public void onFailure(Call<PlayersGetSet> call, Throwable t) {

                // Network or parse failures log the message and offer the same retry.
                progressDialog.dismiss();
                AppUtils.showLog(TAG,t.getMessage());
                AppUtils.showRetryOption(CreateTeamActivity.this,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    getPlayers();
                    }
                });

            }
        });
    }

    /**
     * Builds one page per position from the data getPlayers loaded. Each page gets a new fragment
     * whose arguments carry both the full list and that position's sublist.
     */
    public class SectionPagerAdapter extends FragmentStatePagerAdapter {
        public SectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            PlayersFragment fragment = new PlayersFragment();

            Bundle args = new Bundle();
            args.putParcelableArrayList("list", list);
            args.putParcelableArrayList("list1", listSinglePlayers.get(position));
            // The header comes from the position's limits, so min 1, max 4 and full name "X" give
            // "Pick 1-4 X".
            args.putString("text","Pick "+
                    player_position.get(position).getMin_players_per_team()
                    +"-"+
                    player_position.get(position).getMax_players_per_team()+" "+
                    player_position.get(position).getFull_name());
            args.putInt("Max_Players", sport_category.getMax_players());
            args.putInt("MaxCredits", sport_category.getMax_credits());
            args.putString("playerCode", player_position.get(position).getCode());
            args.putParcelable("SportCategory", sport_category);
            args.putParcelableArrayList("player_position",player_position);
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public int getCount() {
            // The page count equals the number of positions, matching listSinglePlayers index for
            // index.
            return player_position.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tabs use the short position name, while the page header uses the full name.
            return player_position.get(position).getName();
        }
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // Clears the static views only if they still belong to this instance. This way, destroying
        // an older instance does not wipe the views of a newer one that has already replaced them.
        if (btnContinue != null && btnContinue.getContext() == this) {
            tab_layout = null;
            btnContinue = null;
            leftPlayers = null;
            leftAmount = null;
            counterll = null;
            count1team = null;
            count2team = null;
        }
        super.onDestroy();
    }
}
