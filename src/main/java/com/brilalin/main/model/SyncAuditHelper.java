/*
 * Sync helper used for audit-style projects. Its survey-based writeData calls the inherited
 * SyncHelperModel writers in a fixed order: off-take, competition, chiller, POP issued, RTM
 * remarks, additional pictures, complaints, and last the merchandiser question details. The
 * stream-based writeData overload has an empty body.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.network.CommunicationUtil;

import java.io.ByteArrayOutputStream;

public class SyncAuditHelper extends SyncHelperModel implements SyncHelperInterface {
    @Override
    public void writeData(Context activity, CommunicationUtil util, ByteArrayOutputStream bos) throws Exception {
	}

    @Override
    public void writeData(Context activity, AuditSurvey auditSurvey) throws Exception {
        writeOffTakeData(activity, auditSurvey);
        writeCompetitionData(activity, auditSurvey);
        writeChillerData(activity, auditSurvey);
        writePOPIssued(activity, auditSurvey);
        writeRTMRemarks(activity, auditSurvey);
        writeAdditionalPicture(activity, auditSurvey);
        writeComplaintData(activity, auditSurvey);
        writeMerchandiserQuestionDetails(activity, auditSurvey);
    }
}
