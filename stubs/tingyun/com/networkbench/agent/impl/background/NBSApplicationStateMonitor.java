// Stand-in for the Tingyun APM agent (com.networkbench, not served): counts started activities
// to know whether the app is in the foreground, and records the changes in NBSTraceEngine.EVENTS.
package com.networkbench.agent.impl.background;

import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

public class NBSApplicationStateMonitor {
    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();
    private int started;

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void activityStarted(String name) {
        if (started++ == 0) NBSTraceEngine.EVENTS.add("foreground " + name);
    }

    public synchronized void activityStopped(String name) {
        if (started > 0 && --started == 0) NBSTraceEngine.EVENTS.add("background " + name);
    }
}
