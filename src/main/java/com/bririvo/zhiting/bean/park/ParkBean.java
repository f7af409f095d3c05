/*
 * Holds one park from a JSON object read with org.json's opt accessors, so missing keys become "",
 * 0 or NaN instead of throwing. It tracks a selected flag for the caller and gives a rounded
 * distance from a given position.
 */
package com.bririvo.zhiting.bean.park;

import com.bririvo.zhiting.util.parser.Parser;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

public class ParkBean {

    private double latitude;
    private double longitude;

    /**
     * Package-private, so other classes in this package can read and write these directly.
     */
    String id;
    String address;
    String name;
    String fee;
    int reservedCount;
    int pendingCount;
    boolean selected;

    private int emptyPositions;
    private int totalPositions;

    public String getFee() {
        return fee;
    }

    /**
     * Leaves every field at its Java default: null strings, zero numbers and selected false.
     */
    public ParkBean() {}

    public ParkBean(JSONObject object) {
        this.address = object.optString("address");
        this.name = object.optString("name");
        this.emptyPositions = object.optInt("empty_positions");
        this.totalPositions = object.optInt("total_positions");
        this.latitude = object.optDouble("latitude");
        this.longitude = object.optDouble("longitude");
        // The id is read from "_id".
        this.id = object.optString("_id");
        this.fee = object.optString("fee");
        selected = false;
    }


    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public int getReservedCount() {
        return reservedCount;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getEmptyPositions() {
        return emptyPositions;
    }

    public int getTotalPositions() {
        return totalPositions;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Divides the result of Parser.calculateDistance by 1000 and rounds it to two decimals, half
     * up, under Locale.US so Double.valueOf can parse the text. For example, 1234.5 becomes 1.2345
     * and then 1.23.
     */
    public double calculateDistance(double myLatitude, double myLongitude){
        double distance = Parser.calculateDistance(myLatitude, myLongitude, latitude, longitude);
        distance = distance/1000;
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);   // 四舍五入
        return Double.valueOf(df.format(distance));
    }
}
