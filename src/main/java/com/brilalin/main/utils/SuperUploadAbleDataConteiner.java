/*
 * Shared holder for one upload selection: route, merchandiser and shop ids, remark id, shop
 * timestamp and shop image bytes. getDataContainer creates the instance on its first call and
 * returns that same instance afterwards. destroySuperContainer drops the static reference, so the
 * next getDataContainer starts with null strings, a null image and remarksId 0. Because the
 * constructor is public, separate unshared instances can also be made.
 */
package com.brilalin.main.utils;

public class SuperUploadAbleDataConteiner {

    private String selectedRootId;
    private String  selectedMerchandisorId;
    private String  selectedShopId;
    private int  remarksId;
    private String shopTimeStamp;
    private byte[] shopImage;

    private static SuperUploadAbleDataConteiner dataContainer;
    public SuperUploadAbleDataConteiner(){

    }
    public static SuperUploadAbleDataConteiner getDataContainer(){

        if (dataContainer == null){

            dataContainer = new SuperUploadAbleDataConteiner();
        }
        return dataContainer;
    }
    /**
     * Calling this on any instance clears the shared instance. A caller still holding the old
     * reference keeps its values.
     */
    public void destroySuperContainer(){

        dataContainer = null;
    }

    public String getSelectedRootId() {
        return selectedRootId;
    }

    public void setSelectedRootId(String selectedRootId) {
        this.selectedRootId = selectedRootId;
    }

    public String getSelectedMerchandisorId() {
        return selectedMerchandisorId;
    }

    public void setSelectedMerchandisorId(String selectedMerchandisorId) {
        this.selectedMerchandisorId = selectedMerchandisorId;
    }

    public String getSelectedShopId() {
        return selectedShopId;
    }

    public void setSelectedShopId(String selectedShopId) {
        this.selectedShopId = selectedShopId;
    }

    public int getRemarksId() {
        return remarksId;
    }

    public void setRemarksId(int remarksId) {
        this.remarksId = remarksId;
    }

    public String getShopTimeStamp() {
        return shopTimeStamp;
    }

    public void setShopTimeStamp(String shopTimeStamp) {
        this.shopTimeStamp = shopTimeStamp;
    }

    public byte[] getShopImage() {
        return shopImage;
    }

    public void setShopImage(byte[] shopImage) {
        this.shopImage = shopImage;
    }
}
