/*
 * Runs the "mine" settings tab. It shows the current cache size and lets the user clear it. A
 * switch reads and writes the personalized setting through CoreManager. Row clicks open the about,
 * feedback, agreement and privacy screens. On every resume the tab reports itself to CoreManager
 * as the third page.
 */
package com.seldelix.new_movies_33.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.common.App;
import com.seldelix.new_movies_33.databinding.FraMainMyBinding;
import com.seldelix.new_movies_33.utils.CacheDataManager;
import com.viterbi.basecore.PageTab;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.PrivacySettingHelper;
import com.viterbi.common.util.ToastUtil;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter>  {
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    /**
     * 绑定事件
     */
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initCacheSize();
        // The saved state is applied before the listener is attached, so setting the initial
        // checked value does not write the same value back through CoreManager.
        boolean isOpen = CoreManager.getInstance().isPersonalizedOn(getActivity());
        binding.stGxh.setChecked(isOpen);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle stores the new state for the hosting activity at once; there is no
                // confirm or undo step.
                CoreManager.getInstance().setPersonalizedOn(getActivity(), isChecked);
            }
        });

        // The privacy-settings row is hidden here whatever the layout declares.
        binding.llYinsiSetting.setVisibility(View.GONE);

    }

    /**
     * 初始化缓存大小
     */
    private void initCacheSize() {
        // This fallback stays bound if computing the size throws; the exception is only printed,
        // so the screen still shows a value.
        String totalCacheSize = "0.0M";
        try {
            totalCacheSize = CacheDataManager.getTotalCacheSize(requireContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The layout reads this binding variable, so the label changes without touching the view
        // directly.
        binding.setTotalCacheSize(totalCacheSize);
    }

    @Override
    public void onClickCallback(View view) {
        // Dispatch is by view id; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.ll_mine_about_us://关于我们
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message://意见反馈
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_yinsi_setting:
                new PrivacySettingHelper(getActivity()).show();
                break;
            case R.id.ll_mine_tiaokuan:
                Intent intentagr = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intentagr.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intentagr.putExtra("replayCompanyName", "示例企业");
                intentagr.putExtra("replayAppName", "可可影视播放器");
                startActivity(intentagr);
                break;

            case R.id.ll_mine_yinsi://隐私政策
                // This builds the same screen as the agreement case, with type privacy, and also
                // passes the channel and privacy URL held on App.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "可可影视播放器");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
                break;
            case R.id.ll_mine_clear:
                // Clearing comes before re-reading the size, so the label shows the cache after
                // clearing rather than the old figure.
                CacheDataManager.clearAllCache(requireContext());
                initCacheSize();
                ToastUtil.show("已经清理干净了");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab is reported on each resume, not once, so returning from a child screen counts as
        // showing the page again.
        CoreManager.getInstance().onPageShown(getActivity(), PageTab.THIRD);
    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }


}
