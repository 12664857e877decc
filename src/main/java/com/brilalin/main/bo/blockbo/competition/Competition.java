/*
 * Carries the group, product and count of one competition entry, all of which can only be set.
 */
package com.brilalin.main.bo.blockbo.competition;

/**
 * Competition count of one product sent with a survey.
 */
public class Competition {
    private int groupId;
    private int productId;
    /**
     * An int count, so any value is stored, including a negative one.
     */
    private int productCount;

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }
}
