/*
 * Extends Items with a complaint category id, an Image and a remark id, each a plain field with a
 * getter and setter. The remark id is held as a String rather than an int.
 */
package com.brilalin.main.blocbo.complaints;

import com.brilalin.main.blocbo.Items;

public class ComplaintActions extends Items{
    private int complaintCategoryId;
    private Image image;
    private String remarkId;

    public String getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(String remarkId) {
        this.remarkId = remarkId;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public int getComplaintCategoryId() {
        return complaintCategoryId;
    }

    public void setComplaintCategoryId(int complaintCategoryId) {
        this.complaintCategoryId = complaintCategoryId;
    }
}
