/*
 * Unlocks the private area with a pattern. Each completed pattern is turned into text with
 * String.valueOf on its list of dot indices and compared with the text stored under "pwd" in
 * SPutils. A match opens PrivateActivity and closes this screen. A mismatch only shows an error
 * toast and leaves the pattern view unchanged. The back button closes the screen.
 */
package com.seldelix.new_movies_33.ui.mime.main.one;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.ihsg.patternlocker.OnPatternChangeListener;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.databinding.ActivityAgainBinding;
import com.seldelix.new_movies_33.utils.SPutils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.ToastUtil;

import java.util.List;

public class AgainActivity extends BaseActivity<ActivityAgainBinding, BasePresenter> {


    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        binding.patternLockView.setOnPatternChangedListener(new OnPatternChangeListener() {
            @Override
            public void onComplete(@NonNull PatternLockerView patternLockerView, @NonNull List<Integer> list) {

                // The comparison is done on text, so the stored value must have the same list
                // form, for example [0, 1, 2, 5]. EncryptActivity writes it in exactly this
                // format.
                if (SPutils.getString("pwd","").equals(String.valueOf(list))){
                    ToastUtil.show("密码正确");
                    skipAct(PrivateActivity.class);
                    // Closing this screen after asking for the next one means it is not left
                    // behind the private area.
                    finish();
                }else {
                    ToastUtil.show("密码错误");
                }
            }

            @Override
            public void onStart(@NonNull PatternLockerView pattern) {

            }

            @Override
            public void onChange(@NonNull PatternLockerView pattern, @NonNull List<Integer> list) {

            }

            @Override
            public void onClear(@NonNull PatternLockerView pattern) {

            }
        });

    }

    @Override
    public void onClickCallback(View view) {

        if (view.getId() == R.id.ic_back) {
            finish();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_again);
        // On API 21 and above the layout is drawn under a transparent status bar, as on the other
        // screens.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
