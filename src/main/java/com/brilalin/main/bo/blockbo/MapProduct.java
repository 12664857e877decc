/*
 * Extends Product with mapping data: a map id, desired facing and weight counts and a channel id,
 * all ints that default to 0.
 */
package com.brilalin.main.bo.blockbo;

public class MapProduct extends Product {

	private int productMapId;
	private int desiredFacing;
	private int desiredWeight;
    private int channelId;
	public MapProduct() {}

	/**
	 * Hands the Product to the superclass constructor; the four mapping fields stay 0 until set
	 * afterwards.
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
