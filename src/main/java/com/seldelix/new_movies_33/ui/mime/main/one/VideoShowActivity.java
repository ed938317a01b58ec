/*
 * Plays one video chosen by the "index" extra. For index 1 or 3 the "path" extra is a local file,
 * shown under its "name" with a first-frame thumbnail, and index 1 also writes a type-2 history
 * record. Any other index, including a missing extra that reads as 0, treats the path as a network
 * address. That address is played through the URL that App's helper returns, started at once, and
 * saved both as an HTTP history record and as a type-1 history record. Back presses go to the
 * player first, and all players are released when the activity pauses.
 */
package com.seldelix.new_movies_33.ui.mime.main.one;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.common.App;
import com.seldelix.new_movies_33.dao.DatabaseManager;
import com.seldelix.new_movies_33.databinding.ActivityVideoShowBinding;
import com.seldelix.new_movies_33.entitys.HistoryHttpEntitys;
import com.seldelix.new_movies_33.entitys.HistoryVideoEntitys;
import com.seldelix.new_movies_33.utils.VTBTimeUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.util.Date;

public class VideoShowActivity extends BaseActivity<ActivityVideoShowBinding, BasePresenter> {
    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void initView() {
        int index = 0;
        Intent intent = getIntent();
        // A missing extra falls back to 0 and takes the network branch.
        index = intent.getIntExtra("index", 0);
        if (index == 1 || index == 3) {
            String path = intent.getStringExtra("path");
            String name = intent.getStringExtra("name");
            binding.mJC.setUp(path, 0, name);
            // frame(0L) asks Glide for the video frame at time 0 as the thumbnail, cropped to fill
            // the view.
            Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().frame(0L).centerCrop()).load(path).into(binding.mJC.thumbImageView);
            if (index == 1) {
                HistoryVideoEntitys historyVideoEntitys = new HistoryVideoEntitys();
                // Stored as a text timestamp such as "2024-01-31 18:05:09".
                String dataTime = VTBTimeUtils.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss");
                historyVideoEntitys.setName(name);
                historyVideoEntitys.setPath(path);
                historyVideoEntitys.setTime(dataTime);
                historyVideoEntitys.setType(2);
                DatabaseManager.getInstance(mContext).getHistoryVideoDao().insert(historyVideoEntitys);
            }

        } else {
            Toast.makeText(mContext, "正在加载，请稍等...", Toast.LENGTH_LONG).show();
            String path = intent.getStringExtra("path");
            // Playback uses the URL returned by the helper, while the thumbnail is still loaded
            // from the original path.
            String proxyUrl = App.getHelper(mContext).getProxyUrl(path);
            binding.mJC.setUp(proxyUrl, 0, "网络视频");
            binding.mJC.startVideo();
            Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().frame(0L).centerCrop()).load(path).into(binding.mJC.thumbImageView);
            //保存历史记录
            HistoryHttpEntitys historyHttpEntitys = new HistoryHttpEntitys();
            historyHttpEntitys.setPath(path);
            DatabaseManager.getInstance(mContext).getHistoryHttpDao().insert(historyHttpEntitys);

            HistoryVideoEntitys historyVideoEntitys = new HistoryVideoEntitys();
            String dataTime = VTBTimeUtils.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss");
            // No title comes with a network video, so the path also serves as its name.
            historyVideoEntitys.setName(path);
            historyVideoEntitys.setPath(path);
            historyVideoEntitys.setTime(dataTime);
            historyVideoEntitys.setType(1);
            DatabaseManager.getInstance(mContext).getHistoryVideoDao().insert(historyVideoEntitys);
        }
        CoreManager.getInstance().attach(this);
    }

    @Override
    public void onBackPressed() {

        // When the player takes the back press, it returns true and the activity stays open;
        // otherwise the normal back handling closes the activity.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_show);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause keeps playback from going on after the activity leaves
        // the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

}
