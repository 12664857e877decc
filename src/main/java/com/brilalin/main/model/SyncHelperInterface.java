/*
 * Contract for the project-specific sync helpers returned by SyncFactory. One writeData overload
 * writes through CommunicationUtil into a byte stream; the other writes the parts of an
 * AuditSurvey.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.network.CommunicationUtil;

import java.io.ByteArrayOutputStream;

public interface SyncHelperInterface {
    public void writeData(Context activity, CommunicationUtil util, ByteArrayOutputStream bos) throws Exception;

    public void writeData(Context activity, AuditSurvey auditSurvey) throws Exception;

}
