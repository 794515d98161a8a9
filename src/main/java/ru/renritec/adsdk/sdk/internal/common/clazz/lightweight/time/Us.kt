/*
 * Holds a microsecond time value as a Long.
 */
package ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time

import kotlin.jvm.JvmInline

/**
 * Время в микросекундах.
 */
@JvmInline
value class Us(val value: Long) {
    /**
     * Us(1500) prints "1500us".
     */
    override fun toString(): String = "${value}us"
}
