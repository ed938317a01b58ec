/*
 * Lets the user type a video link and open it in VideoShowActivity, and lists earlier links read
 * from the database; tapping one fills the input. onResume reloads the history and rebuilds the
 * layout manager, adapter and click listener, so the list matches the database each time the
 * screen comes back. A LiveData holding the list is observed from bindEvent and switches between
 * the list and an empty-state text. Playing is gated by the "first" flag: until the user confirms
 * a notice about link formats, pressing play only shows that notice.
 */
package com.seldelix.new_movies_33.ui.mime.main.one;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.dao.DatabaseManager;
import com.seldelix.new_movies_33.databinding.ActivityLinkBinding;
import com.seldelix.new_movies_33.entitys.HistoryHttpEntitys;
import com.seldelix.new_movies_33.ui.mime.adapter.HistoryHttpAdapter;
import com.seldelix.new_movies_33.utils.SPutils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.util.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class LinkActivity extends BaseActivity<ActivityLinkBinding, BasePresenter> {
    private HistoryHttpAdapter adapter;
    private MutableLiveData<List<HistoryHttpEntitys>> dataList = new MutableLiveData<>(new ArrayList<>());

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

        binding.setOnClickListener(this::onClickCallback);

        // The activity is the lifecycle owner, so updates arrive only while it is started. The
        // value set in onResume triggers each visibility switch.
        dataList.observe(this, new Observer<List<HistoryHttpEntitys>>() {
            @Override
            public void onChanged(List<HistoryHttpEntitys> list) {

                if (list != null && list.size() > 0) {

                    binding.historyRec.setVisibility(View.VISIBLE);
                    binding.text2.setVisibility(View.GONE);

                } else {

                    binding.historyRec.setVisibility(View.GONE);
                    binding.text2.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onClickCallback(View view) {

        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;

            case R.id.goLink:

                // Until the notice has been confirmed once, a press only shows the dialog.
                // Confirming sets the flag, so the next press plays.
                if (SPutils.getBoolean("first", false)) {

                    // Only an exactly empty input is refused. Text made only of spaces, or any
                    // other text, is sent as the path without checks.
                    if (binding.linkEdit.getText().toString().equals("")) {
                        ToastUtil.show("还没有输入链接");
                    } else {
                        Intent intent = new Intent(mContext, VideoShowActivity.class);
                        // Extras for the player: the raw link as path, a fixed label as name, and
                        // index 2.
                        intent.putExtra("path", binding.linkEdit.getText().toString());
                        intent.putExtra("name", "网络视频");
                        intent.putExtra("index", 2);
                        startActivity(intent);
                    }

                } else {
                    DialogUtil.showConfirmDialog(mContext, "注意", "使用链接播放时要注意链接格式，不可为网页地址链接（无法播放），格式一般为mp4、mkv等视频格式结尾。（如链接失效也无法播放）", new ConfirmDialog.OnDialogClickListener() {
                        @Override
                        public void confirm() {
                            // Only confirm stores the flag. Cancel leaves it false, so the dialog
                            // appears again on the next press.
                            SPutils.putBoolean("first", true);
                        }

                        @Override
                        public void cancel() {

                        }
                    });

                }


                break;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_link);
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<HistoryHttpEntitys> list = DatabaseManager.getInstance(mContext).getHistoryHttpDao().queryAll();
        dataList.setValue(list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);//linearLayoutManager：列表显示
        // Reverse layout together with stack-from-end puts the last item of the list at the top
        // and keeps the list anchored to that edge.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        binding.historyRec.setLayoutManager(linearLayoutManager);
        // The adapter wraps the list that was just queried, the same object that the LiveData now
        // holds.
        adapter = new HistoryHttpAdapter(mContext, dataList.getValue(), R.layout.rec_item_historyhttp);
        binding.historyRec.setAdapter(adapter);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
                HistoryHttpEntitys entitys = (HistoryHttpEntitys) obj;
                // A tap only fills the input. The user still has to press play to open the link.
                binding.linkEdit.setText(entitys.getPath());
            }
        });
    }
}
