/*
 * Shows a fixed array of text labels as a RecyclerView list of rows, each pairing a TextView with
 * a CheckBox. onCreateViewHolder inflates the row layout and wraps it in MyViewHolder, which keeps
 * the shared click listener. onBindViewHolder fills in the label, sets the box to the adapter's
 * checked value and records the row's position. A tap anywhere on a row reports that position to
 * the listener and then flips the box.
 */
package com.telrofen.welcome_sdk.commons.ui.checkbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.R;

public class CheckboxRecyclerViewAdapter extends RecyclerView.Adapter {

    private final String[] labels;
    private final CheckboxRecyclerViewClickListener clickListener;
    /**
     * Always false after construction, so every bind unchecks the box, and a recycled row does not
     * carry over a toggle made on an earlier item.
     */
    private final boolean checked;

    public CheckboxRecyclerViewAdapter(String[] labels, CheckboxRecyclerViewClickListener clickListener) {
        this.labels = labels;
        this.clickListener = clickListener;
        this.checked = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    private MyViewHolder createHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.onboard_sdk_checkbox_list_item, parent, false);
        return new MyViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyViewHolder) holder, position);
    }

    private void bindHolder(MyViewHolder holder, int position) {
        holder.titleView.setText(labels[position]);
        holder.checkBox.setChecked(checked);
        // Refreshed on every bind because RecyclerView reuses holders for other positions, and
        // onClick reports whatever index was stored last.
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public CheckBox checkBox;
        public int position;

        private final CheckboxRecyclerViewClickListener clickListener;

        public MyViewHolder(View itemView, CheckboxRecyclerViewClickListener clickListener) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text);
            checkBox = itemView.findViewById(R.id.checkbox);
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            clickListener.onClick(view, position);
            // The listener runs before the toggle, so reading the box inside the listener gives
            // the state from before the tap.
            checkBox.toggle();
        }
    }
}
