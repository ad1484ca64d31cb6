/*
 * Empties both cache folders with a depth-first walk and keeps the folders themselves.
 */
package com.miterel.magazine.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folders, where the page images read so far pile up.
 */
public class CacheUtils {

    /** Deletes everything in the internal and the external cache folder; the folders stay. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // getExternalCacheDir can return null, which is covered here; listFiles returns null for a
        // plain file, which ends the recursion, and each child is emptied first because
        // File.delete removes only an empty directory.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
