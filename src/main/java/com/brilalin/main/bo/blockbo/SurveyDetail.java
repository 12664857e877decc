/*
 * Stores one product's counts from a survey (map id, units available, facing units, stock) as ints
 * that default to 0, and toString turns them into a JSON object.
 */
package com.brilalin.main.bo.blockbo;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyDetail {
	private int productMapId;
	private int unitsAvailable;
	private int facingUnits;
	private int stock;
	
	public int getProductMapId() {
		return productMapId;
	}
	public void setProductMapId(int productMapId) {
		this.productMapId = productMapId;
	}
	public int getUnitsAvailable() {
		return unitsAvailable;
	}
	public void setUnitsAvailable(int unitsAvailable) {
		this.unitsAvailable = unitsAvailable;
	}
	public int getFacingUnits() {
		return facingUnits;
	}
	public void setFacingUnits(int facingUnits) {
		this.facingUnits = facingUnits;
	}
	public int getStock() {
		return stock;
	}
	public void setStock(int stock) {
		this.stock = stock;
	}
	@Override
	public String toString() {
		JSONObject obj = new JSONObject();
		
		try {
			// The JSON keys differ from the field names (productMapId becomes "productId", plus
			// "unit_available" and "face_unit"), so anything reading this output depends on these
			// exact keys.
			obj.put("productId", productMapId);
			obj.put("unit_available", unitsAvailable);
			obj.put("face_unit", facingUnits);
			obj.put("stock", stock);

		} catch (JSONException e) {
			// If put throws, the object built up to that point is returned.
			e.printStackTrace();
		}
		
		return obj.toString();
	}
	
	
}
