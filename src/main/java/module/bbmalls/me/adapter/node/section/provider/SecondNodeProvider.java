/*
 * Binds the child rows under each root row: each shows an article title. A click opens that
 * article in an H5 web view at a URL built from a base address and the article id. Nodes that are
 * not ArticleBean stay unbound and ignore clicks.
 */
package module.bbmalls.me.adapter.node.section.provider;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.BusinessUtils;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.ArticleBean;

public class SecondNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Type 1 keeps child rows apart from RootNodeProvider's type 0.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        if (data == null) {
            return;
        }

        if (data instanceof ArticleBean) {
            ArticleBean bean = (ArticleBean) data;
            helper.setText(R.id.title,bean.getArticleTitle());
        }
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        if (data instanceof ArticleBean) {
            String articleId = ((ArticleBean) data).getArticleId();
            Bundle bundle = new Bundle();
            // Plain concatenation: an id of "42" yields H5_ARTICLE_URL immediately followed by
            // "42", with no separator added.
            bundle.putString("GET_URL", HttpApi.H5_ARTICLE_URL + articleId);
            // The web view screen receives PARAM_TYPE as an empty string.
            bundle.putString("PARAM_TYPE", "");
            BusinessUtils.toH5WebViewActivity(getContext(), bundle);
        }
    }
}
