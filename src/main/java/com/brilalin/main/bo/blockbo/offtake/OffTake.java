/*
 * Carries the group, the product, the product count and the delivery count for one product, and
 * has setters only.
 */
package com.brilalin.main.bo.blockbo.offtake;

/**
 * Off-take counts of one product in a survey.
 */
public class OffTake {
    private int groupId;
    private int productId;
    /**
     * The product count and delivery count are separate ints, and nothing links or checks them.
     */
    private int productCount;
    private int deliveryCount;

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setDeliveryCount(int deliveryCount) {
        this.deliveryCount = deliveryCount;
    }
}
