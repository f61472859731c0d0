/*
 * A province whose cities Gson reads from the JSON array named cityList.
 */
package com.galnotia.master.widget.address.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvinceEntity extends AddressItem {
    @SerializedName("cityList")
    private List<CityEntity> cities;

    public List<CityEntity> getCities() {
        return cities;
    }
}
