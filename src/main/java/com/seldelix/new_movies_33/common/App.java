/*
 * The application class holds app-wide static values and lazily creates one shared
 * HttpProxyCacheServer for video caching.
 */
package com.seldelix.new_movies_33.common;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    public static String channel = "default";
    public static String privacyUrl = "";
    private static HttpProxyCacheServer proxy;

    public static HttpProxyCacheServer getHelper(Context context) {
        if (proxy == null) {
            // The server is built from the application context, so it does not keep the calling
            // Activity alive.
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }
}
