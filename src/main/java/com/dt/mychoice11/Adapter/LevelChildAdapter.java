/*
 * Shows one row per object in a JSON array, with its "team" text and its "income" rounded to at
 * most two decimals after a rupee sign.
 */
package com.dt.mychoice11.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.GlobalVariables;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;

public class LevelChildAdapter extends RecyclerView.Adapter<LevelChildAdapter.MatchesViewHolder>{

    Context context;
    JSONArray list;
    GlobalVariables gv;
    String type;

    public LevelChildAdapter(Context context,JSONArray list) {
        this.context = context;
        this.list = list;
        gv = (GlobalVariables) context.getApplicationContext();
    }

    @NonNull
    @Override
    public MatchesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.level_child_list, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MatchesViewHolder holder, int position) {
        // A missing "team" or "income" key is rethrown unchecked, so one malformed entry makes
        // this bind throw.
        String team,income;
        try {
            team = list.getJSONObject(position).getString("team");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        try {
            income = list.getJSONObject(position).getString("income");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        holder.childLevelName.setText(team);
        // Parse the string to a double
        double doubleValue = Double.parseDouble(income);
        // Define the decimal format with precision
        DecimalFormat decimalFormat = new DecimalFormat("#.##"); // Up to two decimal places
        // Format the double value
        String formattedString = decimalFormat.format(doubleValue);

        holder.childLevelAmount.setText("₹ "+formattedString);
    }

    @Override
    public int getItemCount() {
        // Follows the array's current length, read on each call.
        return list.length();
    }

    class MatchesViewHolder extends RecyclerView.ViewHolder {

        TextView childLevelAmount,childLevelName;


        public MatchesViewHolder(@NonNull View itemView) {
            super(itemView);
            childLevelAmount = itemView.findViewById(R.id.childLevelAmount);
            childLevelName = itemView.findViewById(R.id.childLevelName);
        }
    }
}
