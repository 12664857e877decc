/*
 * Extends Items with an integer group id and an instruction string, each held in a private field
 * and reached only through its getter and setter.
 */
package com.brilalin.main.blocbo.complaints;

import com.brilalin.main.blocbo.Items;

public class ComplaintCategories extends Items{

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
