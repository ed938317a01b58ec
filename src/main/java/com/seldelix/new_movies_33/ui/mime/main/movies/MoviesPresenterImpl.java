/*
 * Fetches the movie list in two network round trips. loadData asks a fixed endpoint for a result
 * envelope and, on code 10000, passes the envelope's data as a string to loadMovies as the next
 * URL. loadMovies parses that reply into MoviesEntity items, drops the ones whose content is the
 * literal text [], and hands the rest to the view. Each reply arrives as an untyped object, so it
 * is serialized back to JSON with Gson and then parsed into the wanted type.
 */
package com.seldelix.new_movies_33.ui.mime.main.movies;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.seldelix.new_movies_33.entitys.MoviesEntity;
import com.seldelix.new_movies_33.entitys.VtbBaseResult;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.network.ResponseObserver;
import com.viterbi.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MoviesPresenterImpl extends BaseCommonPresenter<MoviesView> implements MoviesPresenter {
    private Context context;

    public MoviesPresenterImpl(Context context, MoviesView view) {
        super(view);
        this.context = context;

    }

    @Override
    public void loadData() {
        request(apiService.getData("http://resource.vendor.example/data/getOssUrlByDataId?dataId=PMIIWFDE959787141473513472"), new ResponseObserver() {
            @Override
            public void onFailure(ApiException error) {
                super.onFailure(error);
            }

            @Override
            public void onSuccess(Object json) {
                VtbBaseResult result = gson.fromJson(gson.toJson(json), VtbBaseResult.class);
                // Any code other than 10000 only shows a toast: the server message, or a default
                // text when that message is empty. No second request is made.
                if (result.getCode() == 10000) loadMovies(result.getData().toString());
                else ToastUtil.show(StringUtils.isEmpty(result.getMsg())?"数据请求失败,请重新打开app":result.getMsg());
            }
        });
    }


    //解析视频播放数据
    public void loadMovies(String url) {

        request(apiService.getData(url), new ResponseObserver() {
            @Override
            public void onFailure(ApiException error) {
                super.onFailure(error);
            }

            @Override
            public void onSuccess(Object json) {
                List<MoviesEntity> list = gson.fromJson(gson.toJson(json), new TypeToken<List<MoviesEntity>>() {
                }.getType());
                List<MoviesEntity> listnew = new ArrayList<>();
                // A null or empty reply never reaches the view, so the list on screen stays as it
                // was. A non-empty reply whose items are all filtered out still sends an empty
                // list.
                if (list != null && list.size()>0) {
                    for (MoviesEntity entity : list) {
                        if (!entity.getContent().equals("[]"))listnew.add(entity);
                    }
                    view.onListData(listnew);
                }

            }
        });
    }
}
