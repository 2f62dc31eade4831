// Stand-in for the Tingyun APM agent (com.networkbench, not served): activity lifecycle hooks,
// recorded in NBSTraceEngine.EVENTS.
package com.networkbench.agent.impl.instrumentation;

/**
 * Each hook only appends one event line, with the activity name on the begin hooks; nothing is
 * timed.
 */
public class NBSAppInstrumentation {
    public static void activityCreateEndIns() {
        NBSTraceEngine.record("activityCreateEnd");
    }

    public static void activityRestartBeginIns(String name) {
        NBSTraceEngine.record("activityRestartBegin " + name);
    }

    public static void activityRestartEndIns() {
        NBSTraceEngine.record("activityRestartEnd");
    }

    public static void activityResumeBeginIns(String name) {
        NBSTraceEngine.record("activityResumeBegin " + name);
    }

    public static void activityResumeEndIns() {
        NBSTraceEngine.record("activityResumeEnd");
    }

    public static void activityStartEndIns() {
        NBSTraceEngine.record("activityStartEnd");
    }
}
