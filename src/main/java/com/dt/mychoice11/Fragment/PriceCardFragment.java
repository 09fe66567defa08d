/*
 * Displays a list of price-card entries, passed in the arguments, in a vertical RecyclerView
 * through PriceCardAdapter.
 */
package com.dt.mychoice11.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dt.mychoice11.Adapter.PriceCardAdapter;
import com.dt.mychoice11.Pojo.priceCardGetSet;
import com.dt.mychoice11.databinding.FragmentPriceCardBinding;

import java.util.ArrayList;

public class PriceCardFragment extends Fragment {

    /**
     * Starts as an empty list and is replaced only when the argument is present and non-null, so
     * the adapter never receives a null list from here.
     */
    ArrayList<priceCardGetSet> price_list = new ArrayList<>();

    public PriceCardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is fetched twice: once to test for null and again to keep it.
        if (getArguments() != null && getArguments().getParcelableArrayList("price_list") != null) {
            price_list = getArguments().getParcelableArrayList("price_list");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPriceCardBinding binding = FragmentPriceCardBinding.inflate(inflater, container, false);
        binding.priceCardRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.priceCardRV.setAdapter(new PriceCardAdapter(getActivity(), price_list));
        return binding.getRoot();
    }
}
