/*
 * Login payload parser for another role: readData reads eight sections in a fixed order, with
 * planogram data read before remarks, unlike the audit helper, and sets the data-completed
 * preference to true only if all of them succeed. readShopData walks a per-shop record whose
 * layout has optional and nested parts, and writes one shop row per record through LoginDao. The
 * refresh methods re-read the channel and chiller sections or the route section and only print
 * failures, and readSupervisorShops reads nothing.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.util.Log;

import com.brilalin.main.db.LoginDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;

import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CadburyLoginHelper extends HelperModel implements HelperInterface
{
	
/**
 * Takes AuditLoginHelper.class, so entries from this class appear under that logger's name.
 */
Logger LOG = LoggerFactory.getLogger(AuditLoginHelper.class);
	
	/* (non-Javadoc)
	 * @see com.brilalin.main.model.HelperInterface#readData(android.content.Context, com.brilalin.main.network.CommunicationUtil, java.io.InputStream)
	 */
	@Override
	public void readData(Context context, CommunicationUtil communicationUtil,
			InputStream inputStream) {
		
		try {

			readProfileData(context, communicationUtil, inputStream);
			readRouteData(context, communicationUtil, inputStream);
			readChannelData(context, communicationUtil, inputStream);
			readChillerData(context, communicationUtil, inputStream);
			readPlanogramData(context, communicationUtil, inputStream);
			readRemarksData(context, communicationUtil, inputStream);
			readComplaintsData(context, communicationUtil, inputStream);
			readRTMData(context, communicationUtil, inputStream);
			UserPreferences.getPreferences().setDataCompleted(context, true);
		} catch (Exception e) {
			UserPreferences.getPreferences().setDataCompleted(context, false);
		}

	}
	@Override
	public void readShopData(Context context,
			CommunicationUtil communicationUtils, InputStream inputStream,int id) throws Exception {

		// Per shop the stream carries, in order: id, name, address, longitude, latitude, group,
		// trade-letter flag, channel id and name, the chiller, verification-tab and hanger ints,
		// then the off-take, competition and RTM flags.
		int shopsListSize = 0;
		shopsListSize = communicationUtils.readInt(inputStream);
		LOG.debug("shopsListSize " + shopsListSize);
		Log.e("shopsListSize", shopsListSize + "");
		
		
		for (int j = 0; j < shopsListSize; j++) {

			
			int shopId = communicationUtils.readInt(inputStream);
			LOG.debug("id " + shopId);

			String shopName = communicationUtils.readString(inputStream);
			LOG.debug("shop_name " + shopName);

			String shopAddress = communicationUtils.readString(inputStream);
			LOG.debug("shopAddress " + shopAddress);

			String longitude = communicationUtils.readString(inputStream);
			LOG.debug("longitude " + longitude);

			String lattitude = communicationUtils.readString(inputStream);
			LOG.debug("lattitude " + lattitude);
			
			
			int shopGroup = communicationUtils.readInt(inputStream);
			LOG.debug("shopGroup " + shopGroup);

			
			int isTradeLetterAllocated = communicationUtils.readInt(inputStream);
			LOG.debug("isTradeLetterAllocated " + isTradeLetterAllocated);

			
			int channelId = communicationUtils.readInt(inputStream);
			LOG.debug("channelId " + channelId);

			String chennelName = communicationUtils.readString(inputStream);
			LOG.debug("chennelName " + chennelName);
			
			int isChillerAvailable = communicationUtils.readInt(inputStream);
			LOG.debug("isChillerAvailable " + isChillerAvailable);
			
			int isChillerVerificationTab = communicationUtils.readInt(inputStream);
			LOG.debug("isChillerVerificationTab " + isChillerVerificationTab);
			
			int isHangerAllocated = communicationUtils.readInt(inputStream);
			LOG.debug("isHangerAllocated " + isHangerAllocated);
			
			
			String isOffTakeActive = communicationUtils.readString(inputStream);
			LOG.debug("isOffTakeActive " + isOffTakeActive);
			
			String isCompetitionActive = communicationUtils.readString(inputStream);
			LOG.debug("isCompetitionActive " + isCompetitionActive);
			
			String isRTMRemarksActive = communicationUtils.readString(inputStream);
			LOG.debug("isRTMRemarksActive " + isRTMRemarksActive);
			
			
			// RTM shop data sits between the RTM flag and the retailer flag only when the flag is
			// "Y"; for any other value the retailer flag is read next.
			if(isRTMRemarksActive.equals("Y"))
			{
				readRTMShopData(context, communicationUtils, inputStream, shopId);
		
			}
			
			
			
			String isRetailerActive = communicationUtils.readString(inputStream);
			LOG.debug("isRetailerActive " + isRetailerActive);
			
			
			// The four nested sections follow the retailer flag in this order, each tied to this
			// shop id and the id parameter.
			readOFFTakeData(context, communicationUtils, inputStream,shopId,id);
			readCompetitionData(context, communicationUtils, inputStream,shopId,id);
			readShopAssetData(context, communicationUtils, inputStream,shopId,id);
			readChillerAssetData(context, communicationUtils, inputStream,shopId,id);
			
			// The shop row is written only after its nested sections are read, so an exception in
			// any of them leaves this shop without a row; the route, shop, channel and chiller
			// ints become text by concatenation with an empty string.
			LoginDao.insertShopListItems("" + id, "" + shopId, shopName,
					shopAddress, "" + channelId, chennelName, "N",
					"" + isChillerAvailable, isOffTakeActive, longitude, lattitude,
					isCompetitionActive,""+isChillerVerificationTab, isHangerAllocated,isRTMRemarksActive,shopGroup,isTradeLetterAllocated,"N",isRetailerActive,"");

			
		}

	}
	@Override
	public void refreshProducts(Context context,
			CommunicationUtil communicationUtil, InputStream inputStream) {
		try {
			readChannelData(context, communicationUtil, inputStream);
			readChillerData(context, communicationUtil, inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Empty body: nothing is read from the stream, so any supervisor shop data in it stays unread.
	 */
	@Override
	public void readSupervisorShops(Context context,
			CommunicationUtil communicationUtil, InputStream inputStream,
			int id) throws Exception {
		
	}
	@Override
	public void refreshRoutes(Context context,
			CommunicationUtil communicationUtil, InputStream inputStream) {
		try {
			readRouteData(context, communicationUtil, inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
