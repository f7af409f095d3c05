/*
 * Turns one parking-order JSON object into a flat record. The constructor reads each field with a
 * fallback and copies the wifi_macs array into a list. It then works out a numeric status and a
 * display label from three inputs: is_valid, is_finished and whether park_end_time is empty. The
 * payment method and payment result are fixed texts set by the constructor, not read from the
 * JSON. All other members are plain getters and setters over these fields.
 */
package com.bririvo.zhiting.bean.park;

import com.bririvo.zhiting.util.basic.SafeJSONObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetail {
    private String orderId;
    private String glockId;
    private double fee;
    private String parkBeginTime;
    private String parkEndTime;
    private String parkName;
    private String orderBeginTime;
    private String parkId;
    private String alipayInfo;
    private String glockName;
    private boolean valid;
    private boolean finished;
    private String alipayOrderId;
    private String parkSpaceId;
    private String glockMac;
    private int operationMethod;
    private String wifiPrefix;
    private int status;    // status:     订单状态    0 - 已失效   1 - 进行中   2 - 待支付   3 - 已完成
    private String statusText;
    private String paymentMethod;
    private String paymentResult;
    private ArrayList<String> wifiMacs;

    /**
     * The status block at the end reads the valid, finished and parkEndTime fields, so those
     * setters must run before it.
     */
    public OrderDetail(JSONObject parkingService){
        this.setOrderId(SafeJSONObject.getString(parkingService, "order_id", ""));
        this.setGlockId(SafeJSONObject.getString(parkingService, "glock_id", ""));
        this.setParkName(SafeJSONObject.getString(parkingService, "park_name", ""));
        this.setParkBeginTime(SafeJSONObject.getString(parkingService, "park_begin_time", ""));
        this.setParkEndTime(SafeJSONObject.getString(parkingService, "park_end_time", ""));
        this.setAlipayInfo(SafeJSONObject.getString(parkingService, "alipay_info", ""));
        this.setFinished(SafeJSONObject.getBoolean(parkingService, "is_finished", false));
        this.setValid(SafeJSONObject.getBoolean(parkingService, "is_valid", false));
        this.setFee(SafeJSONObject.getDouble(parkingService, "fee", 0D));
        this.setParkId(SafeJSONObject.getString(parkingService, "park_id", ""));
        this.setOrderBeginTime(SafeJSONObject.getString(parkingService, "order_begin_time", ""));
        this.setAlipayOrderId(SafeJSONObject.getString(parkingService, "alipay_order_id", ""));
        this.setGlockName(SafeJSONObject.getString(parkingService, "glock_name", ""));
        this.setGlockMac(SafeJSONObject.getString(parkingService, "glock_mac", ""));
        // Falls back to "1", unlike the other ids, which fall back to "".
        this.setParkSpaceId(SafeJSONObject.getString(parkingService, "park_space_id", "1"));

        this.setOperationMethod(SafeJSONObject.getInt(parkingService, "operation_method", 0));
        this.setWifiPrefix(SafeJSONObject.getString(parkingService, "wifi_prefix", ""));
        // A missing array gives an empty list. Each element is cast to String. If get throws
        // JSONException, the error is logged and that element is left out of the list.
        JSONArray wifiArray = SafeJSONObject.getJSONArray(parkingService, "wifi_macs", new JSONArray());
        ArrayList<String> wifiMacsList = new ArrayList<>();
        for (int j = 0; j < wifiArray.length(); j++) {
            try {
                wifiMacsList.add((String)wifiArray.get(j));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.setWifiMacs(wifiMacsList);

        // Always set to these fixed texts, whatever the JSON holds.
        this.setPaymentResult("支付成功");
        this.setPaymentMethod("支付宝");

        // Checks run in order: invalid wins over everything else, then finished, then whether
        // parking has ended. For example, valid=false with finished=true gives 0, and valid=true,
        // finished=false with a non-empty park_end_time gives 2.
        if (!valid) {
            this.setStatusText("已失效");
            this.setStatus(0);
        } else {
            if (finished) {
                this.setStatusText("已完成");
                this.setStatus(3);
            } else {
                // An empty end time means the car is still parked, so the order is in progress
                // (1); a set end time with no finish means it is waiting for payment (2).
                if (parkEndTime.equals("")) {
                    this.setStatusText("进行中");
                    this.setStatus(1);
                } else {
                    this.setStatusText("待支付");
                    this.setStatus(2);
                }
            }
        }
    }

    public String getParkSpaceId() {
        return parkSpaceId;
    }

    public void setWifiMacs(ArrayList<String> wifiMacs) {
        this.wifiMacs = wifiMacs;
    }

    public void setParkSpaceId(String parkSpaceId) {
        this.parkSpaceId = parkSpaceId;
    }


    public void setAlipayInfo(String alipayInfo) {
        this.alipayInfo = alipayInfo;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getParkEndTime() {
        return parkEndTime;
    }

    public void setParkEndTime(String parkEndTime) {
        this.parkEndTime = parkEndTime;
    }

    public String getParkBeginTime() {
        return parkBeginTime;
    }

    public void setParkBeginTime(String parkBeginTime) {
        this.parkBeginTime = parkBeginTime;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getOrderBeginTime() {
        return orderBeginTime;
    }

    public void setOrderBeginTime(String orderBeginTime) {
        this.orderBeginTime = orderBeginTime;
    }

    public String getAlipayOrderId() {
        return alipayOrderId;
    }

    public void setAlipayOrderId(String alipayOrderId) {
        this.alipayOrderId = alipayOrderId;
    }

    public String getGlockMac() {
        return glockMac;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setGlockName(String glockName) {
        this.glockName = glockName;
    }

    public String getGlockId() {
        return glockId;
    }

    public void setGlockMac(String glockMac) {

        this.glockMac = glockMac;
    }


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setGlockId(String glockId) {
        this.glockId = glockId;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentResult(String paymentResult) {
        this.paymentResult = paymentResult;
    }

    public String getPaymentResult() {
        return paymentResult;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getOperationMethod() {
        return operationMethod;
    }

    public void setWifiPrefix(String wifiPrefix) {
        this.wifiPrefix = wifiPrefix;
    }

    public String getWifiPrefix() {
        return wifiPrefix;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this order's list.
     */
    public ArrayList<String> getWifiMacs() {
        return wifiMacs;
    }

    public void setOperationMethod(int operationMethod) {
        this.operationMethod = operationMethod;
    }
}
