/*
 * Stores a chiller type id and a remark id, both of which can only be set.
 */
package com.brilalin.main.bo.blockbo;

/**
 * Base of the chiller verification: the chiller type and the remark chosen for it.
 */
public class Chillers {
    /**
     * Neither field has a getter, and both ints start at 0.
     */
    private int typeId;
    private int remarkId;

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
    }
}
