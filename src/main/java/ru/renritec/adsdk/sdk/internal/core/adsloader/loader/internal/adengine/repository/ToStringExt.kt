/*
 * Extensions on the media3 AdPlaybackState that read it only through adGroupCount and getAdGroup
 * and never modify it. Two verbose renderings print every scalar field and every per-slot array of
 * each ad group, nesting group text inside the state text. A compact rendering instead turns each
 * slot into one state letter plus its duration, and two properties count played slots and sum the
 * known group sizes.
 */
@file:OptIn(UnstableApi::class)

package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.repository

import androidx.annotation.OptIn
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.util.UnstableApi
import java.util.Arrays

/**
 * Groups are rendered by AdGroup.toStringExt in index order, so two groups give
 * "adGroups=[AdGroup(...), AdGroup(...)]", and zero groups give "adGroups=[]".
 */
fun AdPlaybackState.toStringExt(): String = buildString {
    append("AdPlaybackState(")

    append("adsId=").append(adsId)
    append(", adResumePositionUs=").append(adResumePositionUs)
    append(", contentDurationUs=").append(contentDurationUs)
    append(", removedAdGroupCount=").append(removedAdGroupCount)

    append(", adGroups=[")
    for (i in 0 until adGroupCount) {
        val group = getAdGroup(i)
        append(group.toStringExt())
        // The separator goes only between groups, never after the last one.
        if (i < adGroupCount - 1) {
            append(", ")
        }
    }
    append("]")

    append(")")
}

fun AdPlaybackState.AdGroup.toStringExt(): String = buildString {
    append("AdGroup(")

    append("timeUs=$timeUs")
    append(", count=$count")
    append(", originalCount=$originalCount")
    append(", isServerSideInserted=$isServerSideInserted")
    append(", isPlaceholder=$isPlaceholder")
    append(", contentResumeOffsetUs=$contentResumeOffsetUs")
    // Arrays.toString prints the array contents, whereas a plain template on an array would print
    // only its type and identity.
    append(", states=${Arrays.toString(states)}")
    append(", durationsUs=${Arrays.toString(durationsUs)}")
    append(", mediaItems=${Arrays.toString(mediaItems)}")
    append(", ids=${Arrays.toString(ids)}")

    append(")")
}

@OptIn(UnstableApi::class)
val AdPlaybackState.playedAdCount: Int
    get() {
        var count = 0
        for (i in 0 until adGroupCount) {
            val adGroup = getAdGroup(i)
            // Every entry of the states array is checked, and only slots in the played state are
            // counted.
            for (j in adGroup.states) {
                when (j) {
                    // Skipped, error, available and unavailable slots add nothing, and a when
                    // without an else branch is allowed here because it is used as a statement.
                    AdPlaybackState.AD_STATE_PLAYED -> count++
                }
            }
        }
        return count
    }

val AdPlaybackState.totalAdCount: Int
    get() {
        var count = 0
        for (i in 0 until adGroupCount) {
            val adGroup = getAdGroup(i)
            // count группы может быть -1 (число объявлений неизвестно) — такие группы считаем как 0.
            count += adGroup.count.coerceAtLeast(0)
        }
        return count
    }

fun AdPlaybackState.isEmpty(): Boolean {
    // The state counts as empty when it equals NONE or when it holds no ad groups at all.
    return this == AdPlaybackState.NONE || this.adGroupCount == 0
}

/**
 * Компактное строковое представление:
 * - группы со state по слотам: _ (unavailable) R (available) S (skipped) P (played) ! (error)
 */
fun AdPlaybackState.toCompactString(): String = buildString {
    append("AdPlaybackState(adsId=$adsId, groups=[")
    for (i in 0 until adGroupCount) {
        val g = getAdGroup(i)
        if (i > 0) append(", ")
        append("Group@${g.timeUs}[")
        for (j in g.states.indices) {
            if (j > 0) append(",")
            // Any state code outside the five listed ones is shown as "?".
            append(
                when (g.states[j]) {
                    AdPlaybackState.AD_STATE_UNAVAILABLE -> "_"
                    AdPlaybackState.AD_STATE_PLAYED -> "P"
                    AdPlaybackState.AD_STATE_SKIPPED -> "S"
                    AdPlaybackState.AD_STATE_AVAILABLE -> "R"
                    AdPlaybackState.AD_STATE_ERROR -> "!"
                    else -> "?"
                }
            )
            // The duration is appended only if durationsUs has an entry for this slot, so states
            // [P, R] with durations [15000000] give "Group@0[P(15000000),R]".
            if (j < g.durationsUs.size) {
                append("(${g.durationsUs[j]})")
            }
        }
        append("]")
        // Server-side inserted groups and placeholder groups get the suffixes "|SSI" and "|PH"
        // after their closing bracket.
        if (g.isServerSideInserted) append("|SSI")
        if (g.isPlaceholder) append("|PH")
    }
    append("], resumePos=$adResumePositionUs)")
}
