/*
 * Pairs a video's parsed ad playlist with its live flag. isLive is a plain JVM field with no
 * getter.
 */
package ru.renritec.adsdk.sdk.internal.core.advertitem.repository.model

import kotlin.jvm.JvmField
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemPlaylist

internal class VideoParams(
    val playlist: AdvertItemPlaylist,
    @JvmField val isLive: Boolean
)
