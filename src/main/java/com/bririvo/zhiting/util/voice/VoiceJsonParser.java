/*
 * Joins dictation text from a JSON result by appending, for each element of the "ws" array, the
 * "w" string of its first "cw" candidate.
 */
package com.bririvo.zhiting.util.voice;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

//====== json解析 ========
public class VoiceJsonParser {
    public static String parseResult(String json) {
        StringBuffer ret = new StringBuffer();

        try{
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        }catch(Exception e){
            // Any failure stops the loop, but the words appended before it are still returned, so
            // bad input gives partial or empty text.
            e.printStackTrace();
        }
        return ret.toString();
    }
}
