/*
 * Holds a remark's integer id, its title and an Image, each reached through a getter and setter.
 * toString prints the title and the image but leaves out the id, so two remarks that differ only
 * by id print alike.
 */
package com.brilalin.main.blocbo.asmTraining;

import com.brilalin.main.bo.blockbo.Image;

public class Remark{
    String remarkTitle;
    Image remarkImage;
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemarkTitle() {
        return remarkTitle;
    }

    public void setRemarkTitle(String remarkTitle) {
        this.remarkTitle = remarkTitle;
    }

    public Image getRemarkImage() {
        return remarkImage;
    }

    public void setRemarkImage(Image remarkImage) {
        this.remarkImage = remarkImage;
    }

    @Override
    public String toString() {
        return "Remark{" +
                "remarkTitle=" + remarkTitle +
                ", remarkImage=" + remarkImage +
                '}';
    }
}
