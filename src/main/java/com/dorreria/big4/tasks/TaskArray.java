package com.dorreria.big4.tasks;

import android.util.SparseArray;

public class TaskArray {
    private static SparseArray<String> taskArray=new SparseArray<String>();
    /**
     * Returns null when nothing was stored for this userID.
     */
    public static String getTask(int userID){
       return taskArray.get(userID);
    }

    public static void putTask(int userID, String string) {
        taskArray.put(userID,string);
    }
}
