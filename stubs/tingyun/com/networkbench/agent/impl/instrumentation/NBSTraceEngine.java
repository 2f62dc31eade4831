// Stand-in for the Tingyun APM agent (com.networkbench, not served): no report is sent; every hook
// the app calls appends one line to EVENTS, the in-process record of what was traced.
package com.networkbench.agent.impl.instrumentation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NBSTraceEngine {
    public static final List<String> EVENTS = new CopyOnWriteArrayList<>();

    static void record(String event) {
        EVENTS.add(event);
    }

    public static void startTracing(String name) {
        record("startTracing " + name);
    }
}
