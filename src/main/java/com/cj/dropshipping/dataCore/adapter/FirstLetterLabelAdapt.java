/*
 * Mimics a list adapter over a plain LinearLayout: initView inflates one label row per string,
 * binds its text, stores the position as the view's tag and routes clicks to this object. onClick
 * turns the tag back into a position and calls onItemClick, an empty hook for subclasses.
 * setLabels only swaps the list, and the rows change once notifyDataSetChanged rebuilds them.
 */
package com.cj.dropshipping.dataCore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cj.dropshipping.R;

import java.util.ArrayList;
import java.util.List;

public class FirstLetterLabelAdapt implements View.OnClickListener {
    private List<MyViewHolder> viewHolders;
    private List<String> labels;
    private LinearLayout baseLayout;
    private Context mContext;

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public List<String> getLabels() {
        return labels;
    }

    public FirstLetterLabelAdapt(Context mContext, LinearLayout baseLayout, List<String> labels) {
        this.mContext = mContext;
        this.baseLayout = baseLayout;
        this.labels = labels;
        // A null list becomes empty, so getItemCount and initView work without labels.
        if (this.labels == null)
            this.labels = new ArrayList<>();
        viewHolders = new ArrayList<>();
        initView();
    }

    public void initView() {
        // Without a layout there is nothing to build, and the holder list stays empty.
        if (baseLayout != null) {
            baseLayout.removeAllViews();
            // holders must match the views currently shown
            viewHolders.clear();
            for (int i = 0; i < getItemCount(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_first_letter_label, baseLayout, false);
                MyViewHolder viewHolder = new MyViewHolder(view);
                viewHolders.add(viewHolder);
                baseLayout.addView(view);
                onBindViewHolder(viewHolder, i);
            }
            baseLayout.requestLayout();
        }
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.labelName.setText(labels.get(position));
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    public int getItemCount() {
        return labels.size();
    }

    public void notifyDataSetChanged() {
        initView();
    }


    /**
     * The position argument is not used: every holder is rebound from labels, which needs
     * viewHolders to have at least as many entries as labels, that is, the rows were built after
     * the last setLabels.
     */
    public void setPositionDataNotifyChanged(int position) {
        if (getItemCount()>0){
            for (int i = 0; i < getItemCount(); i++) {
                onBindViewHolder(viewHolders.get(i), i);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only a view with id firstLetterNameLayout that carries a position tag counts as a label
        // tap; the tag is the Integer set in onBindViewHolder.
        if (v.getId() == R.id.firstLetterNameLayout && v.getTag() != null) {
            onItemClick((Integer) v.getTag());
        }
    }


    public void onItemClick(int position) {
    }

    class MyViewHolder {
        private View itemView;
        private TextView labelName;

        public MyViewHolder(View itemView) {
            labelName = itemView.findViewById(R.id.firstLetterNameView);
            this.itemView = itemView;
        }
    }
}
