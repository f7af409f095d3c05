/*
 * Static helpers for parsing a JSON array string, reformatting timestamp strings, describing the
 * time between two timestamps and measuring the distance between two coordinates. formatDate,
 * formatTime and formatRemainingTime all pass their input through toBeijingTime, which rebuilds it
 * as "yyyy-MM-dd HH:mm:ss" shifted by eight hours. They then read fixed character positions from
 * that text or parse it back.
 */
package com.bririvo.zhiting.util.parser;

import android.util.Log;
import android.widget.Toast;

import com.bririvo.zhiting.bean.app.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;

public class Parser {
    /**
     * Casts the argument to String and parses it. On a JSONException or ClassCastException it
     * shows a short Toast through the application context and returns null, so callers must check
     * for null.
     */
    public static JSONArray parseJsonArray(Object o){
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray((String) o);
        } catch (JSONException e) {
            Toast.makeText(MyApplication.getContext(), "Parse:JSONException", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (ClassCastException cce) {
            Toast.makeText(MyApplication.getContext(), "Parse:ClassCastException", Toast.LENGTH_SHORT).show();
            cce.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Expects a non-null string, and empty input gives empty output. Year, month and day are
     * sliced from the shifted text, so a time of 20:30 moves past midnight and reports the
     * following day.
     */
    public static String formatDate(String dateStr){
        String year, month, day, date;
        if (!dateStr.equals("")){
            dateStr = toBeijingTime(dateStr, TimeZone.getDefault());
            year = dateStr.substring(0, 4) + "年";
            month = dateStr.substring(5, 7) + "月";
            day = dateStr.substring(8, 10) + "日";
            date = year + month + day;
        }else{
            date = "";
        }

        return date;
    }

    /**
     * Characters 11 to 15 of the shifted text are HH:mm, so an input time of 20:30:00 gives
     * "04:30".
     */
    public static String formatTime(String timeStr){
        String time;
        if (!timeStr.equals("")){
            time = toBeijingTime(timeStr, TimeZone.getDefault()).substring(11,16);
        }else{
            time = "";
        }
        return time;
    }

    /**
     * 把国际标准时间转换成北京时间
     */
    public static String toBeijingTime(String str, TimeZone tz){
        // Keeps characters 0-9 and 11-18 and drops whatever sits at index 10, such as a 'T', and
        // anything after the seconds. Input shorter than 19 characters throws here.
        String timeStr = str.substring(0, 10) + " " + str.substring(11, 19);
        // Parsing and formatting share the device default zone, so apart from daylight-saving
        // shifts the result is the input wall-clock time plus eight hours.
        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String beijingTime = "";
        if(str==null){
            beijingTime = df.format(System.currentTimeMillis());
        }else{
            try {

                Date dt = df.parse(timeStr);
                // 28800000 ms is 8 × 60 × 60 × 1000, eight hours.
                dt.setTime(dt.getTime() + 28800000L);
                beijingTime =df.format(dt);
            } catch (Exception e) {
                // A parse failure yields the current time rather than an empty string.
                beijingTime =df.format(System.currentTimeMillis());
            }
        }

        return beijingTime;
    }

    /**
     * 计算剩余时间
     */
    public static String formatRemainingTime(String beginTime, String endTime){
        String remainingText;

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date beginDate = new Date();
        Date endDate = new Date();


        if(!beginTime.equals("") && !endTime.equals("")) {
            try {

                beginDate = df.parse(toBeijingTime(beginTime, TimeZone.getTimeZone("GMT+8")));
                endDate = df.parse(toBeijingTime(endTime, TimeZone.getTimeZone("GMT+8")));

                long remainingTime = endDate.getTime() - beginDate.getTime();


                // Splits the difference into whole units. For example, 93,784,000 ms gives 1 day,
                // 2 hours, 3 minutes and 4 seconds.
                long days = remainingTime / 1000 / 60 / 60 / 24;
                long hours = remainingTime / 1000 / 60 / 60 - days * 24;
                long minutes = remainingTime / 1000 / 60 - days * 24 * 60 - hours * 60;
                long seconds = remainingTime / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;

                Log.i("remain_time", days + "天" + hours + "小时" + minutes + "分" + seconds + "秒");

                // Days are folded back into hours and seconds are dropped, so that example shows
                // "26小时3分". Under an hour only minutes appear, and under a minute or a negative
                // difference gives "0小时".
                if((hours + 24 * days) > 0) {
                    hours += 24 * days;
                    remainingText = hours + "小时" + minutes + "分";
                }else if(minutes > 0){
                    remainingText = minutes + "分";
                }else{
                    remainingText = "0小时";
                }

            }catch (ParseException e) {
                e.printStackTrace();
                remainingText = "0小时";
            }
        }else {
            remainingText = "0小时";
        }

        return remainingText;
    }


    /** 根据两点间经纬度坐标（double值），计算两点间距离，单位为米 */
    public static double calculateDistance(double lat_a, double lng_a, double lat_b, double lng_b){
        double radLat1 = (lat_a * Math.PI / 180.0);
        double radLat2 = (lat_b * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng_a - lng_b) * Math.PI / 180.0;
        // Haversine formula: s is the central angle in radians, which is then scaled by the
        // equatorial radius and rounded to four decimals. For example, one degree of latitude
        // along a meridian gives about 111319.4908 m.
        double s = 2 * Math.asin(
                Math.sqrt( Math.pow(Math.sin(a/2),2) +
                        Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b/2),2)
                )
        );
        s = s * 6378137.0;//地球赤道半径
        s = Math.round(s * 10000) / 10000.0;

        return s;
    }
}
