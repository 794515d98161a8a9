/*
 * Pairs a possibly null short video with its position. Equality compares both fields.
 */
package one.premier.features.shorts.businesslayer.objects

import gpm.tnt_premier.objects.ShortVideo

internal data class ShortVideoEntity(
    val shortsVideo: ShortVideo?,
    val position: Int,
)
