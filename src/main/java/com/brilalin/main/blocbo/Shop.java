/*
 * Holds one shop's data as a mutable bean: identity and address, ids and names for city, region,
 * area, channel and distribution, visit details, and collections of chillers, hangers, product
 * groups and list items. Most methods only read or write one field, with no checks or copying, so
 * callers share any list or map they pass in or get back. When Gson is built with
 * excludeFieldsWithoutExposeAnnotation, it reads and writes only the fields marked @Expose, and
 * the rest stay out of that JSON. Five lists start empty and three add methods append to them,
 * while the two coordinate getters turn a null into an empty string.
 */
package com.brilalin.main.blocbo;

import com.brilalin.main.blocbo.asmTraining.Remark;
import com.brilalin.main.blocbo.complaints.ComplaintGroup;
import com.brilalin.main.blocbo.location.Region;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Gson uses it when it
 * exists, so the field initializers below, such as shopStatus and the empty lists, still hold for
 * any value the JSON leaves out.
 */
public class Shop {
    /**
     * The id is exposed to JSON, while shop_code, m_code and city_id are not. Under an expose-only
     * Gson, a serialized shop carries its id but none of those codes.
     */
    @Expose
    private int id;
    @Expose
    private String channelName;
    /**
     * city_id and cityName are set separately and nothing here keeps them consistent. The same
     * holds for region_id against the region object and for channelId against contractualChannel.
     */
    private int city_id;
    @Expose
    private int isChillerAllocated;
    @Expose
    private String shop_name;
    @Expose
    private String shop_address;
    private String m_code;
    @Expose
    private int isHangerAllocated;
    private String merchandiserName;
    /**
     * competitionGroupId and competitionGroupName are single strings kept apart from
     * competitionGroupList, so changing one does not update the others.
     */
    private String competitionGroupId;
    private String merchandiserId;
    private String competitionGroupName;
    private String shop_code;
    private int region_id;
    /**
     * Starts at 2, not 0, so a new Shop, or one read from JSON without this field, reports 2 until
     * setShopStatus changes it.
     */
    @Expose
    private int shopStatus = 2;
    @Expose
    private int channelId;
    @Expose
    private String area;
    @Expose
    private String projectName;
    private int shopCount;
    private String cityName;
    /**
     * Flags such as isCompetitionActive, isOffTakeActive, isDisplayDrive and active are held as
     * strings, while isChillerAllocated and isHangerAllocated are ints. No method here converts or
     * checks either kind.
     */
    private String isCompetitionActive;
    /**
     * offTakeGroupId and offTakeGroupName are plain strings and are not linked to
     * offtakeGroupList. Adding a group to the list leaves them unchanged.
     */
    private String offTakeGroupId;
    private String hangerAvailable;
    /**
     * distributionId and the distribution string are independent, so setting one leaves the other
     * as it was.
     */
    private int distributionId;
    private String rtmRemarks;
    private String converted;
    /**
     * visitDate is kept as text, and nothing here parses it or checks its format.
     */
    private String visitDate;
    private String offTakeGroupName;
    private String isOffTakeActive;
    @Expose
    private String landmark;
    private String asm;
    private String modules;
    private int areaId;
    private String assetsTypeIds;
    private String liquidCode;
    private String powderCode;
    private String routesTitle;
    private String distribution;
    private String isDisplayDrive;
    /**
     * noOfVisits and visited are separate fields, so raising the count does not change the visited
     * string.
     */
    private int noOfVisits;
    private String srName;
    private String visited;
    /**
     * longitude and latitude are text, and their getters replace a null with an empty string on
     * the first read.
     */
    private String longitude;
    private String latitude;
    private String shopImage;
    private String active;
    private Region region;
    private Module module;
    private Channel contractualChannel;
    /**
     * These five lists start empty so that addChiller, addHanger and addOfftakeGroup work on a new
     * Shop without a setter call first. If a setter stores null here, the matching add method
     * throws NullPointerException.
     */
    private ArrayList<Chillers> chillerList = new ArrayList<>();
    private ArrayList<Hanger> hangerList = new ArrayList<>();
    private ArrayList<ProductGroup> offtakeGroupList = new ArrayList<>();
    private ArrayList<ProductGroup> competitionGroupList = new ArrayList<>();
    private ArrayList<ListItem> rtmCategoryList = new ArrayList<>();
    private int surveyor_route_id;
    /**
     * modulesList, moduleList, shopModules and the modules string are four separate fields with no
     * link between them. Unlike the lists above they start null, so callers must check them or set
     * them before use.
     */
    private ArrayList<Module> modulesList;
    /**
     * productGroup has package access, so classes in this package can read or replace it without
     * going through getProductGroup and setProductGroup.
     */
    ProductGroup productGroup;
    private HashMap<String,ArrayList<Integer>> shopModules;
    private ArrayList<String> moduleList;
    private int isChillerVerification;
    /**
     * Starts null and is keyed by Integer, so a lookup with an int argument is autoboxed to match.
     */
    private Map<Integer, ProductsAvailability> supervisorFacingStockMap;
    private ComplaintGroup complaintGroup;
    private String workStatus;
    private String tradeLetter;

    private Remark remark;

    /**
     * May return null, since moduleList has no initial value.
     */
    public ArrayList<String> getModuleList() {
        return moduleList;
    }

    public void setModuleList(ArrayList<String> moduleList) {
        this.moduleList = moduleList;
    }

    public ArrayList<Module> getModulesList() {
        return modulesList;
    }

    public void setModulesList(ArrayList<Module> modulesList) {
        this.modulesList = modulesList;
    }

    public String getConverted() {
        return converted;
    }

    public void setConverted(String converted) {
        this.converted = converted;
    }

    public Channel getContractualChannel() {
        return contractualChannel;
    }

    /**
     * Does not update channelId or channelName, which keep their own values.
     */
    public void setContractualChannel(Channel contractualChannel) {
        this.contractualChannel = contractualChannel;
    }

    public String getSrName() {
        return srName;
    }

    public void setSrName(String srName) {
        this.srName = srName;
    }

    public int getNoOfVisits() {
        return noOfVisits;
    }

    public void setNoOfVisits(int noOfVisits) {
        this.noOfVisits = noOfVisits;
    }

    public String getLiquidCode() {
        return liquidCode;
    }

    public void setLiquidCode(String liquidCode) {
        this.liquidCode = liquidCode;
    }

    public String getPowderCode() {
        return powderCode;
    }

    public void setPowderCode(String powderCode) {
        this.powderCode = powderCode;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    /**
     * Returns the stored map itself, or null if none was set.
     */
    public Map<Integer, ProductsAvailability> getSupervisorFacingStockMap() {
        return supervisorFacingStockMap;
    }

    public void setSupervisorFacingStockMap(Map<Integer, ProductsAvailability> supervisorFacingStockMap) {
        this.supervisorFacingStockMap = supervisorFacingStockMap;
    }

    public String getMerchandiserId() {
        return merchandiserId;
    }

    public void setMerchandiserId(String merchandiserId) {
        this.merchandiserId = merchandiserId;
    }

    public Remark getRemark() {
        return remark;
    }

    public void setRemark(Remark remark) {
        this.remark = remark;
    }

    public String getVisited() {
        return visited;
    }

    public void setVisited(String visited) {
        this.visited = visited;
    }

    public Module getModule() {
        return module;
    }

    /**
     * Sets the single module only; modulesList is not touched.
     */
    public void setModule(Module module) {
        this.module = module;
    }


    public HashMap<String,ArrayList<Integer>> getShopModules() {
        return shopModules;
    }

    /**
     * Stores the caller's map itself, so later changes the caller makes to it show through
     * getShopModules.
     */
    public void setShopModules(HashMap<String,ArrayList<Integer>> shopModules) {
        this.shopModules = shopModules;
    }

    public String getRtmRemarks() {
        return rtmRemarks;
    }

    public void setRtmRemarks(String rtmRemarks) {
        this.rtmRemarks = rtmRemarks;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getHangerAvailable() {
        return hangerAvailable;
    }

    public void setHangerAvailable(String hangerAvailable) {
        this.hangerAvailable = hangerAvailable;
    }

    public Region getRegion() {
        return region;
    }

    /**
     * Leaves region_id unchanged, so the two can disagree until setRegion_id is also called.
     */
    public void setRegion(Region region) {
        this.region = region;
    }

    public String getTradeLetter() {
        return tradeLetter;
    }

    public void setTradeLetter(String tradeLetter) {
        this.tradeLetter = tradeLetter;
    }

    public ComplaintGroup getComplaintGroup() {
        return complaintGroup;
    }

    public void setComplaintGroup(ComplaintGroup complaintGroup) {
        this.complaintGroup = complaintGroup;
    }

    /**
     * Returns 0 when never set, since the field is a primitive with no initializer.
     */
    public int getIsHangerAllocated() {
        return isHangerAllocated;
    }

    public void setIsHangerAllocated(int isHangerAllocated) {
        this.isHangerAllocated = isHangerAllocated;
    }


    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public ProductGroup getProductGroup() {
        return productGroup;
    }

    public void setProductGroup(ProductGroup productGroup) {
        this.productGroup = productGroup;
    }

    public String getCompetitionGroupId() {
        return competitionGroupId;
    }

    public void setCompetitionGroupId(String competitionGroupId) {
        this.competitionGroupId = competitionGroupId;
    }

    public String getIsCompetitionActive() {
        return isCompetitionActive;
    }

    public void setIsCompetitionActive(String isCompetitionActive) {
        this.isCompetitionActive = isCompetitionActive;
    }

    public String getCompetitionGroupName() {
        return competitionGroupName;
    }

    public void setCompetitionGroupName(String competitionGroupName) {
        this.competitionGroupName = competitionGroupName;
    }

    public String getAsm() {
        return asm;
    }

    public void setAsm(String asm) {
        this.asm = asm;
    }


    public int getSurveyor_route_id() {
        return surveyor_route_id;
    }

    public void setSurveyor_route_id(int surveyor_route_id) {
        this.surveyor_route_id = surveyor_route_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setChiller_id(int chiller_id) {

    }

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public String getDistribution() {
        return distribution;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getRoutesTitle() {
        return routesTitle;
    }

    public void setRoutesTitle(String routesTitle) {
        this.routesTitle = routesTitle;
    }

    public String getAssetsTypeIds() {
        return assetsTypeIds;
    }

    public void setAssetsTypeIds(String assetsTypeIds) {
        this.assetsTypeIds = assetsTypeIds;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getIsDisplayDrive() {
        return isDisplayDrive;
    }

    public void setIsDisplayDrive(String isDisplayDrive) {
        this.isDisplayDrive = isDisplayDrive;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Like getIsHangerAllocated, this returns 0 until a value is set.
     */
    public int getIsChillerAllocated() {
        return isChillerAllocated;
    }

    public void setIsChillerAllocated(int isChillerAllocated) {
        this.isChillerAllocated = isChillerAllocated;
    }

    public String getIsOffTakeActive() {
        return isOffTakeActive;
    }

    public void setIsOffTakeActive(String isOffTakeActive) {
        this.isOffTakeActive = isOffTakeActive;
    }

    public String getOffTakeGroupId() {
        return offTakeGroupId;
    }

    public void setOffTakeGroupId(String offTakeGroupId) {
        this.offTakeGroupId = offTakeGroupId;
    }

    /**
     * Returns the list itself rather than a copy, so adding through the result has the same effect
     * as addOfftakeGroup.
     */
    public ArrayList<ProductGroup> getOfftakeGroupList() {
        return offtakeGroupList;
    }

    /**
     * Replaces the list reference that addOfftakeGroup writes to. Passing null makes that method
     * throw.
     */
    public void setOfftakeGroupList(ArrayList<ProductGroup> offtakeGroupList) {
        this.offtakeGroupList = offtakeGroupList;
    }

    /**
     * Appends to offtakeGroupList. It relies on that list being non-null.
     */
    public void addOfftakeGroup(ProductGroup offTakeGroup) {
        this.offtakeGroupList.add(offTakeGroup);
    }

    public String getOffTakeGroupName() {
        return offTakeGroupName;
    }

    public void setOffTakeGroupName(String offTakeGroupName) {
        this.offTakeGroupName = offTakeGroupName;
    }

    public int getIsChillerVerification() {
        return isChillerVerification;
    }

    public void setIsChillerVerification(int isChillerVerification) {
        this.isChillerVerification = isChillerVerification;
    }

    public String getM_code() {
        return m_code;
    }

    public void setM_code(String m_code) {
        this.m_code = m_code;
    }

    public String getMerchandiserName() {
        return merchandiserName;
    }

    public void setMerchandiserName(String merchandiserName) {
        this.merchandiserName = merchandiserName;
    }

    /**
     * Writes the empty string back into the field when it is null, so this getter changes state.
     * After one call the field holds that empty string until setLongitude stores a new value, and
     * a later setLongitude(null) is turned into the empty string again on the next read.
     */
    public String getLongitude() {
        if(longitude==null)
            longitude="";
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Uses the same null handling as getLongitude. For example, after setLatitude(null) this
     * returns an empty string and leaves the field non-null.
     */
    public String getLatitude() {
        if(latitude==null)
            latitude="";
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Starts as an empty list but has no add method. Callers fill it through this getter or
     * replace it with setCompetitionGroupList, which also accepts null.
     */
    public ArrayList<ProductGroup> getCompetitionGroupList() {
        return competitionGroupList;
    }

    public void setCompetitionGroupList(ArrayList<ProductGroup> competitionGroupList) {
        this.competitionGroupList = competitionGroupList;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public ArrayList<Chillers> getChillerList() {
        return chillerList;
    }

    /**
     * Swaps the list that addChiller appends to, and this shop no longer refers to the old list.
     */
    public void setChillerList(ArrayList<Chillers> chillerList) {
        this.chillerList = chillerList;
    }

    /**
     * Appends without checking for duplicates or null, so adding the same Chillers object twice
     * leaves two entries in chillerList.
     */
    public void addChiller(Chillers chiller){
        this.chillerList.add(chiller);

    }

    public ArrayList<Hanger> getHangerList() {
        return hangerList;
    }

    public void setHangerList(ArrayList<Hanger> hangerList) {
        this.hangerList = hangerList;
    }

    /**
     * Works like addChiller on hangerList. The object is stored by reference, so later changes to
     * it show in the list.
     */
    public void addHanger(Hanger hanger){
        this.hangerList.add(hanger);

    }

    public int getShopStatus() {
        return shopStatus;
    }

    /**
     * Stores any int, with no range check, and replaces the initial 2.
     */
    public void setShopStatus(int shopStatus){
        this.shopStatus=shopStatus;
    }

    /**
     * Starts empty and is filled only through this returned list, or replaced by
     * setRtmCategoryList.
     */
    public ArrayList<ListItem> getRtmCategoryList() {
        return rtmCategoryList;
    }

    public void setRtmCategoryList(ArrayList<ListItem> rtmCategoryList) {
        this.rtmCategoryList = rtmCategoryList;
    }

    public String getModules() {
        return modules;
    }

    public void setModules(String modules) {
        this.modules = modules;
    }

    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public int getDistributionId() {
        return distributionId;
    }

    public void setDistributionId(int distributionId) {
        this.distributionId = distributionId;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }
}
