/*
 * Wraps one video's ordered ad groups as an inline value class. toString prints the group count,
 * then each group's start time and its break count.
 */
package ru.renritec.adsdk.sdk.internal.core.advertitem.model

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.collections.ImmutableArray

@JvmInline
internal value class AdvertItemPlaylist(val value: ImmutableArray<AdvertItemAdGroup>) {

    override fun toString(): String {
        return "AdvertItemPlaylist(${value.size}): ${value.map { "${it.start}(${it.adBreaksOrdered.size})" }}"
    }
}
