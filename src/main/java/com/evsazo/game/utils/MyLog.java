/*
 * Wraps android.util.Log behind five static Logger objects, one per priority, all gated by the
 * shared static logLevel threshold, which starts at INFO. Every call reaches log, which resolves
 * the tag, formats the arguments with String.format after turning arrays into readable text, and
 * hands the result to print. print picks the Log method by the logger's own level. logKeyValues
 * first builds a "key = value" format from alternating arguments, and callerTag supplies a tag
 * from the calling file when none is given.
 */
package com.evsazo.game.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

public class MyLog {

    public static final Logger verbose = new MyLog.Logger(Log.VERBOSE);
    public static final Logger debug = new MyLog.Logger(Log.DEBUG);
    public static final Logger info = new MyLog.Logger(Log.INFO);
    public static final Logger warn = new MyLog.Logger(Log.WARN);
    public static final Logger error = new MyLog.Logger(Log.ERROR);
    /**
     * Threshold read by isLoggable: a logger prints only if its level is at least this constant's
     * value, so NONE silences every logger and ALL lets every one print.
     */
    public static MyLog.LogLevel logLevel;
    public static boolean enabled;
    static {
        MyLog.logLevel = MyLog.LogLevel.INFO;
        enabled = false;
    }

    public static MyLog.LogLevel getLogLevel() {
        return MyLog.logLevel;
    }

    public enum LogLevel {
        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARN(Log.WARN),
        ERROR(Log.ERROR),
        ALL(Integer.MIN_VALUE),
        NONE(Integer.MAX_VALUE);

        private LogLevel(final int level) {
            this.level = level;
        }

        /**
         * Maps an android.util.Log priority to its constant: 4 gives INFO, anything above ERROR's
         * 6 gives NONE, and anything below VERBOSE's 2 gives ALL.
         */
        public static MyLog.LogLevel getFromLevel(final int level) {
            if(level > MyLog.LogLevel.ERROR.level) {
                return MyLog.LogLevel.NONE;
            }
            if(level < MyLog.LogLevel.VERBOSE.level) {
                return MyLog.LogLevel.ALL;
            }
            for(final MyLog.LogLevel _level : values()) {
                if(_level.level == level) {
                    return _level;
                }
            }
            return MyLog.LogLevel.ALL;
        }

        private int level;
    }

    public static class Logger {
        public static final Object[] EMPTY_ARGS;

        /**
         * Skips the first three stack frames, then returns the first file name outside MyLog.java
         * (which also holds Logger), without its extension and with "_Log" added, e.g. "Game_Log"
         * for a caller in Game.java; a frame with no file name throws, and the catch falls back to
         * "MyLog".
         */
        public static String callerTag() {
            try {
                final String simpleName = MyLog.class.getSimpleName();
                final StackTraceElement[] stackTraceElementArray = Thread.currentThread().getStackTrace();
                int index = 3;
                while(index < stackTraceElementArray.length) {
                    final String fileName = stackTraceElementArray[index].getFileName().split("\\.")[0];
                    if(!MyLog.class.getSimpleName().equals(fileName)) {
                        return fileName + "_Log";
                    }
                    ++index;
                }
                return simpleName;
            }
            catch(Exception e) {
                return MyLog.class.getSimpleName();
            }
        }

        public Logger(final int level) {
            this.level = level;
        }

        /**
         * Levels other than the five Android priorities print nothing.
         */
        public void print(final int level, final String tag, final String msg) {
            switch(level) {
                case Log.ERROR: {
                    Log.e(tag, msg);
                    break;
                }
                case Log.WARN: {
                    Log.w(tag, msg);
                    break;
                }
                case Log.INFO: {
                    Log.i(tag, msg);
                    break;
                }
                case Log.DEBUG: {
                    Log.d(tag, msg);
                    break;
                }
                case Log.VERBOSE: {
                    Log.v(tag, msg);
                    break;
                }
            }
        }

        /**
         * Only when this logger prints, even-index arguments become keys written into the format
         * and odd-index ones become their values: ("login", "uid", 5, "ok", true) gives "login,
         * uid = 5, ok = true"; null or no arguments go straight to logMessage.
         */
        public void logKeyValues(final String tag, final String formatMessage, final Object... args) {
            if(!this.isLoggable()) {
                if((args == null) || (args.length <= 0)) {
                    this.logMessage(tag, formatMessage, args);
                    return;
                }
                final StringBuilder formatter = new StringBuilder((formatMessage == null) ? "" : formatMessage);
                // One slot per pair; with an odd count the last key's %s has no value, so format
                // returns its failure text.
                final Object[] formatArgs = new Object[args.length / 2];
                for(int i = 0; i < args.length; ++i) {
                    if(i % 2 == 0) {
                        formatter.append(", ");
                        formatter.append(args[i]);
                        formatter.append(" = ");
                        formatter.append("%s");
                    }
                    else {
                        formatArgs[i / 2] = args[i];
                    }
                }
                // An empty prefix would leave a leading ", ", so the first two characters are
                // removed, giving "uid = %s, ok = %s".
                if(TextUtils.isEmpty(formatMessage)) {
                    formatter.delete(0, 2);
                }
                this.logMessage(tag, formatter.toString(), formatArgs);
            }
        }

        public void logMessage(final String tag, final String msg, final Object... args) {
            this.log(tag, msg, args);
        }

        /**
         * Formatting runs only with at least one argument, so a message holding a literal % prints
         * as is when no arguments are passed.
         */
        public final void log(final String tag, final String message, final Object... formatArgs) {
            if(!this.isLoggable()) {
                String _tag;
                if(TextUtils.isEmpty(tag)) {
                    _tag = Logger.callerTag();
                }
                else {
                    _tag = tag;
                }
                String msg;
                if(message == null) {
                    msg = "";
                }
                else {
                    msg = message;
                }
                if((formatArgs != null) && (formatArgs.length > 0)) {
                    msg = this.format(msg, formatArgs);
                }
                this.print(this.level, _tag, msg);
            }
        }

        /**
         * True when this logger's level is below the threshold, and callers print only on false:
         * with the default INFO (4), debug (3) is held back while info (4) and warn (5) print.
         */
        public final boolean isLoggable() {
            return this.level < MyLog.getLogLevel().level;
        }

        /**
         * Turns every argument into a String first, arrays through the matching Arrays.toString
         * overload (object arrays shallowly), so String.format only receives strings; new int[]{1,
         * 2} prints as "[1, 2]".
         */
        public final String format(final String formatMessage, final Object[] formatArgs) {
            final Object[] args = new Object[formatArgs.length];
            for(int i = 0; i < formatArgs.length; ++i) {
                if((formatArgs[i] == null) || (!formatArgs[i].getClass().isArray())) {
                    args[i] = String.valueOf(formatArgs[i]);
                }
                else if((formatArgs[i]) instanceof int[]) {
                    args[i] = Arrays.toString((int[])formatArgs[i]);
                }
                else if((formatArgs[i]) instanceof byte[]) {
                    args[i] = Arrays.toString((byte[])formatArgs[i]);
                }
                else if((formatArgs[i]) instanceof char[]) {
                    args[i] = Arrays.toString((char[])formatArgs[i]);
                }
                else if((formatArgs[i]) instanceof short[]) {
                    args[i] = Arrays.toString((short[])formatArgs[i]);
                }
                else if((formatArgs[i]) instanceof long[]) {
                    args[i] = Arrays.toString((long[])formatArgs[i]);
                }
                else if((formatArgs[i]) instanceof double[]) {
                    args[i] = Arrays.toString((double[])formatArgs[i]);
                }
                else if((formatArgs[i]) instanceof float[]) {
                    args[i] = Arrays.toString((float[])formatArgs[i]);
                }
                else if((formatArgs[i]) instanceof boolean[]) {
                    args[i] = Arrays.toString((boolean[])formatArgs[i]);
                }
                else if((formatArgs[i]) instanceof Object[]) {
                    args[i] = Arrays.toString((Object[])formatArgs[i]);
                }
            }
            // Any formatting exception, such as a bad specifier or a missing argument, comes back
            // as text instead of being thrown to the caller.
            try {
                return String.format(formatMessage, args);
            }
            catch(Exception e) {
                return "MyLog#logFormat failure: " + e.toString();
            }
        }

        static {
            EMPTY_ARGS = new Object[0];
        }

        public int level;
    }
}
