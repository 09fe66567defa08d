/*
 * Shows a sectioned list where the user picks one captain and one vice-captain and sees each
 * player's team, points, pick percentages and announced status. The constructor flattens the
 * players into one list of header strings and players, grouped by role, and `getView` renders each
 * entry as a header row or a player row depending on its type. The C/VC badges are read from
 * `list1` by matching `p_id`. Badge clicks rewrite the flags, redraw through
 * `CaptainActivity.adapter`, and update the Continue button that `getView` looks up from the
 * hosting Activity.
 */
package com.dt.mychoice11.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.dt.mychoice11.Activity.CaptainActivity;
import com.dt.mychoice11.Pojo.PlayersGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class captainListAdapter extends BaseAdapter {
    Context context;
    /**
     * Players whose captain and vice-captain flags decide the badge states and the Continue
     * button; clicks clear flags on every entry here.
     */
    ArrayList<PlayersGetSet> list1;
    String category, homeTeamName;
    /**
     * Rendering order of rows, mixing `String` headers with `PlayersGetSet` players;
     * `getItemViewType` tells them apart by type.
     */
    ArrayList<Object> list;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PLAYER = 1;
    GlobalVariables gv;
    /**
     * Looked up from the hosting Activity on each player row, so `setButtonState` needs at least
     * one player row bound first.
     */
    Button btnContinue;

    /**
     * The context is later cast to `Activity` and its application to `GlobalVariables`, so it must
     * be both. Only `list` is split into role sections, while `list1` is kept by reference.
     */
    public captainListAdapter(Context context, ArrayList<PlayersGetSet> list, ArrayList<PlayersGetSet> list1, String category, String homeTeamName) {
        this.context = context;
        this.list = new ArrayList<>();
        this.list1 = list1;
        this.category = category;
        this.homeTeamName = homeTeamName;
        gv = (GlobalVariables) context.getApplicationContext();
        filterAndSortPlayers(list);
    }

    /**
     * Sections always come in this order, and each header is added even when no player has that
     * role. Example: roles batsman, keeper, bowler give Keepers, keeper, Batsmen, batsman,
     * All-Rounders, Bowlers, bowler, which is seven entries.
     */
    private void filterAndSortPlayers(ArrayList<PlayersGetSet> players) {
        list.clear();
        addPlayersToList("Keepers", players, "keeper");
        addPlayersToList("Batsmen", players, "batsman");
        addPlayersToList("All-Rounders", players, "allrounder");
        addPlayersToList("Bowlers", players, "bowler");
    }

    /**
     * Roles are matched with exact, case-sensitive equality, so a player whose role is none of the
     * four strings appears in no section.
     */
    private void addPlayersToList(String headerText, ArrayList<PlayersGetSet> players, String role) {
        list.add(headerText);
        for (PlayersGetSet player : players) {
            if (player.getRole().equals(role)) {
                list.add(player);
            }
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow the flattened order, headers included.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the values 0 and 1 returned by `getItemViewType`, since `BaseAdapter` expects
        // view types in the range 0 to count-1.
        return 2; // Two types of items: Header and Player
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled `view` argument is never reused; every call inflates a fresh row, so
        // nothing from an earlier binding carries over.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView;

        if (getItemViewType(i) == TYPE_HEADER) {
            rowView = inflater.inflate(R.layout.captain_list_header_text, viewGroup, false);
            TextView headerText = rowView.findViewById(R.id.header_text);
            String header = (String) list.get(i);
            headerText.setText(header);
        } else {
            rowView = inflater.inflate(R.layout.captain_list, null);

            TextView cap = rowView.findViewById(R.id.captain);
            TextView vCap = rowView.findViewById(R.id.vicecaptain);
            CircleImageView player_image = rowView.findViewById(R.id.playerImage);
            TextView player_name = rowView.findViewById(R.id.playerName);
            TextView teamName = rowView.findViewById(R.id.teamName);
            TextView point = rowView.findViewById(R.id.points);
            TextView cSlPercentage = rowView.findViewById(R.id.captainPercentage);
            TextView vCslPercentage = rowView.findViewById(R.id.vicecaptainPercentage);
            TextView lastMatch = rowView.findViewById(R.id.lastMatch);
            TextView role = rowView.findViewById(R.id.tv_role);
            btnContinue = ((Activity) context).findViewById(R.id.btnContinue);

            PlayersGetSet model = (PlayersGetSet) list.get(i);

            player_name.setText(model.getName());
            point.setText(model.getPosition_new() + " | " + model.getPoints() + " Points");
            role.setText(model.getRole());
            // Only the exact string "team1" selects team 1; any other value is shown as team 2.
            if (model.getTeam().equals("team1")) {
                teamName.setText(gv.getTeam1_name());
                teamName.setText(gv.getTeam1_name());
                // An empty colour leaves the default tint. Any other value must be parseable by
                // `Color.parseColor`, which throws `IllegalArgumentException` otherwise.
                if (!gv.getTeam1Color().equals("")) {
                    teamName.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam1Color())));
                    player_image.setBorderColor(Color.parseColor(gv.getTeam1Color()));

                    // Light text on dark team colours, dark text otherwise
                    if (ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam1Color())) < 0.5) {
                        teamName.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        teamName.setTextColor(context.getResources().getColor(R.color.text_color));

                    }
                }
            } else {
                teamName.setText(gv.getTeam2_name());
                if (!gv.getTeam2Color().equals("")) {
                    teamName.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam2Color())));
                    player_image.setBorderColor(Color.parseColor(gv.getTeam2Color()));

                    // Example: navy #000080 has luminance about 0.016, so the text is white;
                    // yellow #FFFF00 is about 0.93, so the text uses text_color.
                    if (ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam2Color())) < 0.5) {
                        teamName.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        teamName.setTextColor(context.getResources().getColor(R.color.text_color));

                    }
                }
            }

            cSlPercentage.setText(model.getCaptain_selection_percentage() + "%");
            vCslPercentage.setText(model.getVice_captain_selection_percentage() + "%");

            // Status 1 shows Announced in green, 0 shows Unannounced in red, and any other value
            // leaves the text blank.
            if (model.getPlayingstatus() == 1) {
                lastMatch.setText("Announced");
                lastMatch.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else if (model.getPlayingstatus() == 0) {
                lastMatch.setText("Unannounced");
                lastMatch.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else {
                lastMatch.setText("");
            }

            // With no image URL the layout's default picture stays, which is safe because the row
            // is freshly inflated.
            if (model.getImage() != null && !model.getImage().equals("")) {
                Picasso.get().load(model.getImage()).into(player_image);
            }

            // Badge state comes from `list1`, not from the model's own flags: the row is marked if
            // any `list1` entry with the same `p_id` holds the flag.
            boolean isCaptain = false;
            boolean isViceCaptain = false;
            for (PlayersGetSet player : list1) {
                if (player.isCaptain() && player.getP_id().equals(model.getP_id())) {
                    isCaptain = true;
                }
                if (player.isVicecaptain() && player.getP_id().equals(model.getP_id())) {
                    isViceCaptain = true;
                }
            }

            cap.setText("C");
            cap.setBackgroundResource(isCaptain ? R.drawable.captain_selected : R.drawable.captain_deselected);
            cap.setTextColor(isCaptain ? context.getColor(R.color.white) : context.getColor(R.color.black));

            vCap.setText("VC");
            vCap.setBackgroundResource(isViceCaptain ? R.drawable.captain_selected : R.drawable.captain_deselected);
            vCap.setTextColor(isViceCaptain ? context.getColor(R.color.white) : context.getColor(R.color.black));

            // Clearing the flag on all of `list1` before setting it on this player keeps a single
            // captain. Clearing the vice-captain flag stops one player from holding both roles.
            cap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (PlayersGetSet player : list1) {
                        player.setCaptain(false);
                    }
                    model.setCaptain(true);
                    model.setVicecaptain(false);
                    CaptainActivity.adapter.notifyDataSetChanged();
                    setButtonState();
                }
            });
            // Mirrors the captain click: only one vice-captain is kept, and a captain chosen as
            // vice-captain loses the captain role.
            vCap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (PlayersGetSet player : list1) {
                        player.setVicecaptain(false);
                    }
                    model.setVicecaptain(true);
                    if (model.isCaptain()) {
                        model.setCaptain(false);
                    }
                    CaptainActivity.adapter.notifyDataSetChanged();
                    setButtonState();
                }
            });
            // The button is re-evaluated on every player bind, so it matches `list1` after each
            // redraw.
            setButtonState();
        }

        return rowView;
    }

    @Override
    public int getItemViewType(int position) {
        // Any `String` entry counts as a header and everything else as a player; this must stay in
        // step with what `addPlayersToList` inserts.
        return (list.get(position) instanceof String) ? TYPE_HEADER : TYPE_PLAYER;
    }

    // Continue is enabled only once both a captain and a vice-captain are chosen
    private void setButtonState() {
        // Scans the whole of `list1`; the flags may sit on different entries. Example: captain on
        // A and vice-captain on B enables the button, while a captain alone leaves it grey and
        // disabled.
        boolean isCaptain = false;
        boolean isViceCaptain = false;
        for (PlayersGetSet player : list1) {
            if (player.isCaptain()) {
                isCaptain = true;
            }
            if (player.isVicecaptain()) {
                isViceCaptain = true;
            }
        }

        if (isCaptain && isViceCaptain) {
            btnContinue.setBackgroundTintList(null);
            btnContinue.setEnabled(true);
            btnContinue.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.line_up_color)));
            btnContinue.setTextColor(context.getColor(R.color.white));
        } else {
            btnContinue.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.light_gray)));
            btnContinue.setEnabled(false);
            btnContinue.setTextColor(context.getColor(R.color.black));
        }
    }
}
