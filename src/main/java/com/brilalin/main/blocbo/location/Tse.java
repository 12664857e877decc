/*
 * Describes a Location entry tied to one Areas object and a region id, with its own email and a CC
 * list parsed from text. The CC list has only a string setter, so getTseCClist returns null until
 * setTseCClist has run.
 */
package com.brilalin.main.blocbo.location;

import com.brilalin.main.blocbo.Email;
import com.brilalin.main.utils.StringUtils;

import java.util.ArrayList;

public class Tse extends Location{
    private Areas area;
    private String email;
    private ArrayList<Email> tseCClist;
    private int regionId;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public Areas getArea() {
        return area;
    }

    public void setArea(Areas area) {
        this.area = area;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public ArrayList<Email> getTseCClist() {
        return tseCClist;
    }

    /**
     * Tokens split on ';' become Email(text before '=', text after '=') or Email("", token), so
     * "p=q;r" gives two entries. Input that StringUtils.isNullOrEmptyString flags gives an empty
     * list.
     */
    public void setTseCClist(String emailList) {
        this.tseCClist = new ArrayList<>();
        if(!StringUtils.isNullOrEmptyString(emailList)) {
            String[] tseList = emailList.split(";");
            for(String tse : tseList){
                if(tse.contains("="))
                    this.tseCClist.add(new Email(tse.split("=")[0], tse.split("=")[1]));
                else
                    this.tseCClist.add(new Email("", tse));
            }
        }
    }
}
