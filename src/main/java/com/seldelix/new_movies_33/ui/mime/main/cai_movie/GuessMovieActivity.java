/*
 * One level of the movie-guessing game, received as the "data" extra. The title shows the level's
 * place in the id-ordered list from GuessDao. A correct answer sets the next level's unlock flag
 * in the database and closes the screen. The list screen reloads on resume and so shows the
 * change.
 */
package com.seldelix.new_movies_33.ui.mime.main.cai_movie;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.dao.GuessDao;
import com.seldelix.new_movies_33.dao.DatabaseManager;
import com.seldelix.new_movies_33.databinding.ActivityGuessMovieBinding;
import com.seldelix.new_movies_33.entitys.GuessEntity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.ToastUtil;

import java.util.List;

public class GuessMovieActivity extends BaseActivity<ActivityGuessMovieBinding, BasePresenter> {
    private GuessEntity level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_guess_movie);
    }

    @Override
    public void initView() {
        // The extra must be a GuessEntity. If it is missing, level is null and the next lines
        // throw.
        level = (GuessEntity) getIntent().getSerializableExtra("data");
        List<GuessEntity> all = DatabaseManager.getInstance(mContext).getGuessDao().getAll();
        // Position plus one. The third row (index 2) shows 第3关, and an id absent from the list
        // gives -1 + 1 = 0.
        binding.tvTitle.setText("第" + (indexOf(all) + 1) + "关");
        binding.tvHint.setText(level.getContent());
        Glide.with(mContext).load(level.getCover_img()).into(binding.ivCover);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.btn_submit:
                // The trimmed input must equal the title exactly, case included. "  Title "
                // matches "Title", but "title" does not.
                if (!binding.etAnswer.getText().toString().trim().equals(level.getTitle())) {
                    ToastUtil.show("回答错误，再想想");
                    break;
                }
                GuessDao dao = DatabaseManager.getInstance(mContext).getGuessDao();
                // The list is read again from the database, so the next row is taken from the
                // current stored rows.
                List<GuessEntity> all = dao.getAll();
                int next = indexOf(all) + 1;
                // With 10 levels, answering index 9 gives next = 10, which is not below 10, so the
                // game counts as cleared. An unmatched level gives next = 0 and re-unlocks the
                // first row.
                if (next < all.size()) {
                    all.get(next).setUnlock(true);
                    dao.update(all.get(next));
                    ToastUtil.show("回答正确，已解锁下一关");
                } else {
                    ToastUtil.show("回答正确，已通关");
                }
                finish();
                break;
        }
    }

    private int indexOf(List<GuessEntity> all) {
        for (int i = 0; i < all.size(); i++) {
            // Matches by id, because the rows from getAll are new objects and are never the same
            // references as the extra.
            if (all.get(i).getId() == level.getId()) return i;
        }
        return -1;
    }
}
