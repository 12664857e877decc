/*
 * Pairs a title with a score, both as text.
 */
package com.brilalin.main.bo.blockbo;

import java.io.Serializable;

/**
 * One score line of the score and ranking replies. Gson maps it by field name; both values are
 * text.
 */
public class Score implements Serializable {
    private String title;
    /**
     * The score is text, so a caller that needs a number must parse it, and a blank or non-numeric
     * value is kept as it is.
     */
    private String score;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
