/*
 * Presenter contract with one call that starts fetching the movie list.
 */
package com.seldelix.new_movies_33.ui.mime.main.movies;

import com.viterbi.common.base.BasePresenter;

public interface MoviesPresenter extends BasePresenter {

    void loadData();
}
