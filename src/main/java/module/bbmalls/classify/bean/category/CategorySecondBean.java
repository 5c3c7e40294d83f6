package module.bbmalls.classify.bean.category;

import java.util.List;

/**
 * A level-2 category with its level-3 children. level is the level as text ("2").
 */
public class CategorySecondBean {

    private String categoryId;
    private String categoryName;
    private String level;
    private List<CategoryThirdBean> categories;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getLevel() {
        return level;
    }

    public List<CategoryThirdBean> getCategories() {
        return categories;
    }
}
