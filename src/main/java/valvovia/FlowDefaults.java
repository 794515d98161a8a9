/*
 * Reads kotlinx.coroutines.flow.defaultConcurrency once at class load, defaulting to 16 within the
 * range 1 to Integer.MAX_VALUE.
 */
package valvovia;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class FlowDefaults {
    public static final int defaultConcurrency = SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
}
