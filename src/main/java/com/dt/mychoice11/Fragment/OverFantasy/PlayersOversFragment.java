/*
 * Shows one list of players and lets the user reorder it by selection percentage, points or
 * credits. onCreate reads the lists, limits and sport data from the arguments bundle. onCreateView
 * applies the order stored in the static CreateTeamActivity.sortBy and turns the three header
 * views into sort toggles. Each click sorts list2 in place, flips that column's direction field,
 * updates the arrow icons, writes the new key back to CreateTeamActivity.sortBy and sends it as a
 * local "SortBy" broadcast. Every registered instance of this fragment, the sender included,
 * handles that broadcast in mMessageReceiver by re-sorting its own list2 and rebuilding the
 * adapter, so all live lists share one order.
 */
package com.dt.mychoice11.Fragment.OverFantasy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dt.mychoice11.Activity.CreateTeamActivity;
import com.dt.mychoice11.Adapter.OverFantasy.PlayerListOversAdapter;
import com.dt.mychoice11.Pojo.PlayerPosition;
import com.dt.mychoice11.Pojo.PlayersGetSet;
import com.dt.mychoice11.Pojo.SportsData;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PlayersOversFragment extends Fragment {

    /**
     * Log tag used only for the two size messages printed in onCreate.
     */
    String TAG = "PlayersFragment";
    TextView playerIcon,pointsIcon,creditsIcon,selectionText;
    LinearLayout players,points,credits;
    /**
     * Passed unchanged to every adapter built here; this class never reads it itself.
     */
    ArrayList<PlayerPosition> player_position;
    Context context;
    /**
     * The only list this class ever reorders, always in place, and the second list handed to each
     * adapter; it is read from the "list1" argument, the same key that fills list1.
     */
    ArrayList<PlayersGetSet> list2;
    /**
     * list is passed to each adapter as its first list and is never sorted here; list1 is used
     * only in the size log.
     */
    ArrayList<PlayersGetSet> list1,list;
    ListView playersList;
    /**
     * Limits from the arguments, passed through to every adapter without being read here.
     */
    int MaxCredits,Max_Players;
    SportsData SportCategory;
    String title_text;

    /**
     * Direction of the last credit sort, "asc" or "desc". A click on the credits header sorts the
     * opposite way, so with the initial "asc" the first click gives descending order.
     */
    String sortByCredit = "asc";
    /**
     * Same toggle rule as sortByCredit, applied to the points column.
     */
    String sortByPoint = "asc";
    /**
     * Selection direction uses "z" for descending and "a" for ascending. Because it starts at "z",
     * the first click on the players header sorts ascending, unlike the points and credits
     * headers, whose first click sorts descending.
     */
    String sortBySelection = "z";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All state comes from the arguments bundle; when it is absent, every field keeps its
        // default value.
        if (getArguments() != null) {

            list = getArguments().getParcelableArrayList("list");
            list1 = getArguments().getParcelableArrayList("list1");
            list2 = getArguments().getParcelableArrayList("list1");
            title_text = getArguments().getString("text");
            Max_Players = getArguments().getInt("Max_Players");
            MaxCredits = getArguments().getInt("MaxCredits");
            SportCategory = getArguments().getParcelable("SportCategory");
            player_position = getArguments().getParcelableArrayList("player_position");
            AppUtils.showLog(TAG, "list size : " + list.size());
            AppUtils.showLog(TAG, "list1 size : " + list1.size());
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_players, container, false);
        // The hosting activity, kept for the broadcast manager and for the adapters built by the
        // click handlers.
        context = getActivity();
        playersList = (ListView)view.findViewById(R.id.playersList);
        players = (LinearLayout)view.findViewById(R.id.players);
        points = (LinearLayout)view.findViewById(R.id.points);
        credits = (LinearLayout)view.findViewById(R.id.credits);
        playerIcon = (TextView)view.findViewById(R.id.playerIcon);
        pointsIcon = (TextView)view.findViewById(R.id.pointsIcon);
        creditsIcon = (TextView)view.findViewById(R.id.creditsIcon);
        selectionText = (TextView)view.findViewById(R.id.selectionText);

        selectionText.setText(title_text);
        // Registered on every view creation and removed in onDestroyView, so each live view gets
        // one copy of each "SortBy" broadcast, including the ones it sends itself.
        LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver,
                new IntentFilter("SortBy"));

        // Restores the order last chosen anywhere, because CreateTeamActivity.sortBy is static and
        // outlives this view. Each branch sorts list2, clears the other two icons, sets the
        // matching direction field so the next click toggles from the right state, and shows an
        // arrow. A key that matches no branch leaves list2 in argument order and sets no icon.
        if(CreateTeamActivity.sortBy.equals("selectionPercentage_desc")){
            // Descending order: a player at 60 percent returns -1 against one at 40, so 60 comes
            // first. Ties return 0, and because Collections.sort is stable, equal players keep
            // their previous relative order.
            Collections.sort(list2, new Comparator<PlayersGetSet>() {
                @Override
                public int compare(PlayersGetSet o1, PlayersGetSet o2) {
                    if (o1.getPlayer_selection_percentage() > o2.getPlayer_selection_percentage()) {
                        return -1;
                    } else if (o1.getPlayer_selection_percentage() < o2.getPlayer_selection_percentage()){
                        return 1;
                    }else {
                        return 0;
                    }
                }
            });

            pointsIcon.setText("");
            creditsIcon.setText("");
            sortBySelection = "z";
            playerIcon.setText(Html.fromHtml("&#x2191;"));
        }else if(CreateTeamActivity.sortBy.equals("selectionPercentage_asc")) {
            // The operands are swapped relative to the branch above, which gives ascending order.
            // When o2 is greater, o1 is the smaller value and the comparator returns -1, so 40
            // percent sorts before 60.
            Collections.sort(list2, new Comparator<PlayersGetSet>() {
                @Override
                public int compare(PlayersGetSet o1, PlayersGetSet o2) {
                    if (o2.getPlayer_selection_percentage() > o1.getPlayer_selection_percentage()) {
                        return -1;
                    } else if (o2.getPlayer_selection_percentage() < o1.getPlayer_selection_percentage()){
                        return 1;
                    }else {
                        return 0;
                    }
                }
            });
            pointsIcon.setText("");
            creditsIcon.setText("");
            sortBySelection = "a";
            playerIcon.setText(Html.fromHtml("&#x2193;"));
        }else if(CreateTeamActivity.sortBy.equals("credit_asc")){
            // Ascending credits: values 9, 7, 8 end up as 7, 8, 9.
            Collections.sort(list2, new Comparator<PlayersGetSet>() {
                @Override
                public int compare(PlayersGetSet o1, PlayersGetSet o2) {

                    if (o1.getCredit() < o2.getCredit()) {
                        return -1;
                    } else if (o1.getCredit() > o2.getCredit()){
                        return 1;
                    }else {
                        return 0;
                    }
                }
            });
            pointsIcon.setText("");
            playerIcon.setText("");
            sortByCredit = "asc";
            creditsIcon.setText(Html.fromHtml("&#x2193;"));
        }else if(CreateTeamActivity.sortBy.equals("credit_desc")){
            Collections.sort(list2, new Comparator<PlayersGetSet>() {
                @Override
                public int compare(PlayersGetSet o1, PlayersGetSet o2) {

                    if (o1.getCredit() > o2.getCredit()) {
                        return -1;
                    } else if (o1.getCredit() < o2.getCredit()){
                        return 1;
                    }else {
                        return 0;
                    }
                }
            });
            pointsIcon.setText("");
            playerIcon.setText("");
            sortByCredit = "desc";
            creditsIcon.setText(Html.fromHtml("&#x2193;"));
        }else if(CreateTeamActivity.sortBy.equals("points_asc")){
            Collections.sort(list2, new Comparator<PlayersGetSet>() {
                @Override
                public int compare(PlayersGetSet o1, PlayersGetSet o2) {

                    if (o1.getPoints() < o2.getPoints()) {
                        return -1;
                    } else if (o1.getPoints() > o2.getPoints()){
                        return 1;
                    }else {
                        return 0;
                    }
                }
            });
            playerIcon.setText("");
            creditsIcon.setText("");
            sortByPoint = "asc";
            pointsIcon.setText(Html.fromHtml("&#x2193;"));
        }else if(CreateTeamActivity.sortBy.equals("points_desc")){
            Collections.sort(list2, new Comparator<PlayersGetSet>() {
                @Override
                public int compare(PlayersGetSet o1, PlayersGetSet o2) {

                    if (o1.getPoints() > o2.getPoints()) {
                        return -1;
                    } else if (o1.getPoints() < o2.getPoints()){
                        return 1;
                    }else {
                        return 0;
                    }
                }
            });
            playerIcon.setText("");
            creditsIcon.setText("");
            sortByPoint = "desc";
            pointsIcon.setText(Html.fromHtml("&#x2191;"));
        }

        // The adapter is built only after the sort, so it receives list2 already ordered. Every
        // later reorder builds a new adapter instead of reusing this one.
        playersList.setAdapter(new PlayerListOversAdapter(context,list,list2,Max_Players,player_position,MaxCredits,SportCategory));

        // Points header toggle. All three click handlers follow one pattern: clear the other
        // icons, sort list2 opposite to the stored direction, record the new direction in both the
        // field and the static key, broadcast the key, then rebuild the adapter.
        points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                playerIcon.setText("");
                creditsIcon.setText("");
                // When the last points sort was ascending, or none has run yet, this sorts
                // descending; for example, points 20, 50, 35 become 50, 35, 20.
                if (sortByPoint.equals("asc")) {

                    Collections.sort(list2, new Comparator<PlayersGetSet>() {
                        @Override
                        public int compare(PlayersGetSet o1, PlayersGetSet o2) {

                            if (o1.getPoints() > o2.getPoints()) {
                                return -1;
                            } else if (o1.getPoints() < o2.getPoints()){
                                return 1;
                            }else {
                                return 0;
                            }
                        }
                    });

                    sortByPoint = "desc";
                    pointsIcon.setText(Html.fromHtml("&#x2191;"));
                    // Stored in the static key so that a fragment whose view is created later
                    // starts in this order in onCreateView.
                    CreateTeamActivity.sortBy = "points_desc";

                }else {

                    Collections.sort(list2, new Comparator<PlayersGetSet>() {
                        @Override
                        public int compare(PlayersGetSet o1, PlayersGetSet o2) {

                            if (o1.getPoints() < o2.getPoints()) {
                                return -1;
                            } else if (o1.getPoints() > o2.getPoints()){
                                return 1;
                            }else {
                                return 0;
                            }
                        }
                    });

                    sortByPoint = "asc";
                    pointsIcon.setText(Html.fromHtml("&#x2193;"));
                    CreateTeamActivity.sortBy = "points_asc";

                }

                // The sender is registered for this action too, so its own receiver sorts list2
                // into the same order again and rebuilds the adapter once more. Other registered
                // instances re-sort their own lists to match.
                Intent intent = new Intent("SortBy");
                intent.putExtra("sortBy",CreateTeamActivity.sortBy);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                // Rebuilt right away so this list shows the new order without relying on the
                // broadcast coming back.
                playersList.setAdapter(new PlayerListOversAdapter(context, list, list2, Max_Players, player_position, MaxCredits, SportCategory));

            }
        });


        // Credits header toggle, with the same pattern as points. From "asc" it sorts descending,
        // so credits 7, 9, 8 become 9, 8, 7 and the key becomes "credit_desc".
        credits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                playerIcon.setText("");
                pointsIcon.setText("");

                if (sortByCredit.equals("asc")) {

                    Collections.sort(list2, new Comparator<PlayersGetSet>() {
                        @Override
                        public int compare(PlayersGetSet o1, PlayersGetSet o2) {

                            if (o1.getCredit() > o2.getCredit()) {
                                return -1;
                            } else if (o1.getCredit() < o2.getCredit()){
                                return 1;
                            }else {
                                return 0;
                            }
                        }
                    });

                    sortByCredit = "desc";
                    creditsIcon.setText(Html.fromHtml("&#x2191;"));
                    CreateTeamActivity.sortBy = "credit_desc";

                } else {

                    // Ascending branch, which puts the lowest credit first and stores
                    // "credit_asc".
                    Collections.sort(list2, new Comparator<PlayersGetSet>() {
                        @Override
                        public int compare(PlayersGetSet o1, PlayersGetSet o2) {

                            if (o1.getCredit() < o2.getCredit()) {
                                return -1;
                            } else if (o1.getCredit() > o2.getCredit()){
                                return 1;
                            }else {
                                return 0;
                            }
                        }
                    });

                    sortByCredit = "asc";
                    creditsIcon.setText(Html.fromHtml("&#x2193;"));
                    CreateTeamActivity.sortBy = "credit_asc";

                }

                Intent intent = new Intent("SortBy");
                intent.putExtra("sortBy",CreateTeamActivity.sortBy);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);


                playersList.setAdapter(new PlayerListOversAdapter(context, list, list2, Max_Players, player_position, MaxCredits, SportCategory));


            }
        });

        // Players header: the order is by selection percentage, not by name.
        players.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pointsIcon.setText("");
                creditsIcon.setText("");

                // Direction "a" means the list is currently ascending, so this click sorts by
                // selection percentage descending and stores "z". Any other value, including the
                // initial "z", sorts ascending.
                if (sortBySelection.equals("a")) {

                    Collections.sort(list2, new Comparator<PlayersGetSet>() {
                        @Override
                        public int compare(PlayersGetSet o1, PlayersGetSet o2) {
                            if (o1.getPlayer_selection_percentage() > o2.getPlayer_selection_percentage()) {
                                return -1;
                            } else if (o1.getPlayer_selection_percentage() < o2.getPlayer_selection_percentage()){
                                return 1;
                            }else {
                                return 0;
                            }
                        }
                    });

                    CreateTeamActivity.sortBy = "selectionPercentage_desc";
                    sortBySelection = "z";
                    playerIcon.setText(Html.fromHtml("&#x2191;"));

                } else {

                    // Ascending order, so from the initial "z" the first click lists the
                    // least-selected players first.
                    Collections.sort(list2, new Comparator<PlayersGetSet>() {
                        @Override
                        public int compare(PlayersGetSet o1, PlayersGetSet o2) {
                            if (o1.getPlayer_selection_percentage() < o2.getPlayer_selection_percentage()) {
                                return -1;
                            } else if (o1.getPlayer_selection_percentage() > o2.getPlayer_selection_percentage()){
                                return 1;
                            }else {
                                return 0;
                            }
                        }
                    });

                    CreateTeamActivity.sortBy = "selectionPercentage_asc";
                    sortBySelection = "a";
                    playerIcon.setText(Html.fromHtml("&#x2193;"));

                }

                // Broadcast to every registered instance, this one included, as in the other two
                // handlers.
                Intent intent = new Intent("SortBy");
                intent.putExtra("sortBy",CreateTeamActivity.sortBy);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                playersList.setAdapter(new PlayerListOversAdapter(context, list, list2, Max_Players, player_position, MaxCredits, SportCategory));

            }
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView. A receiver left registered would keep
        // sorting and setting adapters on views that no longer exist, and the next view creation
        // would add a second registration.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }


    /**
     * Applies a sort key chosen by any instance, including this one. It mirrors the branches in
     * onCreateView but reads the key from the intent rather than the static field. It never writes
     * CreateTeamActivity.sortBy or broadcasts, so a received key cannot start another round of
     * broadcasts.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Intents without the extra are ignored entirely, with no re-sort and no adapter
            // rebuild.
            if (intent.hasExtra("sortBy")){

                String sortBy = intent.getStringExtra("sortBy");

                // A key that matches no branch leaves list2 in its current order, but the adapter
                // below is still rebuilt.
                if(sortBy.equals("selectionPercentage_desc")){
                    Collections.sort(list2, new Comparator<PlayersGetSet>() {
                        @Override
                        public int compare(PlayersGetSet o1, PlayersGetSet o2) {
                            if (o1.getPlayer_selection_percentage() > o2.getPlayer_selection_percentage()) {
                                return -1;
                            } else if (o1.getPlayer_selection_percentage() < o2.getPlayer_selection_percentage()){
                                return 1;
                            }else {
                                return 0;
                            }
                        }
                    });

                    pointsIcon.setText("");
                    creditsIcon.setText("");
                    sortBySelection = "z";
                    playerIcon.setText(Html.fromHtml("&#x2191;"));
                }else if(sortBy.equals("selectionPercentage_asc")) {
                    // The swapped operands again give ascending order, as in the matching branch
                    // of onCreateView.
                    Collections.sort(list2, new Comparator<PlayersGetSet>() {
                        @Override
                        public int compare(PlayersGetSet o1, PlayersGetSet o2) {
                            if (o2.getPlayer_selection_percentage() > o1.getPlayer_selection_percentage()) {
                                return -1;
                            } else if (o2.getPlayer_selection_percentage() < o1.getPlayer_selection_percentage()){
                                return 1;
                            }else {
                                return 0;
                            }
                        }
                    });
                    pointsIcon.setText("");
                    creditsIcon.setText("");
                    sortBySelection = "a";
                    playerIcon.setText(Html.fromHtml("&#x2193;"));
                }else if(sortBy.equals("credit_asc")){
                    Collections.sort(list2, new Comparator<PlayersGetSet>() {
                        @Override
                        public int compare(PlayersGetSet o1, PlayersGetSet o2) {

                            if (o1.getCredit() < o2.getCredit()) {
                                return -1;
                            } else if (o1.getCredit() > o2.getCredit()){
                                return 1;
                            }else {
                                return 0;
                            }
                        }
                    });
                    pointsIcon.setText("");
                    playerIcon.setText("");
                    sortByCredit = "asc";
                    creditsIcon.setText(Html.fromHtml("&#x2193;"));
                }else if(sortBy.equals("credit_desc")){
                    Collections.sort(list2, new Comparator<PlayersGetSet>() {
                        @Override
                        public int compare(PlayersGetSet o1, PlayersGetSet o2) {

                            if (o1.getCredit() > o2.getCredit()) {
                                return -1;
                            } else if (o1.getCredit() < o2.getCredit()){
                                return 1;
                            }else {
                                return 0;
                            }
                        }
                    });
                    pointsIcon.setText("");
                    playerIcon.setText("");
                    sortByCredit = "desc";
                    creditsIcon.setText(Html.fromHtml("&#x2191;"));
                }else if(sortBy.equals("points_asc")){
                    Collections.sort(list2, new Comparator<PlayersGetSet>() {
                        @Override
                        public int compare(PlayersGetSet o1, PlayersGetSet o2) {

                            if (o1.getPoints() < o2.getPoints()) {
                                return -1;
                            } else if (o1.getPoints() > o2.getPoints()){
                                return 1;
                            }else {
                                return 0;
                            }
                        }
                    });
                    playerIcon.setText("");
                    creditsIcon.setText("");
                    sortByPoint = "asc";
                    pointsIcon.setText(Html.fromHtml("&#x2193;"));
                }else if(sortBy.equals("points_desc")){
                    Collections.sort(list2, new Comparator<PlayersGetSet>() {
                        @Override
                        public int compare(PlayersGetSet o1, PlayersGetSet o2) {

                            if (o1.getPoints() > o2.getPoints()) {
                                return -1;
                            } else if (o1.getPoints() < o2.getPoints()){
                                return 1;
                            }else {
                                return 0;
                            }
                        }
                    });
                    playerIcon.setText("");
                    creditsIcon.setText("");
                    sortByPoint = "desc";
                    pointsIcon.setText(Html.fromHtml("&#x2191;"));
                }

                // Here context is the onReceive parameter, which shadows the field of the same
                // name. The adapter is rebuilt for every intent that carries the extra, even when
                // the sender was this fragment.
                playersList.setAdapter(new PlayerListOversAdapter(context,list,list2,Max_Players,player_position,MaxCredits,SportCategory));



            }

        }
    };


}
