/*
 * Inflates the fragment_kabaddi layout with no content set from code; anything it shows is defined
 * in the layout itself.
 */
package com.dt.mychoice11.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dt.mychoice11.R;

public class KabaddiFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kabaddi, container, false);
    }
}
