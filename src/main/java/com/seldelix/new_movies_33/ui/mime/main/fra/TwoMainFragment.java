/*
 * Runs the movie tab as a three-column grid. initView creates the presenter and an empty adapter.
 * Each resume asks the presenter to load data, and the presenter returns the list through
 * onListData, which replaces the grid contents. Tapping a movie passes the whole entity under
 * "data" to the detail screen.
 */
package com.seldelix.new_movies_33.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.databinding.FraMainTwoBinding;
import com.seldelix.new_movies_33.entitys.MoviesEntity;
import com.seldelix.new_movies_33.ui.mime.adapter.MovieAdapter;
import com.seldelix.new_movies_33.ui.mime.main.movies.MoviesShowActivity;
import com.seldelix.new_movies_33.ui.mime.main.movies.MoviesPresenter;
import com.seldelix.new_movies_33.ui.mime.main.movies.MoviesView;
import com.seldelix.new_movies_33.ui.mime.main.movies.MoviesPresenterImpl;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageTab;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, MoviesPresenter> implements  MoviesView {
    MovieAdapter adapter;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    /**
     * 绑定事件
     */
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The adapter is created in initView, so initView must run before this call.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<MoviesEntity>() {
            @Override
            public void onItemClick(View view, int position, MoviesEntity mData) {

                Bundle bundle = new Bundle();
                // The entity travels serialized in the bundle, so the detail screen gets a copy
                // rather than the adapter's instance.
                bundle.putSerializable("data", mData);
                skipAct(MoviesShowActivity.class, bundle);
            }
        });
    }

    @Override
    public void initView() {
        // The presenter has to exist before the first onResume, because onResume calls loadData on
        // it.
        createPresenter(new MoviesPresenterImpl(mContext, this));
        binding.moviesRec.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter starts with no data; onListData fills it later.
        adapter = new MovieAdapter(mContext, null, R.layout.rec_item_movies);
        binding.moviesRec.setAdapter(adapter);

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onListData(List<MoviesEntity> mData) {
        // Contents are cleared before adding, so the reload on each resume replaces the list
        // instead of appending duplicates.
        adapter.addAllAndClear(mData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume, so the grid reflects any changes made while another
        // screen was in front.
        presenter.loadData();

        CoreManager.getInstance().onPageShown(getActivity(), PageTab.SECOND);

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void hideLoading() {
        // The presenter calls this when loading finishes, which closes the dialog shown by the
        // base fragment.
        hideLoadingDialog();
    }
}
