/*
 * Turns a click on a home-page item into navigation. jumpTypeToActivity reads the bean's jump
 * type. Model items branch again on model type to open brand or category search, an article,
 * activity or topic web page, or the group-buy list. Link items open their href in a web view, and
 * inner H5 pages get the user's encoded token appended. Rn items open one fixed screen. Beans that
 * are null, or whose click type is none, do nothing.
 */
package module.bbmalls.home.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.library.common.utils.StringUtils;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.UserInfoUtils;

import module.bbmalls.home.bean.HomePagerDataListBean;

/**
 * 首页跳转工具类
 */
public class HomePagerJumpBusinessUtils {

    private static final String JUMP_TYPE_MODEL = "model"; //model
    private static final String JUMP_TYPE_LINK = "link"; //h5链接类型
    private static final String JUMP_TYPE_RN = "rn"; //RN

    public static void jumpTypeToActivity(Activity activity, HomePagerDataListBean bean) {
        if (bean == null) {
            return;
        }
        // A click type of none means no navigation, so the method returns before reading any jump
        // fields.
        if ("none".equals(bean.getClickType())) {
            return;
        }
        String jumpType = bean.getJumpType();
        // Switching on a null String throws NullPointerException, so the bean must carry a jump
        // type. Unknown values fall to default and do nothing.
        switch (jumpType) {
            case HomePagerJumpBusinessUtils.JUMP_TYPE_MODEL://跳转model类型
                String modelType = bean.getModelType();//model分类
                String objectId = bean.getModelId();
                String title = bean.getName();
                String majorId = "";
                // Model type must likewise be non-null. Unmatched model types simply leave the
                // outer case.
                switch (modelType) {
                    case "brand"://brand 品牌
                        //品牌搜索页面
                        if (!TextUtils.isEmpty(title)) {
                            majorId = title;
                        }
                        if (!TextUtils.isEmpty(objectId)) {
                            NativeRnUtils.INSTANCE.native2SearchByBrand(objectId, majorId);
                        }

                        break;
                    case "article"://article

                        //文章页 二级页面
                        if (!StringUtils.isEmpty(objectId)) {
                            // The article URL is the base URL with the id appended directly, e.g.
                            // id 42 gives H5_ARTICLE_URL + "42".
                            String url = HttpApi.H5_ARTICLE_URL + objectId;
                            Bundle arguments = new Bundle();
                            arguments.putString("GET_URL", url);
                            BusinessUtils.toH5WebViewActivity(activity, arguments);
                        }

                        break;
                    case "category"://category 搜索页类目
                        if (!TextUtils.isEmpty(title)) {
                            majorId = title;
                        }
                        if (!TextUtils.isEmpty(objectId)) {
                            NativeRnUtils.INSTANCE.native2SearchByCategory(objectId, majorId);
                        }
                        break;
                    case "activity"://活动类型

                        // Unlike brand and category, an activity page opens even with an empty id.
                        // The URL carries the encoded token and then settingId, and the titled web
                        // activity also receives the id and homepage as the source page.
                        String activityUrl = HttpApi.H5_URL_FEATURED_PAGE + UserInfoUtils.getEncodeToken() + "&settingId=" + objectId;
                        Bundle bundle = new Bundle();
                        bundle.putString("GET_URL", activityUrl);
                        bundle.putString("PARAM_ACTIVITY_ID", objectId);
                        bundle.putString("PAGE_FROM", "homepage");
                        BusinessUtils.toH5WebHasTitleActivity(activity, bundle);
                        break;

                    case "combinePurchase"://拼团列表
                        NativeRnUtils.INSTANCE.native2CombinePurchase();
                        break;
                    case "newTopic":
                        // newTopic uses the newer featured-page base, sends the id as id instead
                        // of settingId, and opens the plain web view rather than the titled one.
                        String activityNewUrl = HttpApi.H5_URL_FEATURED_PAGE_NEW + UserInfoUtils.getEncodeToken() + "&id=" + objectId;
                        Bundle bundleNew = new Bundle();
                        bundleNew.putString("GET_URL", activityNewUrl);
                        bundleNew.putString("PARAM_ACTIVITY_ID", objectId);
                        bundleNew.putString("PAGE_FROM", "homepage");
                        BusinessUtils.toH5WebViewActivity(activity, bundleNew);
                        break;

                }
                break;
            case HomePagerJumpBusinessUtils.JUMP_TYPE_LINK:
                String link = bean.getHref();
                if (!TextUtils.isEmpty(link)) {
                    // Inner H5 links get the token as a query parameter. A link with no query
                    // gains ?token=..., and one that already has ? gains &token=..., so its
                    // existing parameters are kept.
                    boolean innerH5 = UrlFormatUtil.isInnerH5(link);
                    if (innerH5) {
                        if ((!link.contains("?"))) {
                            link = link + "?token=" + UserInfoUtils.getEncodeToken();

                        } else {
                            link = link + "&token=" + UserInfoUtils.getEncodeToken();
                        }
                    }
                    Bundle map = new Bundle();
                    map.putString("GET_URL", link);
                    map.putString("PARAM_TYPE", "");
                    // A link whose model type is activity opens in the titled web page with its
                    // activity id; any other link opens in the plain web view.
                    if ("activity".equals(bean.getModelType())) {//activity
                        map.putString("PARAM_ACTIVITY_ID", bean.getModelId());
                        BusinessUtils.toH5WebHasTitleActivity(activity, map);
                    } else {

                        if (!innerH5) {
                            // Links outside the inner H5 set are flagged to the web view with
                            // PARAM_FROM 2.
                            map.putInt("PARAM_FROM", 2);
                        }
                        BusinessUtils.toH5WebViewActivity(activity, map);
                    }

                }
                break;

            case HomePagerJumpBusinessUtils.JUMP_TYPE_RN:
                // Rn items ignore every bean field and always open the same screen.
                NativeRnUtils.INSTANCE.native2Sq();
                break;

            default:
                break;
        }
    }

}
