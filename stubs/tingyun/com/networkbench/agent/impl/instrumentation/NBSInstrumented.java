// Stand-in for the Tingyun APM agent (com.networkbench, not served): the marker its bytecode
// instrumentation puts on instrumented classes.
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface NBSInstrumented {
}
