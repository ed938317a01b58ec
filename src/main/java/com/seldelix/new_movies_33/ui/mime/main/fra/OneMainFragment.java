/*
 * Runs the home tab. A pager of three image cards routes to the local video list, the link screen,
 * or one of two further screens chosen by a stored flag. The local video list opens only after
 * storage permission is granted. On every resume, watch history is re-read from the database and
 * pushed through LiveData. An observer on that LiveData toggles an empty-state text, and a
 * vertical list shows the entries with their newest first. Each tapped history entry opens the
 * player with arguments that depend on its type.
 */
package com.seldelix.new_movies_33.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.dao.DatabaseManager;
import com.seldelix.new_movies_33.databinding.FraMainOneBinding;
import com.seldelix.new_movies_33.entitys.HistoryVideoEntitys;
import com.seldelix.new_movies_33.ui.mime.adapter.HistoryVideoAdapter;
import com.seldelix.new_movies_33.ui.mime.adapter.ViewPagerAdapter;
import com.seldelix.new_movies_33.ui.mime.main.cai_movie.GuessMovieListActivity;
import com.seldelix.new_movies_33.ui.mime.main.one.AgainActivity;
import com.seldelix.new_movies_33.ui.mime.main.one.EncryptActivity;
import com.seldelix.new_movies_33.ui.mime.main.one.LinkActivity;
import com.seldelix.new_movies_33.ui.mime.main.one.VideoListActivity;
import com.seldelix.new_movies_33.ui.mime.main.one.VideoShowActivity;
import com.seldelix.new_movies_33.utils.SPutils;
import com.seldelix.new_movies_33.utils.VTBStringUtils;
import com.seldelix.new_movies_33.widget.view.ZoomOutPageTransformer;
import com.viterbi.basecore.PageTab;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {
    /**
     * This starts as an empty list rather than null, so getValue is safe before the first database
     * read.
     */
    private MutableLiveData<List<HistoryVideoEntitys>> dataList = new MutableLiveData<>(new ArrayList<>());
    private HistoryVideoAdapter Videoadapter;
    private ViewPagerAdapter adapter;
    /**
     * There is one drawable per pager page, and their order fixes the click positions: 0 opens the
     * video list, 1 opens links, and 2 opens the flag-dependent screen.
     */
    private int[] mPics = new int[]{R.mipmap.aa_sy_gs, R.mipmap.aa_sy_lj, R.mipmap.aa_sy_xc};
    /**
     * The launcher is registered as a field initializer because AndroidX requires registration
     * before the fragment reaches STARTED. A result is read only when the code is RESULT_OK.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    int resultCode = result.getResultCode();
                    if(resultCode == Activity.RESULT_OK){
                        Intent intentrecv = result.getData();
                    }
                }
            });

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    /**
     * 绑定事件
     */
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        dataList.observe(this, new Observer<List<HistoryVideoEntitys>>() {
            @Override
            public void onChanged(List<HistoryVideoEntitys> historyVideoEntitys) {
                // A null or empty history shows the zwTit hint, and any entry hides it. For
                // example, a first launch with no rows shows the hint.
                if (historyVideoEntitys != null && historyVideoEntitys.size() > 0) {
                    binding.zwTit.setVisibility(View.GONE);
                } else {
                    binding.zwTit.setVisibility(View.VISIBLE);
                }
            }
        });
        // The adapter is created in initView, so initView must have run before this call or this
        // line throws NullPointerException.
        adapter.setMyItemClick(new ViewPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:

                        openVideoList();
                        break;
                    case 1:
                        mContext.startActivity(new Intent(mContext, LinkActivity.class));
                        break;
                    default:
                        // The "again" preference defaults to false, so until something stores
                        // true, position 2 (or any higher position) opens EncryptActivity.
                        if (SPutils.getBoolean("again", false)) {
                            skipAct(AgainActivity.class);
                        } else {
                            skipAct(EncryptActivity.class);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        adapter = new ViewPagerAdapter(mContext, mPics);
        binding.vp2.setAdapter(adapter);
        binding.vp2.setPageMargin(5);
        // The offscreen limit equals the page count (3), so every card stays attached and none is
        // rebuilt while swiping.
        binding.vp2.setOffscreenPageLimit(mPics.length);
        // 设置动画
        binding.vp2.setPageTransformer(true, new ZoomOutPageTransformer());
        // Starting on index 1, the middle card, leaves one card on each side for the zoom-out
        // transformer to shrink.
        binding.vp2.setCurrentItem(1);

        CoreManager.getInstance().showInContainer(getActivity(),binding.container5);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.yscc:
                skipAct(GuessMovieListActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is re-queried on every resume, so entries written while another screen was open
        // appear on return.
        List<HistoryVideoEntitys> dataEntitys = DatabaseManager.getInstance(mContext).getHistoryVideoDao().getAll();
        dataList.setValue(dataEntitys);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Reverse layout combined with stack-from-end puts the last element of getAll at the top.
        // For example, rows [A, B, C] display as C, B, A.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        binding.tpRec.setLayoutManager(layoutManager);
        // A new adapter is built from the list just set on the LiveData, replacing the one from
        // the previous resume.
        Videoadapter = new HistoryVideoAdapter(mContext, dataList.getValue(), R.layout.rec_item_hisvideo);
        binding.tpRec.setAdapter(Videoadapter);
        Videoadapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<HistoryVideoEntitys>() {
            @Override
            public void onItemClick(View view, int position, HistoryVideoEntitys mData) {

                // Type 1 opens the player under a fixed title with index 2, and type 2 uses the
                // stored name with index 1. Any other type does nothing.
                if (mData.getType() == 1) {
                    Intent intent = new Intent(mContext, VideoShowActivity.class);
                    intent.putExtra("path", mData.getPath());
                    intent.putExtra("name", "网络视频");
                    intent.putExtra("index", 2);
                    startActivity(intent);
                } else if (mData.getType() == 2) {
                    Intent intent2 = new Intent(mContext, VideoShowActivity.class);
                    intent2.putExtra("path", mData.getPath());
                    intent2.putExtra("name", mData.getName());
                    intent2.putExtra("index", 1);
                    startActivity(intent2);
                }

            }
        });

        CoreManager.getInstance().onPageShown(getActivity(), PageTab.FIRST);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }


    public void openVideoList() {
        String content = VTBStringUtils.getPersmissionsPrompt(mContext);
        // Both storage permissions are requested together. Only a granted result opens
        // VideoListActivity; a denial simply returns.
        PermissionUtil.request(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, content, new PermissionUtil.Callback() {
            @Override
            public void onResult(boolean b) {
                if (b) {
                    //通过
                    mContext.startActivity(new Intent(mContext, VideoListActivity.class));
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
