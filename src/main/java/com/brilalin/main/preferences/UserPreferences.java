/*
 * Stores and reads per-user and per-session settings in the app's default SharedPreferences file,
 * with one getter and setter pair for each key. Callers reach the object through getPreferences.
 * It keeps nothing except that shared reference, so every value lives in the preference file and
 * each call passes a Context to open it. Most keys come from string resources through
 * context.getString, and a few are written as literals. Getters return a fixed fallback when a key
 * is absent. Setters save with commit, which blocks until the disk write ends, or with apply,
 * which updates memory at once and writes to disk later.
 */
package com.brilalin.main.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brilalin.main.ui.R;

/**
 * Holds no data of its own. Each method opens the default preference file again from the given
 * Context, so values written through one call are visible to any later getter, whichever Context
 * or instance is used.
 */
public class UserPreferences {

    /**
     * Shared instance that getPreferences hands out. It stays null until the first call and is
     * never reset here.
     */
    private static UserPreferences userInfo;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static UserPreferences getPreferences() {
        if (userInfo == null)
            userInfo = new UserPreferences();
        return userInfo;
    }

    /**
     * Returns a textual flag rather than a boolean and falls back to "N" when nothing has been
     * stored. Callers therefore compare strings, and setshareOfShelfEnabled must be given values
     * in whatever textual form those callers test for.
     */
    public String getshareOfShelfEnabled(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        // The key text is resolved from resources on every call. Changing that string resource
        // moves the value to a new key, so previously saved data would read back as the default.
        return manager.getString(context.getString(R.string.tpsom_share_of_shelf),"N");
    }

    public void setshareOfShelfEnabled(Context context, String enabled) {
        // commit runs the disk write on the calling thread. Its boolean result is not passed back,
        // so callers cannot tell whether the write succeeded.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.tpsom_share_of_shelf),enabled).commit();
    }

    /**
     * Same "N" fallback as the other enabled flags. An unwritten key reads the same as one
     * explicitly set to "N".
     */
    public String getTposmLoadingEnabled(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.tposm_loading_enabled),"N");
    }

    /**
     * Overwrites any earlier value under this key. Passing null through putString removes the
     * entry, so the next read returns "N" again.
     */
    public void setTposmLoadingEnabled(Context context, String enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.tposm_loading_enabled),enabled).commit();
    }

    /**
     * Reads another string flag with the same "N" fallback and key-from-resource lookup as the
     * loading flag.
     */
    public String getTposmDeploymentEnabled(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.tposm_deployment_enabled),"N");
    }

    public void setTposmDeploymentEnabled(Context context, String enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.tposm_deployment_enabled),enabled).commit();
    }

    /**
     * Unlike the enabled flags, this falls back to the empty string. A caller that tests for "N"
     * will not match when the key was never written.
     */
    public String getOffTakePictureStatus(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.off_take_pic_status),"");
    }

    public void setOffTakePictureStatus(Context context, String status) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.off_take_pic_status),status).commit();
    }

    /**
     * Returns the stored title text, or "" when absent. The value is kept exactly as passed to
     * setOffTakePictureTitle.
     */
    public String getOffTakePictureTitle(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.off_take_pic_title),"");
    }

    public void setOffTakePictureTitle(Context context, String code) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.off_take_pic_title),code).commit();
    }

    /**
     * The user id is kept as a String and returned unparsed. An empty result means no id was ever
     * saved under this key.
     */
    public String getUserId(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.id),"");
    }

    public void setUserId(Context context, String id) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.id),id).commit();
    }

    /**
     * Same pattern as getUserId but under its own resource key, so id and code are independent
     * entries.
     */
    public String getUserCode(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.code),"");
    }

    public void setUserCode(Context context, String code) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.code),code).commit();
    }

    /**
     * Boolean entry that defaults to false. Reading it with getString, or writing it with another
     * type under the same key, would make SharedPreferences throw ClassCastException.
     */
    public boolean isDataCompleted(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getBoolean(context.getString(R.string.data_completed), false);
    }

    /**
     * Stores the boolean passed as id. It is written with commit, so the value is on disk when
     * this returns.
     */
    public void setDataCompleted(Context context, boolean id) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.data_completed), id).commit();
    }


    /**
     * Falls back to -1 when the key is missing. That fallback only tells "never set" apart from
     * real values as long as callers never store -1 themselves.
     */
    public int getUserType(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getInt(context.getString(R.string.user_type),-1);
    }

    public void setUserType(Context context, int id) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.user_type),id).commit();
    }

    /**
     * Int entry with the same -1 fallback as getUserType, under a separate key.
     */
    public int getProjectType(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getInt(context.getString(R.string.project_type),-1);
    }

    public void setProjectType(Context context, int id) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.project_type),id).commit();
    }

    /**
     * Returns the stored project title text, or "" if none was saved.
     */
    public String getProjectTitle(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.project_title),"");
    }

    public void setProjectTitle(Context context, String id) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.project_title),id).commit();
    }

    /**
     * Plain string entry. No trimming or validation happens on read or write.
     */
    public String getUserName(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.name),"");
    }

    public void setUserName(Context context, String name) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.name),name).commit();
    }

    /**
     * The time is stored as whatever string the caller supplies. No parsing or formatting happens
     * here, so the format is set entirely by the code that calls setLoginTime.
     */
    public String getLoginTime(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.time),"");
    }

    public void setLoginTime(Context context, String name) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.time),name).commit();
    }

    /**
     * Uses the phone resource key, which is a different entry from the phone_no key read by
     * getPhone. Writing one does not change the other.
     */
    public String getUserPhone(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.phone),"");
    }

    public void setUserPhone(Context context, String phone) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.phone),phone).commit();
    }

    public String getUserRegion(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.region),"");
    }

    public void setUserRegion(Context context, String region) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.region),region).commit();
    }

    /**
     * Defaults to false. The value is written with commit in setSupervisorLogin, so a read right
     * after a set sees it.
     */
    public boolean isSupervisorLogin(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getBoolean(context.getString(R.string.super_login),false);
    }

    public void setSupervisorLogin(Context context, boolean loginVal) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.super_login),loginVal).commit();
    }

    /**
     * Defaults to 0, which is also a valid first position. An unset value cannot be told apart
     * from a stored 0.
     */
    public int getUserSelectedRootPosition(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getInt(context.getString(R.string.root_position),0);
    }

    public void setUserSelectedRootPosition(Context context, int position) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.root_position),position).commit();
    }

    /**
     * Falls back to the string "0" rather than "". Callers that parse it as a number get 0 when
     * nothing was stored.
     */
    public String getUserSelectedRoot(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.root),"0");
    }

    public void setUserSelectedRoot(Context context, String root) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.root),root).commit();
    }

    /**
     * Shop id stored as text with the same "0" fallback as the selected root.
     */
    public String getUserSelectedShopId(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.shop_id),"0");
    }

    public void setUserSelectedShopId(Context context, String root) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.shop_id),root).commit();
    }

    /**
     * The root name is kept separately from the root value and its position. Setting one of the
     * three leaves the others unchanged.
     */
    public String getUserSelectedRootName(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.root_name),"");
    }

    public void setUserSelectedRootName(Context context, String rootName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.root_name),rootName).commit();
    }

    /**
     * Returns the stored date string as written, or "" when absent.
     */
    public String getViewDate(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.date),"");
    }

    public void setViewDate(Context context, String date) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.date),date).commit();
    }

    /**
     * Current root count, defaulting to 0. getOldUpdateRootCount keeps its own separate value
     * under a different key.
     */
    public int getUpdateRootCount(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getInt(context.getString(R.string.root_count),0);
    }

    public void setUpdateRootCount(Context context, int count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.root_count),count).commit();
    }

    /**
     * The key "popPresent" is a literal, not a resource. Renaming it means changing both this
     * setter and getPOPDataPresent, or the two will stop sharing an entry.
     */
    public void setPOPDataPresent(Context context, boolean isPresent) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("popPresent",isPresent).commit();
    }

    /**
     * Returns false until setPOPDataPresent has stored a value under the same literal key.
     */
    public boolean getPOPDataPresent(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("popPresent",false);
    }

    /**
     * Writes under the literal key "auto", which getAutoSetting reads back with a false fallback.
     */
    public void setAutoSetting(Context context, boolean isPresent) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("auto",isPresent).commit();
    }

    public boolean getAutoSetting(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("auto",false);
    }

    /**
     * Keys are case-sensitive, so "Upc" must match exactly in setUPCCount. The count defaults to
     * 0.
     */
    public int getUPCCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("Upc",0);
    }

    public void setUPCCount(Context context, int count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("Upc",count).commit();
    }

    /**
     * Separate entry from getUpdateRootCount. Storing a new count does not copy the old one here,
     * so callers must set both entries themselves.
     */
    public int getOldUpdateRootCount(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getInt(context.getString(R.string.root_old_count),0);
    }

    public void setOldUpdateRootCount(Context context, int count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.root_old_count),count).commit();
    }

    /**
     * Old product count, defaulting to 0 and kept apart from the current product count.
     */
    public int getOldUpdateProductCount(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getInt(context.getString(R.string.product_old_count),0);
    }

    public void setOldUpdateProductCount(Context context, int count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.product_old_count),count).commit();
    }

    /**
     * Current product count under its own resource key, with a 0 fallback.
     */
    public int getUpdateProductCount(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getInt(context.getString(R.string.product_count),0);
    }

    public void setUpdateProductCount(Context context, int count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.product_count),count).commit();
    }

    /**
     * Literal key "planogramImage" with a false default. The setter's parameter is named count but
     * holds the boolean being saved.
     */
    public boolean isPlanogramImageShow(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("planogramImage",false);
    }

    public void setPlanogramImageShow(Context context, boolean count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("planogramImage",count).commit();
    }

    /**
     * Boolean read under the memory_status resource key. The matching setter calls its argument
     * isServerTime, but that argument is simply the value stored here.
     */
    public boolean isMemoryStatusSync(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getBoolean(context.getString(R.string.memory_status), false);
    }

    public void setMemoryStatusSync(Context context, boolean isServerTime) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.memory_status), isServerTime).commit();
    }

    /**
     * Literal key "merch_code" that returns "" when unset. The setter below writes the same
     * literal.
     */
    public String getSelectedMerchandiserCode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("merch_code","");
    }

    public void setSelectedMerchandiserCode(Context context, String selectedMerchandiserCode) {
         PreferenceManager.getDefaultSharedPreferences(context).edit().putString("merch_code",selectedMerchandiserCode).commit();
    }

    /**
     * Defaults to -1 under the literal key "merch_id".
     */
    public int getSelectedMerchandiserId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("merch_id",-1);
    }

    public void setSelectedMerchandiserId(Context context, int selectedMerchandiserId) {
         PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("merch_id",selectedMerchandiserId).commit();
    }

    /**
     * Stored under "loaded_merch_id", a different key from the selected id, so the two values can
     * differ until a caller writes both.
     */
    public int getLoadedMerchandiserId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("loaded_merch_id",-1);
    }

    public void setloadedMerchandiserId(Context context, int loadedMerchandiserId) {
         PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("loaded_merch_id",loadedMerchandiserId).commit();
    }

    /**
     * Reads under the literal key "route_download_date". Unlike the other getters, the name has no
     * get prefix, and it returns "" when absent.
     */
    public String routeDownloadDate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("route_download_date","");
    }

    public void setRouteDownloadDate(Context context, String count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("route_download_date",count).commit();
    }

    /**
     * Uses the route resource key, which is not the root key read by getUserSelectedRoot. Both
     * fall back to "0" but hold independent values.
     */
    public String getDownloadedRoot(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.route),"0");
    }

    public void setDownloadedRoot(Context context, String route) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.route),route).commit();
    }

    /**
     * Review type is a string with a "0" fallback rather than an int.
     */
    public String getReviewType(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.review_type),"0");
    }

    public void setReviewType(Context context, String type) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.review_type),type).commit();
    }

    /**
     * Int entry that defaults to 0 when no survey id has been stored.
     */
    public int getSurveyId(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getInt(context.getString(R.string.survey_id),0);
    }

    public void setSurveyId(Context context, int surveyId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.survey_id),surveyId).commit();
    }

    /**
     * The attempt time and the success time are stored under separate keys. Recording an attempt
     * leaves the last success time as it was.
     */
    public String getSyncAttemptTime(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.attempt_sync_time),"");
    }

    public void setSyncAttemptTime(Context context, String time) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.attempt_sync_time),time).commit();
    }

    /**
     * Returns "" until setSyncSuccessTime has saved a value.
     */
    public String getSyncSuccessTime(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.success_sync_time),"");
    }

    public void setSyncSuccessTime(Context context, String time) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.success_sync_time),time).commit();
    }

    /**
     * Stored as free text, with "" when the key is missing.
     */
    public String getRefreshRouteTime(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.refresh_route_time),"");
    }

    public void setRefreshRouteTime(Context context, String time) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.refresh_route_time),time).commit();
    }

    /**
     * The server date string is returned exactly as stored. An empty result means it was never
     * set.
     */
    public String getServerDate(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.server_date),"");
    }

    public void setServerDate(Context context, String date) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.server_date),date).commit();
    }

    /**
     * Textual flag with an "N" fallback, matching the enabled-flag getters.
     */
    public String getDebugFlag(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.debug_flag),"N");
    }

    public void setDebugFlag(Context context, String flag) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.debug_flag),flag).commit();
    }

    /**
     * Boolean entry, false by default, saved with commit.
     */
    public boolean isRouteDateChanged(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getBoolean(context.getString(R.string.route_date_changed), false);
    }

    public void setRouteDateChanged(Context context, boolean isRouteDateChanged) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.route_date_changed), isRouteDateChanged).commit();
    }

    /**
     * The setter's parameter is named isRouteDateChanged, but it writes to the
     * visited_wizard_screens key read here, not to the route-date key.
     */
    public boolean isWizardScreenVisited(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getBoolean(context.getString(R.string.visited_wizard_screens), false);
    }

    public void setWizardScreenVisited(Context context, boolean isRouteDateChanged) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.visited_wizard_screens), isRouteDateChanged).commit();
    }

    /**
     * Sort position defaults to 0, the same as a stored first position.
     */
    public int getSortSelectedPosition(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getInt(context.getString(R.string.sort_selection),0);
    }

    public void setSortSelectedPosition(Context context, int position) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.sort_selection),position).commit();
    }

    /**
     * Falls back to "N". The value is saved by setScoreType through apply rather than commit.
     */
    public String getScoreType(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.score_type), "N");
    }

    /**
     * apply updates the in-memory copy at once, so a getter called right after sees the new value,
     * while the disk write finishes in the background.
     */
    public void setScoreType(Context context, String type) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.score_type), type).apply();
    }

    /**
     * Role type string with an "N" fallback, written through apply like the score type.
     */
    public String getRoleType(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.role_type), "N");
    }

    public void setRoleType(Context context, String type) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.role_type), type).apply();
    }

    /**
     * Despite the is prefix, this returns a String, "N" when unset, so callers must compare text
     * rather than test a boolean.
     */
    public String isReLoginFlagEnabled(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.re_login),"N");
    }

    public void setReLoginFlagEnabled(Context context, String flag) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.re_login),flag).apply();
    }

    /**
     * Returns -1 when unset, which sets "never written" apart from a stored count of 0.
     */
    public int getNoVisitUncapturedShops(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getInt(context.getString(R.string.uncaptured_visit_no),-1);
    }

    public void setNoVisitUncapturedShops(Context context, int visits) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.uncaptured_visit_no),visits).commit();
    }

    /**
     * The setter's parameter is named visits but carries the email text stored under this key.
     */
    public String getEmail(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.email),"");
    }

    public void setEmail(Context context, String visits) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.email),visits).commit();
    }

    /**
     * Reads the phone_no resource key, which is separate from the phone key used by getUserPhone.
     */
    public String getPhone(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.phone_no),"");
    }

    public void setPhone(Context context, String visits) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.phone_no),visits).commit();
    }

    /**
     * Literal key "url" with an "" fallback. Renaming it here requires the same change in
     * setProfileUrl.
     */
    public String getProfileUrl(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("url","");
    }

    public void setProfileUrl(Context context, String name) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("url",name).commit();
    }

    /**
     * Returns the stored text, or "" when the key was never written.
     */
    public String getCnic(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.cnic),"");
    }

    public void setCnic(Context context, String visits) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.cnic),visits).commit();
    }

    /**
     * Falls back to "N" instead of an empty string, unlike the other phone getters.
     */
    public String getSelectedPhone(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.selected_phone),"N");
    }

    public void setSelectedPhone(Context context, String flag) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.selected_phone),flag).apply();
    }

    /**
     * Latitude is stored as text with a "0" fallback. A caller parsing it, for example with
     * Double.parseDouble, gets 0.0 when unset, or 31.5 after setLatitude(ctx, "31.5").
     */
    public String getLatitude(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.latitude), "0");
    }

    /**
     * Saved with apply, so the new value is readable at once through getLatitude even before it
     * reaches disk.
     */
    public void setLatitude(Context context, String lat) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.latitude), lat).apply();
    }

    /**
     * Same text form and "0" fallback as the latitude, under its own key.
     */
    public String getLongitude(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.longitude), "0");
    }

    public void setLongitude(Context context, String longitude) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.longitude), longitude).apply();
    }

    /**
     * Returns the stored image string, or "" if none. setUserImage writes it with apply.
     */
    public String getUserImage(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.user_image_url),"");
    }

    public void setUserImage(Context context, String code) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.user_image_url),code).apply();
    }

    /**
     * Returns text, "N" by default, even though the name suggests a boolean.
     */
    public String isReRegistered(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.re_registered),"N");
    }

    public void setReRegistered(Context context, String code) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.re_registered),code).apply();
    }

    /**
     * Reads under the asset_verification resource key, with "" when absent.
     */
    public String getAssetTracking(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getString(context.getString(R.string.asset_verification),"");
    }

    public void setAssetTracking(Context context, String code) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.asset_verification),code).apply();
    }
    /**
     * Int entry with a -1 fallback, written with commit by setReRemark.
     */
    public int getReRemark(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getInt(context.getString(R.string.re_remark),-1);
    }

    public void setReRemark(Context context, int id) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(context.getString(R.string.re_remark),id).commit();
    }
    /**
     * Boolean defaulting to false, under the stock_is_visited resource key.
     */
    public boolean isStockVisited(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getBoolean(context.getString(R.string.stock_is_visited), false);
    }

    public void setStockVisited(Context context, boolean id) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.stock_is_visited), id).commit();
    }
    /**
     * Literal key "database_type", returning -1 when no type has been stored.
     */
    public int getDatabaseType(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        return manager.getInt("database_type",-1);
    }

    public void setDatabaseType(Context context, int id) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("database_type",id).commit();
    }

    /**
     * Falls back to the string "75". A caller parsing it as an int gets 75 until
     * setCompressionRate stores another value.
     */
    public String getCompressionRate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("compression_rate","75");
    }

    public void setCompressionRate(Context context, String visits) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("compression_rate",visits).commit();
    }

    /**
     * Literal key "pdf_date". The date is kept as whatever string setPDFDownLoadDate receives, and
     * "" is returned when unset.
     */
    public String getPDFDownLoadDate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pdf_date","");
    }

    public void setPDFDownLoadDate(Context context, String visits) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pdf_date",visits).commit();
    }

}
