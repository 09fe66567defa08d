/*
 * Shows one group of players during team creation and lets the user sort them by points, credits
 * or selection percentage. The sort key is shared through CreateTeamActivity's static sortBy and a
 * local broadcast named "SortBy". A tap calls sendSort, which stores the key, sorts here and
 * broadcasts it; every PlayersFragment with a live view then re-sorts on receipt. onCreateView
 * applies the stored key, so a newly created page matches the others.
 */
package com.dt.mychoice11.Fragment;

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
import com.dt.mychoice11.Adapter.PlayerListAdapter;
import com.dt.mychoice11.Pojo.PlayerPosition;
import com.dt.mychoice11.Pojo.PlayersGetSet;
import com.dt.mychoice11.Pojo.SportsData;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PlayersFragment extends Fragment {

    String TAG = "PlayersFragment";
    TextView playerIcon, pointsIcon, creditsIcon, selectionText;
    LinearLayout players, points, credits;
    ArrayList<PlayerPosition> player_position;
    Context context;
    /**
     * Both lists come from the arguments and both go to the adapter, but only list1 is ever
     * reordered.
     */
    ArrayList<PlayersGetSet> list, list1;
    ListView playersList;
    int MaxCredits, Max_Players;
    SportsData SportCategory;
    String title_text;

    /**
     * Current direction per column; a tap requests the opposite one. Points and credits start at
     * "asc", so their first tap asks for descending. Selection starts at "z", so its first tap
     * sends "selectionPercentage_asc".
     */
    String sortByCredit = "asc";
    String sortByPoint = "asc";
    String sortBySelection = "z";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            list = getArguments().getParcelableArrayList("list");
            list1 = getArguments().getParcelableArrayList("list1");
            title_text = getArguments().getString("text");
            Max_Players = getArguments().getInt("Max_Players");
            MaxCredits = getArguments().getInt("MaxCredits");
            SportCategory = getArguments().getParcelable("SportCategory");
            player_position = getArguments().getParcelableArrayList("player_position");
            // These log calls read list and list1 directly, so both lists are expected whenever
            // arguments exist.
            AppUtils.showLog(TAG, "list size : " + list.size());
            AppUtils.showLog(TAG, "list1 size : " + list1.size());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_players, container, false);
        context = getActivity();
        playersList = view.findViewById(R.id.playersList);
        players = view.findViewById(R.id.players);
        points = view.findViewById(R.id.points);
        credits = view.findViewById(R.id.credits);
        playerIcon = view.findViewById(R.id.playerIcon);
        pointsIcon = view.findViewById(R.id.pointsIcon);
        creditsIcon = view.findViewById(R.id.creditsIcon);
        selectionText = view.findViewById(R.id.selectionText);

        selectionText.setText(title_text);
        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as the view it updates.
        LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver, new IntentFilter("SortBy"));

        // Applies whatever key the activity last stored, so pages created after a sort start out
        // sorted the same way.
        sort(CreateTeamActivity.sortBy);

        points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the reverse of the stored direction. For example, with sortByPoint at
                // "desc" this sends "points_asc".
                sendSort(sortByPoint.equals("asc") ? "points_desc" : "points_asc");
            }
        });

        credits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSort(sortByCredit.equals("asc") ? "credit_desc" : "credit_asc");
            }
        });

        players.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSort(sortBySelection.equals("a") ? "selectionPercentage_desc" : "selectionPercentage_asc");
            }
        });

        return view;
    }

    void sendSort(String sortBy) {
        // Stored in the activity's static field before broadcasting, so fragments created later
        // read the same key in onCreateView.
        CreateTeamActivity.sortBy = sortBy;
        sort(sortBy);
        Intent intent = new Intent("SortBy");
        intent.putExtra("sortBy", sortBy);
        // This instance also receives its own broadcast and sorts again. The result is unchanged
        // because the key is the same and the list is already in that order.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    void sort(final String sortBy) {
        // The key's prefix picks the column and its "_desc" suffix the direction. For example,
        // "credit_desc" selects creditsIcon, sets sortByCredit to "desc" and orders players from
        // highest to lowest credit.
        final boolean desc = sortBy.endsWith("_desc");
        TextView icon;
        if (sortBy.startsWith("selectionPercentage")) {
            icon = playerIcon;
            sortBySelection = desc ? "z" : "a";
        } else if (sortBy.startsWith("credit")) {
            icon = creditsIcon;
            sortByCredit = desc ? "desc" : "asc";
        } else if (sortBy.startsWith("points")) {
            icon = pointsIcon;
            sortByPoint = desc ? "desc" : "asc";
        } else {
            // A key with none of the three prefixes leaves list1 in its current order and the
            // arrows untouched, and only rebuilds the adapter.
            playersList.setAdapter(new PlayerListAdapter(context, list, list1, Max_Players, player_position, MaxCredits, SportCategory));
            return;
        }
        Collections.sort(list1, new Comparator<PlayersGetSet>() {
            @Override
            public int compare(PlayersGetSet o1, PlayersGetSet o2) {
                // The chosen value is compared as a double, and negating the result reverses the
                // order. Collections.sort is stable, so players with equal values keep their
                // previous relative order.
                int c = sortBy.startsWith("credit") ? Double.compare(o1.getCredit(), o2.getCredit())
                        : sortBy.startsWith("points") ? Double.compare(o1.getPoints(), o2.getPoints())
                        : Double.compare(o1.getPlayer_selection_percentage(), o2.getPlayer_selection_percentage());
                return desc ? -c : c;
            }
        });
        // All three arrows are cleared first, so only the active column shows one; one arrow
        // entity marks descending and the other ascending.
        playerIcon.setText("");
        pointsIcon.setText("");
        creditsIcon.setText("");
        icon.setText(Html.fromHtml(desc ? "&#x2191;" : "&#x2193;"));
        playersList.setAdapter(new PlayerListAdapter(context, list, list1, Max_Players, player_position, MaxCredits, SportCategory));
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    /**
     * Broadcasts without a sortBy extra are ignored. Otherwise column and direction are handled by
     * sort exactly as for a local tap.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("sortBy")) {
                sort(intent.getStringExtra("sortBy"));
            }
        }
    };
}
