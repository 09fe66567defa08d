/*
 * Lets the user pick one or more of their existing teams for a contest, then either join it or
 * switch teams in it. The caller supplies the contest id, the team limit, the team list and the
 * sport data through the intent, and the list is shown in a RecyclerView. The join button gathers
 * the join ids of the picked teams into one comma-separated string and checks it against the
 * limit. It then hands that string to CommonFunctions.switchTeam or CommonFunctions.CheckBalance.
 * The create button opens CreateTeamActivity numbered one past the current team count.
 */
package com.dt.mychoice11.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.Adapter.MyTeamsAdapter;
import com.dt.mychoice11.Pojo.SportsData;
import com.dt.mychoice11.Pojo.TeamsGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.CommonFunctions;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;

public class ChooseTeamActivity extends AppCompatActivity {

    Button btnJoinContest,btnCreateTeam;
    String challenge_id;
    String TAG ="ChooseTeamActivity";
    UserSessionManager session;
    ProgressDialog progressDialog;
    RequestQueue requestQueue;
    RecyclerView teams;
    /**
     * The empty list set here is replaced by the intent's "teams" extra in onCreate.
     */
    ArrayList<TeamsGetSet> teamList=new ArrayList<>();
    ConnectionDetector cd;
    GlobalVariables gv;
    /**
     * The largest number of teams that may be picked at once, checked before any request is sent.
     */
    int maxTeams;
    SportsData sportsData;
    /**
     * Stays false unless the intent carries "switchTeam", which hides the create button, relabels
     * the join button and routes the join click to the switch-team call.
     */
    boolean switchTeam=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_team);
         session=new UserSessionManager(ChooseTeamActivity.this);
         cd=new ConnectionDetector(ChooseTeamActivity.this);
        progressDialog=AppUtils.getProgressDialog(this);
        requestQueue= Volley.newRequestQueue(this);
        gv=(GlobalVariables)getApplicationContext();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });

        TextView title=(TextView)findViewById(R.id.title);
        title.setText("Choose Team");

        challenge_id=getIntent().getExtras().getString("challenge_id");
        maxTeams=getIntent().getExtras().getInt("maxTeams");
        teamList=getIntent().getParcelableArrayListExtra("teams");
        sportsData=(SportsData)getIntent().getParcelableExtra("sportsData");

        if (getIntent().hasExtra("switchTeam")){
            switchTeam=getIntent().getExtras().getBoolean("switchTeam");
        }

        teams=(RecyclerView)findViewById(R.id.teams);
        teams.setLayoutManager(new LinearLayoutManager(ChooseTeamActivity.this));
        // The adapter gets the same list object that the join handler later scans for isPicked
        // flags.
        MyTeamsAdapter mp=new MyTeamsAdapter(ChooseTeamActivity.this,teamList,sportsData,"select","upcoming");
        teams.setAdapter(mp);


        btnCreateTeam=(Button)findViewById(R.id.btnCreateTeam);
        btnCreateTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new team's number is the current count plus one, so with 2 existing teams
                // the next screen shows "Create Team - 3".
                Intent intent=new Intent(ChooseTeamActivity.this, CreateTeamActivity.class)
                        .putExtra("teamNumber",teamList.size()+1)
                        .putExtra("challenge_id",challenge_id);
                startActivity(intent);
            }
        });


        btnJoinContest=(Button)findViewById(R.id.btnJoin);
        btnJoinContest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each picked team adds a comma and its join id, so picked ids 5 and 9 give
                // ",5,9".
                String selectedTeams="";
                for(TeamsGetSet players:teamList){
                    if(players.isPicked()){
                        selectedTeams=selectedTeams+","+players.getJointeamid();
                    }
                }

                AppUtils.showLog(TAG,"Selected Teams : "+selectedTeams);

                if (selectedTeams.length()>0){
                    // Drops the leading comma, giving "5,9", which splits into 2 parts to compare
                    // with maxTeams.
                    String finalSelectedTeams=selectedTeams.substring(1);
                   if (finalSelectedTeams.split(",").length>maxTeams){
                       AppUtils.showError(ChooseTeamActivity.this, "You can select only "+maxTeams+" teams only.");
                   } else {

                       // Switch mode also needs "leagueID" from the intent. It is read only here,
                       // so a normal join never needs it.
                       if (switchTeam){ // call api for switch team
                           String leagueId=getIntent().getExtras().getString("leagueID");
                           // When offline, the action on the error bar reruns the same call
                           // without checking the connection again.
                           if (cd.isConnectingToInternet())
                               CommonFunctions.switchTeam(gv.getMatch_key(),ChooseTeamActivity.this,finalSelectedTeams,leagueId,challenge_id,requestQueue,session,TAG);
                           else
                               AppUtils.showError_withAction(ChooseTeamActivity.this, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                                   @Override
                                   public void onActionTapped(Flashbar flashbar) {
                                       CommonFunctions.switchTeam(gv.getMatch_key(),ChooseTeamActivity.this,finalSelectedTeams,leagueId,challenge_id,requestQueue,session,TAG);
                                   }
                               });
                       } else if (cd.isConnectingToInternet())
                            CommonFunctions.CheckBalance(ChooseTeamActivity.this,challenge_id,finalSelectedTeams,requestQueue,session,TAG,true);
                        else
                            AppUtils.showError_withAction(ChooseTeamActivity.this, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                                @Override
                                public void onActionTapped(Flashbar flashbar) {
                                    CommonFunctions.CheckBalance(ChooseTeamActivity.this,challenge_id,finalSelectedTeams,requestQueue,session,TAG,true);
                                }
                            });
                   }

                } else {
                    AppUtils.showError(ChooseTeamActivity.this, "Please select your team to join..");

                }

            }
        });


        // Runs after both listeners are attached, so only the button's look changes and its click
        // handler stays the same.
        if (switchTeam){
            btnCreateTeam.setVisibility(View.GONE);
            btnJoinContest.setText("Switch Team");
        }


    }

    @Override
    protected void onDestroy() {
        // Stops the activity's own Volley queue so its dispatcher threads do not outlive the
        // screen.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
