// Stand-in for com.amap.api.location.AMapLocation (AMap location SDK): a fix read from system property amap.location.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    /**
     * Country is fixed at 中国 with no setter, while the SDK reports the fix's own country.
     */
    private String errorInfo = "success", city, cityCode, adCode, province, district, country = "中国";

    public AMapLocation(String provider) { super(provider); }

    /** The device's fix: -Damap.location=lat,lng,city,citycode,adcode,province[,district]; -Damap.location.error=code fails it. */
    public static AMapLocation current() {
        AMapLocation l = new AMapLocation("lbs");
        // Fixes come from system properties through current(), not from the device as in the SDK.
        String[] p = System.getProperty("amap.location", "22.5431,114.0579,深圳市,0755,440304,广东省,福田区").split(",");
        l.setLatitude(Double.parseDouble(p[0].trim()));
        l.setLongitude(Double.parseDouble(p[1].trim()));
        l.city = p[2]; l.cityCode = p[3]; l.adCode = p[4]; l.province = p[5]; l.district = p.length > 6 ? p[6] : "";
        int error = Integer.getInteger("amap.location.error", 0);
        if (error != 0) l.setError(error, "location failed (amap.location.error)");
        return l;
    }

    void setError(int code, String info) { errorCode = code; errorInfo = info; }
    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getAdCode() { return adCode; }
    public String getProvince() { return province; }
    public String getDistrict() { return district; }
    public String getCountry() { return country; }
}
