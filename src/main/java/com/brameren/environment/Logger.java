package com.brameren.environment;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * <p>Static class with methods for logging</p>
 */
@SuppressWarnings("unused")
public final class Logger {

    /**
     * To be used for logging with the Trace log level.
     *
     * @param log The log message.
     */
    public static native void trace(final String log);

    /**
     * To be used for logging with the Debug log level.
     *
     * @param log The log message.
     */
    public static native void debug(final String log);

    /**
     * To be used for logging with the Info log level.
     *
     * @param log The log message.
     */
    public static native void info(final String log);

    /**
     * To be used for logging with the Warning log level.
     *
     * @param log The log message.
     */
    public static native void warn(final String log);

    /**
     * To be used for logging with the Error log level.
     *
     * @param log The log message.
     */
    public static native void error(final String log);

    /**
     * To be used for logging with the Fatal log level.
     *
     * @param log The log message.
     */
    public static native void fatal(final String log);

    /**
     * Produces "[tag] message". For example, tag "Room" and message "joined" give "[Room] joined".
     * A null tag or message appears as the text "null".
     */
    public static String formatMessage(final String tag, final String message) {
        return "[" + tag + "] " + message;
    }

    /**
     * A null throwable yields an empty string, so a message formatted without an exception just
     * ends in a newline.
     */
    public static String getStackTrace(final Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        final StringWriter errors = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(errors);
        throwable.printStackTrace(printWriter);
        // Flushed before reading, so all printed frames have reached the StringWriter.
        printWriter.flush();
        return errors.toString();
    }

    /**
     * Prepends log message with the given tag and writes it to the Debug log level.
     */
    public static void debug(final String tag, final String message) {
        // Only these tagged forms add the prefix. The one-argument natives log the text exactly as
        // given.
        debug(formatMessage(tag, message));
    }

    /**
     * Prepends log message with the given tag and writes it to the Info log level.
     */
    public static void info(final String tag, final String message) {
        info(formatMessage(tag, message));
    }

    /**
     * Prepends log message with the given tag and writes it to the Warning log level.
     */
    public static void warn(final String tag, final String message) {
        warn(formatMessage(tag, message));
    }

    /**
     * Prepends log message with the given tag and writes it to the Error log level.
     */
    public static void error(final String tag, final String message) {
        error(formatMessage(tag, message));
    }

    /**
     * Prepends log message with the given tag and writes it to the Warning log level.
     * If exception argument is set, an exception stack trace will be attached to the log message.
     */
    public static void warn(final String tag, final String message, final Throwable throwable) {
        warn(formatMessage(tag, message, throwable));
    }

    /**
     * Prepends log message with the given tag and writes it to the Error log level.
     * If exception argument is set, an exception stack trace will be attached to the log message.
     */
    public static void error(final String tag, final String message, final Throwable throwable) {
        error(formatMessage(tag, message, throwable));
    }

    /**
     * Always puts a newline after the message, then the stack trace. For example, with a null
     * throwable the result is "[tag] message\n".
     */
    public static String formatMessage(final String tag, final String message, final Throwable throwable) {
        return "[" + tag + "] " + message + "\n" + getStackTrace(throwable);
    }
}
