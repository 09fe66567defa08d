/*
 * Renders the player-picking list of a team builder and enforces its selection rules. getView
 * binds one row from list1, then recounts every selected player in list and writes the role
 * counts, slot indicators, credits left, per-team counts and the continue button's state straight
 * into static views of CreateTeamActivity. Tapping a row toggles selection on the list1 entry,
 * gated by canPlayerBeSelected, and notifyDataSetChanged rebinds the rows so the header and the
 * greyed-out state from canPlayerBeEnabled refresh. Both checks recompute their totals from list
 * on every call and overwrite the shared team1 and team2 fields.
 */
package com.dt.mychoice11.Adapter;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.dt.mychoice11.Activity.CreateTeamActivity;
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

public class PlayerListAdapter extends BaseAdapter {

    Context context;
    /**
     * list is the source of every selection total, while list1 supplies the displayed rows and is
     * the list whose entries get toggled, so a toggle changes the totals only when the same object
     * also sits in list.
     */
    ArrayList<PlayersGetSet> list, list1;
    /**
     * maxPlayers is the roster size, used both for the number of slot indicators and for the
     * completion test; MaxCredits is the credit budget that selected credits are subtracted from.
     */
    int maxPlayers, MaxCredits;
    UserSessionManager session;
    SportsData sportCategory;
    ArrayList<PlayerPosition> player_position;
    GlobalVariables gv;
    String TAG = "PlayerListAdapter";
    /**
     * Scratch per-team tallies: getView and both checks reset them to zero before counting, so
     * they only hold the result of the last call.
     */
    int team1 = 0, team2 = 0;

    public PlayerListAdapter(Context context, ArrayList<PlayersGetSet> list, ArrayList<PlayersGetSet> list1, int maxPlayers, ArrayList<PlayerPosition> player_position, int maxCredits, SportsData sportCategory) {
        this.context = context;
        this.list = list;
        this.list1 = list1;
        this.maxPlayers = maxPlayers;
        MaxCredits = maxCredits;
        this.sportCategory = sportCategory;
        this.player_position = player_position;
        session = new UserSessionManager(context);
        // The application context is cast to GlobalVariables, so the app's Application class must
        // be that type or a ClassCastException is thrown here.
        gv = (GlobalVariables) context.getApplicationContext();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final View gridView;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        gridView = inflater.inflate(R.layout.player_list, null);

        CircleImageView playerImage = (CircleImageView) gridView.findViewById(R.id.playerImage);
        TextView teamName = (TextView) gridView.findViewById(R.id.teamName);
        TextView playerName = (TextView) gridView.findViewById(R.id.playerName);
        TextView selectedBy = (TextView) gridView.findViewById(R.id.selectedBy);
        TextView lastMatch = (TextView) gridView.findViewById(R.id.lastMatch);
        TextView point = (TextView) gridView.findViewById(R.id.point);
        TextView credit = (TextView) gridView.findViewById(R.id.credit);
        ImageView select = (ImageView) gridView.findViewById(R.id.select);
        ConstraintLayout mainLayout = gridView.findViewById(R.id.mainLayout);
        TextView selPer = (TextView) gridView.findViewById(R.id.selPer);

        // A null or empty image URL skips the Picasso load and leaves the layout's default image.
        if (list1.get(position).getImage() != null && !list1.get(position).getImage().equals("")) {
            Picasso.get().load(list1.get(position).getImage()).into(playerImage);
        }
        teamName.setText(list1.get(position).getTeam_short_name());
        playerName.setText(list1.get(position).getName());
        selectedBy.setText("Sel by " + list1.get(position).getPlayer_selection_percentage() + " %");
        point.setText(list1.get(position).getPoints() + "");
        credit.setText(list1.get(position).getCredit() + "");
        selPer.setText("Sel by " + list1.get(position).getTotalSelected() + "%");
        // Status 1 shows "Announced", 0 shows "unannounced", and any other value leaves the label
        // blank with its default colour.
        if (list1.get(position).getPlayingstatus() == 1) {
            lastMatch.setText("Announced");
            lastMatch.setTextColor(ContextCompat.getColor(context, R.color.green_text_color));
        } else if (list1.get(position).getPlayingstatus() == 0) {
            lastMatch.setText("unannounced");
            lastMatch.setTextColor(ContextCompat.getColor(context, R.color.unannounced));
        } else {
            lastMatch.setText("");
        }

        // Any team value other than "team1" takes team2's colour. An empty colour string skips
        // tinting entirely, and Color.parseColor throws on a malformed string. A luminance below
        // 0.5 picks white text for contrast, e.g. pure black (luminance 0) gets white text and
        // pure white (1.0) gets text_color.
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
        } else {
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

        // Tapping the picture opens the details screen with the player id, the sport category and
        // the playing status, without changing the selection.
        playerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int playerStatus = list1.get(position).getPlayingstatus();
                context.startActivity(new Intent(context, PLayerDetailsActivity.class).putExtra("playerId", list1.get(position).getPlayerid()).putExtra("categoryName", sportCategory.getCategory()).putExtra("playingStatus", playerStatus));
            }
        });
        // Selected rows always stay usable so they can be deselected. Unselected rows get a
        // disable_color overlay and are disabled whenever canPlayerBeEnabled would refuse them.
        if (list1.get(position).isSelected()) {
            mainLayout.setBackground(new ColorDrawable(context.getColor(R.color.light_gray)));
            select.setImageResource(R.drawable.ic_minus_circle);
            mainLayout.setForeground(null);
        } else {
            mainLayout.setBackground(new ColorDrawable(context.getColor(R.color.white)));
            select.setImageResource(R.drawable.ic_add_circle);
            if (canPlayerBeEnabled(position)) {
                mainLayout.setForeground(null);
                mainLayout.setEnabled(true);
            } else {
                mainLayout.setForeground(new ColorDrawable(context.getColor(R.color.disable_color)));
                mainLayout.setEnabled(false);
            }
        }


        // One zero counter is built per position in player_position order, so counter i lines up
        // with tab i below.
        ArrayList<PlayerCounters_adapter> counters_adapters = new ArrayList<>();
        for (PlayerPosition p : player_position) {
            PlayerCounters_adapter p2 = new PlayerCounters_adapter();
            p2.setCount(0);
            p2.setKey(p.getCode());
            p2.setName(p.getName());
            counters_adapters.add(p2);
        }
        int selectedPlayer = 0;
        double selectedPlayerCredit = 0;
        team1 = 0;
        team2 = 0;

        // Totals come from list, not from the displayed list1, so the header covers every selected
        // player.
        for (PlayersGetSet p : list) {
            if (p.isSelected()) {
                selectedPlayer++;
                selectedPlayerCredit += p.getCredit();
                if (p.getTeam().equals("team1")) {
                    team1++;
                } else {
                    team2++;
                }
                // A role that matches no position code adds to no tab, but it still counts toward
                // selectedPlayer, the credits and the team tallies.
                for (int i = 0; i < counters_adapters.size(); i++) {
                    if (p.getRole().equals(counters_adapters.get(i).getKey())) {
                        counters_adapters.get(i).setCount(counters_adapters.get(i).getCount() + 1);
                    }
                }
            }
        }


        // Each tab i is relabelled as name plus count, e.g. "Bowler (3)"; the tab layout is
        // expected to have a tab at every index up to player_position.size() - 1.
        for (int i = 0; i < player_position.size(); i++) {
            CreateTeamActivity.tab_layout.getTabAt(i).setText(counters_adapters.get(i).getName() + " (" + counters_adapters.get(i).getCount() + ")");
        }

        // The strip is cleared and rebuilt with maxPlayers slots; with 11 slots and 3 selected,
        // slots 0 to 2 are filled and numbered 1 to 3, and the other 8 stay empty.
        CreateTeamActivity.counterll.removeAllViews();
        for (int i = 0; i < maxPlayers; i++) {
            RelativeLayout rl = new RelativeLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            params.setMargins(pxFromDp(3f, context), 0, pxFromDp(3f, context), 0);
            params.gravity = Gravity.CENTER;
            rl.setLayoutParams(params);
            ImageView star = new ImageView(context);
            star.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The first slot uses the left-cap drawable and the last uses the right-cap drawable;
            // when maxPlayers is 1 the single slot gets the left cap, because i == 0 is tested
            // first.
            if (i == 0) {
                if (i < selectedPlayer) {
                    star.setImageDrawable(context.getDrawable(R.drawable.star_selected_left));
                } else {
                    star.setImageDrawable(context.getDrawable(R.drawable.star_deselcted_left));
                }
            } else if (i == maxPlayers - 1) {
                if (i < selectedPlayer) {
                    star.setImageDrawable(context.getDrawable(R.drawable.star_selected_right));
                } else {
                    star.setImageDrawable(context.getDrawable(R.drawable.star_deselcted_right));
                }
            } else {
                if (i < selectedPlayer) {
                    star.setImageDrawable(context.getDrawable(R.drawable.star_selected));
                } else {
                    star.setImageDrawable(context.getDrawable(R.drawable.star_deselcted));
                }
            }
            rl.addView(star);

            TextView n = new TextView(context);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params1.gravity = Gravity.CENTER;
            n.setLayoutParams(params1);
            n.setText(String.valueOf(i + 1));
            n.setTextSize(11f);
            n.setGravity(Gravity.CENTER);
            n.setTextColor(context.getResources().getColor(R.color.black));
            // Numbers are only added to filled slots.
            if (i <= selectedPlayer - 1)
                rl.addView(n);
            CreateTeamActivity.counterll.addView(rl);
        }


        CreateTeamActivity.leftPlayers.setText(String.valueOf(selectedPlayer));
        // Credits left is printed as a double, e.g. 100 - 87.5 shows "12.5".
        CreateTeamActivity.leftAmount.setText(String.valueOf(MaxCredits - selectedPlayerCredit));
        CreateTeamActivity.count1team.setText(String.valueOf(team1));
        CreateTeamActivity.count2team.setText(String.valueOf(team2));
        // Continue is enabled only when exactly maxPlayers are selected; a null tint restores the
        // button's default background.
        if (selectedPlayer == maxPlayers) {
            CreateTeamActivity.btnContinue.setBackgroundTintList(null);
            CreateTeamActivity.btnContinue.setEnabled(true);
            CreateTeamActivity.btnContinue.setTextColor(context.getColor(R.color.white));
        } else {
            CreateTeamActivity.btnContinue.setTextColor(context.getColor(R.color.black));
            CreateTeamActivity.btnContinue.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.light_gray)));
            CreateTeamActivity.btnContinue.setEnabled(false);
        }
        // Deselecting is always allowed. Selecting goes through canPlayerBeSelected, which toasts
        // the reason on refusal, and notifyDataSetChanged rebinds the visible rows so the header
        // and row states follow the change.
        gridView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list1.get(position).isSelected()) {
                    list1.get(position).setSelected(false);
                } else {
                    if (canPlayerBeSelected(position)) {
                        list1.get(position).setSelected(true);
                    } else {
                        list1.get(position).setSelected(false);
                    }
                }
                notifyDataSetChanged();
            }
        });

        return gridView;
    }

    /**
     * Decides whether the list1 entry at position may be added. It tests, in order, a full roster,
     * remaining credit, the role maximum, pending role minimums and the per-team cap, and it
     * toasts only the first rule that fails.
     */
    boolean canPlayerBeSelected(int position) {
        // Calculate Counters
        ArrayList<PlayerCounters_adapter> counters_adapters = new ArrayList<>();
        for (PlayerPosition p : player_position) {
            PlayerCounters_adapter p2 = new PlayerCounters_adapter();
            p2.setCount(0);
            p2.setKey(p.getCode());
            p2.setName(p.getName());
            p2.setMin(p.getMin_players_per_team());
            p2.setMax(p.getMax_players_per_team());
            counters_adapters.add(p2);
        }
        // team1 and team2 are fields reset and refilled here as a side effect.
        team1 = 0;
        team2 = 0;
        int selectedPlayer = 0;
        double selectedPlayerCredit = 0;
        int team1Count = 0, team2Count = 0;
        // Inside this block p is already selected, so the inner isSelected tests always pass and
        // team1Count equals team1.
        for (PlayersGetSet p : list) {
            if (p.isSelected()) {
                selectedPlayer++;
                selectedPlayerCredit += p.getCredit();
                if (p.getTeam().equals("team1")) {
                    if (p.isSelected()) {
                        team1++;
                    }
                    team1Count++;
                } else {
                    if (p.isSelected()) {
                        team2++;
                    }
                    team2Count++;
                }
                for (int i = 0; i < counters_adapters.size(); i++) {
                    if (p.getRole().equals(counters_adapters.get(i).getKey())) {
                        counters_adapters.get(i).setCount(counters_adapters.get(i).getCount() + 1);
                    }
                }
            }
        }

        // roleCount counts every selected entry of list1, whatever its role, and it is this total
        // that is compared with a position's maximum below.
        int roleCount = 0;
        for (PlayersGetSet l : list1) {
            if (l.isSelected()) {
                roleCount++;
            }
        }

        int remPlayerCount = maxPlayers - selectedPlayer;
        // With 11 allowed and 11 selected, remPlayerCount is 0 and the check refuses. The credit
        // test compares what is left with the candidate's price: a budget of 100 with 92 spent
        // leaves 8, which refuses a 9-credit player.
        if (remPlayerCount == 0) {
            showToast("Maximum players limit reached");
            return false;
        } else if (MaxCredits - selectedPlayerCredit < list1.get(position).getCredit()) {
            showToast("No Credit Left!!");
            return false;
        }
        HashMap<String, Integer> roleCounts = new HashMap<>();
        int s1 = 0;
        // The loop walks sportCategory's positions but keys roleCounts by player_position at the
        // same index, so both lists are expected to have the same order and player_position must
        // be at least as long.
        for (int i = 0; i < sportCategory.getPlayer_positions().size(); i++) {
            String role = sportCategory.getPlayer_positions().get(i).getCode();
            if (roleCount == sportCategory.getPlayer_positions().get(i).getMax_players_per_team() && list1.get(position).getRole().equals(role)) {
                showToast("You can't select more than " + sportCategory.getPlayer_positions().get(i).getMax_players_per_team() + " " + sportCategory.getPlayer_positions().get(i).getFull_name());
                return false;
            }
            int c = 0;
            for (PlayersGetSet p : list) {
                if (p.isSelected() && p.getRole().equals(role)) {
                    c++;
                }
            }
            // Roles below their minimum record how many are still owed, and s1 sums the shortfall.
            // For example, with 11 allowed and 9 chosen (2 slots left), a role with 0 of a minimum
            // 1 and another with 2 of a minimum 3 give s1 = 2, so a player of any other role is
            // refused below.
            if (c < sportCategory.getPlayer_positions().get(i).getMin_players_per_team()) {
                int counter = sportCategory.getPlayer_positions().get(i).getMin_players_per_team() - c;
                roleCounts.put(player_position.get(i).getCode(), counter);
                s1 += counter;
            }
        }
        if (remPlayerCount <= s1 && !roleCounts.containsKey(list1.get(position).getRole())) {
            // remPlayerCount is at least 1 at this point, so s1 is at least 1 and the map has an
            // entry; HashMap iteration order is unspecified, so which owed role the message names
            // is not fixed.
            showToast("Please select minimum " + roleCounts.entrySet().iterator().next().getValue() + " " + roleCounts.entrySet().iterator().next().getKey() + " first");
            return false;
        }
        // The per-team cap is the sport's roster size minus its per-team minimum, e.g. 11 - 4 = 7.
        // The team2 test is reached only when team1Count is not at the cap.
        int allowedPlayerPerTeam = sportCategory.getMax_players() - sportCategory.getMin_players_per_team();
        if (team1Count == allowedPlayerPerTeam) {
            if (list1.get(position).getTeam().equals("team1")) {
                showToast("You can select maximum " + allowedPlayerPerTeam + " players from a team");
                return false;
            }
        } else if (team2Count == allowedPlayerPerTeam) {
            if (list1.get(position).getTeam().equals("team2")) {
                showToast("You can select maximum " + allowedPlayerPerTeam + " players from a team");
                return false;
            }
        }
        return true;
    }

    /**
     * Applies the same rules as canPlayerBeSelected without toasts, and is used by getView to grey
     * out rows. The two methods must be kept in step, or a row could look enabled yet refuse a
     * tap, or the other way round.
     */
    boolean canPlayerBeEnabled(int position) {
        team1 = 0;
        team2 = 0;
        int selectedPlayer = 0;
        double selectedPlayerCredit = 0;
        int team1Count = 0, team2Count = 0;
        for (PlayersGetSet p : list) {
            if (p.isSelected()) {
                selectedPlayer++;
                selectedPlayerCredit += p.getCredit();
                if (p.getTeam().equals("team1")) {
                    if (p.isSelected()) {
                        team1++;
                    }
                    team1Count++;
                } else {
                    if (p.isSelected()) {
                        team2++;
                    }
                    team2Count++;
                }

            }
        }

        // As in canPlayerBeSelected, this is the count of all selected list1 entries, not a count
        // for one role.
        int roleCount = 0;
        for (PlayersGetSet l : list1) {
            if (l.isSelected()) {
                roleCount++;
            }
        }

        int remPlayerCount = maxPlayers - selectedPlayer;
        if (remPlayerCount == 0) {
            return false;
        } else if (MaxCredits - selectedPlayerCredit < list1.get(position).getCredit()) {
            return false;
        }
        HashMap<String, Integer> roleCounts = new HashMap<>();
        int s1 = 0;
        for (int i = 0; i < sportCategory.getPlayer_positions().size(); i++) {
            String role = sportCategory.getPlayer_positions().get(i).getCode();
            if (roleCount == (sportCategory.getPlayer_positions().get(i).getMax_players_per_team()) && list1.get(position).getRole().equals(role)) {
                return false;
            }
            int c = 0;
            for (PlayersGetSet p : list) {
                if (p.isSelected() && p.getRole().equals(role)) {
                    c++;
                }
            }
            if (c < sportCategory.getPlayer_positions().get(i).getMin_players_per_team()) {
                int counter = sportCategory.getPlayer_positions().get(i).getMin_players_per_team() - c;
                roleCounts.put(player_position.get(i).getCode(), counter);
                s1 += counter;
            }
        }
        if (remPlayerCount <= s1 && !roleCounts.containsKey(list1.get(position).getRole())) {
            return false;
        }
        int allowedPlayerPerTeam = sportCategory.getMax_players() - sportCategory.getMin_players_per_team();
        if (team1Count == allowedPlayerPerTeam) {
            if (list1.get(position).getTeam().equals("team1")) {
                return false;
            }
        } else if (team2Count == allowedPlayerPerTeam) {
            if (list1.get(position).getTeam().equals("team2")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getCount() {
        // The row count follows the displayed list1, not list.
        return list1.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object or id is exposed, so callers work only with the position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    void showToast(String msg) {
        AppUtils.customToast(context, msg);
    }

    public static int pxFromDp(final float dp, final Context context) {
        // The density product is truncated toward zero, e.g. 3dp at density 2.75 is 8.25, which
        // becomes 8px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
