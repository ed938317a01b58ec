/*
 * Entry screen that opens MainActivity straight away and closes itself, so Back from the main
 * screen does not return here.
 */
package com.seldelix.new_movies_33.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.databinding.ActivityLauncherBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // Start MainActivity first, then finish(). The launcher is then off the back stack and
        // never shows beyond this frame.
        skipAct(MainActivity.class);
        finish();
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
    }
}
