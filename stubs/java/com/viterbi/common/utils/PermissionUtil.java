// Stand-in for the maker's base library (not served): runtime permission request with a notice dialog.
package com.viterbi.common.utils;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

public class PermissionUtil {
    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    public interface Callback extends PermissionCallback {
    }

    // host: a FragmentActivity (as Context) or a Fragment.
    public static void request(Object host, boolean showTip, boolean force, String title, String msg,
                               boolean showPrompt, String prompt, PermissionCallback callback, String... permissions) {
        FragmentActivity act = host instanceof Fragment ? ((Fragment) host).requireActivity() : (FragmentActivity) host;
        boolean all = true;
        for (String p : permissions) all &= ContextCompat.checkSelfPermission(act, p) == PackageManager.PERMISSION_GRANTED;
        if (all) {
            callback.onResult(true);
            return;
        }
        DialogUtil.showConfirmDialog(act, title, showPrompt ? msg + "\n\n" + prompt : msg, new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                Asker f = new Asker();
                f.callback = callback;
                f.permissions = permissions;
                act.getSupportFragmentManager().beginTransaction().add(f, "permission_asker").commitAllowingStateLoss();
            }

            @Override
            public void cancel() {
                callback.onResult(false);
            }
        });
    }

    // Headless fragment that asks the system and reports whether everything was granted.
    public static class Asker extends Fragment {
        PermissionCallback callback;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            else requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] results) {
            boolean all = results.length > 0;
            for (int r : results) all &= r == PackageManager.PERMISSION_GRANTED;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onResult(all);
        }
    }
}
