/*
 * Shows two pages, PhotoFragment and VideoFragment, in a ViewPager2 and keeps them in step with
 * two radio buttons in both directions. Checking a button moves the pager, and swiping the pager
 * checks the matching button. Both lists are filled in the same order in initView, so a page
 * position doubles as an index into radiobuttons. On API 21 and later the layout draws behind a
 * transparent status bar.
 */
package com.seldelix.new_movies_33.ui.mime.main.one;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.databinding.ActivityPrivateBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class PrivateActivity extends BaseActivity<ActivityPrivateBinding, BasePresenter> {
    /**
     * Index i must be the button for page i, so this list must be filled in the same order as
     * mFragmentList.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private PhotoFragment oneFra;
    private VideoFragment twoFra;


    /**
     * Shared by both buttons and detached for a moment by the page callback, so programmatic
     * checks don't loop back into the pager.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events are ignored, so only the button that became checked moves the pager.
            if (!isChecked) {
                return;
            }
            // rb_one selects page 0 and rb_two selects page 1; any other id does nothing.
            switch (buttonView.getId()) {
                case R.id.rb_one:
                    binding.mainPage.setCurrentItem(0);
                    break;
                case R.id.rb_two:
                    binding.mainPage.setCurrentItem(1);
                    break;

            }
        }
    };

    @Override
    public void onClickCallback(View v) {
        // The back icon is the only view handled here, and it closes the activity.
        if (v.getId() == R.id.ic_back) {
            finish();
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Fragments are added in page order: photos at position 0 and videos at 1.
        oneFra = PhotoFragment.newInstance();
        twoFra = VideoFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        MainPager2Adapter mPagerAdapter = new MainPager2Adapter(mContext, mFragmentList);
        // With only two pages, a limit of 3 keeps both fragments alive, so switching tabs does not
        // recreate them.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(mPagerAdapter);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swiping to position 1, for example, checks rbTwo.
                RadioButton radioButton = radiobuttons.get(position);
                // Without removing the listener, setChecked would fire onCheckedChanged and call
                // setCurrentItem on the page already showing.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_private);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

}
