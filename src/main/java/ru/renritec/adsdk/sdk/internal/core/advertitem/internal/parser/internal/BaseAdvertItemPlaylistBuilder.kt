/*
 * Collects ad breaks into groups keyed by absolute start offset and turns them into an ordered
 * playlist. Callers add breaks with addAdBreak and then call build once. Subclasses decide how a
 * start offset becomes an absolute offset and which roll types are kept. Groups come out in
 * ascending offset order, and breaks within a group come out in ascending key order.
 */
package ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.internal

import androidx.annotation.IntRange
import java.util.TreeMap
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.collections.ImmutableArray
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.enuum.wrapper.AdType
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemAdBreak
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemAdGroup
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemPlaylist

/**
 * @param contentDuration продолжительность контента
 * @param maxAdBreaksInAdGroup максимальное кол-во рекламных блоков в группе
 */
internal abstract class BaseAdvertItemPlaylistBuilder(
    private val contentDuration: Ms,
    private val maxAdBreaksInAdGroup: Int = 5,
) {

    /**
     * Keyed by absolute offset in ms, so build emits groups in time order, and breaks that map to
     * the same offset share one group.
     */
    private val adGroups = TreeMap<Long, AdvertPlaylistItem>()

    abstract val tag: String

    /**
     * A break is kept only when its real roll type (0, 1 or 2, set in addAdBreak) is in this list.
     */
    abstract val supportedRollRealTypes: List<Int>

    /**
     * Абсолютное смещение рекламной группы для смещения начала [startOffsetMs]
     */
    abstract fun absoluteOffset(startOffsetMs: Ms): Ms

    fun addAdBreak(
        originalName: String,
        templateUrl: String,
        xmlTimeout: Ms,
        adTimeout: Ms,
        @IntRange(from = 0L) startOffsetMs: Ms,
        adType: Int,
        @IntRange(from = 0L) index: Int
    ) {
        // ключ сортировки блоков внутри группы: сначала индекс, затем тип
        val ti = index.toLong() * 10 + when (adType) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 999
        }
        val absoluteOffset = absoluteOffset(startOffsetMs)
        // The zero case is checked before the contentDuration case, so when contentDuration is 0,
        // offset 0 is a pre-roll (type 0), not a post-roll.
        val realType = when (absoluteOffset.value) {
            0L -> AdType(0)
            contentDuration.value -> AdType(2)
            else -> AdType(1)
        }

        if (!supportedRollRealTypes.contains(realType.value)) {
            // если прилетела не поддерживаемая реклама - то просто пропускаем ее
            return
        }

        // The type of a group is fixed by the first break that creates it. Later breaks at the
        // same offset get the same type, because the offset decides the type.
        val adGroup = adGroups.computeIfAbsent(absoluteOffset.value) {
            AdvertPlaylistItem(
                start = absoluteOffset,
                type = realType,
                builder = this
            )
        }
        val adBreak = AdvertItemAdBreak(
            originalName = originalName,
            templateUrl = templateUrl,
            xmlTimeout = xmlTimeout,
            adTimeout = adTimeout
        )
        // Breaks with the same key are appended in arrival order, so duplicates are kept.
        adGroup.adBreaks.computeIfAbsent(ti) {
            mutableListOf()
        }.add(adBreak)
    }

    /**
     * Each group's breaks are flattened in key order and cut to maxAdBreaksInAdGroup. For example,
     * with 7 breaks and a limit of 5, only the first five keys survive. A group left empty is
     * dropped.
     */
    fun build(): AdvertItemPlaylist? {
        val advertPlaylistItems = adGroups.values.toList()
        val preparedAdGroups = buildList {
            advertPlaylistItems.forEach { advertPlaylistItem ->
                val adGroupZipped = advertPlaylistItem.adBreaks
                    .values
                    .flatten()
                    .take(advertPlaylistItem.builder.maxAdBreaksInAdGroup)
                    .takeIf { it.isNotEmpty() }
                    ?.let { zipped ->
                        AdvertItemAdGroup(
                            start = advertPlaylistItem.start,
                            type = advertPlaylistItem.type.value,
                            adBreaksOrdered = ImmutableArray(zipped.toTypedArray())
                        )
                    }
                adGroupZipped?.let {
                    add(it)
                }
            }
        }
        // Returns null, not an empty playlist, when no break was kept.
        if (preparedAdGroups.isEmpty()) {
            return null
        }
        return AdvertItemPlaylist(
            value = ImmutableArray(preparedAdGroups.toTypedArray())
        )
    }

    /**
     * Inner class, so builder is always the enclosing instance, and build reads that instance's
     * limit.
     */
    private inner class AdvertPlaylistItem(
        val start: Ms,
        val type: AdType,
        val builder: BaseAdvertItemPlaylistBuilder
    ) {
        val adBreaks = TreeMap<Long, MutableList<AdvertItemAdBreak>>()
    }
}
