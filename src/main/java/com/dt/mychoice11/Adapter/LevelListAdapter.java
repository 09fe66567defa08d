/*
 * Expandable list with a fixed fifteen groups, "Level 1" to "Level 15", each holding one child
 * that hosts a nested RecyclerView of LevelChildAdapter rows. Only groups below length read data:
 * group i takes its header amount from the "totalAmount" of list object i and its child rows from
 * that object's "levelData" array. Groups at or past length show only their label. length is used
 * as the count of filled entries, so a value above the array's size makes getJSONObject throw for
 * the extra groups.
 */
package com.dt.mychoice11.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.R;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;

public class LevelListAdapter extends BaseExpandableListAdapter {

    Context context;
    JSONArray list;
    int length;
    public LevelListAdapter(Context context,JSONArray list,int length){
        this.context=context;
        this.list=list;
        this.length=length;
    }

    @Override
    public int getGroupCount() {
        // Always fifteen levels, whatever the size of the list.
        return 15;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per group, and that child is the whole nested list for the level.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Group and child objects and ids are not used; both views are built straight from the
        // JSON array by position.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A fresh view is inflated on every call and convertView is not reused, so no state
        // carries over between groups.
        View groupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.level_parent, null);

        TextView mItemLevelCount = groupView.findViewById(R.id.levelcount);
        TextView mItemLevelAmount = groupView.findViewById(R.id.LevelAmount);

        // Positions are 0-based, so group 0 is labelled "Level 1".
        mItemLevelCount.setText("Level "+(groupPosition+1));

        ImageView img = groupView.findViewById(R.id.icon);


        // Example: with length 3, groups 0 to 2 get an amount, arrow and background, while groups
        // 3 to 14 keep the layout's defaults.
        if(length>groupPosition){
            String totalAmount;
            try {
                // A missing "totalAmount" is rethrown unchecked and stops the header from being
                // built.
                totalAmount = list.getJSONObject(groupPosition).getString("totalAmount");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            // Parse the string to a double
            double doubleValue = Double.parseDouble(totalAmount);
            // Define the decimal format with precision
            DecimalFormat decimalFormat = new DecimalFormat("#.##"); // Up to two decimal places
            // Format the double value
            String formattedString = decimalFormat.format(doubleValue);

            mItemLevelAmount.setText("₹ "+formattedString);

            // Both colours share the RGB part and differ only in the alpha byte: 80 gives a
            // half-transparent tint when expanded, and 00 makes the collapsed header fully
            // transparent.
            if (isExpanded) {
                img.setImageResource(R.drawable.ic_up);
                groupView.setBackgroundColor(Color.parseColor("#8012408A"));
            } else {
                img.setImageResource(R.drawable.ic_down);
                groupView.setBackgroundColor(Color.parseColor("#0012408A"));
            }
        }

        return groupView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View childView = inflater.inflate(R.layout.level_child, null);

        RecyclerView mRecyclerView = childView.findViewById(R.id.levellistchild);

        JSONArray childListData = null;

        if(length>groupPosition){

            // Unlike the header, a missing "levelData" is only logged, leaving childListData null.
            try {
                childListData = list.getJSONObject(groupPosition).getJSONArray("levelData");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A null or empty level gets no adapter, so its nested list shows no rows.
            if (!(childListData == null || childListData.length() <= 0)) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                mRecyclerView.setAdapter(new LevelChildAdapter(context, childListData));
            }
        }
        return childView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable, so no child-click handling runs for the nested list.
        return false;
    }
}
