/*
 * Builds and edits Media3 ad playback states for a fixed layout of two ad groups, each with five
 * ad slots: group 0 sits at the start of the content and group 1 at its end. Playback begins from
 * createInitialAdvertState or createNoAdvertState. Later, the reset helpers clear a group's media
 * items and then either skip the group or trim it to a given size. The Safe helpers change one
 * ad's state only while that ad is still unavailable or available.
 */
@file:OptIn(UnstableApi::class)

package ru.renritec.adsdk.sdk.internal.common.util

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.collections.ImmutableArray
import androidx.annotation.CheckResult
import androidx.annotation.OptIn
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.PlayerAdGroupIndex
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemAdGroup

const val MEDIA3_START_OF_VIDEO_TIME: Long = 0L
/**
 * Media3 treats this group time as a post-roll, placed after the content ends.
 */
const val MEDIA3_END_OF_VIDEO_TIME: Long = C.TIME_END_OF_SOURCE
const val MEDIA3_UNKNOWN_TIME: Long = C.TIME_UNSET
/**
 * Only wraps the raw value in Ms, so it keeps the unset marker without any unit conversion.
 */
val MEDIA3_UNKNOWN_TIME_MS: Ms = MEDIA3_UNKNOWN_TIME.asMs()
/**
 * Индексы AdGroup-ов в плеере заранее заданы константами.
 */
val FLEX_ROLL_AD_GROUP_INDEX: PlayerAdGroupIndex = PlayerAdGroupIndex(0)
val POST_ROLL_AD_GROUP_INDEX: PlayerAdGroupIndex = PlayerAdGroupIndex(1)

/**
 * Group times are given in order, start and then end of source, so they land at indexes 0 and 1;
 * the five slots set here are what the loops over five below rely on.
 */
private fun createAdPlaybackState(adsId: Any): AdPlaybackState {
    return AdPlaybackState(adsId, MEDIA3_START_OF_VIDEO_TIME, MEDIA3_END_OF_VIDEO_TIME)
        .withAdCount(FLEX_ROLL_AD_GROUP_INDEX.value, 5)
        .withAdCount(POST_ROLL_AD_GROUP_INDEX.value, 5)
}

@CheckResult
fun Int.convertToPlayerIndex(adGroupType: Int): PlayerAdGroupIndex {
    // Type 2 gives index 1; any other value, such as 0, gives index 0.
    return when (adGroupType) {
        // тип 2 соответствует построллу
        2 -> POST_ROLL_AD_GROUP_INDEX
        else -> FLEX_ROLL_AD_GROUP_INDEX
    }
}

@CheckResult
internal fun createInitialAdvertState(
    adsId: Any,
    advertItemPlaylist: ImmutableArray<AdvertItemAdGroup>,
): AdPlaybackState {
    val initialAdvertState = createAdPlaybackState(adsId)
        .withSkippedAdGroup(FLEX_ROLL_AD_GROUP_INDEX.value)
    // none is true for an empty playlist, so an empty playlist starts with both groups skipped,
    // the same as createNoAdvertState.
    val noPostRoll = advertItemPlaylist.none { it.isPostRoll }
    return if (noPostRoll) {
        initialAdvertState.withSkippedAdGroup(POST_ROLL_AD_GROUP_INDEX.value)
    } else {
        initialAdvertState
    }
}

@CheckResult
fun createNoAdvertState(adsId: Any): AdPlaybackState {
    return createAdPlaybackState(adsId)
        .withSkippedAdGroup(FLEX_ROLL_AD_GROUP_INDEX.value)
        .withSkippedAdGroup(POST_ROLL_AD_GROUP_INDEX.value)
}

fun AdPlaybackState.debugPrint(): String {
    val result = StringBuilder()
    result.append("AdPlaybackState(${adGroupCount})(")
    repeat(adGroupCount) { i ->
        val states = getAdGroup(i).states.map { it.toString() }
        result.append(" $i:[$states]")
    }
    result.append(")")
    return result.toString()
}

/**
 * Сбрасывает группу рекламы и помечает её пропущенной.
 */
fun AdPlaybackState.forceSkipAdGroup(adGroupIndex: Int): AdPlaybackState {
    val adGroup = getAdGroup(adGroupIndex)
    // Writes into the receiver group's own array before the copying calls below, and needs at
    // least five slots, as createAdPlaybackState provides.
    repeat(5) { i -> adGroup.mediaItems[i] = null }
    return withResetAdGroup(adGroupIndex)
        .withSkippedAdGroup(adGroupIndex)
        .withAdResumePositionUs(MEDIA3_START_OF_VIDEO_TIME)
}

@CheckResult
fun AdPlaybackState.hardResetGroup(adGroupIndex: Int, adGroupSize: Int): AdPlaybackState {
    val adGroup = getAdGroup(adGroupIndex)
    repeat(5) { i -> adGroup.mediaItems[i] = null }

    var result = withResetAdGroup(adGroupIndex)
    // Skips slots adGroupSize through 4: a size of 3 skips slots 3 and 4, a size of 5 or more
    // skips none, and a size of 0 skips all five.
    for (i in adGroupSize..< 5) {
        result = result.withSkippedAd(adGroupIndex, i)
    }
    return result.withAdResumePositionUs(MEDIA3_START_OF_VIDEO_TIME)
}

@CheckResult
fun AdPlaybackState.withAdLoadErrorSafe(adGroupIndex: Int, adIndexInAdGroup: Int): AdPlaybackState {
    val state = getAdGroup(adGroupIndex).states[adIndexInAdGroup]
    // For example, an ad that is already played, skipped or in error makes this return the same
    // state object unchanged.
    if (state != AdPlaybackState.AD_STATE_UNAVAILABLE && state != AdPlaybackState.AD_STATE_AVAILABLE) {
        // из других состояний переход не выполняем
        return this
    }
    return withAdLoadError(adGroupIndex, adIndexInAdGroup)
}

@CheckResult
fun AdPlaybackState.withPlayedAdSafe(adGroupIndex: Int, adIndexInAdGroup: Int): AdPlaybackState {
    val state = getAdGroup(adGroupIndex).states[adIndexInAdGroup]
    if (state != AdPlaybackState.AD_STATE_UNAVAILABLE && state != AdPlaybackState.AD_STATE_AVAILABLE) {
        // из других состояний переход не выполняем
        return this
    }
    return withPlayedAd(adGroupIndex, adIndexInAdGroup)
}

@CheckResult
fun AdPlaybackState.withSkippedAdSafe(adGroupIndex: Int, adIndexInAdGroup: Int): AdPlaybackState {
    val state = getAdGroup(adGroupIndex).states[adIndexInAdGroup]
    if (state != AdPlaybackState.AD_STATE_UNAVAILABLE && state != AdPlaybackState.AD_STATE_AVAILABLE) {
        // из других состояний переход не выполняем
        return this
    }
    return withSkippedAd(adGroupIndex, adIndexInAdGroup)
}
