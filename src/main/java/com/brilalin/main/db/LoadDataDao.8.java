package com.brilalin.main.db;
import android.database.Cursor;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.bo.question.Question;

import java.util.ArrayList;

public class LoadDataDao extends DatabaseConnection {

    public static ArrayList<Question> getQuestionListByCategory(int questionCategoryId) {
        String[] args = {String.valueOf(questionCategoryId)};
        open();
        ArrayList<Question> list = new ArrayList<>();
        String query = "SELECT q.id As id,"
                + "q.title As title,"
                + "q.question_type As question_type,"
                + "q.length As length,"
                + "q.data_type As data_type,"
                + "q.is_required As is_required,"
                + "q.status As status "
                + "FROM questions q,channel_category_questions ccq "
                + "WHERE q.id=ccq.question_id AND ccq.question_category_id=? ORDER BY "
                + " q.order_id;";

        Cursor c = db.rawQuery(query, args);
        // moveToFirst() is needed because a fresh cursor sits before the first row; on an empty
        // result isAfterLast() is already true and the loop is skipped, returning an empty list.
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        // Each row becomes one Question in q.order_id order. The status column is stored as the
        // sub-question flag.
        while (!c.isAfterLast()) {
            Question q = new Question();
            q.setId(c.getInt(c.getColumnIndex("id")));
            q.setTitle(c.getString(c.getColumnIndex("title")));
            q.setQuestionType(c.getString(c.getColumnIndex("question_type")));
            q.setLength(c.getInt(c.getColumnIndex("length")));
            q.setDataType(c.getInt(c.getColumnIndex("data_type")));
            q.setIsSubQuestion(c.getString(c.getColumnIndex("status")));
            q.setIsRequired(c.getString(c.getColumnIndex("is_required")));
            list.add(q);
            c.moveToNext();
        }

        // The cursor is closed before close(), which releases the shared connection that open()
        // set up.
        c.close();
        close();
        return list;
    }
    public static ArrayList<Question> getQuestionListByCategoryExcludingHotspot(int questionId, int questionCategoryId) {
        // Argument order must follow the placeholders: category id first, then the question id to
        // leave out.
        String[] args = {String.valueOf(questionCategoryId), String.valueOf(questionId)};
        open();
        ArrayList<Question> list = new ArrayList<>();
        String query = "SELECT q.id As id,"
                + "q.title As title,"
                + "q.question_type As question_type,"
                + "q.length As length,"
                + "q.data_type As data_type,"
                + "q.is_required As is_required,"
                + "q.status As status "
                + "FROM questions q,channel_category_questions ccq "
                + "WHERE q.id=ccq.question_id AND ccq.question_category_id=? AND ccq.question_id!=? ORDER BY "
                + " q.order_id;";

        Cursor c = db.rawQuery(query, args);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            Question q = new Question();
            q.setId(c.getInt(c.getColumnIndex("id")));
            q.setTitle(c.getString(c.getColumnIndex("title")));
            q.setQuestionType(c.getString(c.getColumnIndex("question_type")));
            q.setLength(c.getInt(c.getColumnIndex("length")));
            q.setDataType(c.getInt(c.getColumnIndex("data_type")));
            q.setIsSubQuestion(c.getString(c.getColumnIndex("status")));
            q.setIsRequired(c.getString(c.getColumnIndex("is_required")));
            list.add(q);
            c.moveToNext();
        }

        c.close();
        close();
        return list;
    }
    public static ArrayList<Question> getQuestionListByCategoryQuestion(int questionId, int questionCategoryId) {

        // Category id comes first to match the placeholder order. The result holds at most the
        // question's rows linked to this category; it is empty when the question is not in it.
        String[] args = {String.valueOf(questionCategoryId), String.valueOf(questionId)};
        open();
        ArrayList<Question> list = new ArrayList<>();
        String query = "SELECT q.id As id,"
                + "q.title As title,"
                + "q.question_type As question_type,"
                + "q.length As length,"
                + "q.data_type As data_type,"
                + "q.is_required As is_required,"
                + "q.status As status "
                + "FROM questions q,channel_category_questions ccq "
                + "WHERE q.id=ccq.question_id AND ccq.question_category_id=? AND ccq.question_id=?;";

        Cursor c = db.rawQuery(query, args);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            Question q = new Question();
            q.setId(c.getInt(c.getColumnIndex("id")));
            q.setTitle(c.getString(c.getColumnIndex("title")));
            q.setQuestionType(c.getString(c.getColumnIndex("question_type")));
            q.setLength(c.getInt(c.getColumnIndex("length")));
            q.setDataType(c.getInt(c.getColumnIndex("data_type")));
            q.setIsSubQuestion(c.getString(c.getColumnIndex("status")));
            q.setIsRequired(c.getString(c.getColumnIndex("is_required")));
            list.add(q);
            c.moveToNext();
        }

        c.close();
        close();
        return list;

    }

    public static ArrayList<Option> getOptionList(int questionId) {
        String[] args = {String.valueOf(questionId)};
        open();
        ArrayList<Option> list = new ArrayList<>();
        // Returns every option linked to the question through question_options. There is no ORDER
        // BY, so option order is not fixed.
        String query = "SELECT op.id As id,op.title As title,op.conditional_question_id As conditional_question_id, op.take_picture As take_picture FROM options op ,questions q,question_options qo WHERE op.id=qo.option_id AND q.id=qo.question_id AND q.id=?";
        Cursor c = db.rawQuery(query, args);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            Option o = new Option();
            o.setId(c.getInt(c.getColumnIndex("id")));
            o.setTitle(c.getString(c.getColumnIndex("title")));
            // The conditional question id is read with getInt(), so a null column reads as 0.
            o.setConditionalFieldId(c.getInt(c.getColumnIndex("conditional_question_id")));
            o.setTakePicture(c.getString(c.getColumnIndex("take_picture")));
            list.add(o);
            c.moveToNext();
        }
        c.close();
        close();
        return list;

    }

    public static QuestionCategory getQuestionCategoryList(int channelId, int questionCategoryId) {
        // channelId fills the channel_id placeholder and questionCategoryId fills qct.id, in that
        // order.
        String[] args = {String.valueOf(channelId), String.valueOf(questionCategoryId)};
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");
        sql.append("qcct.id").append(" qcctID ");
        sql.append(",").append("qct.title").append(",").append("qct.id").append(" qctID ");
        sql.append(",").append("qct.has_planogram");
        sql.append(" FROM ");
        sql.append("question_category qct ");
        sql.append(",").append("question_category_channel qcct ");
        sql.append(" WHERE ").append("qct.id").append("=").append("qcct.question_category_id");
        // channel_id is not qualified; it resolves to whichever joined table has that column.
        sql.append(" AND ").append("channel_id").append("=? AND ").append("qct.id").append("=?");
        open();
        Cursor c = db.rawQuery(sql.toString(), args);
        // Stays null when the channel has no link to this category; with several matching rows,
        // each pass overwrites qc and only the last row is returned.
        QuestionCategory qc = null;
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        // Each row replaces qc instead of being collected, so the result reflects the final row
        // only.
        while (!c.isAfterLast()) {
            qc = new QuestionCategory();
            qc.setId(c.getInt(c.getColumnIndex("qcctID")));
            qc.setTitle(c.getString(c.getColumnIndex("title")));
            qc.setQuestionCategoryId(c.getInt(c.getColumnIndex("qctID")));
            qc.setHasPlanogram(c.getString(c.getColumnIndex("has_planogram")));
            c.moveToNext();
        }
        c.close();
        close();
        return qc;
    }

    // Top-level categories 5 and 6 of the channel
    public static ArrayList<QuestionCategory> getQuestionCategoryTertiaryList(int channelId) {
        String[] args = {String.valueOf(channelId)};
        StringBuilder sql = new StringBuilder();
        // The string comparison is between two fixed literals and is always false, so only the
        // else branch ever builds the query.
        if ("PNG".equalsIgnoreCase("CBL")) {
            sql.append("SELECT ");
            sql.append("qcct.id").append(" qcctID ");
            sql.append(",").append("qct.title").append(",").append("qct.id").append(" qctID ");
            sql.append(",").append("qct.has_planogram");
            sql.append(" FROM ");
            sql.append("question_category qct ");
            sql.append(",").append("question_category_channel qcct ");
            sql.append(" WHERE ").append("qct.id").append("=").append("qcct.question_category_id");
            sql.append(" AND ").append("channel_id").append("=? AND ").append("qct.id").append(" NOT IN(3,2)");

        } else {
            sql.append("SELECT ");
            sql.append("qcct.id").append(" qcctID ");
            sql.append(",").append("qct.title").append(",").append("qct.id").append(" qctID ");
            sql.append(",").append("qct.has_planogram").append(",").append("qct.parent_id").append(",").append("qct.order_id");
            sql.append(" FROM ");
            sql.append("question_category qct ");
            sql.append(",").append("question_category_channel qcct ");
            sql.append(" WHERE ").append("qct.id").append("=").append("qcct.question_category_id");
            // parent_id and order_id are selected only for filtering and sorting; they are not
            // copied into the result.
            sql.append(" AND ").append("channel_id").append("=? AND ").append("qct.parent_id").append("=-1 AND ").
                    append("qct.id").append("  IN(5,6)").append(" ORDER BY ").append("order_id");
        }
        open();
        ArrayList<QuestionCategory> list = new ArrayList<>();
        Cursor c = db.rawQuery(sql.toString(), args);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            QuestionCategory qc = new QuestionCategory();
            qc.setId(c.getInt(c.getColumnIndex("qcctID")));
            qc.setTitle(c.getString(c.getColumnIndex("title")));
            qc.setQuestionCategoryId(c.getInt(c.getColumnIndex("qctID")));
            qc.setHasPlanogram(c.getString(c.getColumnIndex("has_planogram")));
            list.add(qc);
            c.moveToNext();
        }
        c.close();
        close();
        return list;
    }


    /**
     * Category 11 is left out here and in getTPOSMCategoryList. Columns are read by position: id,
     * then title.
     */
    public static ArrayList<TposmCategory> getTPOSMOrderCategoryList() {
        open();
        ArrayList<TposmCategory> list = new ArrayList<>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT Distinct tposm_category_table.id, tposm_category_table.title ");
        // DISTINCT has no effect with one table and a selected id, but it is harmless.
        query.append(" FROM tposm_category_table  WHERE  tposm_category_table.id!=11");
        Cursor c = db.rawQuery(query.toString(), null);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            TposmCategory tposmCategory = new TposmCategory();
            tposmCategory.setId(c.getInt(0));
            tposmCategory.setTitle(c.getString(1));
            list.add(tposmCategory);
            c.moveToNext();
        }
        c.close();
        close();
        return list;
    }

    public static ArrayList<TposmType> getTPOSMTypesDeploymentOrder(int categoryId) {
        open();
        ArrayList<TposmType> list = new ArrayList<>();
        // categoryId is an int, so concatenating it can only yield digits. Columns are read by
        // position below, so the select order must match indexes 0 to 3 (the second id column is
        // the category-type mapping id). Rows come back in tpsom_types_table.order_id order.
        Cursor c = db.rawQuery("SELECT distinct tpsom_types_table.id, tpsom_types_table.title,tposm_category_types_table.id,"
                + "tpsom_types_table.tpsom_type_remark_ID,tpsom_types_table.tpsom_type_value,tpsom_types_table.order_id "
                + " FROM tposm_category_table,tposm_category_types_table ,tpsom_types_table "
                + "   WHERE tposm_category_table.id=tposm_category_types_table.tpsom_category_id "
                + "  AND  tpsom_types_table.id=tposm_category_types_table.tpsom_type_id "
                + " AND tposm_category_table.id= " + categoryId + " ORDER BY  tpsom_types_table.order_id ", null);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            TposmType tposmCategory = new TposmType();
            tposmCategory.setId(c.getInt(0));
            tposmCategory.setTitle(c.getString(1));
            tposmCategory.setCategoryMapId(c.getInt(2));
            tposmCategory.setRemarkTypeId(c.getInt(3));
            // Prefixing "" turns a null column into the text "null" instead of a null reference.
            // order_id is selected only for sorting and is not copied.
            tposmCategory.setValue1(""+c.getString(4));

            list.add(tposmCategory);
            c.moveToNext();
        }
        c.close();
        close();
        return list;
    }

    /**
     * Returns top-level categories of the channel other than 5 and 6, which come from
     * getQuestionCategoryTertiaryList.
     */
    public static ArrayList<QuestionCategory> getQuestionCategoryList(int channelId) {
        String[] args = {String.valueOf(channelId)};
        StringBuilder sql = new StringBuilder();
        // The string comparison is between two fixed literals and is always false, so only the
        // else branch ever builds the query.
        if ("PNG".equalsIgnoreCase("CBL")) {
            sql.append("SELECT ");
            sql.append("qcct.id").append(" qcctID ");
            sql.append(",").append("qct.title").append(",").append("qct.id").append(" qctID ");
            sql.append(",").append("qct.has_planogram");
            sql.append(" FROM ");
            sql.append("question_category qct ");
            sql.append(",").append("question_category_channel qcct ");
            sql.append(" WHERE ").append("qct.id").append("=").append("qcct.question_category_id");
            sql.append(" AND ").append("channel_id").append("=? AND ").append("qct.id").append(" NOT IN(3,2)");

        } else {
            sql.append("SELECT ");
            sql.append("qcct.id").append(" qcctID ");
            sql.append(",").append("qct.title").append(",").append("qct.id").append(" qctID ");
            sql.append(",").append("qct.has_planogram").append(",").append("qct.parent_id").append(",").append("qct.order_id").append(",").append("qct.optional");
            sql.append(" FROM ");
            sql.append("question_category qct ");
            sql.append(",").append("question_category_channel qcct ");
            sql.append(" WHERE ").append("qct.id").append("=").append("qcct.question_category_id");
            sql.append(" AND ").append("channel_id").append("=? AND ").append("qct.parent_id").append("=-1 AND ").
                    append("qct.id").append(" NOT IN(5,6)").append(" ORDER BY ").append("order_id");
        }
        open();
        ArrayList<QuestionCategory> list = new ArrayList<>();
        Cursor c = db.rawQuery(sql.toString(), args);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            QuestionCategory qc = new QuestionCategory();
            qc.setId(c.getInt(c.getColumnIndex("qcctID")));
            qc.setTitle(c.getString(c.getColumnIndex("title")));
            qc.setQuestionCategoryId(c.getInt(c.getColumnIndex("qctID")));
            qc.setHasPlanogram(c.getString(c.getColumnIndex("has_planogram")));
            // optional is selected only in the else branch. That branch is the one that always
            // runs, so getColumnIndex finds the column.
            qc.setOptional(c.getString(c.getColumnIndex("optional")));
            list.add(qc);
            c.moveToNext();
        }
        c.close();
        close();
        return list;
    }

    public static ArrayList<Shop> getRouteShopsList(String routeId) {
        open();
        // routeId is passed as a bound argument, so its value is never spliced into the SQL.
        Cursor c = db.query("shops_table", new String[]{"rout_id", "shop_id", "shop_name", "shop_address", "shop_channel_id", "shop_channel_name",
                "shop_is_disk_drive", "shop_is_chiller_available", "shop_is_take_off_available", "shop_is_competition_available", "shop_longitude", "shop_latitude", "chiller_verification_tab",
                "is_hanger_allocated", "shop_is_rtm_allocated", "shop_group_id", "shop_trade_letter", "shop_is_pop_allocated", "is_retailer_remark_allocated", "is_additional_pic_allocated"},
                "rout_id=?", new String[]{String.valueOf(routeId)}, null, null, null);
        // The list stays null when no shop has this route, so callers get null rather than an
        // empty list and must check for it.
        ArrayList<Shop> list = null;
        if (c.getCount() > 0) {
            list = new ArrayList<>();
            c.moveToFirst();
        }
        // On an empty cursor isAfterLast() is already true, so list.add() is never reached while
        // list is still null.
        while (!c.isAfterLast()) {
            Shop s = new Shop();
            s.rootId = c.getString(c.getColumnIndex("rout_id"));
            s.id = c.getString(c.getColumnIndex("shop_id"));
            s.shop_name = c.getString(c.getColumnIndex("shop_name"));
            s.shopAddress = c.getString(c.getColumnIndex("shop_address"));
            s.chennelId = c.getString(c.getColumnIndex("shop_channel_id"));
            s.isDiskDrive = c.getString(c.getColumnIndex("shop_is_disk_drive"));
            s.chennelName = c.getString(c.getColumnIndex("shop_channel_name"));
            s.isChiilerAvailable = c.getString(c.getColumnIndex("shop_is_chiller_available"));
            s.isTakeOffAvailable = c.getString(c.getColumnIndex("shop_is_take_off_available"));
            s.longitude = c.getString(c.getColumnIndex("shop_longitude"));
            s.latitude = c.getString(c.getColumnIndex("shop_latitude"));
            s.isCompetitionAvailable = c.getString(c.getColumnIndex("shop_is_competition_available"));
            s.isChillerVerificationTab = c.getString(c.getColumnIndex("chiller_verification_tab"));
            // Hanger, group and trade-letter flags are read as ints; the other flags are kept as
            // the raw column text.
            s.setHangerAllocated(c.getInt(c.getColumnIndex("is_hanger_allocated")));
            s.setIsRtmAllocated(c.getString(c.getColumnIndex("shop_is_rtm_allocated")));
            s.setShopGroupId(c.getInt(c.getColumnIndex("shop_group_id")));
            s.setIsTradeLetterAllocated(c.getInt(c.getColumnIndex("shop_trade_letter")));
            s.setIsPOPActive(c.getString(c.getColumnIndex("shop_is_pop_allocated")));
            s.setIsRetailerRemarkActive(c.getString(c.getColumnIndex("is_retailer_remark_allocated")));
            s.setIsAdditionalPicTab(c.getString(c.getColumnIndex("is_additional_pic_allocated")));
            list.add(s);
            c.moveToNext();
        }
        c.close();
        close();
        return list;
    }

    /**
     * Category 11 is excluded, as in getTPOSMOrderCategoryList. Columns are read by position: 0 is
     * id, 1 is title.
     */
    public static ArrayList<TposmCategory> getTPOSMCategoryList() {
        open();
        ArrayList<TposmCategory> list = new ArrayList<>();
        Cursor c = db.rawQuery("SELECT  id ,title  from tposm_category_table WHERE  id!=11", null);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            TposmCategory tposmCategory = new TposmCategory();
            tposmCategory.setId(c.getInt(0));
            tposmCategory.setTitle(c.getString(1));
            list.add(tposmCategory);
            c.moveToNext();
        }
        c.close();
        close();
        return list;
    }

    public static ArrayList<TposmType> getTPOSMTypesDeployment(int categoryId) {
        open();
        ArrayList<TposmType> list = new ArrayList<>();
        // Joining the loading sync table keeps only the types listed there for this category.
        // There is no ORDER BY, so row order is whatever SQLite returns. Columns are read by
        // position, so keep the select order.
        Cursor c = db.rawQuery("SELECT  tpsom_types_table.id, tpsom_types_table.title,tposm_category_types_table.id,"
                + "tpsom_types_table.tpsom_type_remark_ID "
                + " FROM tposm_category_table,tposm_category_types_table ,tpsom_types_table ,tpsom_category_loading_sync_table "
                + "  WHERE tposm_category_table.id=tposm_category_types_table.tpsom_category_id "
                + "  AND  tpsom_types_table.id=tposm_category_types_table.tpsom_type_id "
                + " AND   tposm_category_table.id=tpsom_category_loading_sync_table.tpsom_category_id "
                + "      AND   tpsom_types_table.id=tpsom_category_loading_sync_table.tpsom_type_id "
                + "  AND tposm_category_table.id= " + categoryId
                , null);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (!c.isAfterLast()) {
            TposmType tposmCategory = new TposmType();
            tposmCategory.setId(c.getInt(0));
            tposmCategory.setTitle(c.getString(1));
            tposmCategory.setCategoryMapId(c.getInt(2));
            tposmCategory.setRemarkTypeId(c.getInt(3));
            list.add(tposmCategory);
            c.moveToNext();
        }
        c.close();
        close();
        return list;
    }

}
