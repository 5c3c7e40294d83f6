package module.bbmalls.me.adapter.node.section;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Top-level section of the about-us list: a title row that opens and closes its articles.
 */
public class RootNode extends BaseExpandNode {

    private String title;
    private List<BaseNode> childNode;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
