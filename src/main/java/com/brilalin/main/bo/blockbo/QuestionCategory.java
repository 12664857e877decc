/*
 * Describes a question category: its id, title, planogram flag, parent, order, optional flag and a
 * second category id.
 */
package com.brilalin.main.bo.blockbo;

/**
 * Question category. Gson fills it from the login list by field name; questionCategoryId is set
 * when read back from the database.
 */
public class QuestionCategory {
    private int id;
    private String title;
    /**
     * The has-planogram and optional flags are text, so callers compare strings.
     */
    private String hasPlanogram;
    /**
     * The parent id is an int, so a category whose parent was never set carries 0.
     */
    private int parentId;
    /**
     * The order id has a getter but no setter, so it keeps 0 unless the field is written directly.
     */
    private int orderId;
    private String optional;
    /**
     * Kept separate from id, and it stays 0 until setQuestionCategoryId is called.
     */
    private int questionCategoryId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHasPlanogram() {
        return hasPlanogram;
    }

    public void setHasPlanogram(String hasPlanogram) {
        this.hasPlanogram = hasPlanogram;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOptional() {
        return optional;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }

    public int getQuestionCategoryId() {
        return questionCategoryId;
    }

    public void setQuestionCategoryId(int questionCategoryId) {
        this.questionCategoryId = questionCategoryId;
    }
}
