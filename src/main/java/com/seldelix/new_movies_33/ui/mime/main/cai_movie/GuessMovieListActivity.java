/*
 * Grid of guess-game levels. On setup, an empty level table is filled once from an asset JSON file
 * with the first level unlocked. On each resume the adapter gets the current rows, so unlocks made
 * in GuessMovieActivity show on return. Tapping an unlocked level opens GuessMovieActivity with
 * that entity as the "data" extra; a locked one only shows a toast.
 */
package com.seldelix.new_movies_33.ui.mime.main.cai_movie;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.dao.DatabaseManager;
import com.seldelix.new_movies_33.dao.GuessDao;
import com.seldelix.new_movies_33.databinding.ActivityGuessMovieListBinding;
import com.seldelix.new_movies_33.entitys.GuessEntity;
import com.seldelix.new_movies_33.ui.mime.adapter.GuessMovieAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.util.ToastUtil;

import java.io.InputStreamReader;
import java.util.List;

public class GuessMovieListActivity extends BaseActivity<ActivityGuessMovieListBinding, BasePresenter> {
    private GuessMovieAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_guess_movie_list);
    }

    @Override
    public void initView() {
        GuessDao dao = DatabaseManager.getInstance(mContext).getGuessDao();
        // The levels are stored once from the asset file; only the first starts unlocked.
        if (dao.getAll().isEmpty()) {
            // Any failure here (missing asset, bad JSON, an empty array where get(0) throws) is
            // only printed. Nothing is inserted, the grid stays empty, and the next visit tries
            // the seed again.
            try (InputStreamReader reader = new InputStreamReader(getAssets().open("guess/levels.json"), "UTF-8")) {
                List<GuessEntity> levels = new Gson().fromJson(reader, new TypeToken<List<GuessEntity>>() {
                }.getType());
                // The flag is set before insertAll, so the stored first row is playable.
                levels.get(0).setUnlock(true);
                dao.insertAll(levels);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Four levels per row.
        binding.guessRec.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Created with no data; onResume supplies the rows.
        adapter = new GuessMovieAdapter(mContext, null, R.layout.rec_item_guess);
        binding.guessRec.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<GuessEntity>() {
            @Override
            public void onItemClick(View view, int position, GuessEntity data) {
                // The unlock flag stored in the row is the only gate; GuessMovieActivity sets it
                // for the next level.
                if (data.isUnlock()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    skipAct(GuessMovieActivity.class, bundle);
                } else {
                    ToastUtil.show("关卡未解锁");
                }
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ic_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume rather than once, so a level unlocked by a correct answer
        // appears unlocked after returning.
        adapter.addAllAndClear(DatabaseManager.getInstance(mContext).getGuessDao().getAll());
    }
}
