// Plain stand-in for the maker's ads/analytics SDK (not served); shows nothing: only the personalized switch is stored.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("core_manager", Context.MODE_PRIVATE);
    }

    public boolean isPersonalizedOn(Context context) {
        return prefs(context).getBoolean("personalized", true);
    }

    public void setPersonalizedOn(Context context, boolean on) {
        prefs(context).edit().putBoolean("personalized", on).apply();
    }

    public void onPageShown(Activity activity, PageTab tab) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void attach(Activity activity) {
    }
}
