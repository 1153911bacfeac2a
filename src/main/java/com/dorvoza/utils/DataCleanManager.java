/*
 * Measures and clears cache directories through static helpers. Both public methods always cover
 * the internal cache dir, and the external one only while storage reports MEDIA_MOUNTED.
 * getFolderSize sums file lengths recursively, and getFormatSize turns the byte total into a
 * two-decimal K/M/G/T string. deleteDir empties a tree depth-first but keeps its root.
 */
package com.dorvoza.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches (internal cache dir and, when mounted, the external one).
 */
public class DataCleanManager {

    /**
     * Private, so the class is used only through its static methods.
     */
    private DataCleanManager() {
    }

    /**
     * Total size of the caches, formatted ("0K", "1.25M", ...).
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; getFolderSize turns null into 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes the contents of dir (the dir itself stays).
     */
    private static void deleteDir(File dir) {
        // A null or non-directory argument is ignored, so a missing external cache is a no-op.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null on an I/O error, and then the directory is left as it is.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                deleteDir(child);
            }
            // The boolean result is ignored, so a file that cannot be deleted is skipped silently.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        // Missing paths count as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Each unit is tried in turn until the value falls below 1024 of the next unit. Example:
     * 2,621,440 bytes is 2560 K, which is 2.5 M, so the result is "2.50M". Anything under 1024
     * bytes returns "0K".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "M";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return scale(gigaByte) + "G";
        }
        return scale(teraBytes) + "T";
    }

    private static String scale(double value) {
        // Double.toString gives BigDecimal the decimal text rather than the exact binary value.
        // Example: 1.005 rounds half-up to "1.01" instead of "1.00".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
