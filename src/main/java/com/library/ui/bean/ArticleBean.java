/*
 * Carries one help center article (its ids, category name, title and body) as a BaseNode, so it
 * can sit in a node-based adapter list. AboutUsBean holds a list of these under each menu entry.
 */
package com.library.ui.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ArticleBean extends BaseNode {
    private String articleId;              //帮助中心文章id
    private String articleClassificationId;//帮助中心文件分类id
    private String classificationName;     //文章分类名称
    private String articleTitle;           //文章标题
    private String articleContent;         //文章内容

    public String getArticleId() {
        return articleId;
    }

    /**
     * Every field has both a getter and a setter, so instances can be built or edited in code as
     * well as read.
     */
    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getArticleClassificationId() {
        return articleClassificationId;
    }

    public void setArticleClassificationId(String articleClassificationId) {
        this.articleClassificationId = articleClassificationId;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    /**
     * Returns null, so an article reports no child nodes and stays a leaf of the node tree.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
