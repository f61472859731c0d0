/*
 * A city of the address picker; Gson fills its counties from the JSON array named areaList.
 */
package com.galnotia.master.widget.address.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityEntity extends AddressItem {
    @SerializedName("areaList")
    private List<AddressItem> counties;

    public List<AddressItem> getCounties() {
        return counties;
    }
}
