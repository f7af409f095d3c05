package com.dorreria.big4.tasks;

import android.util.SparseArray;

public class TaskArray {
    private static SparseArray<String> taskArray=new SparseArray<String>();
    /**
     * Returns null when nothing was stored for this task id.
     */
    public static String getTask(int what){
       return taskArray.get(what);
    }

    public static void putTask(int what, String url) {
        taskArray.put(what,url);
    }
}
