/*
 * Binds MoviesEntity items to movie rows. It strips bracket and quote wrapping from the title and
 * content before showing them, and loads the cover image with Glide.
 */
package com.seldelix.new_movies_33.ui.mime.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lhzgytd.kkysbfq.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldelix.new_movies_33.entitys.MoviesEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MovieAdapter extends BaseRecylerAdapter<MoviesEntity> {
    private Context context;

    public MovieAdapter(Context context, List<MoviesEntity> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int position) {
        MoviesEntity model = mDatas.get(position);
        // strip the raw JSON-like wrapping around title and content
        helper.setText(R.id.movieName,model.getTitle().replace("['","").replace("']",""));
        // Quotes are removed first so that the marker can then match. Traced: [{type: 1,
        // ct:"Plot"}] becomes [{type: 1, ct:Plot}], then Plot}], then Plot.
        helper.setText(R.id.movieCon,model.getContent().replace("\"","").replace("[{type: 1, ct:","").replace("}]",""));
        RoundedImageView movieImg = helper.itemView.findViewById(R.id.movieImg);
        Glide.with(context).load(model.getCover_img()).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(movieImg);

    }
}
