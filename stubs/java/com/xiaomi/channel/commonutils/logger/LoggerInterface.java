/*
 * Stand-in for the Xiaomi push SDK, written for this project: where the SDK's log lines go once
 * the app installs a logger.
 */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
