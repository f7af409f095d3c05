/*
 * Wraps each server request as a static call. The call puts its arguments into a JSONObject and
 * passes that, with the request's even task id, to the controller manager's startTask.
 * registerTasks must run before any request, because it maps those ids to URLs in TaskArray and
 * TaskFactory makes no task for an id without a URL. The ids step by two, so a failure reply (id +
 * 1) never equals another request's success id. Requests with one field share the private
 * startTask helper; requests with several fields build their JSON inline.
 */
package com.bririvo.zhiting.net;

import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.dorreria.big4.tasks.TaskArray;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One call per server request. Each builds the request's data JSON and starts the task; the reply
 * comes back to refresh(Message) with what = the task id on success and the id + 1 on failure.
 */
public class TaskManager {

    /**
     * Registers every task's URL: the server address setting followed by the request's path.
     */
    public static void registerTasks() {
        // Needs MyApplication's context to be ready. Each id is joined to its path once, so id 6
        // becomes the server address followed by /user/login.
        String server = MyApplication.getContext().getString(R.string.server_address);
        TaskArray.putTask(0, server + "/park/list");
        TaskArray.putTask(6, server + "/user/login");
        TaskArray.putTask(8, server + "/user/register");
        TaskArray.putTask(10, server + "/park/like");
        TaskArray.putTask(12, server + "/park/unlike");
        TaskArray.putTask(14, server + "/park/liked");
        TaskArray.putTask(16, server + "/order/list");
        TaskArray.putTask(18, server + "/order/detail");
        TaskArray.putTask(20, server + "/user/code");
        TaskArray.putTask(22, server + "/order/reserve");
        TaskArray.putTask(24, server + "/order/start");
        TaskArray.putTask(26, server + "/order/end");
        TaskArray.putTask(28, server + "/order/cancel");
        TaskArray.putTask(30, server + "/user/code_reset");
        TaskArray.putTask(32, server + "/user/reset_password");
        TaskArray.putTask(34, server + "/feedback");
        TaskArray.putTask(36, server + "/park/location");
    }

    /** 请求地图中心附近的停车场 **/
    public static void requestParkList(String cityCode, double latitude, double longitude, int zoom) {
        JSONObject json = new JSONObject();
        // org.json's put rejects NaN or infinite doubles. In that case the trace is printed and
        // the request still goes out without the keys that come after it.
        try {
            json.put("city_code", cityCode);
            json.put("latitude", latitude);
            json.put("longitude", longitude);
            json.put("zoom", zoom);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Id 0, so the reply's what is 0 on success and 1 on failure.
        MyApplication.getControllerManager().startTask(0, json);
    }

    /** 登录, account 为手机号或用户名 **/
    public static void login(int requestId, String account, String password) {
        JSONObject json = new JSONObject();
        try {
            // AbsTask copies request_id into the reply's arg2, which lets the caller match the
            // answer to this login.
            json.put("request_id", requestId);
            json.put("account", account);
            json.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApplication.getControllerManager().startTask(6, json);
    }

    /** 注册 **/
    public static void register(String username, String password, String phone, String code) {
        // phone goes under telephone and code under identity_number, the same keys that
        // resetPassword uses.
        JSONObject json = new JSONObject();
        try {
            json.put("username", username);
            json.put("password", password);
            json.put("telephone", phone);
            json.put("identity_number", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApplication.getControllerManager().startTask(8, json);
    }

    /** 收藏停车场 **/
    public static void likePark(String parkId) {
        startTask(10, "park_id", parkId);
    }

    /** 取消收藏停车场 **/
    public static void cancelLikedPark(String parkId) {
        startTask(12, "park_id", parkId);
    }

    /** 收藏列表, 回复的 arg2 为 requestToken **/
    public static void getLikedParks(int requestToken) {
        // The token is sent under request_id because that is the key AbsTask copies into arg2.
        startTask(14, "request_id", requestToken);
    }

    /** 订单列表, 回复的 arg2 为 requestId **/
    public static void getAllOrderDetails(int requestId) {
        startTask(16, "request_id", requestId);
    }

    /** 订单详情 **/
    public static void getOrderDetails(String orderId) {
        startTask(18, "order_id", orderId);
    }

    /** 注册验证码 **/
    public static void requestIdentityNumber(String phone) {
        startTask(20, "telephone", phone);
    }

    /** 预约车位 **/
    public static void reservePark(String parkId) {
        startTask(22, "park_id", parkId);
    }

    /** 开始停车(地锁已降下) **/
    public static void startPark(String orderId) {
        startTask(24, "order_id", orderId);
    }

    /** 结束停车(地锁已升起), 回复停车费 **/
    public static void endPark(String orderId) {
        startTask(26, "order_id", orderId);
    }

    /** 取消订单 **/
    public static void cancelParkingOrder(String orderId) {
        startTask(28, "order_id", orderId);
    }

    /** 找回密码验证码 **/
    public static void requestIdentityNumberReset(String phone) {
        startTask(30, "telephone", phone);
    }

    /** 重置密码 **/
    public static void resetPassword(String phone, String code, String password) {
        JSONObject json = new JSONObject();
        try {
            json.put("telephone", phone);
            json.put("identity_number", code);
            json.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApplication.getControllerManager().startTask(32, json);
    }

    /** 意见反馈 **/
    public static void feedback(String content) {
        startTask(34, "content", content);
    }

    /** 停车场位置, 用于导航 **/
    public static void getParkLocation(String parkId) {
        startTask(36, "park_id", parkId);
    }

    /**
     * Builds a JSON object with one key; value is a String or an Integer here. org.json removes a
     * key whose value is null, so a null value sends empty data.
     */
    private static void startTask(int what, String key, Object value) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyApplication.getControllerManager().startTask(what, json);
    }
}
