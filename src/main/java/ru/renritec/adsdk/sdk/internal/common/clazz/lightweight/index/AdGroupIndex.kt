package ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index

import androidx.annotation.IntRange
import kotlin.jvm.JvmInline

/**
 * Индекс рекламной паузы внутри плейлиста рекламных пауз.
 */
@JvmInline
value class AdGroupIndex(@IntRange(from = 0) val value: Int) {
    /**
     * Prints only the number, e.g. AdGroupIndex(2) gives "2". Lint enforces the non-negative
     * bound.
     */
    override fun toString(): String = value.toString()
}
