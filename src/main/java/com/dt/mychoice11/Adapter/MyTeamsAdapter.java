/*
 * Binds a list of saved fantasy teams into RecyclerView cards. Each card shows the team number,
 * player counts per side, the captain and vice-captain styled in their side's color, and a row
 * with a player count for each role from the sport's position list. onBindViewHolder walks each
 * team's players once, rewriting each player's team to "team1" or "team2" in place and finding the
 * captain and vice-captain by id. Those counts, ids and the player list then feed the edit, clone
 * and preview intents. Team names and colors come from the GlobalVariables application object, and
 * the type and from strings decide which controls are shown.
 */
package com.dt.mychoice11.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Activity.CreateTeamActivity;
import com.dt.mychoice11.Activity.PreviewActivity;
import com.dt.mychoice11.Pojo.MyTeamsPlayersGetSet;
import com.dt.mychoice11.Pojo.PlayerPosition;
import com.dt.mychoice11.Pojo.PlayersGetSet;
import com.dt.mychoice11.Pojo.SportsData;
import com.dt.mychoice11.Pojo.TeamsGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MyTeamsAdapter extends RecyclerView.Adapter<MyTeamsAdapter.TeamsViewHolder> {
    Context context;
    ArrayList<TeamsGetSet> list;
    SportsData sport_category;
    /**
     * Display mode: "view" hides the selection checkbox; any other value shows it unless the item
     * is already selected.
     */
    String type;
    /**
     * Screen origin: "live" hides the edit, clone and share buttons; any other value shows them.
     */
    String from;
    UserSessionManager session;
    GlobalVariables gv;

    public MyTeamsAdapter(Context context, ArrayList<TeamsGetSet> list, SportsData sport_category, String type, String from) {
        this.context = context;
        this.list = list;
        this.sport_category = sport_category;
        this.type = type;
        this.from = from;
        session = new UserSessionManager(context);
        // The application object is cast to GlobalVariables to read the match's team names and
        // color strings, which are shared by every card.
        gv = (GlobalVariables) context.getApplicationContext();

    }

    @NonNull
    @Override
    public TeamsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the card the right layout params;
        // RecyclerView attaches it itself.
        return new TeamsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.team_single, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TeamsViewHolder holder, final int position) {

        // The title joins the session's team name with the team number, so number 2 shows as
        // "<name>(2)".
        holder.teamName.setText(session.getTeamName() + "(" + list.get(position).getTeamnumber() + ")");
        holder.team1Name.setText(gv.getTeam1_name());
        holder.team2Name.setText(gv.getTeam2_name());
        // This visibility can be overridden further down, where a selected item in a non-view mode
        // hides the checkbox again.
        if (type.equals("view"))
            holder.switchTeamSelection.setVisibility(View.GONE);
        else
            holder.switchTeamSelection.setVisibility(View.VISIBLE);

        ArrayList<MyTeamsPlayersGetSet> team_players = list.get(position).getPlayer();
        int team1 = 0;
        int team2 = 0;

        String CaptainId = "";
        String vice_captainId = "";

        // A single pass over the players tallies each side, normalizes team fields and fills in
        // the captain and vice-captain views; if no id matches, those views keep whatever the
        // recycled holder showed and the ids stay "".
        for (int player_count = 0; player_count < team_players.size(); player_count++) {
            MyTeamsPlayersGetSet player = team_players.get(player_count);

            // A player counts for side one if its team equals the match's team1 id or is already
            // "team1". The second check matters because the next lines overwrite the field, so a
            // later rebind of the same item still classifies correctly instead of pushing everyone
            // to side two.
            if (player.getTeam().equals(list.get(position).getTeam1Id()) || player.getTeam().equals("team1")) {
                team1++;
                player.setTeam("team1");
            } else {
                team2++;
                player.setTeam("team2");
            }

            // The captain is found by comparing player id to the team's captain_id, and that id is
            // kept for the edit and clone intents.
            if (player.getId().equals(list.get(position).getCaptain_id())) {
                holder.captainName.setText(player.getName());
                CaptainId = player.getId();
                // An empty image URL skips the load and clears the image view.
                if (!player.getPlayerimg().equals(""))
                    Picasso.get().load(player.getPlayerimg()).into(holder.captainImage);
                else {
                    // Cancelling matters on a recycled view: otherwise a still-running Picasso
                    // load for the previous player could finish later and overwrite the cleared
                    // image.
                    Picasso.get().cancelRequest(holder.captainImage);
                    holder.captainImage.setImageDrawable(null);
                }

                // After the normalization above, a team1 player's field is "team1", so this branch
                // styles side-one captains and the else branch side-two captains.
                if (player.getTeam().equals("team1") || player.getTeam().equals(gv.getTeam1_name())) {
                    // An empty color string skips styling, so parseColor is only reached with a
                    // non-empty value.
                    if (!gv.getTeam1Color().equals("")) {
                        holder.captainImage.setBorderColor(Color.parseColor(gv.getTeam1Color()));
                        holder.captainName.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam1Color())));
                        // Text contrast follows the tint's luminance: black (#000000, luminance 0)
                        // gets white text, while white (#FFFFFF, luminance 1) gets the default
                        // text_color.
                        if (ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam1Color())) < 0.5)
                            holder.captainName.setTextColor(context.getResources().getColor(R.color.white));
                        else
                            holder.captainName.setTextColor(context.getResources().getColor(R.color.text_color));

                        // The small captain badge gets the same tint and the same luminance-based
                        // text color as the name label.
                        holder.captain.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam1Color())));
                        if (ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam1Color())) < 0.5)
                            holder.captain.setTextColor(context.getResources().getColor(R.color.white));
                        else
                            holder.captain.setTextColor(context.getResources().getColor(R.color.text_color));
                    }
                } else {
                    // The side-two branch mirrors side one using the team2 color.
                    if (!gv.getTeam2Color().equals("")) {
                        holder.captainImage.setBorderColor(Color.parseColor(gv.getTeam2Color()));
                        holder.captainName.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam2Color())));
                        if (ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam2Color())) < 0.5)
                            holder.captainName.setTextColor(context.getResources().getColor(R.color.white));
                        else
                            holder.captainName.setTextColor(context.getResources().getColor(R.color.text_color));


                        holder.captain.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam2Color())));
                        if (ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam2Color())) < 0.5)
                            holder.captain.setTextColor(context.getResources().getColor(R.color.white));
                        else
                            holder.captain.setTextColor(context.getResources().getColor(R.color.text_color));
                    }

                }


            }
            // Vice-captain handling repeats the captain steps against vicecaptain_id; one player
            // could match both checks if the ids were equal.
            if (player.getId().equals(list.get(position).getVicecaptain_id())) {
                vice_captainId = player.getId();
                holder.viceCaptainName.setText(player.getName());
                if (!player.getPlayerimg().equals(""))
                    Picasso.get().load(player.getPlayerimg()).into(holder.viceCaptainImage);
                else {
                    // Clears any pending load for this recycled image view, as for the captain.
                    Picasso.get().cancelRequest(holder.viceCaptainImage);
                    holder.viceCaptainImage.setImageDrawable(null);
                }

                // Side one is detected by the normalized "team1" value, as in the captain branch.
                if (player.getTeam().equals("team1") || player.getTeam().equals(gv.getTeam1_name())) {
                    if (!gv.getTeam1Color().equals("")) {

                        holder.viceCaptainImage.setBorderColor(Color.parseColor(gv.getTeam1Color()));

                        holder.viceCaptainName.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam1Color())));
                        if (ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam1Color())) < 0.5)
                            holder.viceCaptainName.setTextColor(context.getResources().getColor(R.color.white));
                        else
                            holder.viceCaptainName.setTextColor(context.getResources().getColor(R.color.text_color));

                        holder.viceCaptain.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam1Color())));
                        if (ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam1Color())) < 0.5)
                            holder.viceCaptain.setTextColor(context.getResources().getColor(R.color.white));
                        else
                            holder.viceCaptain.setTextColor(context.getResources().getColor(R.color.text_color));
                    }

                } else {
                    // Side-two vice-captain styling: the name tint, the image border and both
                    // luminance-based text colors.
                    if (!gv.getTeam2Color().equals("")) {
                        holder.viceCaptainName.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam2Color())));
                        holder.viceCaptainImage.setBorderColor(Color.parseColor(gv.getTeam2Color()));
                        if (ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam2Color())) < 0.5)
                            holder.viceCaptainName.setTextColor(context.getResources().getColor(R.color.white));
                        else
                            holder.viceCaptainName.setTextColor(context.getResources().getColor(R.color.text_color));

                        holder.viceCaptain.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam2Color())));
                        if (ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam2Color())) < 0.5)
                            holder.viceCaptain.setTextColor(context.getResources().getColor(R.color.white));
                        else
                            holder.viceCaptain.setTextColor(context.getResources().getColor(R.color.text_color));
                    }
                }

            }

        }

        // The per-side counts are shown only after the loop, when every player has been counted.
        holder.team1Count.setText(String.valueOf(team1));
        holder.team2Count.setText(String.valueOf(team2));

        // Clearing first is required because holders are reused; without it, each rebind would
        // append another set of role views.
        holder.rolesLL.removeAllViews();

        // With no sport data the role row stays empty.
        if (sport_category != null) {
            // One role view is built for each position the sport defines, in the order
            // getPlayer_positions returns them.
            for (PlayerPosition item : sport_category.getPlayer_positions()) {


                String Role_code = item.getCode();

                // Counts players whose role equals this position's code; for example, four players
                // with a matching role show "4".
                int roleSize = 0;
                for (MyTeamsPlayersGetSet player : team_players) {
                    if (player.getRole().equals(Role_code))
                        roleSize++;
                }

                LayoutInflater inflaterRole = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The view is inflated without a parent, so it has no layout params of its own and
                // gets them explicitly below.
                View viewRole = inflaterRole.inflate(R.layout.teams_role_single, null);
                TextView roleNameTV = (TextView) viewRole.findViewById(R.id.roleName);
                TextView roleSizeTV = (TextView) viewRole.findViewById(R.id.roleSize);

                // Set data
                roleNameTV.setText(item.getName());
                Log.d("role", "onBindViewHolder: " + roleNameTV);
                roleSizeTV.setText(String.valueOf(roleSize));

                // The same weight on every role view makes them share rolesLL's space evenly along
                // its orientation.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.weight = 1.0f; // Set the weight to 1
                params.gravity = Gravity.CENTER; // Set the gravity to center
                viewRole.setLayoutParams(params);
                holder.rolesLL.addView(viewRole);
            }
        }

        // The anonymous listeners need effectively-final copies of the ids, which were reassigned
        // inside the loop.
        String finalCaptainId = CaptainId;
        String finalVice_captainId = vice_captainId;
        holder.editTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Edit opens CreateTeamActivity with this team's number, its captain and
                // vice-captain ids, and the player list whose team fields were normalized during
                // binding.
                context.startActivity(new Intent(context, CreateTeamActivity.class)
                        .putExtra("Edit", true)
                        .putExtra("teamNumber", list.get(position).getTeamnumber())
                        .putExtra("captain_id", finalCaptainId)
                        .putExtra("vicecaptain_id", finalVice_captainId)
                        .putParcelableArrayListExtra("PlayersFromTeam", team_players)
                );
            }
        });

        holder.cloneTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clone sends the same players and captains but uses the next team number,
                // list.size() + 1; with 3 teams listed, the copy opens as team 4.
                context.startActivity(new Intent(context, CreateTeamActivity.class)
                        .putExtra("Edit", true)
                        .putExtra("teamNumber", list.size() + 1)
                        .putExtra("captain_id", finalCaptainId)
                        .putExtra("vicecaptain_id", finalVice_captainId)
                        .putParcelableArrayListExtra("PlayersFromTeam", team_players)
                );
            }
        });

        // Tapping the card rebuilds the team as PlayersGetSet models for PreviewActivity, marking
        // the captain and vice-captain by id and copying credit, team, image, name, id, role and
        // playing status.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<PlayersGetSet> playersList = new ArrayList<>();

                ArrayList<PlayerPosition> playerPositions = sport_category.getPlayer_positions();
                for (MyTeamsPlayersGetSet player : list.get(position).getPlayer()) {
                    PlayersGetSet playerModel = new PlayersGetSet();
                    if (player.getId().equals(list.get(position).getCaptain_id()))
                        playerModel.setCaptain(true);
                    else
                        playerModel.setCaptain(false);

                    if (player.getId().equals(list.get(position).getVicecaptain_id()))
                        playerModel.setVicecaptain(true);
                    else
                        playerModel.setVicecaptain(false);


                    playerModel.setCredit(player.getCredit());
                    playerModel.setTeam(player.getTeam());

                    playerModel.setImage(player.getPlayerimg());
                    playerModel.setName(player.getName());
                    playerModel.setPlayerid(player.getId());
                    playerModel.setRole(player.getRole());
                    Log.d("role", "onBindViewHolder: " + player.getRole());

                    // position_new is filled from the role as well, so PreviewActivity can match
                    // each player to the player_position list sent with it.
                    playerModel.setPosition_new(player.getRole());
                    playerModel.setPlayingstatus(player.getPlayingstatus());

                    playersList.add(playerModel);

                }

                // The team names are read back from the text views bound above, and the sport's
                // max players, max credits and category go along with them.
                context.startActivity(new Intent(context, PreviewActivity.class)
                        .putParcelableArrayListExtra("selectedPlayers", playersList)
                        .putParcelableArrayListExtra("player_position", playerPositions)
                        .putExtra("awayTeam", holder.team1Name.getText().toString())
                        .putExtra("homeTeam", holder.team2Name.getText().toString())
                        .putExtra("totalPlayers", sport_category.getMax_players())
                        .putExtra("teamNumber", list.get(position).getTeamnumber())
                        .putExtra("maxCredit", sport_category.getMax_credits())
                        .putExtra("category",  sport_category.getCategory()));
            }
        });

        // Both branches set all three buttons, because a recycled holder would otherwise keep the
        // visibility from its last binding.
        if (from.equals("live")) {
            holder.editTeam.setVisibility(View.GONE);
            holder.cloneTeam.setVisibility(View.GONE);
            holder.shareTeam.setVisibility(View.GONE);
        } else {
            holder.editTeam.setVisibility(View.VISIBLE);
            holder.cloneTeam.setVisibility(View.VISIBLE);
            holder.shareTeam.setVisibility(View.VISIBLE);
        }

        // In view mode, or for an unselected item, the highlight follows the picked flag.
        // Otherwise the item is already selected, so it always gets the highlight and its checkbox
        // is hidden.
        if (type.equals("view") || !list.get(position).isSelected()) {
            if (list.get(position).isPicked()) {
                holder.teamRL.setForeground(context.getDrawable(R.drawable.picked_team_forground));
            } else {
                holder.teamRL.setForeground(null);
            }
        } else {
            holder.teamRL.setForeground(context.getDrawable(R.drawable.picked_team_forground));
            holder.switchTeamSelection.setVisibility(View.GONE);
        }

        // This stores the checkbox state on the item for the position captured at bind time. The
        // checked state is restored from the item during binding.
        holder.switchTeamSelection.setOnCheckedChangeListener(null);
        // The listener was detached just before, so this restoring setChecked cannot fire the
        // previous binding's listener and overwrite another item's picked flag.
        holder.switchTeamSelection.setChecked(list.get(position).isPicked());
        // The new listener writes into the item at the position captured for this binding.
        holder.switchTeamSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                // The flag simply mirrors the checkbox: checked sets picked, unchecked clears it.
                if (check)
                    list.get(position).setPicked(true);
                else
                    list.get(position).setPicked(false);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The item count reads the live list, so changes made by the owner show up after a notify
        // call.
        return list.size();
    }

    /**
     * Looks up each card's views once when the holder is created, so binding only sets data and
     * listeners.
     */
    class TeamsViewHolder extends RecyclerView.ViewHolder {
        TextView teamName, team1Name, team1Count, team2Name, team2Count, captain, captainName, viceCaptain, viceCaptainName;

        ImageView editTeam, cloneTeam, shareTeam;
        CircleImageView captainImage, viceCaptainImage;
        LinearLayout rolesLL;
        CheckBox switchTeamSelection;
        RelativeLayout teamRL;

        public TeamsViewHolder(@NonNull View itemView) {
            super(itemView);
            teamName = itemView.findViewById(R.id.teamName);

            team1Name = itemView.findViewById(R.id.team1Name);
            team1Count = itemView.findViewById(R.id.team1Count);
            team2Name = itemView.findViewById(R.id.team2Name);
            team2Count = itemView.findViewById(R.id.team2Count);

            captain = itemView.findViewById(R.id.captain);
            captainName = itemView.findViewById(R.id.captainName);

            viceCaptain = itemView.findViewById(R.id.viceCaptain);
            viceCaptainName = itemView.findViewById(R.id.viceCaptainName);

            editTeam = itemView.findViewById(R.id.editTeam);
            cloneTeam = itemView.findViewById(R.id.cloneTeam);
            shareTeam = itemView.findViewById(R.id.shareTeam);

            captainImage = itemView.findViewById(R.id.captainImage);
            viceCaptainImage = itemView.findViewById(R.id.viceCaptainImage);

            rolesLL = itemView.findViewById(R.id.rolesLL);
            switchTeamSelection = itemView.findViewById(R.id.switchTeamSelection);
            teamRL = itemView.findViewById(R.id.teamRL);


        }
    }
}
