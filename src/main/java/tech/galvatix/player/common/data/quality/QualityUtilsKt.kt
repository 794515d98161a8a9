/*
 * Maps bitrates and frame sizes to quality types 1 to 8, which the mappers group through push, and
 * lets callers test for fixed types and look qualities up by type.
 */
@file:JvmName("QualityUtilsKt")

package tech.galvatix.player.common.data.quality

import android.util.SparseArray

import kotlin.math.min

import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.model.QualityType

/**
 * Only types 1 to 8 count as fixed, so auto (0) and the default Int.MAX_VALUE do not.
 */
internal val fixedQualityPredicate: (Quality) -> Boolean = { q ->
    q.type in 1..8
}

/**
 * Return [Quality] that is defined by given [type].
 * If there is none, return null.
 */
internal fun List<Quality>.getQualityByType(@QualityType type: Int): Quality? {
    return firstOrNull { quality ->
        quality.type == type
    }
}

// bitrate given by bps!
internal fun getQualityTypeByBitrate(bitrate: Int): Int? {
    // Bitrate never yields type 7; negative values, such as an unknown bitrate of -1, give null.
    return when (bitrate) {
        in 0..500_000 -> 1
        in 500_001..1_000_000 -> 2
        in 1_000_001..1_500_000 -> 3
        in 1_500_001..3_000_000 -> 4
        in 3_000_001..4_800_000 -> 5
        in 4_800_001..10_000_000 -> 6
        in 10_000_001..Int.MAX_VALUE -> 8
        else -> null
    }
}

internal fun getQualityTypeBySize(w: Int, h: Int): Int? {
    return when {
        w in 0..300 && h in 0..200 -> 1
        w in 301..500 && h in 0..300 -> 2
        w in 501..700 && h in 201..400 -> 3
        w in 701..900 && h in 301..550 -> 4
        w in 901..1500 && h in 401..1000 -> 5
        w in 1501..2000 && h in 551..1400 -> 6
        w in 2001..2700 && h in 1001..1900 -> 7
        w in 2701..Int.MAX_VALUE && h in 1401..Int.MAX_VALUE -> 8
        else -> {
            // no matching pair: take the lower of the types given by width and by height
            val first = when (w) {
                in 0..300 -> 1
                in 301..500 -> 2
                in 501..700 -> 3
                in 701..900 -> 4
                in 901..1500 -> 5
                in 1501..2000 -> 6
                in 2001..2700 -> 7
                in 2701..Int.MAX_VALUE -> 8
                else -> null
            }
            // Height bands overlap, so the first match wins: 201 to 300 gives 2, 301 to 400 gives
            // 3, 401 to 550 gives 4.
            val second = when (h) {
                in 0..200 -> 1
                in 0..300 -> 2
                in 201..400 -> 3
                in 301..550 -> 4
                in 401..1000 -> 5
                in 551..1400 -> 6
                in 1001..1900 -> 7
                in 1401..Int.MAX_VALUE -> 8
                else -> null
            }

            // Falls back to whichever side is known; e.g. 640x640 matches no pair, width gives 3,
            // height gives 5, so the result is 3.
            first?.let { second?.run { min(first, second) } ?: first } ?: second
        }
    }
}

/**
 * Appends the index to the type's existing list or starts a new list; SparseArray keeps keys
 * sorted either way.
 */
internal fun SparseArray<MutableList<Int>>.push(@QualityType qType: Int, trackIndex: Int) {
    get(qType)?.run {
        add(trackIndex)
    } ?: run {
        append(qType, mutableListOf(trackIndex))
    }
}
