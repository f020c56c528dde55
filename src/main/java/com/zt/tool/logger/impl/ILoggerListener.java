package com.zt.tool.logger.impl;

/**
 * 日志接口
 */
public interface ILoggerListener {

    /**
     * 日志
     *
     * @param methodTag  方法标识
     * @param logContent 打印信息
     */
    void log(String methodTag, Object logContent);

    /**
     * 警告
     *
     * @param methodTag   方法标识
     * @param warnContent 警告信息
     */
    void warn(String methodTag, String warnContent);

    /**
     * 错误
     *
     * @param throwable 异常信息
     * @param methodTag 方法标识
     */
    void error(Throwable throwable, String methodTag);
}
