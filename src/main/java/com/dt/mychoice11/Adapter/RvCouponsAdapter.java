/*
 * Shows offers as coupon rows, each with an Apply button. The id of the applied coupon is stored
 * through UserSessionManager, and every bind reads it back and compares it with the row's id, so
 * the stored id decides which row reads "Applied". appliedPosition remembers the row last bound or
 * clicked as applied, so that a click can refresh both the old row and the new row. The optional
 * listener is then told the new id.
 */
package com.dt.mychoice11.Adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Pojo.Offer;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.dt.mychoice11.databinding.RvOffersItemListBinding;

import java.util.List;

public class RvCouponsAdapter extends RecyclerView.Adapter<RvCouponsAdapter.MyViewHolder> {
    private UserSessionManager sessionManager;
    private final List<Offer> couponList;
    /**
     * Stays NO_POSITION until a bind finds the saved coupon or a click picks one. A click uses it
     * to find the row that must be redrawn.
     */
    private int appliedPosition = RecyclerView.NO_POSITION;

    public void setOnAppliedCouponChangeListener(OnAppliedCouponChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setOnAppliedCouponChangeListener is called. The click handler checks for null, so
     * clicks still work without a listener.
     */
    private OnAppliedCouponChangeListener listener;

    public interface OnAppliedCouponChangeListener {
        void onCouponApplied(String couponId);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final RvOffersItemListBinding binding;

        public MyViewHolder(RvOffersItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public RvCouponsAdapter(List<Offer> couponList) {
        this.couponList = couponList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RvOffersItemListBinding binding = RvOffersItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Reads the item at the holder's current adapter position, so position and the holder must
        // agree when this runs.
        Offer currentItem = couponList.get(holder.getAdapterPosition());
        holder.binding.tvDeposit.setText(currentItem.getTitle());
        // The value is placed in front of fixed text, so a user time of 3 shows "3 Days Left".
        holder.binding.tvDaysLeft.setText(currentItem.getUserTime()+" Days Left" );
        holder.binding.tvMaxBonus.setText(String.valueOf(currentItem.getMaxAmount()));

        // A new session manager is built on every bind and captured by the click lambda below,
        // which writes the chosen id through it.
        UserSessionManager sessionManager = new UserSessionManager(holder.itemView.getContext());
        String savedCouponId = sessionManager.getAppliedCouponId();

        // If no coupon id is saved, equals gets null and returns false, so every row shows Apply.
        // A row whose own id is null would throw here.
        if (currentItem.getId().equals(savedCouponId)) {
            appliedPosition = holder.getAdapterPosition();
            holder.binding.tvApply.setText("Applied");
            holder.binding.applyBtn.setEnabled(false); // Disable the button since it's already applied
        } else {
            holder.binding.tvApply.setText("Apply");
            holder.binding.applyBtn.setEnabled(true); // Enable the button for other items
        }

        // The position is read again at click time because the bound position can be stale after
        // items move. NO_POSITION means the holder no longer shows an item, and the click is
        // ignored.
        holder.binding.applyBtn.setOnClickListener(view -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // Save the applied coupon ID to UserSessionManager
                sessionManager.setAppliedCouponId(currentItem.getId());

                // Update the last applied position and notify changes for the previously applied and newly applied items
                int previousAppliedPosition = appliedPosition;
                appliedPosition = adapterPosition;
                // The new id is saved before these notifications, so the rebinds compare against
                // it. The old row's label goes back to Apply and the new row reads Applied. For
                // example, moving the choice from row 2 to row 5 refreshes only rows 2 and 5.
                if (previousAppliedPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(previousAppliedPosition);
                }
                notifyItemChanged(appliedPosition);

                // Trigger the callback method on the activity to handle the applied coupon change
                if (listener != null) {
                    // The listener runs after the id is saved and both rows are queued for redraw,
                    // so it sees the stored id already updated.
                    listener.onCouponApplied(currentItem.getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return couponList.size();
    }
}
