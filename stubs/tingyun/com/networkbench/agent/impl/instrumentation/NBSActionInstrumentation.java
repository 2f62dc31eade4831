// Stand-in for the Tingyun APM agent (com.networkbench, not served): user action hooks, recorded
// in NBSTraceEngine.EVENTS.
package com.networkbench.agent.impl.instrumentation;

public class NBSActionInstrumentation {
    public static void onKeyDownAction(int keyCode, String name) {
        NBSTraceEngine.record("keyDown " + keyCode + " " + name);
    }

    public static void onPageSelectedEnter(int position, Object listener) {
        NBSTraceEngine.record("pageSelectedEnter " + position + " " + listener.getClass().getName());
    }

    public static void onPageSelectedExit() {
        NBSTraceEngine.record("pageSelectedExit");
    }
}
