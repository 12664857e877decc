/*
 * Sync helper for PNG projects. Its survey-based writeData runs the inherited SyncHelperModel
 * writers in order. It covers the same parts as the audit set and adds writeSecandaryData, share
 * of shelf, survey timing, market intelligence and hanger data before the merchandiser question
 * details. The stream-based overload has an empty body and declares no exception.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.network.CommunicationUtil;

import java.io.ByteArrayOutputStream;

public class SyncPngHelper extends SyncHelperModel implements SyncHelperInterface {
    @Override
    public void writeData(Context activity, CommunicationUtil util, ByteArrayOutputStream bos) {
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
        writeSecandaryData(activity, auditSurvey);
        writeShareOfShelf(activity, auditSurvey);
        writeSurveyTiming(activity, auditSurvey);
        writeMarketIntelligence(activity, auditSurvey);
        writeHangerData(activity, auditSurvey);
        writeMerchandiserQuestionDetails(activity, auditSurvey);
    }
}
