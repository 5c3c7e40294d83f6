/*
 * Read-only holder for a registration agreement entry: its id, article name and article id.
 */
package com.library.ui.bean;

/**
 * Description:注册协议成功实体类
 */
public class RegisterAgreementBean {
    private String id;
    private String faqMenuName;//文章名称
    private String articleId;

    public String getId() {
        return id;
    }

    public String getFaqMenuName() {
        return faqMenuName;
    }

    public String getArticleId() {
        return articleId;
    }
}
