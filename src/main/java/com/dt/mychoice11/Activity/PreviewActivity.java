/*
 * Shows a read-only preview of a fantasy team that the launching Intent supplies: the chosen
 * players, the position groups, the player and credit limits and a team number. onCreate reads
 * those extras and sorts each player into every position group whose name or code matches. It then
 * works out the credits left and the home and away counts, and calls AddPlayers once per group to
 * inflate a titled row of player cards into allPlayersLL. While drawing the cards, AddPlayers
 * stores the captain and vice-captain ids in fields, and the edit button later forwards those ids
 * to CreateTeamActivity. Team names, logos, colours and match status are read from the
 * application-wide GlobalVariables.
 */
package com.dt.mychoice11.Activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.Activity.OverFantasy.PreviewQuestionActivity;
import com.dt.mychoice11.Pojo.MyTeamsPlayersGetSet;
import com.dt.mychoice11.Pojo.Overs.PreviewQuestionsGetSet;
import com.dt.mychoice11.Pojo.PlayerPosition;
import com.dt.mychoice11.Pojo.PlayersGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PreviewActivity extends AppCompatActivity {

    TextView playerSelected, totalPlayers, homeTeamCount, homeTeamName, awayTeamCount, awayTeamName, creditsLeft;
    ImageView team1Logo, team2Logo;
    UserSessionManager session;
    RequestQueue requestQueue;
    GlobalVariables gv;
    LinearLayout allPlayersLL;
    /**
     * One inner list per entry of player_position, in the same order, so index i here lines up
     * with titles.get(i) and player_position.get(i).
     */
    ArrayList<ArrayList<PlayersGetSet>> listSinglePlayers;
    ArrayList<String> titles;
    ArrayList<PlayerPosition> player_position;
    ArrayList<PlayersGetSet> list = new ArrayList<PlayersGetSet>();
    ArrayList<PreviewQuestionsGetSet> questionsList = new ArrayList<PreviewQuestionsGetSet>();
    /**
     * maxCredit is the starting budget for the credits-left figure, and totalPlayersCount is only
     * shown as the denominator. A teamNumber of 0 hides editing and makes the cards show credits
     * instead of points.
     */
    int totalPlayersCount, maxCredit, teamNumber;
    /**
     * Filled in by AddPlayers while cards are built. They stay null when no player is flagged, or
     * when the flagged player falls into no position group.
     */
    String CaptainId, Vice_captainId;
    Button allQuestions;
    ImageView editTeam;
    /**
     * Stays false unless the Intent carries "overs"; when true, the answers button is shown with
     * the summed points.
     */
    boolean overs = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        findViewById(R.id.edit).setVisibility(View.VISIBLE);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        session = new UserSessionManager(PreviewActivity.this);
        gv = (GlobalVariables) getApplicationContext();
        requestQueue = Volley.newRequestQueue(this);
        final String points = getIntent().getStringExtra("points");
        TextView mTitle = (TextView) findViewById(R.id.title);
        mTitle.setText("Preview");
        TextView totalPoints = (TextView) findViewById(R.id.total_points);
        totalPoints.setText(points);
        // Both lists are required, because the loops below iterate them without a null check.
        list = getIntent().getParcelableArrayListExtra("selectedPlayers");
        player_position = getIntent().getParcelableArrayListExtra("player_position");
        // Bundle.getInt returns 0 for a missing key, so an Intent without "teamNumber" behaves
        // like team 0.
        totalPlayersCount = getIntent().getExtras().getInt("totalPlayers");
        maxCredit = getIntent().getExtras().getInt("maxCredit");
        teamNumber = getIntent().getExtras().getInt("teamNumber");

        if (getIntent().hasExtra("overs")) {// yes -  is Key available
            overs = getIntent().getExtras().getBoolean("overs");
        }

        allQuestions = findViewById(R.id.allQuestions);
        if (overs){

            questionsList = getIntent().getParcelableArrayListExtra("questionsList");
            // Adds up each question's actual points for the button label. For example, questions
            // worth 2.5 and 4.0 give "Preview Answers - (6.5 pts)".
            double actual_point = 0.0;
            for (PreviewQuestionsGetSet question : questionsList) {
                actual_point = actual_point + question.getActual_point();
            }
            allQuestions.setVisibility(View.VISIBLE);
            allQuestions.setText("Preview Answers - (" + actual_point + " pts)");
        }else {
            allQuestions.setVisibility(View.GONE);
        }

        // This is the same view made visible at the top of onCreate. Its final visibility is
        // decided by the match-status check here and then by the teamNumber check further down.
        editTeam = findViewById(R.id.edit);

        // The constant is placed first so that a null match status hides the button instead of
        // throwing.
        if ("upcoming".equals(gv.getMatchStatus())) {
            editTeam.setVisibility(View.VISIBLE);
        } else {
            editTeam.setVisibility(View.GONE);
        }
        editTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds each previewed player in the MyTeamsPlayersGetSet shape that the team
                // editor expects. The captain and vice-captain booleans become 1 or 0, and the
                // single image URL is copied into both image fields.
                final ArrayList<MyTeamsPlayersGetSet> PlayersFromTeam = new ArrayList<>();

                for (PlayersGetSet player : list) {
                    MyTeamsPlayersGetSet itemHomePlayers = new MyTeamsPlayersGetSet();
                    itemHomePlayers.setTeam(player.getTeam());
                    if (player.isCaptain()) {
                        itemHomePlayers.setCaptain(1);
                    } else {
                        itemHomePlayers.setCaptain(0);
                    }
                    if (player.isVicecaptain()) {
                        itemHomePlayers.setVicecaptain(1);
                    } else {
                        itemHomePlayers.setVicecaptain(0);
                    }
                    itemHomePlayers.setCredit(player.getCredit());
                    itemHomePlayers.setName(player.getName());
                    itemHomePlayers.setId(player.getPlayerid());
                    itemHomePlayers.setPlayingstatus(player.getPlayingstatus());
                    itemHomePlayers.setRole(player.getRole());

                    itemHomePlayers.setImage1(player.getImage());
                    itemHomePlayers.setPlayerimg(player.getImage());
                    PlayersFromTeam.add(itemHomePlayers);
                }

                // The "Edit" flag together with the team number opens the editor on this existing
                // team. The captain ids come from the fields that AddPlayers set while onCreate
                // was running.
                startActivity(new Intent(PreviewActivity.this, CreateTeamActivity.class).putExtra("Edit",true).putExtra("teamNumber",teamNumber).putExtra("captain_id", CaptainId).putExtra("vicecaptain_id", Vice_captainId).putParcelableArrayListExtra("PlayersFromTeam", PlayersFromTeam));
            }
        });

        allQuestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PreviewActivity.this, PreviewQuestionActivity.class).putParcelableArrayListExtra("questionsList",questionsList));

            }
        });

        // This check comes after the match-status check, so team 0 hides the edit button even for
        // an upcoming match.
        if(teamNumber == 0){
            editTeam.setVisibility(View.GONE);
        }


        playerSelected = findViewById(R.id.playerSelected);
        totalPlayers = findViewById(R.id.totalPlayers);
        homeTeamName = findViewById(R.id.homeTeamName);
        homeTeamCount = findViewById(R.id.homeTeamCount);
        awayTeamCount = findViewById(R.id.awayTeamCount);
        awayTeamName = findViewById(R.id.awayTeamName);
        creditsLeft = findViewById(R.id.creditsLeft);
        team1Logo = findViewById(R.id.team1Logo);
        team2Logo = findViewById(R.id.team2Logo);

        Picasso.get().load(gv.getTeam1_logo()).into(team1Logo);
        Picasso.get().load(gv.getTeam2_logo()).into(team2Logo);

        allPlayersLL = findViewById(R.id.allPlayersLL);

        listSinglePlayers = new ArrayList<>();
        titles = new ArrayList<>();

        // Creates one empty bucket and one title per position, in the order the positions arrived,
        // so the sections appear in that order.
        for (PlayerPosition playerPositions : player_position) {
            listSinglePlayers.add(new ArrayList<PlayersGetSet>());
            titles.add(playerPositions.getFull_name());
        }

        // A player is matched against each group's name or code, ignoring case. A player matching
        // several groups appears in each of them, and one matching none is not shown at all.
        for (int i = 0; i < player_position.size(); i++) {
            for (PlayersGetSet player : list) {
                if (player.getPosition_new().equalsIgnoreCase(player_position.get(i).getName()) || player.getPosition_new().equalsIgnoreCase(player_position.get(i).getCode())) {
                    listSinglePlayers.get(i).add(player);
                }
            }
        }

        // Credits are kept as a double so fractional player costs survive. For example, maxCredit
        // 100 with players costing 9.5 and 8 shows 82.5.
        double credits = maxCredit;
        int team_home = 0, team_away = 0;
        for (PlayersGetSet player : list) {
            credits = credits - player.getCredit();
            // Only the exact value "team2" counts as away; any other team value adds to the home
            // count.
            if (player.getTeam().equals("team2")) {
                team_away++;
            } else {
                team_home++;
            }
        }
        playerSelected.setText(String.valueOf(list.size()));
        totalPlayers.setText("/" + totalPlayersCount);
        homeTeamName.setText(gv.getTeam1_name());
        homeTeamCount.setText(String.valueOf(team_home));
        awayTeamName.setText(gv.getTeam2_name());
        awayTeamCount.setText(String.valueOf(team_away));
        creditsLeft.setText(String.valueOf(credits));
        // An empty colour string skips tinting. A non-empty value must be in a format
        // Color.parseColor accepts, otherwise it throws IllegalArgumentException.
        if (!gv.getTeam1Color().equals("")) {
            homeTeamName.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam1Color())));
            double luminance = ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam1Color()));
            // A luminance below 0.5 means a dark background, so the label gets white text; lighter
            // backgrounds get text_color. For example, black has luminance 0 and gets white text.
            if (luminance < 0.5) {
                homeTeamName.setTextColor(getResources().getColor(R.color.white));
            } else {
                homeTeamName.setTextColor(getResources().getColor(R.color.text_color));
            }
        }
        if (!gv.getTeam2Color().equals("")) {
            awayTeamName.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam2Color())));
            double luminance = ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam2Color()));
            if (luminance < 0.5) {
                awayTeamName.setTextColor(getResources().getColor(R.color.white));
            } else {
                awayTeamName.setTextColor(getResources().getColor(R.color.text_color));
            }
        }
        // Starts the container empty so it holds only the sections added below.
        allPlayersLL.removeAllViews();
        // Titles and buckets share indices, so each position group becomes its own section;
        // AddPlayers drops groups that have no players.
        for (int i = 0; i < titles.size(); i++) {
            AddPlayers(titles.get(i), listSinglePlayers.get(i));
            android.util.Log.d("list", "onCreate: " + i);
        }

    }

    /**
     * Builds one position section from preview_single and adds one preview_layout card per player.
     * The first four cards go to playersLayout and the rest to playersLayout1. The section is
     * attached to allPlayersLL only if the group has players. As a side effect, it records the
     * captain and vice-captain ids for the edit button.
     */
    public void AddPlayers(String title, ArrayList<PlayersGetSet> players) {
        LayoutInflater vi = (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout params are set explicitly before the section is
        // added.
        final View view = vi.inflate(R.layout.preview_single, null);
        final TextView mTitle = (TextView) view.findViewById(R.id.title);
        mTitle.setText(title);
        android.util.Log.d("list", "AddPlayers: " + title);
        final LinearLayout playersLayout = (LinearLayout) view.findViewById(R.id.playersLayout);
        final LinearLayout playersLayout1 = (LinearLayout) view.findViewById(R.id.playersLayout1);
        playersLayout.removeAllViews();
        playersLayout1.removeAllViews();
        for (int i = 0; i < players.size(); i++) {
            LayoutInflater vi1 = (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);
            View view1 = vi1.inflate(R.layout.preview_layout, null);

            CircleImageView image = (CircleImageView) view1.findViewById(R.id.image);
            TextView name = (TextView) view1.findViewById(R.id.name);
            TextView credit = (TextView) view1.findViewById(R.id.credit);
            TextView cap = (TextView) view1.findViewById(R.id.cap);
            TextView vc = (TextView) view1.findViewById(R.id.vc);
            RatingBar starValue = (RatingBar) view1.findViewById(R.id.starValue);
            TextView playingStatus = (TextView) view1.findViewById(R.id.playingstatus);
            if (players.get(i).isCaptain()) {
                cap.setVisibility(View.VISIBLE);
                // If more than one player is flagged captain, the last card drawn wins, across all
                // sections.
                CaptainId = players.get(i).getPlayerid();
            } else {
                cap.setVisibility(View.GONE);
            }
            if (players.get(i).isVicecaptain()) {
                vc.setVisibility(View.VISIBLE);
                Vice_captainId = players.get(i).getPlayerid();
            } else {
                vc.setVisibility(View.GONE);
            }
            // The star flags are checked in the order 1, 2, 3, and the first true one wins. The
            // rating equals the star count, so every shown star is filled.
            if (players.get(i).isStar1()) {
                starValue.setVisibility(View.VISIBLE);
                starValue.setNumStars(1);
                starValue.setRating(1);
            } else if (players.get(i).isStar2()) {
                starValue.setVisibility(View.VISIBLE);
                starValue.setNumStars(2);
                starValue.setRating(2);
            } else if (players.get(i).isStar3()) {
                starValue.setVisibility(View.VISIBLE);
                starValue.setNumStars(3);
                starValue.setRating(3);
            } else {
                starValue.setVisibility(View.GONE);
            }
            // Skips Picasso for a null or empty URL, leaving whatever image the card layout sets
            // by default.
            if (players.get(i).getImage() != null && !players.get(i).getImage().equals("")) {
                Picasso.get().load(players.get(i).getImage()).into(image);
            }


            name.setText(players.get(i).getName());
            android.util.Log.d("list", "AddPlayersN: " + players.get(i).getName());

            // Team 0 shows the player's credit with a " Cr" suffix; any other team number shows
            // the player's points with " Pts".
            if (teamNumber == 0) {
                credit.setText(players.get(i).getCredit() + " Cr");

            } else {
                credit.setText(players.get(i).getPoints() + " Pts");
                android.util.Log.d("list", "AddPlayersPoints: " + players.get(i).getPoints());
            }


            // The playing badge appears only for upcoming matches. A status of 1 gets one fixed
            // tint, 0 gets another, and any other value hides the badge.
            if (gv.getMatchStatus().equals("upcoming")) {
                if (players.get(i).getPlayingstatus() == 1) {

                    playingStatus.setVisibility(View.VISIBLE);
                    playingStatus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00CA20")));
                } else if (players.get(i).getPlayingstatus() == 0) {

                    playingStatus.setVisibility(View.VISIBLE);
                    playingStatus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#DD0000")));
                } else {
                    playingStatus.setVisibility(View.GONE);
                }
            } else {
                playingStatus.setVisibility(View.GONE);
            }

            // A team value of exactly "team1" takes team 1's colour; every other value takes team
            // 2's colour. The same luminance rule as the header decides the text colour of the
            // name, captain and vice-captain labels.
            if (players.get(i).getTeam().equals("team1")) {
                if (!gv.getTeam1Color().equals("")) {
                    name.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam1Color())));
                    cap.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam1Color())));
                    vc.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam1Color())));

                    image.setBorderColor(Color.parseColor(gv.getTeam1Color()));
                    double luminance = ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam1Color()));
                    if (luminance < 0.5) {
                        name.setTextColor(getResources().getColor(R.color.white));
                        cap.setTextColor(getResources().getColor(R.color.white));
                        vc.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        name.setTextColor(getResources().getColor(R.color.text_color));
                        cap.setTextColor(getResources().getColor(R.color.text_color));
                        vc.setTextColor(getResources().getColor(R.color.text_color));
                    }
                }
            } else {
                if (!gv.getTeam2Color().equals("")) {
                    name.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam2Color())));
                    cap.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam2Color())));
                    vc.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam2Color())));
                    image.setBorderColor(Color.parseColor(gv.getTeam2Color()));
                    double luminance = ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam2Color()));
                    if (luminance < 0.5) {
                        name.setTextColor(getResources().getColor(R.color.white));
                        cap.setTextColor(getResources().getColor(R.color.white));
                        vc.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        name.setTextColor(getResources().getColor(R.color.text_color));
                        cap.setTextColor(getResources().getColor(R.color.text_color));
                        vc.setTextColor(getResources().getColor(R.color.text_color));
                    }
                }
            }
            // Wrap-content width with weight 1 splits each row's spare width evenly among its
            // cards.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            params.gravity = Gravity.CENTER;
            view1.setLayoutParams(params);
            // For example, six players put indices 0–3 in the first row and 4–5 in the second. The
            // second row becomes visible only when it receives a card.
            if (i < 4) {
                playersLayout.addView(view1);
                playersLayout.setVisibility(View.VISIBLE);
            } else {
                playersLayout1.setVisibility(View.VISIBLE);
                playersLayout1.addView(view1);
            }
        }
        // Empty groups add nothing, so no section appears with a title and no players.
        if (players.size() > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            params.gravity = Gravity.CENTER;
            view.setLayoutParams(params);
            allPlayersLL.addView(view);
        }
    }

    /**
     * Stopping the Volley queue created in onCreate halts its dispatcher threads when the activity
     * goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

}
