/*
 * Shows photo thumbnails with an optional trailing add tile, and in edit mode lets each photo be
 * removed. The item count and view type both depend on enableAdd and isShowAdd: when both are
 * true, the list has one slot past the data, and that last slot is the add tile. Tapping the add
 * tile posts an event so another screen can pick photos. Tapping a delete badge removes that bean
 * and calls notifyAllChange. Tapping a thumbnail opens a full-screen preview of every photo,
 * starting at that index. Callers that change the list should call notifyAllChange so isShowAdd is
 * recomputed against maxCount.
 */
package com.library.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.bean.MultiImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so the add tile and every delete badge share one handler,
 * onClick, which tells them apart by view id.
 */
public class AddPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private final static int ITEM_TYPE_PHOTO = 1;
    private final static int ITEM_TYPE_ADD_PHOTO = 2;
    private  Context mContext;
    private  List<MultiImageBean> dataList;
    private final LayoutInflater mInflater;
    /**
     * Cap read by notifyAllChange: the add tile stays shown only while the list holds fewer photos
     * than this, so at 10 photos it is hidden.
     */
    private int maxCount = 10; // 最多图片数量
    public boolean isShowAdd = true; // 是否显示最后的添加按钮
    public boolean enableAdd = true; // 是否可添加、删除，false 为预览模式
    /**
     * Set to 1 by the four-argument constructor; onClick compares it with TAG_AFTERSALEDETAILS to
     * choose which event code the add tile sends.
     */
    public int TAG = 0;
    public int TAG_AFTERSALEDETAILS = 1;
    /**
     * Held so notifyAllChange can post a delayed scroll to the add tile.
     */
    public RecyclerView mRecyclerView;

    /**
     * Keeps the caller's list object itself, so removals made in onClick change the caller's list
     * too; TAG stays 0, so the add tile sends ADD_PHOTOS.
     */
    public AddPhotoAdapter(Context context, ArrayList<MultiImageBean> dataList,RecyclerView Recycler) {
        mContext = context;
        this.dataList = dataList;
        this.mInflater = LayoutInflater.from(context);
        this.mRecyclerView = Recycler;
    }

    /**
     * Sets TAG to 1 so the add tile sends ADD_PHOTOS_EDIT; passing enableAdd as false gives a
     * read-only view with no add tile and no delete badges.
     */
    public AddPhotoAdapter(Context context, ArrayList<MultiImageBean> dataList,RecyclerView Recycler,boolean enableAdd) {
        this.TAG = 1;
        mContext = context;
        this.dataList = dataList;
        this.mInflater = LayoutInflater.from(context);
        this.enableAdd = enableAdd;
        this.mRecyclerView = Recycler;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Pads the parent RecyclerView by 20 pixels on the left and right each time a holder is
    // created.
    parent.setPadding(20,0,20,0);
        switch (viewType) {
            case ITEM_TYPE_PHOTO:
                return new PhotoHolder(mInflater.inflate(R.layout.ui_multii_photo_item, parent,
                        false));
            case ITEM_TYPE_ADD_PHOTO:
                return new AddPhotoHolder(mInflater.inflate(R.layout.ui_multii_add_photo_item, parent,
                        false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PhotoHolder) {
            bindPhotoItemHolder((PhotoHolder) holder, position);
        } else if (holder instanceof AddPhotoHolder) {
            bindAddPhotoItemHolder((AddPhotoHolder) holder, position);
        }
    }

    /**
     * 加号Holder
     */
    private class AddPhotoHolder extends RecyclerView.ViewHolder {
        private ImageView addPhoto;
        private RelativeLayout rlAddPhotoLayout;

        private AddPhotoHolder(View itemView) {
            super(itemView);
            rlAddPhotoLayout = (RelativeLayout) itemView.findViewById(R.id.rl_add_photo);
            addPhoto = (ImageView) itemView.findViewById(R.id.add_photo);
        }
    }

    private void bindAddPhotoItemHolder(final AddPhotoHolder holder, int position) {
        holder.addPhoto.setOnClickListener(this);
    }

    /**
     * 图片列表Holder
     */
    public class PhotoHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        private RelativeLayout deleteLayout;

        private PhotoHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
            deleteLayout = (RelativeLayout) itemView.findViewById(R.id.delete_layout);
        }
    }

    private void bindPhotoItemHolder(PhotoHolder holder, final int position) {
        // The position indexes dataList directly, since the add tile, when present, sits after the
        // last bean.
        MultiImageBean bean = dataList.get(position);
        if (!StringUtils.isEmpty(bean.getImageUrl())) {
            ImageUtil.loadImg( mContext, bean.getImageUrl(), holder.imageView);
        }

        if (enableAdd) {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            // The bean is stored in the badge's tag so onClick removes it by the object itself
            // rather than by the position captured here.
            holder.deleteLayout.setTag(bean);
            holder.deleteLayout.setOnClickListener(this);
        } else {
            holder.deleteLayout.setVisibility(View.GONE);
        }
        // Builds the preview list from all of dataList at click time, using each URL as both the
        // original and the thumbnail, and opens the preview at this item's position.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ImageInfo> imageInfoList = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    MultiImageBean bean = dataList.get(i);
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setOriginUrl(bean.getImageUrl());
                    imageInfo.setThumbnailUrl(bean.getImageUrl());
                    imageInfoList.add(imageInfo);
                }

                ImagePreview.getInstance()
                        .setContext(mContext)
                        .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                        .setEnableDragClose(true)
                        .setIndex(position)
                        .setImageInfoList(imageInfoList)
                        .start();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile takes the last position only when getItemCount added an extra slot for it;
        // for example, with 3 photos and both flags true, the count is 4, position 3 is the add
        // tile and positions 0 to 2 are photos.
        if (enableAdd && isShowAdd && position == getItemCount() - 1) {
            return ITEM_TYPE_ADD_PHOTO;
        } else {
            return ITEM_TYPE_PHOTO;
        }
    }

    @Override
    public int getItemCount() {
        // The count is one more than the data size only when both flags are true, matching
        // getItemViewType; otherwise every position maps to a bean.
        return isShowAdd && enableAdd ? dataList.size() + 1 : dataList.size();
    }


    public List<MultiImageBean> getData(){
        // Returns a new empty list when dataList is null; otherwise it returns the live list
        // itself.
        return dataList == null ? new ArrayList<>() : dataList;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The add_photo id comes from the add tile and delete_layout from a photo's badge; clicks
        // from any other id are ignored.
        if (id == R.id.add_photo) {
            // 发送添加图片事件，事件码区分来源页面
            BaseEvent<String> addBaseEvent = new BaseEvent<>();
            if (TAG==TAG_AFTERSALEDETAILS)
                addBaseEvent.setCode(EventCode.ADD_PHOTOS_EDIT);
            else
                addBaseEvent.setCode(EventCode.ADD_PHOTOS);
            EventBusUtils.sendEvent(addBaseEvent);
        } else if (id == R.id.delete_layout) {
            // 删除一张图
            MultiImageBean bean = (MultiImageBean) view.getTag();
            if (bean != null) {
                // Removes the first element equal to the tagged bean; the following refresh also
                // recomputes whether the add tile shows.
                dataList.remove(bean);
                notifyAllChange();
            }
        }
    }

    /**
     * 刷新列表，图片较多时延迟滚动到添加按钮
     */
    public void notifyAllChange() {
        // Recomputed on every call: 9 photos gives true and 10 gives false, so the add tile
        // returns once a photo is deleted from a full list.
        isShowAdd = dataList.size() < maxCount;
        notifyDataSetChanged();
        // The scroll happens only with more than three photos, in edit mode, and while the add
        // tile is shown; it is posted to run one second after the refresh is issued.
        if (dataList.size()>3) {
            if (enableAdd){
                if (isShowAdd){
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // dataList.size() is the add tile's index, because the tile follows
                            // the last photo.
                            mRecyclerView.smoothScrollToPosition(dataList.size());
                        }
                    }, 1000);
                }

            }
        }
    }
}
