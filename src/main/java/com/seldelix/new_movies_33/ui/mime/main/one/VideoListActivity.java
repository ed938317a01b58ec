/*
 * Shows videos kept in the local database in a two-column grid. The first time the "one"
 * preference is false, videos found by FileManager are inserted into the database and the flag is
 * set. After that, every launch reads only the database. Tapping a video opens VideoShowActivity
 * with index 1, which plays the file and records a history entry.
 */
package com.seldelix.new_movies_33.ui.mime.main.one;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.dao.DatabaseManager;
import com.seldelix.new_movies_33.databinding.ActivityVideoListBinding;
import com.seldelix.new_movies_33.entitys.VideoBean;
import com.seldelix.new_movies_33.ui.mime.adapter.VideoAdapter;
import com.seldelix.new_movies_33.utils.FileManager;
import com.seldelix.new_movies_33.utils.SPutils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.VTBApplication;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity<ActivityVideoListBinding, BasePresenter> {
    private VideoAdapter videoAdapter;
    private MutableLiveData<List<VideoBean>> dataList = new MutableLiveData<>(new ArrayList<>());

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ic_back) {
            finish();
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Each new value replaces the adapter's contents, and videoAdapter must already be built
        // by initView.
        dataList.observe(this, new Observer<List<VideoBean>>() {
            @Override
            public void onChanged(List<VideoBean> videoBeans) {
                videoAdapter.addAllAndClear(videoBeans);
            }
        });
    }

    @Override
    public void initView() {
        boolean oneQY = SPutils.getBoolean("one", false);
        // Once the flag is true, later launches skip the scan and show only what the database
        // already holds.
        if (!oneQY) {
            List<VideoBean> videos = FileManager.getInstance(VTBApplication.context).getVideos();
            DatabaseManager.getInstance(VTBApplication.context).getVideoDao().insertAll(videos);
            // The flag is written only after insertAll returns, so if the insert throws, the next
            // launch scans again.
            SPutils.putBoolean("one", true);
        }
        List<VideoBean> vp = DatabaseManager.getInstance(mContext).getVideoDao().getAll();
        // The value is set before the adapter exists, so the adapter gets its first list directly
        // from getValue.
        dataList.setValue(vp);
        videoAdapter = new VideoAdapter(mContext, dataList.getValue(), R.layout.rec_item_video);
        binding.videoRec.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.videoRec.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<VideoBean>() {
            @Override
            public void onItemClick(View v, int pos, VideoBean data) {
                Intent intent = new Intent(mContext, VideoShowActivity.class);
                intent.putExtra("path", data.getPath());
                intent.putExtra("name", data.getName());
                // Index 1 makes VideoShowActivity play the local file and store a type-2 history
                // record.
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

}
