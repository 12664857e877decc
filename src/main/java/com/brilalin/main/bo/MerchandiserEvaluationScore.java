/*
 * Ties a Surveyor to two EvaluationScore snapshots, previousDayScore and mtdScore. References are
 * stored and returned as given, and each stays null until its setter runs. For Java serialization
 * to succeed, the Surveyor must itself be serializable.
 */
package com.brilalin.main.bo;

import com.brilalin.main.bo.blockbo.Surveyor;
import java.io.Serializable;

public class MerchandiserEvaluationScore implements Serializable{

	private Surveyor surveyor;

	private EvaluationScore previousDayScore;

	private EvaluationScore mtdScore;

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

	public Surveyor getSurveyor() {
		return surveyor;
	}
	public void setSurveyor(Surveyor surveyor) {
		this.surveyor = surveyor;
	}
	

}
