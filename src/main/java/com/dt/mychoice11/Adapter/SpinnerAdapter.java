/*
 * Adapter that shows a fixed String array as one TextView per entry, using each entry's index as
 * its id.
 */
package com.dt.mychoice11.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dt.mychoice11.databinding.SpinnerTextBinding;

public class SpinnerAdapter extends BaseAdapter implements android.widget.SpinnerAdapter {
    Context context;
    String[] list;

    public SpinnerAdapter(Context context, String[] list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A given convertView is reused by casting it back to the TextView root that
        // SpinnerTextBinding inflates; only its text is reset for the new position.
        TextView text = convertView == null ? SpinnerTextBinding.inflate(LayoutInflater.from(context), parent, false).getRoot() : (TextView) convertView;
        text.setText(list[position]);
        return text;
    }
}
