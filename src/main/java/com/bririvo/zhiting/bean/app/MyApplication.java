/*
 * Holds process-wide app state in static fields. onCreate stores the application context and runs
 * the startup initializers. The static accessors then use that context to create shared helpers on
 * first use and to read and write one SharedPreferences file. Token, user name and telephone are
 * saved there, and each getter reads the stored value again, so the file, not the cached field,
 * decides what callers see. onCreate or setContext must run before any preference, version or
 * network accessor, because each one uses context.
 */
package com.bririvo.zhiting.bean.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.amap.api.maps.model.LatLng;
import com.iflytek.cloud.SpeechUtility;
import com.dorreria.big4.controllers.ControllerManager;
import com.bririvo.zhiting.controller.bluetooth.BleManager;
import com.bririvo.zhiting.controller.map.TTSController;
import com.bririvo.zhiting.net.TaskManager;
import com.bririvo.zhiting.util.basic.MyNetworkManager;
import com.bririvo.zhiting.util.file.FileUtil;

import java.util.ArrayList;

public class MyApplication extends Application {

    @Override
    public void onCreate(){
        super.onCreate();
        //init讯飞语音
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APPID");
        // Stored before the initializers run because every static accessor below depends on it;
        // the initializers are given the same context directly.
        context = getApplicationContext();
        FileUtil.init(context);
        BleManager.initAdapter(context);
        TaskManager.registerTasks();
        TTSController.getInstance(context);
    }

    private static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * Also points preferences at the file "preference", so later getPreferences calls return that
     * file instead of opening "SP".
     */
    public static void setContext(Context context) {
        MyApplication.context = context;
        preferences = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
    }

    private static ControllerManager controllerManager;

    /**
     * Created on the first call and reused for the life of the process.
     */
    public static ControllerManager getControllerManager() {
        if (controllerManager == null) {
            controllerManager = new ControllerManager();
        }
        return controllerManager;
    }

    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    /**
     * Opens "SP" only if setContext has not already set a file; needs context to be non-null.
     */
    public static SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = context.getSharedPreferences("SP", MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * 从缓存中读取上次保存的位置
     */
    public static LatLng getLastLocation() {
        double lat = getPreferences().getFloat("lat", 0);
        double lng = getPreferences().getFloat("lng", 0);
        LatLng location = new LatLng(lat, lng);
        return location;
    }

    /**
     * 将位置的纬度、经度保存到缓存中
     */
    public static void saveLocation(LatLng location) {
        // A null location is ignored, which leaves the previous value; apply writes in the
        // background.
        if (location != null) {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putFloat("lat", (float) location.latitude);
            editor.putFloat("lng", (float) location.longitude);
            editor.apply();
        }

    }

    /**
     * Cached copies only; each getter overwrites its field with the stored value before returning
     * it.
     */
    private static String token = "";
    private static String userName = "";
    private static String telephone = "";

    /**
     * @brief 获取用户的Token
     */
    public static String getToken() {
        token = getPreferences().getString("token", "");
        return token;
    }

    /**
     * @brief 设置用户的Token，同时设置is_token_exists为true
     * @param token 用户的token
     */
    public static void setToken(String token) {
        MyApplication.token = token;
        editor = getPreferences().edit();
        editor.putString("token", MyApplication.token);

        // 标记本地已保存token
        editor.putBoolean("is_token_exists", true);
        editor.commit();
    }

    public static String getUserName() {
        userName = getPreferences().getString("user_name", "");
        return userName;
    }

    public static void setUserName(String userName) {
        MyApplication.userName = userName;
        editor = getPreferences().edit();
        editor.putString("user_name", MyApplication.userName);
        editor.commit();
    }

    public static String getTelephone() {
        telephone = getPreferences().getString("telephone", "");
        return telephone;
    }

    public static void setTelephone(String telephone) {
        MyApplication.telephone = telephone;
        editor = getPreferences().edit();
        editor.putString("telephone", MyApplication.telephone);
        editor.commit();
    }

    /**
     * Reads versionName from the PackageManager entry for this app's own package name.
     */
    public static String getAppVersion(){
        PackageInfo info = null;
        try {
            info = MyApplication.getContext().getPackageManager().getPackageInfo(MyApplication.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }

    private static MyNetworkManager networkManager;

    public static MyNetworkManager getNetworkManager(){
        if(networkManager == null) {
            networkManager = new MyNetworkManager(getContext());
        }
        return networkManager;
    }

    // 本地登录是否存在登录信息
    public static boolean isLoggedIn() {
        return getPreferences().getBoolean("is_token_exists", false) && !getToken().equals("");
    }

    /** @brief 清除用户信息 */
    public static void clearUserData() {
        userName = "";
        token = "";
        telephone = "";
        editor = getPreferences().edit();
        editor.clear();
        editor.commit();
    }

    /**
     * @brief 获取未结束的上一次行程Id
     * @return 上次的行程ID，default("-1")表示无有效行程
     */
    public static String getUnfinishedTripId() {
        return getPreferences().getString("unfinished_trip_id", "-1");
    }

    private static String tripId = "";

    public static void setTripId(String tripId) {
        MyApplication.tripId = tripId;
    }

    private static int status = 0;
    private static ArrayList<String> macs;

    public static void setStatus(int status) {
        MyApplication.status = status;
    }

    public static void setMacs(ArrayList<String> macs) {
        MyApplication.macs = macs;
    }

    private static long timeout = 30;

    /**
     * No setter exists, so this always returns 30.
     */
    public static long getTimeout() {
        return timeout;
    }
}
