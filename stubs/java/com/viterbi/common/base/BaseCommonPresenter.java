// Stand-in for the maker's base library (not served): presenter doing GET requests with OkHttp + Gson.
package com.viterbi.common.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.network.ResponseObserver;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseCommonPresenter<V extends BaseView> implements BasePresenter {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    protected V view;
    protected Gson gson = new Gson();
    protected ApiService apiService = new ApiService();

    public BaseCommonPresenter(V view) {
        this.view = view;
    }

    public static class ApiService {
        // System property vendor.data.host (host[:port]) redirects the vendor host to a local server.
        public Call getData(String url) {
            HttpUrl u = HttpUrl.get(url);
            String to = System.getProperty("vendor.data.host");
            if (to != null && !to.isEmpty() && "resource.vendor.example".equals(u.host())) {
                int i = to.lastIndexOf(':');
                HttpUrl.Builder b = u.newBuilder().host(i < 0 ? to : to.substring(0, i));
                u = (i < 0 ? b : b.port(Integer.parseInt(to.substring(i + 1)))).build();
            }
            return CLIENT.newCall(new Request.Builder().url(u).get().build());
        }
    }

    public void request(Call call, ResponseObserver observer) {
        Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> deliver(observer, null, new ApiException("网络请求失败: " + e.getMessage())));
            }

            @Override
            public void onResponse(Call c, Response response) {
                Object obj = null;
                ApiException error = null;
                try {
                    String body = response.body().string();
                    if (response.isSuccessful()) obj = gson.fromJson(body, Object.class);
                    else error = new ApiException("请求失败: HTTP " + response.code());
                } catch (Exception e) {
                    error = new ApiException("数据解析失败: " + e.getMessage());
                } finally {
                    response.close();
                }
                Object result = obj;
                ApiException err = error;
                main.post(() -> deliver(observer, result, err));
            }
        });
    }

    private void deliver(ResponseObserver observer, Object obj, ApiException error) {
        if (error == null) observer.onSuccess(obj);
        else observer.onFailure(error);
        view.hideLoading();
    }
}
