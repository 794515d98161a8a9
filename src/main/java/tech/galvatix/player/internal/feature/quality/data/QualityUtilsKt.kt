@file:JvmName("QualityUtilsKt")

package tech.galvatix.player.internal.feature.quality.data

import android.text.Html
import android.text.Spanned
import android.util.SparseArray

import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.model.QualityType

/**
 * Types 1..8 only, which leaves out auto (0) and the default Int.MAX_VALUE.
 */
internal val fixedQualityPredicate = { q: Quality ->
    val qType = q.type
    qType >= 1 && qType < 9
}

internal fun List<Quality>.getQualityByType(@QualityType type: Int): Quality? {
    return find { it.type == type }
}

internal fun getQualityTypeByBitrate(bitrate: Int): Int? {
    // Example: 2,000,000 maps to 4. Type 7 is never produced from bitrate.
    val qType = when (bitrate) {
        in 0..500_000 -> 1
        in 500_001..1_000_000 -> 2
        in 1_000_001..1_500_000 -> 3
        in 1_500_001..3_000_000 -> 4
        in 3_000_001..4_800_000 -> 5
        in 4_800_001..10_000_000 -> 6
        in 10_000_001..Int.MAX_VALUE -> 8
        else -> null
    }
    return qType
}

internal fun getQualityTypeBySize(w: Int, h: Int): Int? {
    // A single -1 gives a negative area, which also maps to null.
    if (w == -1 && h == -1) {
        return null // no info
    }
    val square = w * h
    val qType = when (square) {
        in 0..250_000 -> 3
        in 250_001..600_000 -> 4
        in 600_001..1_300_000 -> 5
        in 1_300_001..2_500_000 -> 6
        in 2_500_001..6_400_000 -> 7
        in 6_400_001..Int.MAX_VALUE -> 8
        else -> null
    }
    return qType
}

// Each entry has the form "<key>|<html text>"
internal fun Array<String>.parseStringArray(): SparseArray<Spanned> {
    return SparseArray<Spanned>(size).apply {
        for (entry in this@parseStringArray) {
            val separatorIndex = entry.indexOf('|')
            // Each entry must contain '|' after an integer key, or this throws.
            val index = Integer.valueOf(entry.substring(0, separatorIndex))
            val formatted = Html.fromHtml(entry.substring(separatorIndex + 1), Html.FROM_HTML_MODE_LEGACY)
            // A repeated key overwrites the earlier entry.
            put(index, formatted)
        }
    }
}

/**
 * Utility function.
 * Finds a list of indices in the map related to the given [qType].
 * If found, adds the given value to the list. If not found, the list is
 * created and index added.
 *
 * @param qType quality option
 * @param trackIndex index to add to the list
 */
internal fun SparseArray<MutableList<Int>>.push(@QualityType qType: Int, trackIndex: Int) {
    val list = get(qType)
    if (list != null) {
        list.add(trackIndex)
        return
    }
    // The new key gets a one-element list; later indices for it are added in call order.
    append(qType, arrayListOf(trackIndex))
}
