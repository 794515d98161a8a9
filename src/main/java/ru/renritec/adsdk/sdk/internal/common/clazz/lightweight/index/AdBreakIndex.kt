/*
 * Types a zero-based ad break number as an Int that the checker expects to be non-negative.
 */
package ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index

import androidx.annotation.IntRange
import kotlin.jvm.JvmInline

/**
 * Индекс рекламной паузы по счету.
 */
@JvmInline
value class AdBreakIndex(@IntRange(from = 0) val value: Int) {
    /**
     * Prints only the number, for example 2 gives "2".
     */
    override fun toString(): String = value.toString()
}
