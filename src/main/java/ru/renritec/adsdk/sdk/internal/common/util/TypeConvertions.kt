package ru.renritec.adsdk.sdk.internal.common.util

/**
 * Gives null for NaN, for values clamped to Long bounds, and for any nonzero value truncating to
 * 0, such as 0.5f; 2.7f gives 2.
 */
internal fun Float.safeToLong(): Long? {
    val cast = toLong()
    return when (cast) {
        // 0 получается и из NaN, поэтому 0 допустим только для самого 0f.
        0L -> if (this == 0f) 0 else null
        // значение вне диапазона Long
        Long.MIN_VALUE, Long.MAX_VALUE -> null
        else -> cast
    }
}
