/*
 * Holds time in seconds; unlike Ms, it has no arithmetic.
 */
package ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time

import kotlin.jvm.JvmInline

/**
 * Время в секундах
 */
@JvmInline
value class Sec(val value: Long) {
    /**
     * Sec(5) prints "5sec".
     */
    override fun toString(): String = "${value}sec"
}
