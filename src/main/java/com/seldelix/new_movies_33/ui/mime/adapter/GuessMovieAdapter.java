/*
 * Binds GuessEntity items to rows. Each row shows a 1-based position number when its item is
 * unlocked, and a lock image when it is locked.
 */
package com.seldelix.new_movies_33.ui.mime.adapter;

import android.content.Context;
import android.view.View;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.entitys.GuessEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class GuessMovieAdapter extends BaseRecylerAdapter<GuessEntity> {
    private Context context;

    public GuessMovieAdapter(Context context, List<GuessEntity> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        GuessEntity model = mDatas.get(position);
        // The position is zero-based, so the first row reads 1 and the tenth reads 10.
        holder.setText(R.id.tv, String.valueOf(position+1));
        // unlocked items show their number, locked items show the lock icon
        holder.getTextView(R.id.tv).setVisibility(model.isUnlock() ? View.VISIBLE : View.INVISIBLE);
        // INVISIBLE rather than GONE keeps the space of both views, so the row layout does not
        // shift when the flag flips.
        holder.getImageView(R.id.iv).setVisibility(model.isUnlock() ? View.INVISIBLE : View.VISIBLE);
    }
}
