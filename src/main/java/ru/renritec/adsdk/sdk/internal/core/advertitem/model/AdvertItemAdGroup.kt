/*
 * Holds one ad group: the time it starts, its ad breaks in the order they are meant to play, and a
 * numeric type code. Type 0 is read as pre-roll and type 2 as post-roll.
 */
package ru.renritec.adsdk.sdk.internal.core.advertitem.model

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.collections.ImmutableArray
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms

internal class AdvertItemAdGroup(
    val start: Ms,
    val type: Int,
    val adBreaksOrdered: ImmutableArray<AdvertItemAdBreak>
) {
    val isPreRoll: Boolean
        get() = type == 0
    val isPostRoll: Boolean
        get() = type == 2
}
