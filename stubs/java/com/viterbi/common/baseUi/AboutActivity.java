// Stand-in for the maker's base library (not served): about screen with app name and version.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AboutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        String version = "";
        try {
            version = pm.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        setTitle("关于我们");
        setContentView(UserPrivacyOrAgreementActivity.page(this, "关于我们",
                getApplicationInfo().loadLabel(pm) + "\n版本 " + version));
    }
}
