/*
 * Wraps the first-level category list under "data", which stays null until set.
 */
package module.bbmalls.classify.bean.category;

import java.util.List;

/**
 * 分类页品类管理
 */
public class CategoryManagerBean {

    private List<CategoryFirstBean> data;

    public List<CategoryFirstBean> getData() {
        return data;
    }

    public void setData(List<CategoryFirstBean> data) {
        this.data = data;
    }

}
