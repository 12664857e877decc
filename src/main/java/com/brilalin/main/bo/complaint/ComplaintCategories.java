/*
 * Serializable category record extending Items with a group number and an instruction text; both
 * sit behind plain accessors with no checks, and an unset groupId reads as 0.
 */
package com.brilalin.main.bo.complaint;

import com.brilalin.main.bo.Items;

import java.io.Serializable;

public class ComplaintCategories extends Items implements Serializable {
	
	private int groupId;
	private String instruction;
	
	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public String getInstruction() {
		return instruction;
	}

	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}

}
