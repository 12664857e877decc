/*
 * Extends Product with mapping values: a map id, desired facing and weight, a channel id and a
 * second desired-facing figure. All of these are ints that default to 0.
 */
package com.brilalin.main.blocbo;

public class MapProduct extends Product {
    private int productMapId;
    private int desiredFacing;
    private int desiredWeight;
    private int channelId;
    /**
     * Set apart from desiredFacing, and neither value is derived from the other.
     */
    private int gthDesiredFacing;

    public int getGthDesiredFacing() {
        return gthDesiredFacing;
    }

    public void setGthDesiredFacing(int gthDesiredFacing) {
        this.gthDesiredFacing = gthDesiredFacing;
    }

    public MapProduct() {

    }

    /**
     * Fills the Product part through Product's copy constructor. The mapping fields declared here
     * stay 0 until they are set.
     */
    public MapProduct(Product product) {
        super(product);
    }

    public int getProductMapId() {
        return productMapId;
    }

    public void setProductMapId(int productMapId) {
        this.productMapId = productMapId;
    }

    public int getDesiredFacing() {
        return desiredFacing;
    }

    public void setDesiredFacing(int desiredFacing) {
        this.desiredFacing = desiredFacing;
    }

    public int getDesiredWeight() {
        return desiredWeight;
    }

    public void setDesiredWeight(int desiredWeight) {
        this.desiredWeight = desiredWeight;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
