/*
 * Renders the selectable player rows for building an overs team, and on every row draw it
 * recomputes the selection totals and writes them into static views of CreateOversTeamActivity:
 * tab counts, the numbered slot strip, players picked, credits left and the Continue button. Rows
 * are read from list1, while totals are summed over list, so both must hold the same player
 * objects for a toggle to show up in the totals. A row click flips isSelected on a list1 element
 * and calls notifyDataSetChanged, which redraws every row and refreshes the summary.
 * canPlayerBeEnabled decides whether an unselected row is dimmed, and canPlayerBeSelected runs the
 * same checks on click and shows a toast for the first one that fails.
 */
package com.dt.mychoice11.Adapter.OverFantasy;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.dt.mychoice11.Activity.OverFantasy.CreateOversTeamActivity;
import com.dt.mychoice11.Activity.PLayerDetailsActivity;
import com.dt.mychoice11.Pojo.PlayerCounters_adapter;
import com.dt.mychoice11.Pojo.PlayerPosition;
import com.dt.mychoice11.Pojo.PlayersGetSet;
import com.dt.mychoice11.Pojo.SportsData;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayerListOversAdapter extends BaseAdapter {
    Context context;
    /**
     * MaxCredits is the credit budget for the team and maxPlayers is the number of slots that must
     * be filled before Continue is enabled.
     */
    int MaxCredits,maxPlayers;
    GlobalVariables gv;
    UserSessionManager session;
    /**
     * The rows shown by this adapter; getCount and every position index refer to this list.
     */
    ArrayList<PlayersGetSet> list1;
    /**
     * The list whose selected entries are counted for totals, credits, role counts and per-team
     * counts.
     */
    ArrayList<PlayersGetSet> list;
    /**
     * One entry per role, in tab order: index i here feeds the label of tab i.
     */
    ArrayList<PlayerPosition> player_position;
    SportsData sportCategory ;

    public PlayerListOversAdapter(Context context, ArrayList<PlayersGetSet> list, ArrayList<PlayersGetSet> list1, int maxPlayers, ArrayList<PlayerPosition> player_position, int MaxCredits, SportsData sportCategory) {
        this.context = context;
        this.list = list ;
        this.list1 = list1;
        this.maxPlayers = maxPlayers;
        this.MaxCredits = MaxCredits;
        this.sportCategory = sportCategory;
        this.player_position = player_position;
        session = new UserSessionManager(context);
        // The cast requires the application object to be a GlobalVariables, otherwise it throws
        // ClassCastException; team colours are read from it for each row.
        gv = (GlobalVariables) context.getApplicationContext();
    }

    @Override
    public int getCount() {
        return list1.size();
    }

    @Override
    public Object getItem(int i) {
        // Items are not exposed here, so getItem and getItemId return fixed values and rows
        // address list1 by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call and convertView is ignored, so no recycled row keeps
        // an old foreground, enabled state or listener.
        convertView = inflater.inflate(R.layout.player_list, null);

        CircleImageView playerImage = convertView.findViewById(R.id.playerImage);
        TextView teamName = convertView.findViewById(R.id.teamName);
        TextView playerName = convertView.findViewById(R.id.playerName);
        TextView selectedBy = convertView.findViewById(R.id.selectedBy);
        TextView lastMatch = convertView.findViewById(R.id.lastMatch);
        TextView point = convertView.findViewById(R.id.point);
        TextView credit = convertView.findViewById(R.id.credit);
        ImageView select = convertView.findViewById(R.id.select);
        View mainLayout = convertView.findViewById(R.id.mainLayout);

        // The image is loaded only for a non-null, non-empty URL; otherwise the layout's default
        // image stays.
        if (list1.get(position).getImage() != null && !list1.get(position).getImage().equals("")) {
            Picasso.get().load(list1.get(position).getImage()).into(playerImage);
        }

        teamName.setText(list1.get(position).getTeam_short_name());
        playerName.setText(list1.get(position).getName());
        selectedBy.setText("Sel by " + list1.get(position).getPlayer_selection_percentage() + " %");
        point.setText(list1.get(position).getPoints() + "");
        credit.setText(list1.get(position).getCredit() + "");


        // A playing status of 1 shows "Announced", 0 shows "unannounced", and any other value
        // leaves the label blank.
        if (list1.get(position).getPlayingstatus() == 1){
            lastMatch.setText("Announced");
        }else if (list1.get(position).getPlayingstatus() == 0){
            lastMatch.setText("unannounced");
        }else {
            lastMatch.setText("");
        }


        // Rows whose team is "team1" use team 1's colour and all others use team 2's, and nothing
        // is styled when that colour string is empty; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse. The text turns white when
        // luminance is below 0.5, for example "#000000" (luminance 0), and uses text_color for
        // "#FFFFFF" (luminance 1).
        if (list1.get(position).getTeam().equals("team1")) {
            if (!gv.getTeam1Color().equals("")) {
                teamName.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam1Color())));
                playerImage.setBorderColor(Color.parseColor(gv.getTeam1Color()));
                if (ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam1Color())) < 0.5) {
                    teamName.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    teamName.setTextColor(context.getResources().getColor(R.color.text_color));
                }
            }


        }else {
            if (!gv.getTeam2Color().equals("")) {
                teamName.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam2Color())));
                playerImage.setBorderColor(Color.parseColor(gv.getTeam2Color()));
                if (ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam2Color())) < 0.5) {
                    teamName.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    teamName.setTextColor(context.getResources().getColor(R.color.text_color));
                }
            }
        }

        // Tapping the photo opens the details screen for this player and is handled apart from the
        // row click that toggles selection.
        playerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int playingStatus = list1.get(position).getPlayingstatus();
                context.startActivity(new Intent(context, PLayerDetailsActivity.class).putExtra("playerId", list1.get(position).getPlayerid()).putExtra("categoryName",sportCategory.getCategory()).putExtra("playingStatus",playingStatus));
            }
        });

        // Selected rows always stay enabled so they can be deselected; only unselected rows are
        // dimmed and disabled, and only when canPlayerBeEnabled refuses them.
        if (list1.get(position).isSelected()){
            mainLayout.setBackground(new ColorDrawable(context.getColor(R.color.color_d_dark)));
            select.setImageResource(R.drawable.ic_minus_circle);
        }
        else {
            mainLayout.setBackground(new ColorDrawable(context.getColor(R.color.black_bg)));
            select.setImageResource(R.drawable.ic_add_circle);
            if (canPlayerBeEnabled(position)){
                mainLayout.setForeground(null);
                mainLayout.setEnabled(true);
            }
            else {
                mainLayout.setForeground(new ColorDrawable(context.getColor(R.color.disable_color)));
                mainLayout.setEnabled(false);
            }
        }

        // One zeroed counter is built per role in player_position order, so counter index i lines
        // up with tab i below.
        ArrayList<PlayerCounters_adapter> counter = new ArrayList<>();
        for (PlayerPosition playerPosition : player_position){
            PlayerCounters_adapter counters_adapter = new PlayerCounters_adapter();
            counters_adapter.setCount(0);
            counters_adapter.setKey(playerPosition.getCode());
            counters_adapter.setName(playerPosition.getName());
            counter.add(counters_adapter);
        }

        int totalPlayers = 0;
        double totalCredits = 0;

        for (PlayersGetSet pGetSet : list){
            if (pGetSet.isSelected()){
                totalPlayers++;
                totalCredits += pGetSet.getCredit();
                pGetSet.getTeam().equals("team1");
                for (int i=0;i<counter.size();i++){
                    if (pGetSet.getRole().equals(counter.get(i).getKey())){
                        counter.get(i).setCount(counter.get(i).getCount()+1);
                    }
                }
            }
        }
        // Each tab is labelled "Name (count)"; this assumes the tab layout has at least one tab
        // per position, since getTabAt returns null for a missing index.
        for (int i = 0; i < player_position.size(); i++) {
            CreateOversTeamActivity.tab_layout.getTabAt(i).setText(counter.get(i).getName() + " (" + counter.get(i).getCount() + ")");
        }
        // The slot strip is rebuilt from scratch on every row draw. With maxPlayers 5 and 2
        // selected, slots 1 and 2 get the filled image and their numbers, and slots 3 to 5 get the
        // empty image with no number.
        CreateOversTeamActivity.counterll.removeAllViews();
        for (int i=0;i<maxPlayers;i++){

            RelativeLayout relativeLayout = new RelativeLayout(context);
            LinearLayout.LayoutParams weightParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            weightParam.weight = 1;
            weightParam.setMargins(pxFromDp(3,context),0,pxFromDp(3,context),0);
            weightParam.gravity = Gravity.CENTER;
            relativeLayout.setLayoutParams(weightParam);

            ImageView start = new ImageView(context);
            start.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The first slot uses the left-cap image, the last uses the right-cap image and the
            // rest use the plain one; with maxPlayers 1 the single slot takes the left cap because
            // i == 0 is checked first.
            if (i == 0)
            {
                if (i<totalPlayers){
                    start.setImageDrawable(context.getDrawable(R.drawable.star_selected_left));
                }
                else {
                    start.setImageDrawable(context.getDrawable(R.drawable.star_deselcted_left));
                }
            }
            else if (i == maxPlayers -1){
                if (i<totalPlayers){
                    start.setImageDrawable(context.getDrawable(R.drawable.star_selected_right));
                }
                else {
                    start.setImageDrawable(context.getDrawable(R.drawable.star_deselcted_right));
                }
            }
            else {
                if (i<totalPlayers){
                    start.setImageDrawable(context.getDrawable(R.drawable.star_selected));
                }
                else {
                    start.setImageDrawable(context.getDrawable(R.drawable.star_deselcted));
                }
            }
            relativeLayout.addView(start);

            TextView counter_text = new TextView(context);
            LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            textParam.gravity = Gravity.CENTER;
            counter_text.setLayoutParams(textParam);
            counter_text.setText(String.valueOf(i+1));
            counter_text.setTextSize(11);
            counter_text.setGravity(Gravity.CENTER);
            counter_text.setTextColor(context.getResources().getColor(R.color.black));
            // The slot number is added only for filled slots, that is while i is below
            // totalPlayers.
            if (i<=totalPlayers-1){
                relativeLayout.addView(counter_text);
            }

            CreateOversTeamActivity.counterll.addView(relativeLayout);
        }

        CreateOversTeamActivity.leftPlayers.setText(String.valueOf(totalPlayers));
        // The remaining credit is a double, so 100 minus 23.5 shows "76.5" and 100 minus 20 shows
        // "80.0".
        CreateOversTeamActivity.leftAmount.setText(String.valueOf(MaxCredits - totalCredits));

        // Continue is enabled only when the selected count equals maxPlayers exactly.
        if (totalPlayers == maxPlayers){
            CreateOversTeamActivity.btnContinue.setBackgroundTintList(null);
            CreateOversTeamActivity.btnContinue.setEnabled(true);
            CreateOversTeamActivity.btnContinue.setTextColor(context.getColor(R.color.white));
        }
        else {
            CreateOversTeamActivity.btnContinue.setTextColor(context.getColor(R.color.black));
            CreateOversTeamActivity.btnContinue.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorAccent_disabled)));
            CreateOversTeamActivity.btnContinue.setEnabled(false);
        }


        // Deselecting is always allowed, and selecting only when canPlayerBeSelected agrees; the
        // redraw that follows reruns all of the summary updates above.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list1.get(position).isSelected()){
                    list1.get(position).setSelected(false);
                }
                else {
                    if (canPlayerBeSelected(position)){
                        list1.get(position).setSelected(true);
                    }
                    else {
                        list1.get(position).setSelected(false);
                    }
                }
                notifyDataSetChanged();
            }
        });


        return convertView;
    }

    /**
     * Runs the same checks as canPlayerBeSelected without toasts and returns false at the first
     * one that fails: no slots left, too few credits, the role cap, the reservation for role
     * minimums, then the per-team cap.
     */
    boolean canPlayerBeEnabled(int position) {
        int totalPlayers = 0;
        double totalCredits = 0;
        int team1Count = 0;
        int team2Count = 0;
        int playerCount = 0;


        for (PlayersGetSet pGetSet : list) {
            if (pGetSet.isSelected()) {
                totalPlayers++;
                totalCredits += pGetSet.getCredit();
                if (pGetSet.getTeam().equals("team1")) {
                    team1Count++;
                } else {
                    team2Count++;
                }
            }
        }

        // playerCount counts every selected row in list1 regardless of role, and the role-cap
        // check below compares that count with each role's maximum.
        for (PlayersGetSet pGetSet : list1) {
            if (pGetSet.isSelected()) {
                playerCount++;
            }
        }

        // With maxPlayers 3 and 3 already selected, no further player can be enabled.
        if (maxPlayers - totalPlayers == 0) {
            return false;
        }
        // With MaxCredits 100 and 92 spent, 8 credits remain, so a player costing 9 is refused.
        if (MaxCredits - totalCredits < list1.get(position).getCredit()) {
            return false;
        }

        // map records how many more players each role needs to reach its minimum, and minLimit is
        // their sum. With maxPlayers 5, 3 picked and role A at 0 of a minimum of 1, map is {A:1}
        // and minLimit is 1; 2 slots remain, so any role passes, but at 4 picked only role A
        // passes.
        HashMap<String, Integer> map = new HashMap<>();
        int minLimit = 0;
        for (int i = 0; i < sportCategory.getPlayer_positions().size(); i++) {
            String role = sportCategory.getPlayer_positions().get(i).getCode();
            if (playerCount == sportCategory.getPlayer_positions().get(i).getMax_players_per_team() && list1.get(position).getRole().equals(role)) {
                return false;
            }

            int temp = 0;
            for (PlayersGetSet pGetSet : list) {
                if (pGetSet.isSelected()  && pGetSet.getRole().equals(role)) {
                    temp++;
                }
            }
            if (temp < sportCategory.getPlayer_positions().get(i).getMin_players_per_team()) {
                // The role is read from sportCategory's list but the key comes from
                // player_position at the same index, so both lists are assumed to share one order.
                map.put(player_position.get(i).getCode(), sportCategory.getPlayer_positions().get(i).getMin_players_per_team() - temp);
                minLimit += map.get(player_position.get(i).getCode());
            }
        }

        if (maxPlayers - totalPlayers <= minLimit) {
            if (!map.containsKey(list1.get(position).getRole())) {
                return false;
            }
        }

        // The per-team cap is the sport's maximum players minus its minimum per team; with 5 and 1
        // the cap is 4, so once one team has 4 picks its remaining players are refused.
        int maxPlayersPerTeam = sportCategory.getMax_players() - sportCategory.getMin_players_per_team();
        if (team1Count == maxPlayersPerTeam) {
            if (list1.get(position).getTeam().equals("team1")) {
                return false;
            }
        } else if (team2Count == maxPlayersPerTeam) {
            return !list1.get(position).getTeam().equals("team2");
        }

        return true;
    }

    /**
     * Runs the same checks as canPlayerBeEnabled in the same order, and before returning false it
     * shows a toast describing the limit that was hit.
     */
    private boolean canPlayerBeSelected(int position)
    {
        ArrayList<PlayerCounters_adapter> counter = new ArrayList<>();
        for (PlayerPosition playerPosition : player_position){
            PlayerCounters_adapter counters_adapter = new PlayerCounters_adapter();
            counters_adapter.setCount(0);
            counters_adapter.setKey(playerPosition.getCode());
            counters_adapter.setName(playerPosition.getName());
            counters_adapter.setMin(playerPosition.getMin_players_per_team());
            counters_adapter.setMax(playerPosition.getMax_players_per_team());
            counter.add(counters_adapter);
        }

        int totalPlayers = 0;
        double totalCredits = 0;
        int team1Count = 0;
        int team2Count = 0;
        int playerCount = 0;

        for (PlayersGetSet pGetSet : list){
            if (pGetSet.isSelected()){
                totalPlayers++;
                totalCredits += pGetSet.getCredit();

                if (pGetSet.getTeam().equals("team1")){
                    team1Count++;
                }
                else {
                    team2Count++;
                }

                for (int i=0;i<counter.size();i++){
                    if (pGetSet.getRole().equals(counter.get(i).getKey())){
                        counter.get(i).setCount(counter.get(i).getCount()+1);
                    }
                }
            }
        }

        for (PlayersGetSet pGetSet : list1){
            if (pGetSet.isSelected()){
                playerCount++;
            }
        }

        if (maxPlayers-totalPlayers == 0) {
            AppUtils.customToast(context, "Maximum players limit reached");
            return false;
        }
        if (MaxCredits - totalCredits < list1.get(position).getCredit()) {
            AppUtils.customToast(context, "No Credit Left!!");
            return false;
        }

        HashMap<String, Integer> map = new HashMap<>();
        int minLimit = 0;
        for (int i=0;i<sportCategory.getPlayer_positions().size();i++){
            String role = sportCategory.getPlayer_positions().get(i).getCode();
                if (playerCount == sportCategory.getPlayer_positions().get(i).getMax_players_per_team() && list1.get(position).getRole().equals(role)) {
                    AppUtils.customToast(context, "You can't select more than " + sportCategory.getPlayer_positions().get(i).getMax_players_per_team() + " " + sportCategory.getPlayer_positions().get(i).getFull_name());
                    return false;
                }

                int temp = 0;
                for (PlayersGetSet pGetSet : list) {
                    if (pGetSet.isSelected() && pGetSet.getRole().equals(role)) {
                        temp++;
                    }
                }

                if (temp < sportCategory.getPlayer_positions().get(i).getMin_players_per_team()){
                    map.put(player_position.get(i).getCode(),sportCategory.getPlayer_positions().get(i).getMin_players_per_team()-temp);
                    minLimit+=map.get(player_position.get(i).getCode());
                }
        }

        if (maxPlayers-totalPlayers <= minLimit){
            if (!map.containsKey(list1.get(position).getRole())){
                // The message names the first entry of a HashMap, whose iteration order is
                // unspecified, so when several roles are short which one is named is not fixed.
                AppUtils.customToast(context, "Please select minimum " + map.entrySet().iterator().next().getValue() + " " + map.entrySet().iterator().next().getKey() + " first");
                return false;
            }
        }

        int maxPlayersPerTeam = sportCategory.getMax_players() - sportCategory.getMin_players_per_team();
        if (team1Count == maxPlayersPerTeam){
            if (list1.get(position).getTeam().equals("team1")){
                AppUtils.customToast(context, "You can select maximum " + maxPlayersPerTeam + " players from a team");
                return false;
            }
        }
        else if (team2Count == maxPlayersPerTeam){
            if (list1.get(position).getTeam().equals("team2")){
                AppUtils.customToast(context, "You can select maximum " + maxPlayersPerTeam + " players from a team");
                return false;
            }
        }

        return true;
    }

    /**
     * Converts dp to pixels by multiplying by screen density and truncating; 3dp at density 2.75
     * gives 8.25, which becomes 8.
     */
    public static int pxFromDp(final float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
