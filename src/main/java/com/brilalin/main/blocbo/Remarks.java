/*
 * Read-only remark record with a type id and a type title side by side, plus the asset type the
 * remark applies to.
 */
package com.brilalin.main.blocbo;

/**
 * Remark as sent in the login response. Ids are ints here; the skdna flag and action type are
 * text.
 */
public class Remarks {
    private int id;
    private String remark;
    private int remarkTypeId;
    private String remarkType;
    /**
     * As text, isSkdnaRemark is null, not false, when its key is absent.
     */
    private String isSkdnaRemark;
    private int assetTypeId;
    private String actionType;

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public int getRemarkTypeId() {
        return remarkTypeId;
    }

    public String getRemarkType() {
        return remarkType;
    }

    public String getIsSkdnaRemark() {
        return isSkdnaRemark;
    }

    public int getAssetTypeId() {
        return assetTypeId;
    }

    public String getActionType() {
        return actionType;
    }
}
