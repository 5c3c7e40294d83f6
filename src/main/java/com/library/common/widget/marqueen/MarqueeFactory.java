package com.library.common.widget.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows of a MarqueenView from data: subclasses turn one data item into one view.
 * Every row, when tapped, is reported to the OnItemClickListener with its ViewHolder.
 *
 * @param <T> row view type
 * @param <E> data type
 */
public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    private final List<T> mViews = new ArrayList<>();
    private OnItemClickListener<T, E> mOnItemClickListener;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);

    /**
     * Replaces the rows with one new view per item.
     */
    public void setData(List<E> datas) {
        mViews.clear();
        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            E data = datas.get(i);
            T view = generateMarqueeItemView(data);
            final ViewHolder<T, E> holder = new ViewHolder<>(view, data, i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, holder);
                    }
                }
            });
            mViews.add(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    List<T> getMarqueeViews() {
        return mViews;
    }

    public static class ViewHolder<V extends View, P> {
        public V mView;
        public P mData;
        public int mPosition;

        public ViewHolder(V mView, P mData, int mPosition) {
            this.mView = mView;
            this.mData = mData;
            this.mPosition = mPosition;
        }
    }

    public interface OnItemClickListener<V extends View, P> {
        void onItemClick(View view, ViewHolder<V, P> holder);
    }
}
