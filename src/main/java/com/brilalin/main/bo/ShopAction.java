/*
 * Five public String fields for a shop action that code reads and writes directly, each null until
 * assigned.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class ShopAction implements Serializable{
    public String rootId;
    public String shopActionId;
    public String shopActionTitle;
    public String shopActionParentTitle;
    public String shopId;
}
