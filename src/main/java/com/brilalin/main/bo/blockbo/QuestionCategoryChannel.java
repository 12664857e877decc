/*
 * Links a question category to a channel by their int ids, and carries its own id and an active
 * flag.
 */
package com.brilalin.main.bo.blockbo;

public class QuestionCategoryChannel {

    private int id;

    private int questionCategoryId;

    private int channelId;

    /**
     * active is a String, not a boolean; this class stores it as given and gives no meaning to its
     * values.
     */
    private String active;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestionCategoryId() {
        return questionCategoryId;
    }

    public void setQuestionCategoryId(int questionCategoryId) {
        this.questionCategoryId = questionCategoryId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

}
