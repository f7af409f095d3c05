/*
 * Builds a saved-park record from one JSON object, filling in a default for each field that is
 * missing. The user's position is captured once, when the object is created, and getDistance
 * measures from that fixed point to the park. The fee is kept twice: feeText holds the raw "fee"
 * string, and fee holds the same key read as a number and rounded to two decimals.
 */
package com.bririvo.zhiting.bean.park;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bririvo.zhiting.controller.map.LocationManager;
import com.bririvo.zhiting.util.basic.SafeJSONObject;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

public class LikedParkBean {
    private String parkId;
    private String parkName;
    private double longitude;
    private double latitude;
    public String cityName;
    /**
     * Replaced by the constructor, which falls back to "" rather than this value.
     */
    private String address = "北京市东城区雍和宫大街";
    /**
     * -1 marks a fee, count or position that is not known.
     */
    private float fee = -1;
    private int emptyPositions = -1;
    private int totalPositions = -1;
    private Boolean available = true;
    private double searchRadius = 15;
    private String cityId;

    private String feeText;

    /**
     * Field initializers run before the constructor body, so this is the user's position at
     * construction time and it does not update later.
     */
    private double userLatitude = LocationManager.getInstance().getLatitude();
    private double userLongitude = LocationManager.getInstance().getLongitude();

    /**
     * 试着读取停车场的信息，若读取失败则被打上默认值
     */
    public LikedParkBean(JSONObject parkObject) {
        this.setParkId(SafeJSONObject.getString(parkObject, "park_id", "-1"));
        this.setParkName(SafeJSONObject.getString(parkObject, "name", ""));
        // Missing location or city objects get the same fixed fallback coordinates and city as
        // missing keys inside them.
        JSONObject location = SafeJSONObject.getJSONObject(parkObject, "location", null);
        if(location != null) {
            this.setLatitude(SafeJSONObject.getDouble(location, "latitude", 31.827926));
            this.setLongitude(SafeJSONObject.getDouble(location, "longitude", 117.233544));
        } else {
            this.setLatitude(31.827926);
            this.setLongitude(117.233544);
        }
        JSONObject cityObject = SafeJSONObject.getJSONObject(parkObject, "city", null);
        if (cityObject != null) {
            this.setCityId(SafeJSONObject.getString(cityObject, "id", "127"));
            this.setCityName(SafeJSONObject.getString(cityObject, "name", "合肥"));
        } else {
            this.setCityId("127");
            this.setCityName("合肥");
        }
        this.setAddress(SafeJSONObject.getString(parkObject, "address", ""));
        // Locale.US keeps '.' as the decimal separator so Float.valueOf can parse the text;
        // HALF_UP rounds 3.456 to "3.46" and then to 3.46f.
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);   // 四舍五入
        this.feeText = SafeJSONObject.getString(parkObject,"fee","0元/小时");
        this.setFeeText(feeText);
        // Reads the same "fee" key as feeText, with -1 as the fallback when no number can be read.
        this.setFee(Float.valueOf(df.format(SafeJSONObject.getDouble(parkObject, "fee", -1D))));
        this.setEmptyPositions(SafeJSONObject.getInt(parkObject, "empty_positions", -1));
        this.setTotalPositions(SafeJSONObject.getInt(parkObject, "total_positions", -1));


    }

    public String getFeeText() {
        return feeText;
    }

    public void setFeeText(String feeText) {
        this.feeText = feeText;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public int getEmptyPositions() {
        return emptyPositions;
    }

    public void setEmptyPositions(int emptyPositions) {
        this.emptyPositions = emptyPositions;
    }

    public int getTotalPositions() {
        return totalPositions;
    }

    public void setTotalPositions(int totalPositions) {
        this.totalPositions = totalPositions;
    }

    /**
     * Straight-line distance from the stored user position to the park. The int cast drops the
     * fraction, so 152.9 becomes 152.
     */
    public int getDistance() {
        return (int)AMapUtils.calculateLineDistance(new LatLng(userLatitude, userLongitude), new LatLng(latitude, longitude));
    }

}
