// Stand-in for the maker's base library (not served): privacy settings dialog.
package com.viterbi.common.util;

import android.app.Activity;
import android.app.AlertDialog;

public class PrivacySettingHelper {
    private final Activity activity;

    public PrivacySettingHelper(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity).setTitle("隐私设置")
                .setMessage("本应用不收集个人信息，无需额外设置。").setPositiveButton("确定", null).show();
    }
}
