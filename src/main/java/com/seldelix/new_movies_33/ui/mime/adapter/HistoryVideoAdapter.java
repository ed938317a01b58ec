/*
 * Shows watch-history video rows, each with a name, a Glide thumbnail loaded from the item's path,
 * a time string and a delete button. A delete asks for confirmation first. On confirm, the item
 * leaves both the in-memory list and the database table, and then every row is redrawn.
 */
package com.seldelix.new_movies_33.ui.mime.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lhzgytd.kkysbfq.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldelix.new_movies_33.dao.DatabaseManager;
import com.seldelix.new_movies_33.entitys.HistoryVideoEntitys;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.util.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.List;

/**
 * describe: 浏览记录
 */
public class HistoryVideoAdapter extends BaseRecylerAdapter<HistoryVideoEntitys> {
    private Context context;

    public HistoryVideoAdapter(Context context, List<HistoryVideoEntitys> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        HistoryVideoEntitys model = mDatas.get(position);
        holder.setText(R.id.pathName, mDatas.get(position).getName());

        RoundedImageView movieImg = holder.itemView.findViewById(R.id.pathImg);
        // The placeholder shows until the load finishes. DiskCacheStrategy.ALL keeps both the
        // source and the decoded image in Glide's disk cache.
        Glide.with(context).load(mDatas.get(position).getPath()).priority(Priority.HIGH).placeholder(R.mipmap.aa_sy_ljbf).diskCacheStrategy(DiskCacheStrategy.ALL).into(movieImg);


        holder.setText(R.id.pathTime, mDatas.get(position).getTime());
        ImageView delete = holder.itemView.findViewById(R.id.delete);
        // The listener captures position and model from this bind; the model is what gets deleted
        // from the database.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showConfirmDialog(context, "删除", "是否确定删除当前文件？", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // The list is changed before notifying, and notifyDataSetChanged rebinds
                        // every visible row, so each delete button then captures its new position.
                        mDatas.remove(position);
                        // Removes the stored row through the DAO, using the model captured when
                        // this row was bound.
                        DatabaseManager.getInstance(context).getHistoryVideoDao().delete(model);
                        notifyDataSetChanged();
                        ToastUtil.show("删除成功");
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
    }
}
