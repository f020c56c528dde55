/*
 * Keeps small text caches as files in a WingSdk folder at the external storage root. Every method
 * resolves the same path through cacheFile: init creates the file ahead of time,
 * readLocalCacheData returns its text and writeLocalCache replaces or extends it. Failures are
 * logged through LoggerUtils and turned into a return value instead of being thrown.
 */
package com.selrador.sdk.utils;

import android.os.Environment;

import com.zt.tool.logger.LoggerUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 本地缓存文件：放在外部存储的 WingSdk 目录，卸载游戏后仍保留
 */
public class LocalCacheUtils {

    private static final String CACHE_DIR = "WingSdk";

    /**
     * 缓存文件不存在时创建，失败只记录日志
     *
     * @param fileName 文件名
     */
    public static void init(String fileName) {
        try {
            File file = cacheFile(fileName);
            // The result of mkdirs is ignored; a folder that could not be made shows up as the
            // exception from createNewFile.
            file.getParentFile().mkdirs();
            // Creates an empty file only when none exists, leaving an existing file and its
            // content untouched.
            file.createNewFile();
        } catch (Exception e) {
            // Catches every Exception, including a SecurityException when storage access is
            // missing, so init never throws.
            LoggerUtils.getInstance().setTag("LocalCacheUtils").error(e, "init");
        }
    }

    /**
     * @param fileName 文件名
     * @return 缓存内容，读取失败时为null
     */
    public static String readLocalCacheData(String fileName) {
        try {
            File file = cacheFile(fileName);
            // A missing file gives "" while an I/O failure gives null, so callers can tell
            // "nothing cached yet" from "could not read".
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            LoggerUtils.getInstance().setTag("LocalCacheUtils").error(e, "readLocalCacheData");
            return null;
        }
    }

    /**
     * @param fileName 文件名
     * @param data     写入内容
     * @param isCover  true 覆盖原内容，false 追加
     * @return 是否写入成功
     */
    public static boolean writeLocalCache(String fileName, String data, boolean isCover) {
        File file = cacheFile(fileName);
        file.getParentFile().mkdirs();
        // The append flag is the inverse of isCover: isCover true opens with append false, which
        // truncates the file first.
        try (OutputStream out = new FileOutputStream(file, !isCover)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            LoggerUtils.getInstance().setTag("LocalCacheUtils").error(e, "writeLocalCache");
            return false;
        }
    }

    private static File cacheFile(String fileName) {
        return new File(new File(Environment.getExternalStorageDirectory(), CACHE_DIR), fileName);
    }
}
