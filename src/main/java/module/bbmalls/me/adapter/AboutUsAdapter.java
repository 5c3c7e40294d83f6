/*
 * Builds the two-level about-us list on a node adapter, where each node's class picks its view
 * type and two registered providers draw the rows.
 */
package module.bbmalls.me.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import module.bbmalls.me.adapter.node.section.RootNode;
import module.bbmalls.me.adapter.node.section.provider.RootNodeProvider;
import module.bbmalls.me.adapter.node.section.provider.SecondNodeProvider;
import module.bbmalls.me.bean.ArticleBean;

/**
 * About-us list: section titles (RootNode, type 0) with their articles (ArticleBean, type 1)
 * underneath.
 */
public class AboutUsAdapter extends BaseNodeAdapter {

    public AboutUsAdapter() {
        super();
        // These two providers draw the rows for the type numbers that getItemType returns.
        addNodeProvider(new RootNodeProvider());
        addNodeProvider(new SecondNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof RootNode) {
            return 0;
        } else if (node instanceof ArticleBean) {
            return 1;
        }
        // A node of any other class gets -1, and neither registered provider is chosen for that
        // type.
        return -1;
    }
}
