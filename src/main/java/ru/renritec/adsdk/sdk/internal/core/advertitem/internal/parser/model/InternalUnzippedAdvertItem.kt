/*
 * Holds one advert item at a single absolute start time. InternalZippedAdvertItem.unzip produces
 * these by expanding a repeated item.
 */
package ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.model

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.enuum.wrapper.AdType
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms

internal class InternalUnzippedAdvertItem(
    val originalName: String,
    val type: AdType,
    val index: Int,
    val urlTemplate: String,
    val absoluteStart: Ms,
    val untilEnd: Ms?,
    val xmlTimeout: Ms,
    val adTimeout: Ms
)
