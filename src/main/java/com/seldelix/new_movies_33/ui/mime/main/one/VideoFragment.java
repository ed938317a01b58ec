/*
 * Lists the private-video records stored in the local database, which are those with type 2, in a
 * two-column grid. Users can add more from the gallery once storage permission is granted. The
 * plain list and the LiveData share one list instance. Their observer refills the adapter and
 * switches between the grid and the placeholder views whenever a value is set. Tapping an item
 * opens VideoShowActivity with index 3, so the video plays without writing a history record.
 */
package com.seldelix.new_movies_33.ui.mime.main.one;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lhzgytd.kkysbfq.R;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.seldelix.new_movies_33.dao.DatabaseManager;
import com.seldelix.new_movies_33.databinding.FraOneVideoBinding;
import com.seldelix.new_movies_33.entitys.PrivateDataBean;
import com.seldelix.new_movies_33.ui.mime.adapter.PrivateDataAdapter;
import com.seldelix.new_movies_33.utils.GlideEngine2;
import com.seldelix.new_movies_33.utils.VTBStringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment<FraOneVideoBinding, BasePresenter> {
    /**
     * Holds the same list object as list once initView sets it, so observers see every record
     * loaded or added.
     */
    private MutableLiveData<List<PrivateDataBean>> dataList = new MutableLiveData<>(new ArrayList<>());
    /**
     * Gathers type-2 records from the database in initView, and then every record the picker adds.
     */
    private List<PrivateDataBean> list = new ArrayList();

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ic_add) {
            // The picker opens only when the callback reports that the permission was granted; a
            // denial does nothing further.
            PermissionUtil.request(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
                @Override
                public void onResult(boolean isTrue) {
                    if (isTrue) {
                        // Opens a video-only gallery with no camera tile, three columns and at
                        // most 9 picks, and filters out clips longer than 3600 seconds.
                        PictureSelector.create(mContext)
                                .openGallery(SelectMimeType.ofVideo())
                                .setImageEngine(GlideEngine2.createGlideEngine())
                                .setMaxSelectNum(9)
                                .isDisplayCamera(false)
                                .setFilterVideoMaxSecond(3600)
                                .setImageSpanCount(3)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Each picked file becomes a type-2 record, matching the
                                        // filter in initView, so it shows up again on later
                                        // launches.
                                        for (LocalMedia localMedia : result) {
                                            PrivateDataBean dataBean = new PrivateDataBean();
                                            dataBean.setType(2);
                                            dataBean.setPath(localMedia.getRealPath());
                                            dataBean.setName(localMedia.getFileName());
                                            // The row id from insert is a long and is narrowed to
                                            // int before being stored through setAa.
                                            long id = DatabaseManager.getInstance(mContext).getPrivateDataDao().insert(dataBean);
                                            dataBean.setAa((int) id);
                                            list.add(dataBean);
                                        }
                                        // Setting the value wakes the observer, which refreshes
                                        // the adapter and hides the placeholder views now that the
                                        // list is non-empty.
                                        dataList.setValue(list);
                                        dataAdapter.addAllAndClear(list);
                                        Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.setOnClickListener(this::onClickCallback);
        // The observer uses dataAdapter, which exists only after initView runs, and it is tied to
        // this fragment's lifecycle.
        dataList.observe(this, new Observer<List<PrivateDataBean>>() {
            @Override
            public void onChanged(List<PrivateDataBean> localMedia) {
                dataAdapter.addAllAndClear(localMedia);
                // A null or empty list hides the grid and shows both placeholder views.
                if (localMedia != null && localMedia.size() > 0) {
                    binding.photoRec.setVisibility(View.VISIBLE);
                    binding.zwtxt.setVisibility(View.GONE);
                    binding.aaqsy.setVisibility(View.GONE);

                } else {
                    binding.photoRec.setVisibility(View.GONE);
                    binding.zwtxt.setVisibility(View.VISIBLE);
                    binding.aaqsy.setVisibility(View.VISIBLE);
                }
            }
        });
        dataAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, Object data) {
                PrivateDataBean localMedia = (PrivateDataBean) data;
                Intent intent = new Intent(mContext, VideoShowActivity.class);
                // Index 3 tells VideoShowActivity to play the local path under the given name and
                // to skip the history insert that index 1 triggers.
                intent.putExtra("index", 3);
                intent.putExtra("path", localMedia.getPath());
                intent.putExtra("name", localMedia.getName());
                startActivity(intent);
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_one_video;
    }

    PrivateDataAdapter dataAdapter;

    @Override
    public void initView() {
        // Every private record is read, and any record whose type is not 2 is skipped.
        List<PrivateDataBean> photo = DatabaseManager.getInstance(mContext).getPrivateDataDao().getAll();
        for (PrivateDataBean b : photo) {
            if (b.getType() == 2) {
                list.add(b);
            }
        }
        dataList.setValue(list);
        binding.photoRec.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter starts from the same list instance that the LiveData holds.
        dataAdapter = new PrivateDataAdapter(mContext, dataList.getValue(), R.layout.rec_item_video2);
        binding.photoRec.setAdapter(dataAdapter);
    }
}
