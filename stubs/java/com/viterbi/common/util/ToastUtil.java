// Stand-in for the maker's base library (not served): toast helper.
package com.viterbi.common.util;

import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

public class ToastUtil {
    public static void show(String msg) {
        Toast.makeText(VTBApplication.context, msg, Toast.LENGTH_SHORT).show();
    }
}
