/*
 * Renders one list of transaction rows, each showing the type, date and time, rupee amount and a
 * pending label driven by the payment status. TransactionDateAdapter creates one of these for each
 * date group and sets it as the nested list's adapter, giving it that group's entries.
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

import com.dt.mychoice11.Pojo.TransactionGetSet;
import com.dt.mychoice11.R;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.MyViewHolder> {


    ArrayList<TransactionGetSet> list;
    Context context;

    public TransactionAdapter(Context context, ArrayList<TransactionGetSet> transactionGetSets) {
        this.context = context;
        this.list = transactionGetSets;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_layout, parent, false);
        return new MyViewHolder(v);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.TypeTV.setText(list.get(position).getType());
        holder.DataAndTimeTV.setText(list.get(position).getDateTime());
        // A rupee sign and a space are placed before the amount, so 250 shows as "₹ 250".
        holder.RsTV.setText("₹ "+list.get(position).getAmount());
        // A payment status of 0 sets the label to "Pending" and makes it visible. Any other status
        // hides the label.
        if(list.get(position).getPaymentStatus()==0){
            holder.statusTr.setText("Pending");
            holder.statusTr.setVisibility(View.VISIBLE);
        } else {
            // Both branches set the visibility, so a recycled row that showed Pending does not
            // keep the label for a settled transaction. GONE also frees the label's space.
            holder.statusTr.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * statusTr is the only view here whose visibility changes between binds.
         */
        TextView TypeTV,DataAndTimeTV,RsTV,statusTr;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            TypeTV = itemView.findViewById(R.id.typeTV);
            DataAndTimeTV = itemView.findViewById(R.id.DataAndTimeTV);
            RsTV = itemView.findViewById(R.id.RsTV);
            statusTr = itemView.findViewById(R.id.statusTr);
        }
    }
}
