/*
 * Sums file sizes by walking directories recursively: every file in the cache directories, only
 * ".log" files in the files directories, and the top-level files of the public Downloads folder.
 * cleanSize is a static value that one screen sets and the cleaning screen reads.
 */
package com.calderio.wifi.utils;

import android.content.Context;
import android.os.Environment;

import com.calderio.wifi.entity.DownloadFileBean;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Sizes that the junk scan reads, and the size it hands to the cleaning screen.
 */
public class SizeUtils {
    /** The size chosen on the junk screen, read by the cleaning screen. */
    public static long cleanSize;

    /**
     * A byte count with one decimal and its unit, for example "512B", "1.5KB" or "12.5MB".
     */
    public static String formatSize(long bytes) {
        // "0.#" keeps at most one decimal and drops ".0", so 2048 gives "2KB".
        DecimalFormat df = new DecimalFormat("0.#");
        // 1536 gives "1.5KB" and 13107200 gives "12.5MB"; anything below 1024 stays in bytes.
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024L * 1024) {
            return df.format(bytes / 1024.0) + "KB";
        } else if (bytes < 1024L * 1024 * 1024) {
            return df.format(bytes / (1024.0 * 1024)) + "MB";
        }
        return df.format(bytes / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static long getSysCacheSize(Context context) {
        return dirSize(context.getExternalCacheDir()) + dirSize(context.getCodeCacheDir());
    }

    public static long getLogFileSize(Context context) {
        // A null external files dir, when storage is unavailable, counts as 0 in logSize.
        return logSize(context.getFilesDir()) + logSize(context.getExternalFilesDir(null));
    }

    public static long getCurAppCacheSize(Context context) {
        return dirSize(context.getCacheDir());
    }

    public static List<DownloadFileBean> getDownloadFiles() {
        List<DownloadFileBean> files = new ArrayList<>();
        // Only direct files are listed, and subfolders are skipped; listFiles gives null when the
        // folder can't be read.
        File[] children = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        if (children != null) {
            for (File f : children) {
                if (f.isFile()) {
                    files.add(new DownloadFileBean(f.getName(), f.length()));
                }
            }
        }
        return files;
    }

    private static long dirSize(File dir) {
        // A null or unreadable directory counts as 0.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return 0;
        }
        long size = 0;
        for (File f : children) {
            // Recurses into subdirectories, so nested caches are included.
            size += f.isDirectory() ? dirSize(f) : f.length();
        }
        return size;
    }

    private static long logSize(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return 0;
        }
        long size = 0;
        for (File f : children) {
            if (f.isDirectory()) {
                size += logSize(f);
            } else if (f.getName().endsWith(".log")) {
                size += f.length();
            }
        }
        return size;
    }
}
