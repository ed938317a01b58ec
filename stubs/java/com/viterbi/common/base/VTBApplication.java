// Stand-in for the maker's base library (not served): application holding the app context.
package com.viterbi.common.base;

import android.app.Application;
import android.content.Context;

public class VTBApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
