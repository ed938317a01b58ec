/*
 * Shows the hidden photos kept in the private-data table and lets the user add more from the
 * gallery. initView loads every row once, keeps those of type 1 in the list field and shows them
 * in a three-column grid. bindEvent observes the LiveData to switch between the grid and the
 * empty-state views, and opens PhotoShowActivity with the path of a tapped photo. Adding asks for
 * storage permission, opens a picker for up to nine images, inserts each one as a type 1 row,
 * appends it to the same list and publishes the list again. bindEvent uses the adapter built in
 * initView, so it relies on initView having run first.
 */
package com.seldelix.new_movies_33.ui.mime.main.one;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lhzgytd.kkysbfq.R;
import com.seldelix.new_movies_33.dao.DatabaseManager;
import com.seldelix.new_movies_33.databinding.FraOnePhotoBinding;
import com.seldelix.new_movies_33.entitys.PrivateDataBean;
import com.seldelix.new_movies_33.ui.mime.adapter.PrivateDataAdapter;
import com.seldelix.new_movies_33.utils.GlideEngine;
import com.seldelix.new_movies_33.utils.VTBStringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoFragment extends BaseFragment<FraOnePhotoBinding, BasePresenter> {
    public static PhotoFragment newInstance() {
        return new PhotoFragment();
    }
    PrivateDataAdapter dataAdapter;
    private MutableLiveData<List<PrivateDataBean>> dataList = new MutableLiveData<>(new ArrayList<>());
    /**
     * The single backing list: it is the LiveData value, the adapter's starting data and the
     * target of every append after a pick.
     */
    private List<PrivateDataBean> list = new ArrayList<>();
    @Override
    public void initView() {

        List<PrivateDataBean> photolist = DatabaseManager.getInstance(mContext).getPrivateDataDao().queryAll();
        // Filtering is done in memory. All rows are loaded and only type 1 is kept, so rows of
        // other types in the same table never appear here.
        for (PrivateDataBean entity : photolist) {
            if (entity.getType() == 1) list.add(entity);
        }
        dataList.setValue(list);
        binding.photoRec.setLayoutManager(new GridLayoutManager(mContext, 3));
        dataAdapter = new PrivateDataAdapter(mContext, dataList.getValue(), R.layout.rec_item_photo);
        binding.photoRec.setAdapter(dataAdapter);


    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        dataList.observe(this, new Observer<List<PrivateDataBean>>() {
            @Override
            public void onChanged(List<PrivateDataBean> list) {
                // The adapter is refreshed on every value before the visibility switch. An empty
                // or null list hides the grid and shows both empty-state views.
                dataAdapter.addAllAndClear(list);
                if (list != null && list.size() > 0) {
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
            public void onItemClick(View view, int position, Object obj) {
                PrivateDataBean entity = (PrivateDataBean) obj;
                Intent intent = new Intent(mContext,PhotoShowActivity.class);
                // Only the file path is passed, under the key imgurl that PhotoShowActivity reads.
                intent.putExtra("imgurl",entity.getPath());
                startActivity(intent);

            }
        });
    }

    @Override
    public void onClickCallback(View view) {

        if (view.getId() == R.id.ic_add) {
                        // Both storage permissions are requested. The picker opens only when the
                        // callback reports them granted; otherwise nothing happens.
                        PermissionUtil.request(this, true, true, "", "当前功能需要使用存储权限,点击确定获取"
                                , true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
                                    @Override
                                    public void onResult(boolean isPassPersimmions) {
                                        if (isPassPersimmions) {
                                            // Opens the album picker with Glide loading the
                                            // images, and allows at most nine photos per pick.
                                            EasyPhotos.createAlbum(mContext, false,
                                                    true, GlideEngine.getInstance())
                                                    .setCount(9)
                                                    .start(new SelectCallback() {
                                                        @Override
                                                        public void onResult(ArrayList<Photo> list, boolean b) {

                                                            for (Photo photo : list) {
                                                                PrivateDataBean entity = new PrivateDataBean();
                                                                entity.setType(1);
                                                                entity.setPath(photo.path);
                                                                entity.setName(photo.name);
                                                                // insert returns the new row id as a long, and it is
                                                                // cast to int before being stored with setAa. Ids
                                                                // above Integer.MAX_VALUE would not survive the
                                                                // cast.
                                                                entity.setAa((int) DatabaseManager.getInstance(mContext).getPrivateDataDao().insert(entity));
                                                                // Also appended in memory, so the grid updates
                                                                // without querying the database again.
                                                                PhotoFragment.this.list.add(entity);
                                                            }

                                                            // setValue with the same list object still notifies
                                                            // an active observer, which refreshes the adapter.
                                                            // The direct addAllAndClear call that follows
                                                            // repeats that refresh.
                                                            dataList.setValue(PhotoFragment.this.list);
                                                            dataAdapter.addAllAndClear(PhotoFragment.this.list);
                                                            Toast.makeText(mContext,"添加成功",Toast.LENGTH_SHORT).show();
                                                        }

                                                        @Override
                                                        public void onCancel() {

                                                        }
                                                    });
                                            }
                                    }
                                }, Manifest.permission.READ_EXTERNAL_STORAGE
                                        , Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_one_photo;
    }



}
