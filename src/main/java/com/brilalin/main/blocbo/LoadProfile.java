/*
 * Holds the whole login payload in one object: profile values first, then the route, channel,
 * product, remark, planogram, question, complaint, TPOSM and surveyor lists that the login stores.
 * It has only getters, so nothing here changes it after parsing. A key the response lacks leaves
 * its list or string null and its int 0, because Gson sets only the fields whose keys it finds, so
 * every list getter can return null.
 */
package com.brilalin.main.blocbo;

import com.brilalin.main.blocbo.complaints.ComplaintActions;
import com.brilalin.main.blocbo.complaints.ComplaintCategories;
import com.brilalin.main.blocbo.complaints.ComplaintGroup;
import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.bo.TposmCategoryTypes;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.bo.blockbo.AdditionalPicture;
import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.bo.blockbo.QuestionCategoryChannel;
import com.brilalin.main.bo.question.ChannelCategoryQuestion;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.bo.question.Question;
import com.brilalin.main.bo.question.QuestionOption;

import java.util.ArrayList;

/**
 * The json-login response: the user profile and every list the login stores. Gson maps it by
 * field name, so the names are the server keys.
 */
public class LoadProfile {
    /**
     * Profile fields; type and projectType are raw ints, and no meaning is attached to their
     * values here.
     */
    private int id;
    private String code;
    private String name;
    private String phone;
    private String region;
    private int type;
    private int projectType;
    /**
     * The date is the raw text from the response.
     */
    private String date;
    /**
     * Routes nest their shops, so this one list carries the whole route and shop tree.
     */
    private ArrayList<Route> routeList;
    private ArrayList<Channel> channelList;
    /**
     * Chiller and hanger products each carry their asset categories inline.
     */
    private ArrayList<Chillers> chillerProductList;
    private ArrayList<Hanger> hangerProductList;
    private ArrayList<Remarks> remarks;
    private ArrayList<AdditionalPicture> additionalPictureList;
    /**
     * Each planogram holds its channel and image as objects rather than as ids.
     */
    private ArrayList<Planogram> planogramList;
    /**
     * Each off-take group carries its own product list.
     */
    private ArrayList<ProductGroup> offTakeGroupList;
    /**
     * RTM entries are bare id and title pairs.
     */
    private ArrayList<ListItem> rtmList;
    /**
     * Questions, options, their join list and the category lists arrive as separate top-level
     * lists, so relating them is left to the code that stores them.
     */
    private ArrayList<Question> questionsList;
    private ArrayList<Option> optionsList;
    private ArrayList<QuestionOption> questionOptionsList;
    private ArrayList<QuestionCategory> questionCategoryList;
    private ArrayList<QuestionCategoryChannel> questionCategoryChannelList;
    private ArrayList<ChannelCategoryQuestion> channelCategoryQuestionsList;
    /**
     * The complaint groups, categories and actions likewise arrive as three separate lists.
     */
    private ArrayList<ComplaintGroup> groupsList;
    private ArrayList<ComplaintCategories> categoriesList;
    private ArrayList<ComplaintActions> actionsList;
    private ArrayList<TposmCategory> tposmCategories;
    private ArrayList<TposmType> tposmTypes;
    private ArrayList<TposmCategoryTypes> tposmCategoryTypes;
    /**
     * The three enabled flags are strings, not booleans; their values are not checked here, so
     * callers compare the text themselves.
     */
    private String tposmLoadingEnabled;
    private String tposmDeploymentEnabled;
    private String primaryShelfEnabled;
    private ArrayList<Surveyor> surveyorsList;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegion() {
        return region;
    }

    public int getType() {
        return type;
    }

    public int getProjectType() {
        return projectType;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the parsed list itself, not a copy, so a change made by one caller is seen by every
     * later reader.
     */
    public ArrayList<Route> getRouteList() {
        return routeList;
    }

    public ArrayList<Channel> getChannelList() {
        return channelList;
    }

    public ArrayList<Chillers> getChillerProductList() {
        return chillerProductList;
    }

    public ArrayList<Hanger> getHangerProductList() {
        return hangerProductList;
    }

    public ArrayList<Remarks> getRemarks() {
        return remarks;
    }

    public ArrayList<AdditionalPicture> getAdditionalPictureList() {
        return additionalPictureList;
    }

    public ArrayList<Planogram> getPlanogramList() {
        return planogramList;
    }

    public ArrayList<ProductGroup> getOffTakeGroupList() {
        return offTakeGroupList;
    }

    public ArrayList<ListItem> getRtmList() {
        return rtmList;
    }

    public ArrayList<Question> getQuestionsList() {
        return questionsList;
    }

    public ArrayList<Option> getOptionsList() {
        return optionsList;
    }

    public ArrayList<QuestionOption> getQuestionOptionsList() {
        return questionOptionsList;
    }

    public ArrayList<QuestionCategory> getQuestionCategoryList() {
        return questionCategoryList;
    }

    public ArrayList<QuestionCategoryChannel> getQuestionCategoryChannelList() {
        return questionCategoryChannelList;
    }

    public ArrayList<ChannelCategoryQuestion> getChannelCategoryQuestionsList() {
        return channelCategoryQuestionsList;
    }

    public ArrayList<ComplaintGroup> getGroupsList() {
        return groupsList;
    }

    public ArrayList<ComplaintCategories> getCategoriesList() {
        return categoriesList;
    }

    public ArrayList<ComplaintActions> getActionsList() {
        return actionsList;
    }

    public ArrayList<TposmCategory> getTposmCategories() {
        return tposmCategories;
    }

    public ArrayList<TposmType> getTposmTypes() {
        return tposmTypes;
    }

    public ArrayList<TposmCategoryTypes> getTposmCategoryTypes() {
        return tposmCategoryTypes;
    }

    public String getTposmLoadingEnabled() {
        return tposmLoadingEnabled;
    }

    public String getTposmDeploymentEnabled() {
        return tposmDeploymentEnabled;
    }

    public String getPrimaryShelfEnabled() {
        return primaryShelfEnabled;
    }

    public ArrayList<Surveyor> getSurveyorsList() {
        return surveyorsList;
    }
}
