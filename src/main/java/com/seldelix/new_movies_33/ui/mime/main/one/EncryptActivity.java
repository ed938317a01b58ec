/*
 * Sets the lock pattern in two passes, tracked by step. The first valid pattern is saved at once
 * under "pwd" as its list string, and the prompt then asks for it again. The second pattern must
 * match that stored string. On success the view is marked correct, the "again" flag is set to true
 * and the screen closes. A pattern of fewer than four dots is rejected with a toast in either pass
 * and changes nothing.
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
import com.seldelix.new_movies_33.databinding.ActivityEncryptBinding;
import com.seldelix.new_movies_33.utils.SPutils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.ToastUtil;

import java.util.List;

public class EncryptActivity extends BaseActivity<ActivityEncryptBinding, BasePresenter> {
    /**
     * 1 while waiting for the first pattern, 2 while waiting for the confirming one. Nothing sets
     * it back to 1, so after a mismatch the user keeps confirming the same first pattern.
     */
    private int step = 1;

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

        binding.setOnClickListener(this::onClickCallback);

        binding.patternLockView.setOnPatternChangedListener(new OnPatternChangeListener() {
            @Override
            public void onComplete(@NonNull PatternLockerView patternLockerView, @NonNull List<Integer> list) {

                if (list.size() < 4) ToastUtil.show("起码需要连接4个点");
                else if (step == 1) {

                    // Stored before it is confirmed, so from here on "pwd" holds this pattern even
                    // if the screen is left before the second pass.
                    SPutils.putString("pwd", String.valueOf(list));
                    binding.text2.setText("在设置一次密码");
                    step = 2;
                } else if (step == 2) {
                    if (SPutils.getString("pwd", "").equals(String.valueOf(list))) {
                        ToastUtil.show("密码设置成功");
                        binding.patternLockView.updateStatus(true);
                        SPutils.putBoolean("again",true);
                        finish();
                    } else {
                        ToastUtil.show("密码错误");
                        // updateStatus(false) marks the drawn pattern as wrong. step stays 2, so
                        // the next pattern is again checked as the confirmation.
                        binding.patternLockView.updateStatus(false);
                        step =2;
                    }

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
        setDataBindingLayout(R.layout.activity_encrypt);
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
