/*
 * Binds VideoBean items to rows. Each row shows the duration as mm:ss, a Glide thumbnail loaded
 * from the item's path, and the item's name.
 */
package com.seldelix.new_movies_33.ui.mime.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lhzgytd.kkysbfq.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldelix.new_movies_33.entitys.VideoBean;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoAdapter extends BaseRecylerAdapter<VideoBean> {
    private Context context;

    public VideoAdapter(Context context, List<VideoBean> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder helper, int position) {
        helper.setText(R.id.duration, formatDuration(mDatas.get(position).getDuration()));
        RoundedImageView videoImg = helper.itemView.findViewById(R.id.videoImg);
        Glide.with(context).load(mDatas.get(position).getPath()).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).into(videoImg);
        helper.setText(R.id.videoName, mDatas.get(position).getName());
    }

    // formats a duration in milliseconds as mm:ss
    public String formatDuration(long duration) {
        // Each conversion truncates. For example, 125999 ms gives 125 s, which is 2 minutes with 5
        // seconds left, shown as 02:05.
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(duration);
        long minutes = TimeUnit.SECONDS.toMinutes(totalSeconds);
        long remainingSeconds = totalSeconds - TimeUnit.MINUTES.toSeconds(minutes);
        // Minutes are not split into hours, so 3723000 ms shows 62:03. The %02d format only pads,
        // so three-digit minutes print in full. String.format uses the default locale.
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }
}
