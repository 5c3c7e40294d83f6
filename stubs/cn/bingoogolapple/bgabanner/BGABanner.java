/* Stand-in for BGABanner (cn.bingoogolapple.bgabanner), which no registry here serves in this form (the
 * served 2.1.7 lacks BGALocalImageSize and is built on the support library): a banner that pages
 * through one view per model in a ViewPager, with a row of dots marking the current page. The adapter
 * fills each page's view as the page is created, the delegate hears taps on a page, and with auto play
 * on (the default) it moves to the next page every interval, back to the first after the last. As a
 * guide (setEnterSkipViewIdAndDelegate) it does not auto play; the skip view shows on all pages but the
 * last, the enter view on the last only. Written from the project's callers. */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {

    private static final int DEFAULT_AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mPointContainer;
    private final List<View> mViews = new ArrayList<>();
    private final List<Object> mModels = new ArrayList<>();
    private Adapter mAdapter;
    private Delegate mDelegate;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private boolean mAutoPlayAble = true;
    private int mAutoPlayInterval = DEFAULT_AUTO_PLAY_INTERVAL;
    private View mEnterView;
    private View mSkipView;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mViews.size();
            if (count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                mViewPager.setCurrentItem(next, next != 0);
            }
            postDelayed(this, mAutoPlayInterval);
        }
    };

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
                updateGuideViews(position);
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });

        mPointContainer = new LinearLayout(context);
        mPointContainer.setOrientation(LinearLayout.HORIZONTAL);
        mPointContainer.setGravity(Gravity.CENTER);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        pointParams.addRule(CENTER_HORIZONTAL);
        pointParams.bottomMargin = dp(8);
        addView(mPointContainer, pointParams);
    }

    /** One ImageView page per model. tips (page captions) are not shown; every caller passes null. */
    public void setData(List<? extends Object> models, List<String> tips) {
        List<View> views = new ArrayList<>();
        if (models != null) {
            for (int i = 0; i < models.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                views.add(imageView);
            }
        }
        setPages(views, models);
    }

    /** One page per model, each inflated from layoutResId. */
    public void setData(int layoutResId, List<? extends Object> models, List<String> tips) {
        List<View> views = new ArrayList<>();
        if (models != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < models.size(); i++) {
                views.add(inflater.inflate(layoutResId, mViewPager, false));
            }
        }
        setPages(views, models);
    }

    /** One page per drawable, decoded within localImageSize; the drawable ids are the models. */
    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, int... resIds) {
        List<View> views = new ArrayList<>();
        List<Object> models = new ArrayList<>();
        for (int resId : resIds) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), resId, options);
            options.inSampleSize = localImageSize.sampleSizeFor(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId, options);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(scaleType);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageResource(resId);
            }
            views.add(imageView);
            models.add(resId);
        }
        setPages(views, models);
    }

    private void setPages(List<View> views, List<? extends Object> models) {
        mViews.clear();
        mViews.addAll(views);
        mModels.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        mViewPager.setAdapter(new BannerPagerAdapter());
        mPointContainer.removeAllViews();
        for (int i = 0; i < mViews.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(5), dp(5));
            params.leftMargin = dp(2);
            params.rightMargin = dp(2);
            mPointContainer.addView(point, params);
        }
        updatePoints(0);
        updateGuideViews(0);
        restartAutoPlay();
    }

    /** Fills the page views as they are created; set before or after the data. */
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        restartAutoPlay();
    }

    /** Milliseconds between pages while auto playing. */
    public void setAutoPlayInterval(int autoPlayInterval) {
        mAutoPlayInterval = autoPlayInterval;
        restartAutoPlay();
    }

    public void setIndicatorVisibility(boolean visible) {
        mPointContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public int getItemCount() {
        return mViews.size();
    }

    /**
     * Makes the banner a guide: the views with these ids (in the same screen) call the delegate when
     * tapped. Either id may be 0.
     */
    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, final GuideDelegate delegate) {
        mAutoPlayAble = false;
        restartAutoPlay();
        View root = getRootView();
        mEnterView = enterResId != 0 ? root.findViewById(enterResId) : null;
        mSkipView = skipResId != 0 ? root.findViewById(skipResId) : null;
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onClickEnterOrSkip();
                }
            }
        };
        if (mEnterView != null) {
            mEnterView.setOnClickListener(listener);
        }
        if (mSkipView != null) {
            mSkipView.setOnClickListener(listener);
        }
        updateGuideViews(mViewPager.getCurrentItem());
    }

    private void updateGuideViews(int position) {
        boolean last = position >= mViews.size() - 1;
        if (mEnterView != null) {
            mEnterView.setVisibility(last ? VISIBLE : GONE);
        }
        if (mSkipView != null) {
            mSkipView.setVisibility(last ? GONE : VISIBLE);
        }
    }

    private void updatePoints(int position) {
        for (int i = 0; i < mPointContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            mPointContainer.getChildAt(i).setBackground(dot);
        }
    }

    private void restartAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlayAble && mViews.size() > 1 && isAttachedToWindow()) {
            postDelayed(mAutoPlayTask, mAutoPlayInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    /** A finger on the banner holds auto play until it is lifted. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mAutoPlayTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View view = mViews.get(position);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            final Object model = position < mModels.size() ? mModels.get(position) : null;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onBannerItemClick(BGABanner.this, view, model, position);
                    }
                }
            });
            if (mAdapter != null) {
                mAdapter.fillBannerItem(BGABanner.this, view, model, position);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Fills a page's view from its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /** Hears a tap on a page. */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    /** Hears a tap on the guide's enter or skip view. */
    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }
}
