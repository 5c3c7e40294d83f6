package module.bbmalls.classify.bean.category;

import java.util.List;

/**
 * A level-1 category with its level-2 children. level is the level as text ("1").
 */
public class CategoryFirstBean {

    private String categoryId;
    private String categoryName;
    private String level;
    private List<CategorySecondBean> categories;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getLevel() {
        return level;
    }

    public List<CategorySecondBean> getCategories() {
        return categories;
    }
}
