/*
 * Builds the "more" menu screen and wires each row to a destination. Two rows share one listener
 * that swaps a points-system fragment into a container. Two rows open web pages in an external
 * viewer, and three rows start separate activities. The binding is a local variable, so nothing
 * outlives the returned view.
 */
package com.dt.mychoice11.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dt.mychoice11.Activity.ReferEarnActivity;
import com.dt.mychoice11.R;
import com.dt.mychoice11.StaticPages.HelpSupportActivity;
import com.dt.mychoice11.StaticPages.TicketsActivity;
import com.dt.mychoice11.databinding.FragmentMoreBinding;

public class MoreFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMoreBinding binding = FragmentMoreBinding.inflate(inflater, container, false);
        // The points-system and how-to-play rows share this listener, so both open the same
        // fragment. Adding the transaction to the back stack lets Back return to this menu.
        View.OnClickListener pointsSystem = v -> getParentFragmentManager().beginTransaction()
                .replace(R.id.fragment_container2, new ClassicPointsSystemFragment())
                .addToBackStack(null)
                .commit();
        binding.pointsSystem.setOnClickListener(pointsSystem);
        binding.howToPlay.setOnClickListener(pointsSystem);
        // ACTION_VIEW with a web URI hands the page to whichever installed app handles it, so this
        // screen never renders the page itself.
        binding.privacyPolicy.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://fantasy-app.example/privacy-policy.html"))));
        binding.terms.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://fantasy-app.example/terms.html"))));
        binding.referEarnLL.setOnClickListener(v -> startActivity(new Intent(getActivity(), ReferEarnActivity.class)));
        binding.support.setOnClickListener(v -> startActivity(new Intent(getActivity(), HelpSupportActivity.class)));
        binding.ticket.setOnClickListener(v -> startActivity(new Intent(getActivity(), TicketsActivity.class)));
        return binding.getRoot();
    }
}
