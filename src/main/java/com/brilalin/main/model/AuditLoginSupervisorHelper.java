/*
 * Supervisor variant of AuditLoginHelper whose readData reads a different section list: no route
 * or question data, and a merchandiser list placed between the RTM and additional-picture
 * sections. Success or failure is recorded in the same data-completed preference. refreshRoutes
 * and readSupervisorShopData only call the inherited versions.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;

import java.io.InputStream;

public class AuditLoginSupervisorHelper extends AuditLoginHelper {
	
	/* (non-Javadoc)
	 * @see com.brilalin.main.model.AuditLoginHelper#readData(android.content.Context, com.brilalin.main.network.CommunicationUtil, java.io.InputStream)
	 */
	@Override
	public void readData(Context context, CommunicationUtil communicationUtil,
			InputStream inputStream) {
		
		try {
			
			readProfileData(context, communicationUtil, inputStream);


			readChannelData(context, communicationUtil, inputStream);

			readChillerData(context, communicationUtil, inputStream);

			readRemarksData(context, communicationUtil, inputStream);

			readComplaintsData(context, communicationUtil, inputStream);

			readOffTakeDetailData(context, communicationUtil, inputStream);
			readRTMData(context, communicationUtil, inputStream);
			
			
			// Sits after the RTM data in the supervisor stream; moving it shifts the parse of the
			// picture and planogram sections that follow.
			readMerchandiserList(context, communicationUtil, inputStream);
			
			readAddtionalPictureData(context, communicationUtil, inputStream);

			readPlanogramData(context, communicationUtil, inputStream);

			
			UserPreferences.getPreferences().setDataCompleted(context, true);

		} catch (Exception e) {
			// Any failure, including one in the merchandiser list, leaves the rows written so far
			// and clears the flag.
			UserPreferences.getPreferences().setDataCompleted(context, false);
		}
		
	}
	
	/* (non-Javadoc)
	 * @see com.brilalin.main.model.AuditLoginHelper#refreshRoutes(android.content.Context, com.brilalin.main.network.CommunicationUtil, java.io.InputStream)
	 */
	@Override
	public void refreshRoutes(Context context,
			CommunicationUtil communicationUtil, InputStream inputStream) {
		
		super.refreshRoutes(context, communicationUtil, inputStream);
	}
	
	@Override
	public void readSupervisorShopData(Context context,
			CommunicationUtil communicationUtils, InputStream inputStream,
			int id) throws Exception {

		super.readSupervisorShopData(context, communicationUtils, inputStream,
				id);
	}

	

}
