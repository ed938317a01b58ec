/*
 * Shows one movie passed under the extra key "data". Its cover is loaded with Glide, its content
 * and title have their list-style wrappers stripped before display, and an ad is shown in a
 * container. The back button closes the screen.
 */
package com.seldelix.new_movies_33.ui.mime.main.movies;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.databinding.ActivityMoviesShowBinding;
import com.seldelix.new_movies_33.entitys.MoviesEntity;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class MoviesShowActivity extends BaseActivity<ActivityMoviesShowBinding, BasePresenter> {
    private Bundle bundle;
    @Override
    public void initView() {
        bundle = getIntent().getExtras();
        MoviesEntity movie = (MoviesEntity) bundle.getSerializable("data");
        Glide.with(mContext).load(movie.getCover_img()).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(binding.mhImg);
        // Quotes are removed first so the quote-free prefix can match. For example [{"type": 1,
        // "ct":"Plot"}] becomes [{type: 1, ct:Plot}] and then Plot. With any other spacing, parts
        // of the wrapper stay in the text.
        String content = movie.getContent().replace("\"","").replace("[{type: 1, ct:","")
                .replace("}]","");
        // Removes a [' '] wrapper, so ['Title'] shows as Title. Text without the wrapper passes
        // through unchanged.
        String title = movie.getTitle().replace("['","").replace("']","");
        binding.mhCon.setText(content);
        binding.mhTit.setText(title);

        AdManager.getInstance().showAd(this,binding.container5);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId()==R.id.ic_back){
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_movies_show);
        // On API 21 and above the layout extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
