/*
 * Shows RewardItem rows in a RecyclerView. b(ViewGroup,int) inflates custom_reward_layout into a
 * RewardViewHolder that caches its four text views, and b(c0,int) copies the item's name, unit
 * texts and status into them, coloring the status from the item's colorCode. a() returns the
 * list's size. The constructor's context is not kept.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.peldeto.digionplanet.R;

import app.model.RewardItem;

import java.util.List;

public class RewardAdapter extends RecyclerView.f {
    public class RewardViewHolder extends RecyclerView.c0 {
        public TextView rewardName;
        public TextView directUnit;
        public TextView teamUnit;
        public TextView targetStatus;

        public RewardViewHolder(android.view.View view) {
            super(view);
            rewardName = view.findViewById(R.id.reward_name);
            directUnit = view.findViewById(R.id.direct_unit);
            teamUnit = view.findViewById(R.id.team_unit);
            targetStatus = view.findViewById(R.id.target_status);
        }
    }

    /**
     * The list is stored by reference, so later edits by the caller appear on the next count or
     * bind.
     */
    public List<RewardItem> items;

    public RewardAdapter(Context applicationContext, List<RewardItem> src) {
        this.items = src;

    }

    @Override
    public RecyclerView.c0 b(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_reward_layout,viewGroup,false);
        return new RewardViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void b(RecyclerView.c0 holder, int position) {
        RewardViewHolder viewHolder =(RewardViewHolder) holder;
        RewardItem item=items.get(position);
        viewHolder.rewardName.setText(item.name);
        viewHolder.directUnit.setText(item.directUnit);
        viewHolder.teamUnit.setText(item.teamUnit);
        // Color.parseColor expects a string such as "#FF0000"; a value like "FF0000" throws
        // IllegalArgumentException and a null throws, so colorCode must be valid for every item.
        viewHolder.targetStatus.setTextColor(Color.parseColor(item.colorCode));
        viewHolder.targetStatus.setText(item.status);
    }

    @Override
    public int a() {
        return items.size();
    }


}
