/*
 * Audit visit survey extending Survey, whose constructor sets type 1 through the inherited setter.
 * It collects what an audit captures: category, shelf, TPOSM and expiry images, asset tracking,
 * off-take, competition, chiller, hanger, secondary display and share-of-shelf lists, survey
 * timings, merchandiser answers, complaint actions and a trade letter, plus a time difference, a
 * time flag and a sync status. Lists created at declaration can be filled through the add methods
 * right away; those declared without an initializer stay null until their setter runs. Getters
 * return the live collections, so callers changing them change the survey.
 */
package com.brilalin.main.bo.blockbo;

import com.brilalin.main.blocbo.ExpireProduct;
import com.brilalin.main.bo.AssetTracking;
import com.brilalin.main.bo.SyncTradeLetter;
import com.brilalin.main.bo.TposmDeployment;
import com.brilalin.main.bo.blockbo.competition.Competition;
import com.brilalin.main.bo.blockbo.offtake.OffTake;
import com.brilalin.main.bo.complaint.ComplaintActions;

import java.util.ArrayList;

public class AuditSurvey extends Survey {

	/**
	 * The eagerly created lists here back the add methods; setImageList and its sibling setters
	 * replace the instance, so later adds go into the caller's list.
	 */
	private ArrayList<CategoryImage> imageList = new ArrayList<CategoryImage>();
	private ArrayList<AssetTracking> assetTrackingList = new ArrayList<AssetTracking>();
	private ArrayList<OffTake> offTakeList = new ArrayList<OffTake>();
	private ArrayList<Competition> competitionList = new ArrayList<Competition>();
	private ArrayList<ChillerVerification> chillerList = new ArrayList<ChillerVerification>();
	private ArrayList<HangerVerification> hangerList = new ArrayList<HangerVerification>();
	private ArrayList<SecondaryDisplay> secondaryList = new ArrayList<SecondaryDisplay>();
	private ArrayList<ShareOfShelf> shareShelfList = new ArrayList<ShareOfShelf>();
	private ArrayList<SurveyTiming> surveyTimingList = new ArrayList<>();
	/**
	 * This list, merchandiserQuestionDetailList, shareOfShelfItemList, expireProductList,
	 * complaintActionList and tposmDeploymentList further down have no initializer and stay null
	 * until set; none of them has an add method.
	 */
	private ArrayList<SurveyDetail> surveyDetail;
	private AssetTracking assetTracking;
	private SyncTradeLetter syncTradeLetter;
	private ArrayList<MerchandiserQuestionDetail> merchandiserQuestionDetailList;
	private ArrayList<ShareOfShelfItem> shareOfShelfItemList;
	/**
	 * Also created empty, though declared after the nullable fields, so
	 * addMarketIntelligenceImagesList works without a prior set.
	 */
	private ArrayList<MarketIntelligenceImages> marketIntelligenceImagesList = new ArrayList<MarketIntelligenceImages>();

	/**
	 * Single Image slots such as this one and the shelf and TPOSM images below start null.
	 */
	private Image expireProductImage;
	private ArrayList<ExpireProduct> expireProductList;
	private int timeFlag;
	private ArrayList<ComplaintActions> complaintActionList;

	/**
	 * Marks every new audit survey as type 1 through the inherited setType, before any other field
	 * is set.
	 */
	public AuditSurvey() {
		this.setType(1);
	}

	public AssetTracking getAssetTracking() {
		return assetTracking;
	}

	public void setAssetTracking(AssetTracking assetTracking) {
		this.assetTracking = assetTracking;
	}

	public Image getExpireProductImage() {
		return expireProductImage;
	}

	public void setExpireProductImage(Image expireProductImage) {
		this.expireProductImage = expireProductImage;
	}

	public ArrayList<ExpireProduct> getExpireProductList() {
		return expireProductList;
	}

	public void setExpireProductList(ArrayList<ExpireProduct> expireProductList) {
		this.expireProductList = expireProductList;
	}

	/**
	 * Shelf images are kept as three separate slots for the first, pre and post captures rather
	 * than in a list, each null until set.
	 */
	private Image firstShelfImage;
	private Image preShelfImage;
	private Image postShelfImage;

	/**
	 * Two fixed TPOSM image slots, separate from tposmDeploymentList, which holds the deployment
	 * rows themselves.
	 */
	private Image firstTposmImage;
	private Image secondTposmImage;

	private ArrayList<TposmDeployment> tposmDeploymentList;

	/**
	 * Held as text, so any arithmetic on the difference needs parsing by the caller.
	 */
	private String timeDifference;

	/**
	 * Plain int that starts at 0; the class puts no range or meaning on it.
	 */
	private int syncStatus;

	public Image getFirstShelfImage() {
		return firstShelfImage;
	}

	public void setFirstShelfImage(Image firstShelfImage) {
		this.firstShelfImage = firstShelfImage;
	}

	public Image getPreShelfImage() {
		return preShelfImage;
	}

	public void setPreShelfImage(Image preShelfImage) {
		this.preShelfImage = preShelfImage;
	}

	public Image getPostShelfImage() {
		return postShelfImage;
	}

	public void setPostShelfImage(Image postShelfImage) {
		this.postShelfImage = postShelfImage;
	}

	public Image getFirstTposmImage() {
		return firstTposmImage;
	}

	public void setFirstTposmImage(Image firstTposmImage) {
		this.firstTposmImage = firstTposmImage;
	}

	public Image getSecondTposmImage() {
		return secondTposmImage;
	}

	public void setSecondTposmImage(Image secondTposmImage) {
		this.secondTposmImage = secondTposmImage;
	}

	public ArrayList<TposmDeployment> getTposmDeploymentList() {
		return tposmDeploymentList;
	}

	public void setTposmDeploymentList(
			ArrayList<TposmDeployment> tposmDeploymentList) {
		this.tposmDeploymentList = tposmDeploymentList;
	}

	public String getTimeDifference() {
		return timeDifference;
	}

	public void setTimeDifference(String timeDifference) {
		this.timeDifference = timeDifference;
	}

	public int getTimeFlag() {
		return timeFlag;
	}

	public void setTimeFlag(int timeFlag) {
		this.timeFlag = timeFlag;
	}

	public int getSyncStatus() {
		return syncStatus;
	}

	public void setSyncStatus(int syncStatus) {
		this.syncStatus = syncStatus;
	}

	public SyncTradeLetter getSyncTradeLetter() {
		return syncTradeLetter;
	}

	public void setSyncTradeLetter(SyncTradeLetter syncTradeLetter) {
		this.syncTradeLetter = syncTradeLetter;
	}

	public ArrayList<ComplaintActions> getComplaintActionList() {
		return complaintActionList;
	}

	public void setComplaintActionList(
			ArrayList<ComplaintActions> complaintActionList) {
		this.complaintActionList = complaintActionList;
	}

	public ArrayList<MarketIntelligenceImages> getMarketIntelligenceImagesList() {
		return marketIntelligenceImagesList;
	}

	public void setMarketIntelligenceImagesList(
			ArrayList<MarketIntelligenceImages> marketIntelligenceImagesList) {
		this.marketIntelligenceImagesList = marketIntelligenceImagesList;
	}

	/**
	 * Appends one MarketIntelligenceImages item; the parameter name is plural but it takes a
	 * single element.
	 */
	public void addMarketIntelligenceImagesList(
			MarketIntelligenceImages marketIntelligenceImagesList) {
		this.marketIntelligenceImagesList.add(marketIntelligenceImagesList);
	}

	public ArrayList<Competition> getCompetitionList() {
		return competitionList;
	}

	public void setCompetitionList(ArrayList<Competition> competitionList) {
		this.competitionList = competitionList;
	}

	public void addCompetition(Competition competition) {
		this.competitionList.add(competition);
	}

	public ArrayList<SurveyDetail> getSurveyDetail() {
		return surveyDetail;
	}

	public void setSurveyDetail(ArrayList<SurveyDetail> surveyDetail) {
		this.surveyDetail = surveyDetail;
	}

	public ArrayList<CategoryImage> getImageList() {
		return imageList;
	}

	public void setImageList(ArrayList<CategoryImage> imageList) {
		this.imageList = imageList;
	}

	public void addImage(CategoryImage image) {
		this.imageList.add(image);
	}

	public ArrayList<AssetTracking> getAssetTrackingList() {
		return assetTrackingList;
	}

	public void setAssetTrackingList(ArrayList<AssetTracking> assetTrackingList) {
		this.assetTrackingList = assetTrackingList;
	}

	/**
	 * Adds to assetTrackingList, which is separate from the single assetTracking field set by
	 * setAssetTracking.
	 */
	public void addAssetTracking(AssetTracking assetTracking) {
		this.assetTrackingList.add(assetTracking);
	}

	public ArrayList<OffTake> getOffTakeList() {
		return offTakeList;
	}

	public void setOffTakeList(ArrayList<OffTake> offTakeList) {
		this.offTakeList = offTakeList;
	}

	public void addOffTake(OffTake offTake) {
		this.offTakeList.add(offTake);
	}

	public ArrayList<ChillerVerification> getChillerList() {
		return chillerList;
	}

	public void setChillerList(ArrayList<ChillerVerification> chillerList) {
		this.chillerList = chillerList;
	}

	public void addChiller(ChillerVerification chillerVerification) {
		this.chillerList.add(chillerVerification);
	}

	public ArrayList<HangerVerification> getHangerList() {
		return hangerList;
	}

	public void setHangerList(ArrayList<HangerVerification> hangerList) {
		this.hangerList = hangerList;
	}

	public void addHanger(HangerVerification hangerVerification) {
		this.hangerList.add(hangerVerification);
	}

	public ArrayList<SecondaryDisplay> getSecondaryList() {
		return secondaryList;
	}

	public void setSecondaryList(ArrayList<SecondaryDisplay> secondaryList) {
		this.secondaryList = secondaryList;
	}

	public void addSecondary(SecondaryDisplay secondaryDisplay) {
		this.secondaryList.add(secondaryDisplay);

	}

	public ArrayList<ShareOfShelf> getShareShelfList() {
		return shareShelfList;
	}

	public void setShareShelfList(ArrayList<ShareOfShelf> shareShelfList) {
		this.shareShelfList = shareShelfList;
	}

	/**
	 * Appends one ShareOfShelf; the parameter shadows the field name, so this.shareShelfList is
	 * what picks the field rather than the argument.
	 */
	public void addShareShelf(ShareOfShelf shareShelfList) {
		this.shareShelfList.add(shareShelfList);

	}

	public ArrayList<SurveyTiming> getSurveyTimingList() {
		return surveyTimingList;
	}

	public void setSurveyTimingList(ArrayList<SurveyTiming> surveyTimingList) {
		this.surveyTimingList = surveyTimingList;
	}

	public ArrayList<MerchandiserQuestionDetail> getMerchandiserQuestionDetailList() {
		return merchandiserQuestionDetailList;
	}

	public void setMerchandiserQuestionDetailList(
			ArrayList<MerchandiserQuestionDetail> merchandiserQuestionDetailList) {
		this.merchandiserQuestionDetailList = merchandiserQuestionDetailList;
	}

	/**
	 * Replaces the share-of-shelf item list outright; there is no add method, so callers build the
	 * list before passing it in.
	 */
	public void setShareOfShelfItemList(
			ArrayList<ShareOfShelfItem> shareOfShelfItemList) {
		this.shareOfShelfItemList = shareOfShelfItemList;
	}

	public ArrayList<ShareOfShelfItem> getShareOfShelfItemList() {
		return shareOfShelfItemList;
	}

	/**
	 * Appends to surveyTimingList, which starts empty; if setSurveyTimingList was given null
	 * earlier, this throws NullPointerException.
	 */
	public void addSurveyTiming(SurveyTiming surveyTiming) {
		this.surveyTimingList.add(surveyTiming);

	}
}
