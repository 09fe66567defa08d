/*
 * Shows a row of banner images. Each row inflates banner_item, and Picasso loads the entry's image
 * URL into that row's ImageView.
 */
package com.dt.mychoice11.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Pojo.bannersGetSet;
import com.dt.mychoice11.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SlideBannerAdapter extends RecyclerView.Adapter<SlideBannerAdapter.BannerViewHolder> {

    private Context context;
    private ArrayList<bannersGetSet> list;

    public SlideBannerAdapter(Context context, ArrayList<bannersGetSet> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's, and passes
        // attachToRoot false so RecyclerView can attach the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BannerViewHolder holder, final int position) {
        // Picasso replaces any pending request on the same recycled ImageView, so a fast scroll
        // does not leave an older banner in a reused row.
        Picasso.get().load(list.get(position).getImage()).into(holder.imgFlag);

    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor would throw here on the first layout.
        return list.size();
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imgFlag;

        public BannerViewHolder(View itemView) {
            super(itemView);

            imgFlag = itemView.findViewById(R.id.imageView);
        }


    }
}
