/*
 * Parses advert items for ordinary videos by supplying a playlist builder that receives the real
 * content duration and accepts pre-, mid- and post-roll groups.
 */
package ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.impl

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.base.BaseAdvertItemParser
import ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.internal.RegularAdvertItemPlaylistBuilder

/**
 * Разбираем набор рекламных элементов для обычного видео
 */
internal class RegularVideoAdvertItemParser() : BaseAdvertItemParser() {

    override val tag = "RegularVideoAdvertItemParser"

    /**
     * The duration is needed so the builder can snap near-end offsets to the content end and
     * classify them as post-roll.
     */
    override fun getPlaylistBuilder(contentDuration: Ms) = RegularAdvertItemPlaylistBuilder(contentDuration)
}
