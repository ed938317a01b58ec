/*
 * Binds PrivateDataBean items, choosing by each item's type which views to fill. For a photo, the
 * path is loaded into the photo view. For any other type, the path is loaded into the video view
 * and the name is shown as well. Every load runs through Glide at high priority with full disk
 * caching.
 */
package com.seldelix.new_movies_33.ui.mime.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lhzgytd.kkysbfq.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldelix.new_movies_33.entitys.PrivateDataBean;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class PrivateDataAdapter extends BaseRecylerAdapter<PrivateDataBean> {
    private Context context;

    public PrivateDataAdapter(Context context, List<PrivateDataBean> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int position) {
        // type 1 is a photo, anything else a video
        if (mDatas.get(position).getType()==1){
            RoundedImageView photoImg = helper.itemView.findViewById(R.id.photoImg);
            Glide.with(context).load(mDatas.get(position).getPath()).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(photoImg);
        }else {
            // The row must contain both videoImg and videoName for every item whose type is not 1.
            RoundedImageView videoImg = helper.itemView.findViewById(R.id.videoImg);
            Glide.with(context).load(mDatas.get(position).getPath()).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(videoImg);
            helper.setText(R.id.videoName,mDatas.get(position).getName());

        }
    }

    /**
     * Delegates unchanged to the base adapter, so rows are created exactly as it builds them.
     */
    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
