/*
 * Adds one text field, takePic, with its getter and setter, to what Items provides.
 */
package com.brilalin.main.blocbo;

public class ShopModuleGroups extends Items{
    private String takePic;

    public String getTakePic() {
        return takePic;
    }

    public void setTakePic(String takePic) {
        this.takePic = takePic;
    }
}
