/*
 * Runs the launch screen. On first run it fetches agreement articles through the presenter and
 * shows a consent popup. After consent, or on any later run, it requests splash adverts. Received
 * adverts fill a ViewPager2 that steps forward every 1.5 seconds while an RxJava countdown from
 * mTotalTime runs, with this activity as the countdown's Observer. The countdown ending, the skip
 * area, an advert error, an empty advert list or an advert click all lead to jumpToFrameActivity.
 * That method picks the next screen from login state, the clicked advert's parameters or the
 * launching intent's URI query, then finishes the splash.
 */
package com.module.main.activities;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.log.Logs;
import com.library.common.manager.ActivityManager;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.AppUtils;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.ImageLoaderUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.lxj.xpopup.XPopup;
import com.module.main.MainAppLoader;
import com.module.main.R;
import com.module.main.bean.AdvertDataBean;
import com.module.main.bean.AdvertLinkParmBean;
import com.module.main.bean.AvdBeanItem;
import com.module.main.bean.SplashAvdBean;
import com.module.main.databinding.ActivitySplashBinding;
import com.module.main.mvvm_presenter.SplashPresenter;
import com.module.main.mvvm_view.SplashUiView;
import com.module.main.popupwindow.PrivacyPolicyPopupView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity<SplashUiView, SplashPresenter, ActivitySplashBinding> implements SplashUiView, Observer<Long> {
    private static final String TAG = "SplashActivity";
    private static final boolean isNeedGuide = false;

    /**
     * Position last reported by onPageScrolled; the carousel runnable moves to mIndex + 1 unless
     * mIndex is already the last page, so the pager stops on the final advert instead of wrapping.
     */
    private int mIndex;
    private Runnable mRunnable;
    /**
     * Created with the no-argument constructor, so it posts to the thread that built the activity;
     * onDestroy clears its callbacks and sets it to null.
     */
    private Handler mHandler = new Handler();
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Countdown length in seconds; with 3 the label shows 3, 2, 1, 0 before onComplete navigates.
     */
    private long mTotalTime = 3;
    /**
     * Built lazily by registerSdcardBroad and kept for the activity's lifetime.
     */
    private IntentFilter sdCardFilter;

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Same condition under which onCreate calls finish, so a finishing non-root launch without
        // a URI skips all setup and network requests.
        if (mActivity.getIntent().getData() == null && !isTaskRoot()) {
            return;
        }

        // These three presenter requests go out on every launch that passes the guard, before and
        // regardless of the consent check.
        getMVVMPresenter().getSearchConfig();
        getMVVMPresenter().getBuyerConfig();
        getMVVMPresenter().requestPayConfig();

        Logs.logError(TAG, "initView()");

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Both keys are removed from stored preferences on every launch.
        SpUtils.getInstance(AppUtils.getInstance()).remove("SHOWED_EXPIRED");
        SpUtils.getInstance(AppUtils.getInstance()).remove("NEXT_UPDATE");

        SpUtils.getInstance(this).getBoolean("isFirstRun", true);
        // Defaults to true, so a fresh install shows the consent popup; false is written only by
        // the popup's confirm branch.
        boolean isFirstAgreePrivacy = SpUtils.getInstance(this).getBoolean("isFirstAgreePrivacy", true);
        if (isFirstAgreePrivacy) {
            // The result comes back through onGetRegisterAgreementSucceed or onAboutError, and
            // both show the popup; adverts are not requested until the user confirms.
            getMVVMPresenter().privacyAgreement();
        } else {
            initVP();
            getMVVMPresenter().requestSplashAvd();
        }
    }

    /**
     * Must run before requestSplashAvd, because onAvdSuccess calls startBanner, which fills the
     * adapter created here; the adapter starts empty.
     */
    private void initVP() {
        getViewDataBinding().spVp.setVisibility(View.VISIBLE);
        mViewPagerAdapter = new ViewPagerAdapter(this);
        getViewDataBinding().spVp.setAdapter(mViewPagerAdapter);
        //无限轮播
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // With 3 pages, mIndex 1 moves to page 2, and mIndex 2 leaves the pager where it
                // is.
                if (mIndex != mViewPagerAdapter.getItemCount() - 1) {
                    getViewDataBinding().spVp.setCurrentItem(mIndex + 1);
                }
            }
        };
        //设置图片滚动指示器选中位置
        getViewDataBinding().spVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                int totalPageCount = mViewPagerAdapter.getItemCount();
                // With one page or none, nothing is posted, so a single advert stays still. Each
                // scroll callback posts another delayed run, and each run reads mIndex at the
                // moment it executes.
                if (totalPageCount > 1) {
                    mIndex = position;
                    mHandler.postDelayed(mRunnable, 1500);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean result = isTaskRoot();
        Log.e(TAG, "onCreate()----isTaskRoot=" + result);
        // A launch with no URI data that is not the task root finishes at once, leaving the
        // activity below it in the task showing.
        if (mActivity.getIntent().getData() == null && !isTaskRoot()) {
            finish();
            return;
        }
        // Only builds the media-state filter; no receiver is registered here.
        registerSdcardBroad();
    }

    private void showAgreePrivacyView(List<RegisterAgreementBean> articleList) {
        // Back press and outside taps cannot dismiss the popup, so it closes only through the
        // listener's "cancel" or "confirm" result.
        XPopup.Builder builder = new XPopup.Builder(this).isDestroyOnDismiss(true)
                .isViewMode(true).dismissOnBackPressed(false).dismissOnTouchOutside(false);
        builder.asCustom(new PrivacyPolicyPopupView(this, articleList).setOnPopupWindowListener(new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View popupWindowView, Object object, String method) {
                switch (method) {
                    case "cancel":
                        // Declining consent exits the whole app through ActivityManager, not just
                        // this screen.
                        ActivityManager.get().exitApp(SplashActivity.this);
                        finish();
                        break;
                    case "confirm":
                        // Consent is stored before the SDK setup and the advert request, so later
                        // launches take initView's else branch directly; the steps after it mirror
                        // that branch.
                        SpUtils.getInstance(SplashActivity.this).put("isFirstAgreePrivacy", false);
                        SpUtils.getInstance(mActivity).getBoolean("isFirstRun", true);
                        MainAppLoader.getInstance().initThreeSdk();
                        initVP();
                        getMVVMPresenter().requestSplashAvd();
                        break;
                }
            }
        })).show();
    }

    private void jumpToFirstGuideApp() {
        startActivity(GuideAnimationActivity.class);
        finish();
    }

    private void jumpToFrameActivity(Map<String, Object> mapLinkedParam) {
        // Disposing the countdown first stops onComplete from calling this method a second time
        // after a skip or an advert click.
        stopCountDown();

        BaseAppLoader.getInstance().temReferUrl = "splash";
        BaseAppLoader.getInstance().setReferUrl("splash");
        // A user who is not logged in always goes to the login screen, whatever advert or URI came
        // in.
        if (UserInfoUtils.isLogin()) {
            Uri uri = mActivity.getIntent().getData();
            if (mapLinkedParam != null) {
                // A non-null map comes only from an advert click, which has already checked that
                // linkType is 2 or 3, so the unboxing finds a value.
                int linkType = (int) mapLinkedParam.get("linkType");
                // Adverts with linkType 3 carry no pageType, so forcing 0 sends them to
                // advertOrUriNavigate's common H5 branch with their own linkUrl and bbmallPage.
                if (linkType == 3) {
                    mapLinkedParam.put("pageType", 0);
                }
                advertOrUriNavigate(mapLinkedParam);
            } else if (uri != null) {
                String pageType = uri.getQueryParameter("pageType");

                // A deep link is followed only when pageType is a non-empty number and
                // isTrustedH5Url accepts the url for that page type. For example, pageType 6 with
                // spuId and cspuId opens goods detail, while pageType 4 with a url on an unlisted
                // host falls through to FrameActivity.
                if (!TextUtils.isEmpty(pageType) && StringUtils.isNumber(pageType) && isTrustedH5Url(pageType, uri.getQueryParameter("url"))) {
                    String url = uri.getQueryParameter("url");
                    String categoryId = uri.getQueryParameter("categoryId");
                    String categoryName = uri.getQueryParameter("categoryName");
                    String brandId = uri.getQueryParameter("brandId");
                    String brandName = uri.getQueryParameter("brandName");
                    String bbmallPage = uri.getQueryParameter("bbmallPage");
                    String id = uri.getQueryParameter("id");
                    String cspuId = uri.getQueryParameter("cspuId");
                    String spuId = uri.getQueryParameter("spuId");

                    // Missing query parameters go in as null values; advertOrUriNavigate reads
                    // only the keys its page type needs.
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("pageType", Integer.parseInt(pageType));
                    paramMap.put("categoryId", categoryId);
                    paramMap.put("categoryName", categoryName);
                    paramMap.put("brandId", brandId);
                    paramMap.put("brandName", brandName);
                    paramMap.put("linkUrl", url);
                    paramMap.put("bbmallPage", bbmallPage);
                    paramMap.put("id", id);
                    paramMap.put("cspuId", cspuId);
                    paramMap.put("spuId", spuId);
                    advertOrUriNavigate(paramMap);
                } else {
                    ARouterUtils.navigation("/activities/FrameActivity");
                }
            } else {
                ARouterUtils.navigation("/activities/FrameActivity");
            }
        } else {
            ARouterUtils.navigation("/login/activities/LoginActivity");
        }
        // The splash finishes on every route, including the login one.
        this.finish();
    }

    /**
     * Returns true without checking when the url is empty or the page type is not one that loads a
     * url (2, 3, 6 or any other). For types 0, 1, 4 and 5 it returns true only when the url uses
     * http or https and its host matches, ignoring case, the host of one of the three HttpApi base
     * URLs.
     */
    private boolean isTrustedH5Url(String pageType, String url) {
        // Only the web page types 0, 1, 4 and 5 load the url.
        if (TextUtils.isEmpty(url) || !Arrays.asList("0", "1", "4", "5").contains(pageType)) {
            return true;
        }
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        String host = target.getHost();
        // getHost is null for relative or opaque URIs, and any scheme other than http or https is
        // rejected here.
        if (host == null || !("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse(HttpApi.H5_URL_FEATURED_PAGE).getHost())
                || host.equalsIgnoreCase(Uri.parse(HttpApi.H5_ARTICLE_URL).getHost())
                || host.equalsIgnoreCase(Uri.parse(HttpApi.H5_URL_FEATURED_PAGE_NEW).getHost());
    }

    /**
     * Opens the screen for the map's pageType. A missing or wrongly typed value, such as an absent
     * pageType failing to unbox, throws inside the try, and the catch falls back to FrameActivity,
     * as the default case does for unknown types such as 7.
     */
    private void advertOrUriNavigate(Map<String, Object> mapLinkedParam) {
        try {
            String linkUrl = (String) mapLinkedParam.get("linkUrl");
            int pageType = (int) mapLinkedParam.get("pageType");
            Bundle bundle = null;

            switch (pageType) {
                case 0: //Common H5
                    bundle = new Bundle();
                    bundle.putString("GET_URL", linkUrl);
                    String bbmallPage = (String) mapLinkedParam.get("bbmallPage");
                    // PARAM_FROM 2 is added when there is no bbmallPage, which includes every deep
                    // link without that query parameter; a linkType 3 advert with a bbmallPage
                    // opens without it.
                    if (TextUtils.isEmpty(bbmallPage)) {
                        bundle.putInt("PARAM_FROM", 2);
                    }
                    BusinessUtils.toH5WebViewActivity(mActivity, bundle);
                    break;
                case 1: //活动专区
                    String id1 = (String) mapLinkedParam.get("id");
                    bundle = new Bundle();
                    bundle.putString("GET_URL", linkUrl);
                    bundle.putString("PARAM_ACTIVITY_ID", id1);
                    bundle.putString("PAGE_FROM", "homepage");
                    BusinessUtils.toH5WebHasTitleActivity(mActivity, bundle);
                    break;
                case 2: //SearchByCategory
                    String categoryId = (String) mapLinkedParam.get("categoryId");
                    String categoryName = (String) mapLinkedParam.get("categoryName");
                    // Category and brand searches hand off to NativeRnUtils with no Bundle; null
                    // ids or names are passed on as they are.
                    NativeRnUtils.INSTANCE.native2SearchByCategory(categoryId, categoryName);
                    break;
                case 3: //SearchByBrand
                    String brandId = (String) mapLinkedParam.get("brandId");
                    String brandName = (String) mapLinkedParam.get("brandName");
                    NativeRnUtils.INSTANCE.native2SearchByBrand(brandId, brandName);
                    break;
                case 4: //Common H5
                    bundle = new Bundle();
                    bundle.putString("GET_URL", linkUrl);
                    BusinessUtils.toH5WebViewActivity(mActivity, bundle);
                    break;
                case 5: //活动专区
                    String id2 = (String) mapLinkedParam.get("id");
                    bundle = new Bundle();
                    bundle.putString("GET_URL", linkUrl);
                    bundle.putString("PARAM_ACTIVITY_ID", id2);
                    bundle.putString("PAGE_FROM", "homepage");
                    BusinessUtils.toH5WebViewActivity(mActivity, bundle);
                    break;
                case 6://GoodsDetail
                    // The advert parser never fills cspuId or spuId, so these come through only
                    // from deep-link query parameters; otherwise null ids are passed on.
                    String cspuId = (String) mapLinkedParam.get("cspuId");
                    String spuId = (String) mapLinkedParam.get("spuId");
                    bundle = new Bundle();
                    bundle.putString("PARAM_SPU_ID", spuId);
                    bundle.putString("PARAM_C_SPU_ID", cspuId);
                    bundle.putString("GOODS_DETAIL_FROM", "splash");
                    BusinessUtils.toGoodsDetailsActivity(mActivity, bundle);
                    break;
                default:
                    ARouterUtils.navigation("/activities/FrameActivity");
                    break;
            }
        } catch (Exception e) {
            ARouterUtils.navigation("/activities/FrameActivity");
        }
    }

    /**
     * builds the sdcard state intent filter
     */
    private void registerSdcardBroad() {
        // Built only once; later calls reuse the existing filter.
        if (sdCardFilter == null) {
            sdCardFilter = new IntentFilter();
            sdCardFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
            sdCardFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            sdCardFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
            sdCardFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
            // Media state broadcasts carry a file: data URI, so a filter without this data scheme
            // would not match them.
            sdCardFilter.addDataScheme("file");
        }
    }

    /**
     * Runs on a new thread because hasShortcut scans every installed package and queries a content
     * provider. If no shortcut with the app name exists, it broadcasts the launcher install action
     * with an intent that opens SplashActivity. The "duplicate" extra is false.
     */
    private static void createShortCut(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (hasShortcut(context, context.getString(R.string.app_name))) {
                    return;
                }
                /*
                 * 添加快捷方式的动作
                 */
                Intent addShortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                /*
                 * 快捷方式的图标
                 */
                Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(context, R.mipmap.ic_launcher);
                addShortcutIntent.putExtra("duplicate", false);
                Intent actionIntent = new Intent();
                actionIntent.setClass(context, SplashActivity.class);
                addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.app_name));
                addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
                addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, actionIntent);
                // 发送广播
                context.sendBroadcast(addShortcutIntent);
            }
        }).start();

    }

    /**
     * Looks up the provider guarded by the launcher's settings permission and queries its
     * favorites table for rows titled with the trimmed name; any row found gives true. A null
     * authority produces the text "null" in the URI. Query failures are printed and leave the
     * result false.
     */
    private static boolean hasShortcut(Context context, String shortCutName) {
        boolean result = false;
        ContentResolver cr = context.getContentResolver();
        String authority = getAuthorityFromPermission(context, "com.android.launcher.permission.READ_SETTINGS");
        Uri CONTENT_URI = Uri.parse("content://" + authority + "/favorites?notify=true");
        Cursor c = null;
        try {
            c = cr.query(CONTENT_URI, new String[]{"title", "iconResource"}, "title=?",
                    new String[]{shortCutName.trim()}, null);
            if (c != null && c.getCount() > 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally so that it is released on both the success and the
            // exception paths.
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return result;
    }

    /**
     * 查找以该权限保护读写的 ContentProvider 的 authority
     */
    private static String getAuthorityFromPermission(Context context, String permission) {
        if (permission == null) {
            return null;
        }

        List<PackageInfo> packinfos = context.getPackageManager()
                .getInstalledPackages(PackageManager.GET_PROVIDERS);
        for (PackageInfo info : packinfos) {
            if (info != null) {
                ProviderInfo[] providers = info.providers;
                if (providers != null) {
                    for (ProviderInfo provider : providers) {
                        if (provider != null && permission.equals(provider.readPermission)) {
                            return provider.authority;
                        }
                        if (provider != null && permission.equals(provider.writePermission)) {
                            return provider.authority;
                        }
                    }
                }
            }
        }
        return null;
    }

    private void startCountDown() {
        // The count layout doubles as the skip button, and tapping it navigates at once.
        getViewDataBinding().rlCountLayout.setVisibility(View.VISIBLE);
        getViewDataBinding().rlCountLayout.setClickable(true);
        getViewDataBinding().rlCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToFrameActivity(null);
            }
        });
        // interval emits 0, 1, 2, 3 at 0 to 3 seconds, take(mTotalTime + 1) keeps four items, and
        // map turns them into 3, 2, 1, 0. onComplete follows the last item. Observing on the main
        // thread lets onNext update the label.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(mTotalTime + 1).map(l -> mTotalTime - l).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);
    }

    /**
     * Setting the field to null after dispose makes repeated calls, from navigation and from
     * onDestroy, do nothing.
     */
    private void stopCountDown() {
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
            mSubscribe = null;
        }
    }

    @Override
    public void onAvdSuccess(SplashAvdBean tempBean) {
        List<AvdBeanItem> urlList = tempBean.getItemList();
        // Only a non-empty advert list shows the carousel and countdown; a null or empty list
        // skips straight to navigation.
        if (urlList != null && !urlList.isEmpty()) {
            startCountDown();
            startBanner(urlList);
        } else {
            jumpToFrameActivity(null);
        }
    }

    @Override
    public void onAvdError(Object obj, String message) {
        jumpToFrameActivity(null);
    }


    @Override
    public void onGetRegisterAgreementSucceed(Response<List<RegisterAgreementBean>> response) {
        if (response.isSuccess()) {
            List<RegisterAgreementBean> articleList = response.getData();
            // The article list reaches the popup only when it has at least two entries; a shorter
            // list, a failed response or an error passes null.
            if (articleList != null && articleList.size() >= 2) {
                showAgreePrivacyView(articleList);
            } else {
                showAgreePrivacyView(null);
            }
        } else {
            showAgreePrivacyView(null);
        }
    }

    @Override
    public void onAboutError(Object obj, String message) {
        showAgreePrivacyView(null);
    }

    /**
     * Set in onSubscribe and read by stopCountDown; it is null before the countdown starts and
     * after it is disposed.
     */
    private Disposable mSubscribe;

    @Override
    public void onSubscribe(Disposable d) {
        mSubscribe = d;
        Logs.logError(TAG, d.toString());
    }

    @Override
    public void onNext(Long aLong) {
        // The remaining seconds are formatted into the guide_count string resource.
        getViewDataBinding().tvCount.setText(String.format(mActivity.getString(R.string.guide_count), aLong));
        Logs.logError(TAG, "onNext-->>" + aLong);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged, so after one the screen moves on only through the skip area or
        // an advert click.
        Logs.logError(TAG, "onError-->>" + e.getMessage());
    }

    @Override
    public void onComplete() {
        Logs.logError(TAG, "onComplete");
        jumpToFrameActivity(null);
    }

    public void startBanner(List<AvdBeanItem> urlList) {
        // The offscreen limit equals the advert count, so every page is bound early and each
        // advert's page view is reported then.
        getViewDataBinding().spVp.setOffscreenPageLimit(urlList.size());
        mViewPagerAdapter.setData(urlList);
    }

    //处理广告图片

    public class ViewPagerAdapter extends RecyclerView.Adapter<ImgHolder> {

        public Context mContext;
        /**
         * setData appends to this list rather than replacing it, so each call adds its items after
         * the existing ones.
         */
        public List<AvdBeanItem> avdBeanItemList = new ArrayList<>();

        public ViewPagerAdapter(Context context) {
            this.mContext = context;
        }

        public void setData(List<AvdBeanItem> list) {
            avdBeanItemList.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.splash_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImgHolder holder, int position) {
            // Features are parsed again on every bind, and every bind reports a page view under
            // spm "104..", so a page that is rebound is reported again.
            AvdBeanItem item = avdBeanItemList.get(position);
            String moduleImg = item.getModuleImg();
            String features = item.getFeatures();

            Map mapLinkedParam = getAdvertLinkedParam(features);
            reportAdvert(mapLinkedParam, moduleImg, 1, "104..");
            ImageLoaderUtils.load(mContext, holder.mImgView, moduleImg, true);
            holder.mImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportAdvert(mapLinkedParam, moduleImg, 2, "104.a.1");
                    // linkType is absent when the advert features could not be parsed
                    Integer linkType = (Integer) mapLinkedParam.get("linkType");
                    // Clicks on adverts with any other linkType, or with unparsed features, are
                    // reported but do not navigate.
                    if (linkType != null && (linkType == 3 || linkType == 2))
                        jumpToFrameActivity(mapLinkedParam);
                }
            });
        }

        @Override
        public int getItemCount() {
            return avdBeanItemList.size();
        }
    }

    /**
     * Caches the splash_iv image view of each inflated splash_item page.
     */
    public static class ImgHolder extends RecyclerView.ViewHolder {
        public ImageView mImgView;

        public ImgHolder(@NonNull View itemView) {
            super(itemView);
            mImgView = itemView.findViewById(R.id.splash_iv);
        }
    }

    private Map<String, Object> getAdvertLinkedParam(String features) {
        //解析广告 features JSON，得到跳转参数
        Map<String, Object> mapLinkedParam = new HashMap<>();
        String linkUrl = null;
        try {
            AdvertDataBean advertBean = GsonUtils.jsonToBean(features, AdvertDataBean.class);
            String linkParam = advertBean.getLinkParam();
            if (advertBean != null) {
                int linkType = advertBean.getLinkType();
                mapLinkedParam.put("linkType", linkType);
                AdvertLinkParmBean linkParamBean = GsonUtils.jsonToBean(linkParam, AdvertLinkParmBean.class);
                // linkType 3 takes its url straight from the advert. linkType 2 builds it from an
                // HttpApi base for page types 1, 4 and 5; for example, type 4 with id 12 gives
                // H5_ARTICLE_URL followed by 12. Types 2 and 3 store only search fields and no
                // url.
                if (linkType == 3) {//By BBMall Page.
                    linkUrl = advertBean.getLinkUrl();
                    mapLinkedParam.put("bbmallPage", linkParam != null ? linkParamBean.getBbmallPage() : "");
                } else if (linkType == 2) {
                    int pageType = advertBean.getPageType();
                    mapLinkedParam.put("pageType", pageType);
                    switch (pageType) {
                        case 1://精选页面
                            String id1 = linkParamBean.getId();
                            // Types 1 and 5 append the encoded user token and then the id
                            // parameter to the base URL.
                            linkUrl = HttpApi.H5_URL_FEATURED_PAGE + UserInfoUtils.getEncodeToken() + "&settingId=" + id1;
                            mapLinkedParam.put("id", id1);
                            break;
                        case 2://SearchByCategory
                            String categoryId = linkParamBean.getCategoryId();
                            String categoryName = linkParamBean.getCategoryName();
                            mapLinkedParam.put("categoryId", categoryId);
                            mapLinkedParam.put("categoryName", categoryName);
                            break;
                        case 3://SearchByBrand
                            String brandId = linkParamBean.getBrandId();
                            String brandName = linkParamBean.getBrandName();
                            mapLinkedParam.put("brandId", brandId);
                            mapLinkedParam.put("brandName", brandName);
                            break;
                        case 4://文章
                            String id2 = linkParamBean.getId();
                            linkUrl = HttpApi.H5_ARTICLE_URL + id2;
                            mapLinkedParam.put("id", id2);
                            break;
                        case 5://精选专题
                            String id3 = linkParamBean.getId();
                            linkUrl = HttpApi.H5_URL_FEATURED_PAGE_NEW + UserInfoUtils.getEncodeToken() + "&id=" + id3;
                            mapLinkedParam.put("id", id3);
                            break;
                    }
                }
            }
        } catch (Exception e) {

        }
        // Put after the try so the key is present even when parsing threw partway through.
        mapLinkedParam.put("linkUrl", linkUrl);
        return mapLinkedParam;
    }

    /**
     * Builds one analytics event for an advert. Missing category and brand values are sent as
     * empty strings, and the url is left out when empty. Action 1 reports a page view; any other
     * value reports a click.
     */
    private void reportAdvert(Map<String, Object> mapLinkedParam, String moduleImg, int action, String spm) {
        String linkUrl = (String) mapLinkedParam.get("linkUrl");
        String categoryId = (String) mapLinkedParam.get("categoryId");
        String categoryName = (String) mapLinkedParam.get("categoryName");
        String brandId = (String) mapLinkedParam.get("brandId");
        String brandName = (String) mapLinkedParam.get("brandName");
        JsonObject object = new JsonObject();
        object.addProperty("title", "广告页");
        object.addProperty("image_url", moduleImg);
        if (!TextUtils.isEmpty(linkUrl))
            object.addProperty("url", linkUrl);
        categoryId = TextUtils.isEmpty(categoryId) ? "" : categoryId;
        categoryName = TextUtils.isEmpty(categoryName) ? "" : categoryName;
        brandId = TextUtils.isEmpty(brandId) ? "" : brandId;
        brandName = TextUtils.isEmpty(brandName) ? "" : brandName;
        object.addProperty("category_id", categoryId);
        object.addProperty("category_name", categoryName);
        object.addProperty("brand_id", brandId);
        object.addProperty("brand_name", brandName);
        if (action == 1) {
            ReportDataUtil.reportPageView("advertise", spm, "", object);
        } else {
            ReportDataUtil.reportClick("advertise", spm, object);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the user cannot leave the splash by pressing back.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnables keeps the carousel from touching the binding after
        // destroy. Stopping the countdown keeps onComplete from navigating from a destroyed
        // activity.
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
            mRunnable = null;
        }
        stopCountDown();
    }
}
