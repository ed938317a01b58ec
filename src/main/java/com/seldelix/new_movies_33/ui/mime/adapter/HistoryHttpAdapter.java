/*
 * Fills each history row with the path string of its HistoryHttpEntitys item, using one text view;
 * no other field of the item is shown.
 */
package com.seldelix.new_movies_33.ui.mime.adapter;

import android.content.Context;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.entitys.HistoryHttpEntitys;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * describe: 浏览记录
 */
public class HistoryHttpAdapter extends BaseRecylerAdapter<HistoryHttpEntitys> {
    private Context context;

    public HistoryHttpAdapter(Context context, List<HistoryHttpEntitys> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Reads the item from the base adapter's list at bind time, so changes to that list appear
        // only after the adapter is notified.
        holder.setText(R.id.path, mDatas.get(position).getPath());
    }
}
