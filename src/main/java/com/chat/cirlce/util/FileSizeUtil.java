package com.chat.cirlce.util;

import java.io.File;

/**
 * Sizes of files and folders.
 */
public class FileSizeUtil {

    private static final int SIZETYPE_B = 1;
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    public static double getFileOrFilesSize(String filePath, int sizeType) {
        return getFileOrFilesSize(new File(filePath), sizeType);
    }

    /**
     * The size of the file, or of everything inside the folder, in the unit sizeType names
     * (SIZETYPE_B, _KB, _MB or _GB). A missing file measures 0.
     */
    public static double getFileOrFilesSize(File file, int sizeType) {
        long bytes = sizeOf(file);
        switch (sizeType) {
            case SIZETYPE_KB:
                return bytes / 1024d;
            case SIZETYPE_MB:
                return bytes / (1024d * 1024d);
            case SIZETYPE_GB:
                return bytes / (1024d * 1024d * 1024d);
            default:
                return bytes;
        }
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
