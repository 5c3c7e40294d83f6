/*
 * Opens app-store detail pages and reports which store apps are on the device. toMarket sends a
 * VIEW intent for a market details URI, optionally pinned to one store package, and the short
 * toXxx helpers only pass a fixed package name into it. checkMarket and getInstallAppMarkets find
 * stores by querying activities that declare the APP_MARKET category, while isWeixinAvilible and
 * getFilterInstallMarkets scan the full installed-package list instead. No state is shared; every
 * method reads fresh from the PackageManager of the Context it is given.
 */
package com.library.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AppMarketUtils {

    /**
     * 跳转市场
     * <  uri中不能有空格
     */
    public static boolean toMarket(Context context, String marketProgram){
        // The details URI always names one fixed app id; the parameter only chooses which store
        // handles it, never which app is shown.
        Uri uri = Uri.parse("market://details?id=com.evvilio.commerce");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets this work from a non-Activity context such as an Application or Service,
        // where startActivity without the flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        /*market应用市场程序包名，可以设置如：com.qihoo.appstore*/
        if (marketProgram != null) {
            // Pinning the package makes only that store resolve the intent; with null, the system
            // picks any installed handler for market URIs, or offers a chooser.
            intent.setPackage(marketProgram);
        }
        // When nothing matches, for example when the pinned store is not installed, startActivity
        // throws ActivityNotFoundException; it is caught here so the caller simply gets false.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断是否有市场
     */
    public static List<String >checkMarket(Context context){
        final String MARKET_CATEGORY =  "android.intent.category.APP_MARKET";
        List<String> packageNames = new ArrayList<>();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(MARKET_CATEGORY);
        PackageManager pm = context.getPackageManager();
        // One entry comes back per matching activity, so a store with several APP_MARKET
        // activities adds its package more than once; duplicates are not removed.
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
        int resolveInfoCount = resolveInfoList.size();
        for (int i = 0; i < resolveInfoCount; i++) {
            packageNames.add(resolveInfoList.get(i).activityInfo.packageName);
        }
        return packageNames;
    }

    /**
     * 腾讯应用宝
     */
    public static boolean toQQDownload(Context context){
        return toMarket(context,"com.tencent.android.qqdownloader");
    }
    /**
     * 360
     */
    public static boolean to360Download(Context context){
        return toMarket(context,"com.qihoo.appstore");
    }
    /**
     * 小米
     */
    public static boolean toXiaoMi(Context context){
        return toMarket(context,"com.xiaomi.market");
    }
    /**
     * 豌豆荚市场
     */
    public static boolean toWandoujia(Context context){
        return toMarket(context,"com.wandoujia.phoenix2");
    }
    public static boolean toMeizu(Context context){
        return toMarket(context,"com.meizu.mstore");
    }
    /**
     * Linear scan of every installed package for one exact package-name match; a null list or no
     * match gives false.
     */
    public static boolean isWeixinAvilible(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息

        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")){
                    return true;
                }
            }
        }
        return false;
    }
    //规定的过滤app市场 qq应用宝、华为应用市场
    public static ArrayList<String> getFilterInstallMarkets(Context context) {
        // The result holds package names only, ordered as in filterMarkets rather than by install
        // order; if the second and fourth listed stores are installed, the result is exactly those
        // two, in that order.
        ArrayList<String> marketsList = new ArrayList<String>();
        List<String> filterMarkets = new ArrayList<String>();
        //过滤市场包名
        filterMarkets.add("com.tencent.android.qqdownloader");   //qq应用宝
        filterMarkets.add("com.huawei.appmarket");               //华为应用市场
        filterMarkets.add("com.oppo.market");                    //oppo App商店
        filterMarkets.add("com.bbk.appstore");                   //vivo 应用商店

        // The null check runs before any PackageManager call, so a null context yields an empty
        // list instead of an exception.
        if (context == null) {//没有context就不能获取信息也不能起activity
            return marketsList;
        }
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        int size = pinfo.size();
        int markets_size = filterMarkets.size();
        // The outer loop walks the wanted stores and the inner loop the installed packages; the
        // break after the first hit keeps each store at most once, at a cost of up to 4 ×
        // installed-count comparisons.
        for(int i=0;i<markets_size;i++) {
            for (int j = 0; j < size; j++) {
                String packageName = filterMarkets.get(i);
                PackageInfo pi = pinfo.get(j);
                String pn = "";
                try {
                    pn = pi.packageName;          // 获取每个包的包名
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(pn) && pn.equals(packageName)) { //把已安装的过滤市场加入列表
                    AppInfo app = new AppInfo();
                    app.setAppName(pi.applicationInfo.loadLabel(context.getPackageManager()).toString());
                    app.setAppIcon(pi.applicationInfo.loadIcon(context.getPackageManager()));
                    app.setPackageName(pi.packageName);
                    app.setVersionCode(pi.versionCode);
                    app.setVersionName(pi.versionName);
                    marketsList.add(pn);
                    break;
                }
            }
        }
        return marketsList;
    }
    public static ArrayList<String> getInstallAppMarkets(Context context) {
        // The result puts installed stores first, then appends every entry of this fixed list that
        // is not installed.
        ArrayList<String> installMarketsForbid = new ArrayList<String>();
        installMarketsForbid.add("com.tencent.android.qqdownloader");   //qq应用宝
        installMarketsForbid.add("com.xiaomi.market");                  //小米应用商店
        installMarketsForbid.add("com.huawei.appmarket");               //华为应用市场
        installMarketsForbid.add("com.oppo.market");                    //oppo App商店
        installMarketsForbid.add("com.meizu.mstore");                   //魅族Flyme商店
        installMarketsForbid.add("com.bbk.appstore");                   //vivo 应用商店
        installMarketsForbid.add("com.qihoo.appstore");                 //360手机助手
        installMarketsForbid.add("com.baidu.appsearch");                //百度手机助手
        installMarketsForbid.add("com.wandoujia.phoenix2");             //豌豆荚

        ArrayList<String> installMarkets = new ArrayList<String>();
        if (context == null) {//没有context就不能获取信息也不能起activity
            return installMarkets;
        }

        final String MARKET_CATEGORY =  "android.intent.category.APP_MARKET";
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(MARKET_CATEGORY);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
        // A null or empty query result returns an empty list at once, so with no store detected
        // the caller gets nothing rather than the nine fixed entries.
        int resolveInfoCount = 0;
        if (resolveInfoList != null && resolveInfoList.size() != 0) {
            resolveInfoCount = resolveInfoList.size();
        }else{
            return installMarkets;
        }
        String packageName = "";
        for (int i = 0; i < resolveInfoCount; i++) {
            try {
                packageName = resolveInfoList.get(i).activityInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
                packageName = "";
            }
            if (!TextUtils.isEmpty(packageName)) {
                installMarkets.add(packageName);
            }
        }
        // removeAll keeps installed stores from appearing twice; with installed [A, X] where only
        // A is in the nine-entry list, the result is [A, X] followed by the other eight in list
        // order.
        installMarketsForbid.removeAll(installMarkets); //把已安装的市场去掉
        installMarkets.addAll(installMarketsForbid);    //把其余的市场都加在后面
        return installMarkets;
    }
}
