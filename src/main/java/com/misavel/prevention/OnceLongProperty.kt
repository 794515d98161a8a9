/*
 * Long property delegate for ActivationTimings whose stored value can be set only once.
 */
package com.misavel.prevention

import kotlin.reflect.KProperty

internal class OnceLongProperty(private var value: Long) {
    operator fun getValue(thisRef: ActivationTimings, property: KProperty<*>): Long {
        return value
    }

    operator fun setValue(
        thisRef: ActivationTimings,
        property: KProperty<*>,
        time: Long
    ) {
        // A write is ignored unless metrics sending is enabled and the stored value is still 0, so
        // 0 counts as unset.
        if (thisRef.config.sendMetricsEnabled.toBoolean() && value == 0L) {
            value = time
        }
    }
}
