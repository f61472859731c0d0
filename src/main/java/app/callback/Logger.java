/*
 * Declares a logging sink with one method per level, each taking a tag, a message and a throwable.
 */
package app.callback;

public interface Logger {
    //日志输出方法
    void debug(String tag, String message, Throwable t);

    void error(String tag, String message, Throwable t);

    void info(String tag, String message, Throwable t);

    void verbose(String tag, String message, Throwable t);

    void warn(String tag, String message, Throwable t);
}
