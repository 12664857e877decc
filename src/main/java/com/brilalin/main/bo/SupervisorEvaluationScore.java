/*
 * Groups one surveyor with two EvaluationScore values, mtdScore and previousDayScore, and a list
 * of MerchandiserEvaluationScore entries. The accessors store and return references unchanged, and
 * the class implements Serializable for Java serialization.
 */
package com.brilalin.main.bo;

import com.brilalin.main.bo.blockbo.Surveyor;
import java.io.Serializable;
import java.util.ArrayList;

public class SupervisorEvaluationScore implements Serializable {

    private Surveyor surveyor;
    private EvaluationScore mtdScore;
    private EvaluationScore previousDayScore;

    /**
     * Starts as null rather than empty, so code that reads it before
     * setMerchandiserEvaluationScore runs must handle null; the getter returns the list itself, so
     * changes made through it show up here.
     */
    private ArrayList<MerchandiserEvaluationScore> merchandiserEvaluationScore;

    public Surveyor getSurveyor() {
        return surveyor;
    }

    public void setSurveyor(Surveyor surveyor) {
        this.surveyor = surveyor;
    }

    public EvaluationScore getMtdScore() {
        return mtdScore;
    }

    public void setMtdScore(EvaluationScore mtdScore) {
        this.mtdScore = mtdScore;
    }

    public EvaluationScore getPreviousDayScore() {
        return previousDayScore;
    }

    public void setPreviousDayScore(EvaluationScore previousDayScore) {
        this.previousDayScore = previousDayScore;
    }

    public ArrayList<MerchandiserEvaluationScore> getMerchandiserEvaluationScore() {
        return merchandiserEvaluationScore;
    }

    public void setMerchandiserEvaluationScore(ArrayList<MerchandiserEvaluationScore> merchandiserEvaluationScore) {
        this.merchandiserEvaluationScore = merchandiserEvaluationScore;
    }
}
