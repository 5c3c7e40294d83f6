/*
 * Shows the About Us screen: the app version plus an expandable list of FAQ sections fetched from
 * the server. initView sets up the toolbar, version label and adapter, then asks the presenter for
 * the list. The presenter answers through onGetAboutAsSucceed or onError. Each returned section
 * becomes a collapsed root node whose children are its articles, and each article is stamped with
 * its section's id.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.library.common.base.BaseActivity;
import com.library.common.https.Response;
import com.library.common.utils.AndroidUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;

import java.util.ArrayList;
import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.adapter.AboutUsAdapter;
import module.bbmalls.me.adapter.node.section.RootNode;
import module.bbmalls.me.bean.AboutUsBean;
import module.bbmalls.me.bean.ArticleBean;
import module.bbmalls.me.databinding.AboutUsDataBinding;
import module.bbmalls.me.mvvm_contract.AboutUsContract;
import module.bbmalls.me.mvvm_presenter.AboutUsPresenter;

public class AboutUsActivity extends BaseActivity<AboutUsContract.View, AboutUsPresenter, AboutUsDataBinding> implements AboutUsContract.View {
    private AboutUsAdapter mAboutUsAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initToolBar();
        initWidget();
        initAdapter();
        // The adapter must already exist by this point, because the success callback writes
        // straight into mAboutUsAdapter.
        getMVVMPresenter().requestAboutUsList("mall/bbmall-buyer-application/indexPageShow/showList");
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this,
                getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.about_us_title));
        //设置透明toolbar
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        getViewDataBinding().version.setText(AndroidUtils.getVersionName(this));
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(this,
                getViewDataBinding().recyclerViewLayout.recyclerView);
        mAboutUsAdapter = new AboutUsAdapter();
        getViewDataBinding().recyclerViewLayout.recyclerView.setAdapter(mAboutUsAdapter);
    }

    /**
     * Builds one collapsed root per entry in the about_me_title_array resource, each holding a
     * single new ArticleBean; three titles give three roots with one child each.
     */
    private List<BaseNode> getEntity() {
        List<BaseNode> data = new ArrayList<>();

        String[] aboutMeTitle = getResources().getStringArray(R.array.about_me_title_array);
        for (int i = 0; i < aboutMeTitle.length; i++) {
            RootNode aboutU = new RootNode();
            aboutU.setExpanded(false);
            aboutU.setTitle(aboutMeTitle[i]);
            List<BaseNode> childList = new ArrayList<>();

            ArticleBean articleBean = new ArticleBean();
            childList.add(articleBean);
            aboutU.setChildNode(childList);
            data.add(aboutU);
        }
        return data;
    }

    @Override
    public void onGetAboutAsSucceed(Response<List<AboutUsBean>> response) {
        // When the response reports failure, only its message is shown and the list stays as it
        // was.
        if (response.isSuccess()) {
            List<AboutUsBean> res = response.getData();
            List<BaseNode> aboutUsList = new ArrayList<>();
            // Null or empty data also leaves the current list as it is rather than clearing it.
            if (res != null && !res.isEmpty()) {
                RootNode aboutU;
                List<ArticleBean> articleList;
                for (int i = 0; i < res.size(); i++) {
                    AboutUsBean aboutUs = res.get(i);
                    aboutU = new RootNode();
                    aboutU.setExpanded(false);
                    aboutU.setTitle(aboutUs.getFaqMenuName());
                    articleList = aboutUs.getArticleList();
                    // Each article is given its section's id. A section whose article list is null
                    // would throw NullPointerException here.
                    for (ArticleBean articleBean : articleList) {
                        articleBean.setId(aboutUs.getId());
                    }
                    // Copying into a new ArrayList also widens the element type to BaseNode, as
                    // setChildNode expects.
                    aboutU.setChildNode(new ArrayList<>(articleList));
                    aboutUsList.add(aboutU);
                }
                // setList replaces the whole adapter contents, so repeated responses don't pile
                // up.
                mAboutUsAdapter.setList(aboutUsList);
            }
        } else {
            ToastHelper.showMsgShort(mActivity, response.getMsg());
        }
    }

    @Override
    public void onError(Object code, String msg) {
        // Request errors only show the message; the list keeps whatever it had.
        ToastHelper.showMsgShort(mActivity, msg);
    }
}
