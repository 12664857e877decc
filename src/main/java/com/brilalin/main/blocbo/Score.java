/*
 * Holds a titled score with three more score strings: protalScore, regional and zonal. All are
 * kept as text with plain accessors. It implements Serializable without declaring
 * serialVersionUID, so the JVM computes one from the class shape, and changing the fields stops
 * old serialized forms from being read.
 */
package com.brilalin.main.blocbo;

import java.io.Serializable;

public class Score implements Serializable {
    private String title;
    private String score;
    private String protalScore;
    private String regional, zonal;

    public String getZonal() {
        return zonal;
    }

    public void setZonal(String zonal) {
        this.zonal = zonal;
    }

    public String getRegional() {
        return regional;
    }

    public void setRegional(String regional) {
        this.regional = regional;
    }

    public String getProtalScore() {
        return protalScore;
    }

    public void setProtalScore(String protalScore) {
        this.protalScore = protalScore;
    }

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
