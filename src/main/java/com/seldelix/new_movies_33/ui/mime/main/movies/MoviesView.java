/*
 * Callback through which the presenter delivers the filtered list of movies.
 */
package com.seldelix.new_movies_33.ui.mime.main.movies;

import com.seldelix.new_movies_33.entitys.MoviesEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface MoviesView extends BaseView {
    void onListData(List<MoviesEntity> entityList);
}
