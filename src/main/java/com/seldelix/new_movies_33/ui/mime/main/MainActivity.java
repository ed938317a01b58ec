/*
 * Three-tab home screen. A ViewPager2 shows three fragments, and three radio buttons stand for
 * them by list index. Checking a button moves the pager to that index, and a page change checks
 * the matching button. The two directions are kept from triggering each other by detaching the
 * button listener during the programmatic check.
 */
package com.seldelix.new_movies_33.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.databinding.ActivityMainBinding;
import com.seldelix.new_movies_33.ui.mime.main.fra.MyMainFragment;
import com.seldelix.new_movies_33.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_movies_33.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {
    /**
     * Index i here must match fragment i in mFragmentList, because both directions of the sync use
     * list positions.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Unchecks from the radio group are ignored. Only the newly checked button moves the pager, to
     * its index in radiobuttons; rbTwo, for example, selects page 1.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                binding.mainPage.setCurrentItem(radiobuttons.indexOf(buttonView));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        mFragmentList.add(OneMainFragment.newInstance());
        mFragmentList.add(TwoMainFragment.newInstance());
        mFragmentList.add(MyMainFragment.newInstance());
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        // A limit of 3 keeps both neighbours of any page created, so all three fragments stay
        // alive as tabs switch.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(new MainPager2Adapter(mContext, mFragmentList));
        // Registered after radiobuttons is filled, because onPageSelected indexes into that list.
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // Detaching first keeps setChecked from reaching onCheckedChangeListener, which
                // would call setCurrentItem again for the page already being shown.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        for (RadioButton rb : radiobuttons) {
            rb.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
