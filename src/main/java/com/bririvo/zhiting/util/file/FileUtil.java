/*
 * init stores the app's private files directory in a static field and makes sure the directory
 * exists; it must run before anything reads that field.
 */
package com.bririvo.zhiting.util.file;

import android.content.Context;

import java.io.File;

/**
 * Sets up the directory where the app keeps its files.
 */
public class FileUtil {

    private static File appDir;

    public static void init(Context context) {
        appDir = context.getFilesDir();
        // mkdirs returns false when the directory already exists, and its result is not used.
        appDir.mkdirs();
    }
}
