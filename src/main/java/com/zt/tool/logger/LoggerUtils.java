/*
 * Logs through android.util.Log under a tag held in one shared instance. Callers set the tag and
 * log in one chain, as in setTag(...).error(...). Because the tag is a field of the singleton, it
 * stays in force for every later call until another tag is set.
 */
package com.zt.tool.logger;

import android.util.Log;

import com.zt.tool.logger.impl.ILoggerListener;

/**
 * 日志工具：输出到 android.util.Log，标签为调用类设置的 Tag
 */
public class LoggerUtils implements ILoggerListener {

    private static LoggerUtils instance;

    /**
     * Default tag, used until the first setTag.
     */
    private String mTag = "LoggerUtils";

    public static LoggerUtils getInstance() {
        synchronized (LoggerUtils.class) {
            if (instance == null) {
                instance = new LoggerUtils();
            }
        }
        return instance;
    }

    /**
     * 设置日志标签
     *
     * @param tag 标签
     * @return 实例，用于链式调用
     */
    public LoggerUtils setTag(String tag) {
        mTag = tag;
        return this;
    }

    @Override
    public void log(String methodTag, Object logContent) {
        // Info level; logContent goes through string concatenation, so null prints as null.
        Log.i(mTag, methodTag + ": " + logContent);
    }

    @Override
    public void warn(String methodTag, String warnContent) {
        Log.w(mTag, methodTag + ": " + warnContent);
    }

    @Override
    public void error(Throwable throwable, String methodTag) {
        // methodTag becomes the message, and Log.e appends the throwable's stack trace.
        Log.e(mTag, methodTag, throwable);
    }
}
