/*
 * Parses the audit login payload from one binary InputStream through CommunicationUtil and stores
 * each section with the DAO classes. Reads consume bytes in sequence, so the order of read calls
 * is the wire layout: a section read out of place shifts every field after it. readData fills the
 * whole data set and records success in UserPreferences, while refreshRoutes and refreshProducts
 * re-read subsets and only print failures.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;

import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuditLoginHelper extends HelperModel implements HelperInterface {

	Logger LOG = LoggerFactory.getLogger(AuditLoginHelper.class);

	/* (non-Javadoc)
	 * @see com.brilalin.main.model.HelperInterface#readData(android.content.Context, com.brilalin.main.network.CommunicationUtil, java.io.InputStream)
	 */
	@Override
	public void readData(Context context, CommunicationUtil communicationUtil,
			InputStream inputStream) {
		
		// The eleven sections must arrive in exactly this order, from profile through question
		// data.
		try {
			
			readProfileData(context, communicationUtil, inputStream);

			readRouteData(context, communicationUtil, inputStream);

			readChannelData(context, communicationUtil, inputStream);

			readChillerData(context, communicationUtil, inputStream);

			readRemarksData(context, communicationUtil, inputStream);

			readComplaintsData(context, communicationUtil, inputStream);

			readOffTakeDetailData(context, communicationUtil, inputStream);

			readRTMData(context, communicationUtil, inputStream);

			readAddtionalPictureData(context, communicationUtil, inputStream);

			readPlanogramData(context, communicationUtil, inputStream);

			readQuestionData(context, communicationUtil, inputStream);
			
			// Set only when all eleven sections parsed without an exception.
			UserPreferences.getPreferences().setDataCompleted(context, true);

		} catch (Exception e) {
			// The exception is swallowed; rows already written by earlier sections stay in the
			// database.
			UserPreferences.getPreferences().setDataCompleted(context, false);
		}

	}

	/* (non-Javadoc)
	 * @see com.brilalin.main.model.HelperInterface#refreshRoutes(android.content.Context, com.brilalin.main.network.CommunicationUtil, java.io.InputStream)
	 */
	@Override
	public void refreshRoutes(Context context,
			CommunicationUtil communicationUtil, InputStream inputStream) {
		// Unlike readData, a failure here leaves the data-completed flag untouched and is only
		// printed.
		try {
			readRouteData(context, communicationUtil, inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void refreshProducts(Context context,CommunicationUtil communicationUtil, InputStream inputStream)
	{
		
		try {
			readChannelData(context, communicationUtil, inputStream);

			readChillerData(context, communicationUtil, inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/* (non-Javadoc)
	 * @see com.brilalin.main.model.HelperInterface#readSupervisorShops(android.content.Context, com.brilalin.main.network.CommunicationUtil, java.io.InputStream, int)
	 */
	@Override
	public void readSupervisorShops(Context context,
			CommunicationUtil communicationUtil, InputStream inputStream,
			int id) throws Exception {
		
		readSupervisorShopData(context, communicationUtil, inputStream, id);

	}
	
	@Override
	public void readOFFTakeData(Context context,
			CommunicationUtil communicationUtils, InputStream inputStream, int shop_id, int rootId)
			throws Exception {
		
		int sizeOffTakeList = 0;
		
		sizeOffTakeList = communicationUtils.readInt(inputStream);
		LOG.debug("sizeOffTakeList " + sizeOffTakeList);

		
		// The picture status is on the stream only when the count is above 0, and the button title
		// only when that status is "Y": with count 2 and status "Y" the reads are int 2, "Y", the
		// title, then two group ids; with count 0 only the int is read.
		if(sizeOffTakeList>0)
		{
			String isOfftakePictureStatus = communicationUtils.readString(inputStream);
			LOG.debug("isOfftakePictureStatus " + isOfftakePictureStatus);
			
			UserPreferences.getPreferences().setOffTakePictureStatus(context,isOfftakePictureStatus);
			
			if(isOfftakePictureStatus.equals("Y"))
			{
				String isOfftakePictureButtonTitle =     communicationUtils.readString(inputStream);
				LOG.debug("isOfftakePictureButtonTitle " + isOfftakePictureButtonTitle);	
				
				UserPreferences.getPreferences().setOffTakePictureTitle(context,isOfftakePictureButtonTitle);
				
				
			}
			
		}
		for (int u = 0; u < sizeOffTakeList; u++) {

			int groupId = communicationUtils.readInt(inputStream);
			LOG.debug("groupId " + groupId);

			
			// Each group id is stored against the shop id and route id passed in, not ones read
			// from the stream.
			LoginDao.insertOffTakeShopData(groupId,shop_id,rootId);				
			
		}
		
	 

	}
	
	
	/**
	 * Per group the stream holds an int id, a name, a picture status and a product count, followed
	 * by that many pairs of int id and title; the group row is inserted before its products.
	 */
	protected void readOffTakeDetailData(Context context,
			CommunicationUtil communicationUtils, InputStream inputStream)
			throws Exception {

		// read off-take groups and its corresponding products
		
		int sizeOffTakeList = 0;
		
		sizeOffTakeList = communicationUtils.readInt(inputStream);
		LOG.debug("sizeOffTakeList " + sizeOffTakeList);

		for (int u = 0; u < sizeOffTakeList; u++) {

			int groupId = communicationUtils.readInt(inputStream);
			LOG.debug("groupId " + groupId);

			String groupName = communicationUtils.readString(inputStream);

			LOG.debug("groupName " + groupName);

			String groupPictureStatus = communicationUtils
					.readString(inputStream);

			LOG.debug("groupPictureStatus " + groupPictureStatus);

			MerchandiserDataDao.insertOffTakeGroupData(groupId, groupName,
					groupPictureStatus);

			int productCount = communicationUtils.readInt(inputStream);
			LOG.debug("productCount " + productCount);

			for (int x = 0; x < productCount; x++) {

				int productId = communicationUtils.readInt(inputStream);
				LOG.debug("productId " + productId);

				String productTitle = communicationUtils
						.readString(inputStream);
				LOG.debug("productTitle " + productTitle);

				LoginDao.insertOffTakeGroupProductData(groupId, productId,
						productTitle);

			}

		}
	}

}
