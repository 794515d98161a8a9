/*
 * Types an ad break's index in the player as a non-negative Int.
 */
package ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index

import androidx.annotation.IntRange
import kotlin.jvm.JvmInline

/**
 * Индекс рекламной паузы в плеере
 */
@JvmInline
value class PlayerAdGroupIndex(@IntRange(from = 0) val value: Int) {
    /**
     * Prints only the number, for example 3 gives "3".
     */
    override fun toString(): String = value.toString()
}
