/*
 * Stores a hanger type id and a remark id.
 */
package com.brilalin.main.bo.blockbo;

/**
 * Base of the hanger verification: the hanger type and the remark chosen for it.
 */
public class Hanger {
    /**
     * The type id has a getter, but the remark id does not.
     */
    private int typeId;
    private int remarkId;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
    }
}
