/*
 * Wraps an Int error code inline; toString prints the bare number.
 */
package ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.enuum.wrapper

import kotlin.jvm.JvmInline

@JvmInline
value class VastErrorCode(val value: Int) {
    override fun toString(): String {
        return value.toString()
    }
}
