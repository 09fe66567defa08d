/*
 * Shows each player of list as a row with a three-level rating bar, so the user can give the
 * first, second and third star to players in selectedList. Star state lives in the
 * isStar1/isStar2/isStar3 flags of the selectedList objects, which the adapter changes in place
 * and shares with whoever passed the list in. Each getView call reads those flags to restore the
 * row's rating. After a star change it asks StarsActivity.adapter to redraw. The host Activity's
 * btnContinue is enabled only while all three star levels are held.
 */
package com.dt.mychoice11.Adapter.OverFantasy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.dt.mychoice11.Activity.OverFantasy.StarsActivity;
import com.dt.mychoice11.Activity.PLayerDetailsActivity;
import com.dt.mychoice11.Pojo.PlayersGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class starListAdapter extends BaseAdapter {

    Context context;
    ArrayList<PlayersGetSet> list;
    String category, homeTeamName;
    /**
     * Players whose star flags are read and written; they are matched to rows by getP_id, not by
     * position.
     */
    ArrayList<PlayersGetSet> selectedList;
    /**
     * Application object that supplies the team names and colours for the badge; the cast in the
     * constructor requires the application class to be GlobalVariables.
     */
    GlobalVariables gv;
    /**
     * Looked up again from the host Activity on each getView call, then enabled or disabled by
     * that row.
     */
    Button btnContinue;

    public starListAdapter(Context context, ArrayList<PlayersGetSet> list,
                           ArrayList<PlayersGetSet> selectedList, String category, String homeTeamName) {
        this.context = context;
        this.list = list;
        this.selectedList = selectedList;
        this.category = category;
        this.homeTeamName = homeTeamName;
        gv = (GlobalVariables) context.getApplicationContext();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // A fresh row is inflated on every call and the recycled view argument is ignored, so no
        // state from an earlier row carries over.
        final View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.star_list, null);

        RatingBar star = v.findViewById(R.id.stars);
        CircleImageView playerImage = v.findViewById(R.id.playerImage);
        TextView playerName = v.findViewById(R.id.playerName);
        TextView txtTeam = v.findViewById(R.id.teamName);
        TextView txtPosition = v.findViewById(R.id.points);
        // Cast to Activity because the button sits in the host screen's layout, not in the row.
        btnContinue = ((Activity) context).findViewById(R.id.btnContinue);


        playerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time from list at this row's position, then passed with the player
                // id and category to the details screen.
                int playingstatus = list.get(position).getPlayingstatus();
                context.startActivity(new Intent(context, PLayerDetailsActivity.class)
                        .putExtra("playerId", list.get(position).getPlayerid())
                        .putExtra("categoryName", category)
                        .putExtra("playingStatus", playingstatus));

            }
        });

        playerName.setText(list.get(position).getName());
        txtPosition.setText(list.get(position).getPosition_new() + " | " + list.get(position).getPoints() + " Points");

        //  set team badge color
        if (list.get(position).getTeam().equals("team1")) {
            txtTeam.setText(gv.getTeam1_name());
            // An empty colour string keeps the layout's default badge tint, border and text
            // colour; a non-empty value must be a format Color.parseColor accepts.
            if (!gv.getTeam1Color().equals("")) {
                txtTeam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam1Color())));
                playerImage.setBorderColor(Color.parseColor(gv.getTeam1Color()));

                //  setting text color as per background
                double luminance = ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam1Color()));

                // Dark badges get white text and light ones the regular text colour: #000000 has
                // luminance 0 and gets white, #FFFFFF has luminance 1 and gets text_color.
                if (luminance < 0.5) {
                    txtTeam.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    txtTeam.setTextColor(context.getResources().getColor(R.color.text_color));
                }
            }

        } else {
            // Reached for every team value other than "team1", not only "team2".
            txtTeam.setText(gv.getTeam2_name());
            if (!gv.getTeam2Color().equals("")) {
                txtTeam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(gv.getTeam2Color())));
                playerImage.setBorderColor(Color.parseColor(gv.getTeam2Color()));

                //  setting text color as per background
                double luminance = ColorUtils.calculateLuminance(Color.parseColor(gv.getTeam2Color()));

                if (luminance < 0.5) {
                    txtTeam.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    txtTeam.setTextColor(context.getResources().getColor(R.color.text_color));
                }
            }

        }


        if (list.get(position).getImage() != null && !list.get(position).getImage().equals("")) {
            Picasso.get().load(list.get(position).getImage())
                    .into(playerImage);
        }

        //for check Star marked
        for (int i = 0; i < selectedList.size(); i++) {
            // The first true flag in the order star1, star2, star3 decides the rating; a selected
            // player with no flag shows 0, and a row missing from selectedList keeps the layout's
            // rating.
            if (list.get(position).getP_id() == selectedList.get(i).getP_id()) {

                if (selectedList.get(i).isStar1()) {
                    star.setRating(1);

                } else if (selectedList.get(i).isStar2()) {
                    star.setRating(2);

                } else if (selectedList.get(i).isStar3()) {
                    star.setRating(3);

                } else {
                    star.setRating(0);
                }
            }
        }


        // Indexes 0, 1 and 2 hold the p_id of the current holder of the first, second and third
        // star; an empty string means that star is unassigned.
        final String[] playerId = {"", "", ""};
        for (PlayersGetSet selectedPlayer : selectedList) {

            // Because of else-if, a player with several flags counts only toward its lowest star.
            if (selectedPlayer.isStar1()) {
                playerId[0] = String.valueOf(selectedPlayer.getP_id());
            } else if (selectedPlayer.isStar2()) {
                playerId[1] = String.valueOf(selectedPlayer.getP_id());
            } else if (selectedPlayer.isStar3()) {
                playerId[2] = String.valueOf(selectedPlayer.getP_id());
            }
        }

        // Registered after the setRating calls above, so restoring the saved rating does not fire
        // this listener.
        star.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // Rating n gives star n to this row's player, clears it from every other selected
                // player, and clears this player's other stars, so each level has at most one
                // holder. If this row's player is not in selectedList, star n is only cleared from
                // everyone. Any other rating changes no flags.
                if (rating == 1) {
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (list.get(position).getP_id() != selectedList.get(i).getP_id()) {
                            selectedList.get(i).setStar1(false);
                        } else {
                            selectedList.get(i).setStar1(true);
                            selectedList.get(i).setStar2(false);
                            selectedList.get(i).setStar3(false);
                        }
                    }
                } else if (rating == 2) {
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (list.get(position).getP_id() != selectedList.get(i).getP_id()) {
                            selectedList.get(i).setStar2(false);
                        } else {
                            selectedList.get(i).setStar1(false);
                            selectedList.get(i).setStar2(true);
                            selectedList.get(i).setStar3(false);
                        }
                    }
                } else if (rating == 3) {
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (list.get(position).getP_id() != selectedList.get(i).getP_id()) {
                            selectedList.get(i).setStar3(false);
                        } else {
                            selectedList.get(i).setStar1(false);
                            selectedList.get(i).setStar2(false);
                            selectedList.get(i).setStar3(true);
                        }
                    }
                }

                // Redraws through the adapter held in StarsActivity, which reruns getView and
                // recomputes ratings and button state from the updated flags.
                StarsActivity.adapter.notifyDataSetChanged();
            }
        });

        // For example, stars 1 and 2 held but 3 unassigned leaves the button disabled, with the
        // disabled accent tint and black text.
        if (!playerId[0].equals("") && !playerId[1].equals("") && !playerId[2].equals("")) {
            btnContinue.setBackgroundTintList(null);
            btnContinue.setEnabled(true);
            btnContinue.setTextColor(context.getColor(R.color.white));

        } else {
            btnContinue.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorAccent_disabled)));

            btnContinue.setEnabled(false);
            btnContinue.setTextColor(context.getColor(R.color.black));
        }

        return v;
    }
}
