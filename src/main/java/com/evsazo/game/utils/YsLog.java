/*
 * Same logging scheme as MyLog under its own static threshold: five per-priority Logger objects
 * send calls through log, which fills in a tag from the caller's file when none is given, formats
 * the arguments and passes the text to print. Unlike MyLog, logKeyValues does not pair its
 * arguments; it forwards them to log as plain format arguments.
 */
package com.evsazo.game.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

/**
 * 日志包装类，统一管理日志tag名称
 *
 */
public class YsLog {

    public static YsLog.LogLevel getLogLevel() {
        return YsLog.logLevel;
    }

    public static final Logger verbose = new Logger(Log.VERBOSE);

    public static final Logger debug = new Logger(Log.DEBUG);

    public static final Logger info = new Logger(Log.INFO);

    public static final Logger warn = new Logger(Log.WARN);

    public static final Logger error = new Logger(Log.ERROR);

    public enum LogLevel {
        VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), ALL(Integer.MIN_VALUE), NONE(
                Integer.MAX_VALUE);

        /**
         * Example: 3 gives DEBUG, 7 gives NONE, 0 gives ALL.
         */
        public static LogLevel getFromLevel(int level) {
            if (level > ERROR.level) {
                return NONE;
            }
            if (level < VERBOSE.level) {
                return ALL;
            }
            for (LogLevel l : values()) {
                if (l.level == level) {
                    return l;
                }
            }
            return ALL;
        }

        private int level;

        private LogLevel(final int level) {
            this.level = level;
        }
    }

    public static class Logger {
        public int level;

        public Logger(final int level) {
            this.level = level;
        }

        public static final Object[] EMPTY_ARGS = new Object[0];

        // -- public methods

        public void print(int logLevel, String tag, String msg) {
            // The default branch drops messages whose level is not one of the five Android
            // priorities.
            switch (logLevel) {
                case Log.VERBOSE:
                    Log.v(tag, msg);
                    break;
                case Log.DEBUG:
                    Log.d(tag, msg);
                    break;
                case Log.INFO:
                    Log.i(tag, msg);
                    break;
                case Log.WARN:
                    Log.w(tag, msg);
                    break;
                case Log.ERROR:
                    Log.e(tag, msg);
                    break;
                default:
                    break;
            }
        }

        /**
         * The arguments are format values, not key-value pairs: ("t", "a=%s", 1) logs "a=1" under
         * tag "t".
         */
        public void logKeyValues(final String tag, final String formatMessage, final Object... keyValues) {
            log(tag, formatMessage, keyValues);
        }

        /**
         * 获取调用者的文件名作为 tag
         */
        public static String callerTag() {
            try {
                final String defaultTag = YsLog.class.getSimpleName();
                final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
                // Starts past the first three frames and skips those whose file base name is
                // "YsLog", this nested class included; a null file name throws and yields the
                // "YsLog" default.
                for (int index = 3; index < stackTraceElements.length; index++) {
                    final String fileName = stackTraceElements[index].getFileName();
                    String[] str = fileName.split("\\.");
                    if (!YsLog.class.getSimpleName().equals(str[0])) {
                        return str[0] + "_Log";
                    }
                }
                return defaultTag;
            } catch (Exception e) {
                return YsLog.class.getSimpleName();
            }
        }

        /**
         * Parsing formatted message and corresponding parameters
         */
        public final void log(final String tag, final String formatMessage, final Object... formatArgs) {
            // Runs only when isLoggable is false, meaning this logger's level is at or above the
            // threshold; with no arguments the format step is skipped, so a lone % in the message
            // prints as is.
            if (!isLoggable()) {
                String tagName = TextUtils.isEmpty(tag) ? callerTag() : tag;
                String message = formatMessage == null ? "" : formatMessage;
                if ((formatArgs != null) && (formatArgs.length > 0)) {
                    message = format(message, formatArgs);
                }
                print(level, tagName, message);
            }
        }

        public final boolean isLoggable() {
            // With the default INFO threshold (4), verbose (2) and debug (3) return true and print
            // nothing; a NONE threshold makes every logger return true.
            return this.level < getLogLevel().level;
        }

        /**
         * Each argument becomes a String before formatting; arrays go through the matching
         * Arrays.toString, so a String[] holding "a" and "b" shows as "[a, b]".
         */
        public final String format(final String formatMessage, final Object[] formatArgs) {
            final Object[] args = new Object[formatArgs.length];
            for (int i = 0; i < formatArgs.length; i++) {
                if ((formatArgs[i] == null) || (!formatArgs[i].getClass().isArray())) {
                    args[i] = String.valueOf(formatArgs[i]);
                } else if (formatArgs[i] instanceof int[]) {
                    args[i] = Arrays.toString((int[]) formatArgs[i]);
                } else if (formatArgs[i] instanceof byte[]) {
                    args[i] = Arrays.toString((byte[]) formatArgs[i]);
                } else if (formatArgs[i] instanceof char[]) {
                    args[i] = Arrays.toString((char[]) formatArgs[i]);
                } else if (formatArgs[i] instanceof short[]) {
                    args[i] = Arrays.toString((short[]) formatArgs[i]);
                } else if (formatArgs[i] instanceof long[]) {
                    args[i] = Arrays.toString((long[]) formatArgs[i]);
                } else if (formatArgs[i] instanceof double[]) {
                    args[i] = Arrays.toString((double[]) formatArgs[i]);
                } else if (formatArgs[i] instanceof float[]) {
                    args[i] = Arrays.toString((float[]) formatArgs[i]);
                } else if (formatArgs[i] instanceof boolean[]) {
                    args[i] = Arrays.toString((boolean[]) formatArgs[i]);
                } else if (formatArgs[i] instanceof Object[]) {
                    args[i] = Arrays.toString((Object[]) formatArgs[i]);
                }
            }
            // A bad pattern or a missing argument returns a failure string rather than throwing
            // into the caller.
            try {
                return String.format(formatMessage, args);
            } catch (Exception e) {
                return "YsLog#logFormat failure: " + e.toString();
            }
        }
    }

    /**
     * Initialized after the logger fields, which does not matter because Logger's constructor only
     * stores its level; a change here applies from the next log call.
     */
    public static LogLevel logLevel = LogLevel.INFO;
    public static boolean enabled = false;
}
