/*
 * Describes an advert item repeated count times at a fixed delay, and unzip expands it into
 * separate InternalUnzippedAdvertItem instances. All fields other than the start time are copied
 * unchanged into each copy.
 */
package ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.model

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.enuum.wrapper.AdType
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms

internal class InternalZippedAdvertItem(
    val originalName: String,
    val type: AdType,
    val index: Int,
    val urlTemplate: String,
    val delay: Ms,
    val count: Int,
    val absoluteStart: Ms,
    val untilEnd: Ms?,
    val xmlTimeout: Ms,
    val adTimeout: Ms
) {
    /**
     * With count 3, delay 10000 and absoluteStart 5000, the starts are 5000, 15000 and 25000. A
     * count of zero or less returns an empty list, because repeat runs no iterations.
     */
    fun unzip() = buildList {
        repeat(count) {
            add(
                InternalUnzippedAdvertItem(
                    originalName = originalName,
                    type = type,
                    index = index,
                    urlTemplate = urlTemplate,
                    absoluteStart = Ms(it * delay.value + absoluteStart.value),
                    untilEnd = untilEnd,
                    xmlTimeout = xmlTimeout,
                    adTimeout = adTimeout,
                )
            )
        }
    }
}
