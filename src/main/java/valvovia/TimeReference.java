/*
 * Exposes Timed's time as a property reference; the shared INSTANCE reads the field directly, so a
 * receiver that is not a Timed throws ClassCastException.
 */
package valvovia;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TimeReference extends PropertyReference1Impl {
    public static final TimeReference INSTANCE = new TimeReference(Timed.class, "time", "getTime()J", 0);

    @Override
    public final Object get(Object obj) {
        return ((Timed) obj).time;
    }

    public TimeReference(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }
}
