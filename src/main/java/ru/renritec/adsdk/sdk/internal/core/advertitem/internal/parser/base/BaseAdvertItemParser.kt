/*
 * Turns a collection of advert items into an ad-break playlist for content of known duration. The
 * public parse validates each item through the private per-item parse. That step uses
 * extractTypeAndIndex and extractAbsoluteStartTime, plus local checks of count, delay,
 * url_template, until_end and the timeouts. An item that fails a required check is skipped with a
 * warning, and the rest of the call goes on. Surviving items are expanded, filtered and handed one
 * by one to the builder the subclass creates, and its build result is returned. Subclasses supply
 * only the log tag and the builder, and the constructor defaults fill in missing timeouts and
 * counts.
 */
package ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.base

import android.util.Log
import androidx.annotation.AnyThread

import java.util.LinkedList

import ru.renritec.adsdk.api.playoptions.AdvertItem
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.enuum.wrapper.AdType
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdBreakIndex
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.common.util.asSec
import ru.renritec.adsdk.sdk.internal.common.util.toMs
import ru.renritec.adsdk.sdk.internal.common.util.toSec
import ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.AdvertItemParser
import ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.internal.BaseAdvertItemPlaylistBuilder
import ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.model.InternalUnzippedAdvertItem
import ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.model.InternalZippedAdvertItem
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemPlaylist

/**
 * Парсинг рекламных пунктов
 */
internal abstract class BaseAdvertItemParser(
    private val defaultXmlTimeoutMs: Long = 2000,
    private val defaultAdTimeoutMs: Long = 2000,
    private val defaultXmlCountUnzip: Int = 1,
) : AdvertItemParser {

    /**
     * Log tag used for every debug and warning line written by this parser.
     */
    abstract val tag: String

    /**
     * Called once per parse that gets past the input check, with the same duration the start times
     * were validated against.
     */
    abstract fun getPlaylistBuilder(contentDuration: Ms): BaseAdvertItemPlaylistBuilder

    override fun parse(
        videoId: VideoId,
        advertItems: Collection<AdvertItem>?,
        contentDuration: Ms?,
    ): AdvertItemPlaylist? {
        Log.d(tag, "parse [vid=$videoId, list.size=${advertItems?.size}, contentDuration=$contentDuration]")

        // фильтруем входной лист
        if (advertItems.isNullOrEmpty() || contentDuration == null) return null

        // 1. извлечение информации о рекламных вставках из рекламных пунктов
        val tempUnzipped = LinkedList<InternalUnzippedAdvertItem>()
        for (advertItem in advertItems) {
            Log.d(
                tag,
                "[vid=$videoId] AdvertItem[name = ${advertItem.name}, start = ${advertItem.start}" +
                    ", count = ${advertItem.count}, delay = ${advertItem.delay}" +
                    ", untilEnd = ${advertItem.until_end}, adtimeout=${advertItem.adtimeout}" +
                    ", xmltimeout = ${advertItem.xmltimeout}, url=${advertItem.url_template}]",
            )
            // A null result means the item failed validation; it is skipped so one bad entry does
            // not drop the others.
            val unzipped = parse(
                advertItem = advertItem,
                contentDuration = contentDuration,
            ) ?: continue

            tempUnzipped.addAll(unzipped)
        }
        // 2. отбрасываем некорректные рекламные вставки
        tempUnzipped.removeAll { it.type == AdType(0) && it.index != 1 }
        // Mid-roll entries (AdType(1)) lying exactly at 0 or exactly at the content end are
        // removed, since those positions coincide with pre and post breaks.
        tempUnzipped.removeAll { it.type == AdType(1) && it.absoluteStart.value == 0L }
        tempUnzipped.removeAll { it.type == AdType(1) && it.absoluteStart == contentDuration }

        // 3. заполнение информации о роллах
        val playlistBuilder = getPlaylistBuilder(contentDuration)
        for (rollItem in tempUnzipped) {
            playlistBuilder.addAdBreak(
                rollItem.originalName,
                rollItem.urlTemplate,
                rollItem.xmlTimeout,
                rollItem.adTimeout,
                rollItem.absoluteStart,
                rollItem.type.value,
                rollItem.index,
            )
        }
        return playlistBuilder.build()
    }

    /**
     * Парсит рекламный пункт
     */
    private fun parse(
        advertItem: AdvertItem,
        contentDuration: Ms,
    ): LinkedList<InternalUnzippedAdvertItem>? {
        // check rollname
        val rollData = extractTypeAndIndex(
            advertItemName = advertItem.name,
        ) ?: return null

        val type = rollData.first
        val index = rollData.second

        // check start
        val startTime = extractAbsoluteStartTime(
            type = type,
            start = advertItem.start,
            contentDuration = contentDuration,
        ) ?: return null

        // check count and delay
        val rawCount = advertItem.count
        // Post-rolls are fixed to one link with no delay. Other types take count from the item,
        // falling back to defaultXmlCountUnzip when it is missing or below 1.
        val (count, delay) = if (type == AdType(2)) {
            // для пост-ролов count/delay всегда равны [1; 0]
            // (кол-во ссылок всегда равно 1, задержка всегда 0)
            1 to Ms(0L)
        } else {
            val countTemp = if (rawCount == null || rawCount < 1) {
                Log.w(tag, "extract РЕДКИЙ КЕЙС [delay=${advertItem.delay}, count=$rawCount, type=$type, index=$index, defaultCount=$defaultXmlCountUnzip]")
                defaultXmlCountUnzip
            } else {
                rawCount
            }
            // delay is a string of whole seconds parsed with the standard String.toLongOrNull, so
            // "1.5" or "x" give null and negative results are discarded; for example "3" becomes
            // 3000 ms.
            val delayTemp = advertItem.delay
                ?.toLongOrNull()
                ?.let { delaySec -> delaySec.asSec().toMs() }
                ?.takeIf { it.value >= 0 }
            // More than one link needs a usable delay, so such an item is rejected outright; with
            // a count of 1, a missing delay becomes 0 ms.
            if (countTemp > 1 && delayTemp == null) {
                Log.w(tag, "extract НЕКОРРЕКТНЫЙ КЕЙС [delay=${advertItem.delay}, count=$rawCount, type=$type, index=$index]")
                return null
            }
            countTemp to Ms(delayTemp?.value ?: 0L)
        }

        // check url_template
        val urlTemplate = advertItem.url_template
        // Only templates beginning with "http" are accepted, which also admits "https".
        if (urlTemplate == null || !urlTemplate.startsWith("http")) {
            Log.w(tag, "extract некорректный 'url_template' [delay=${advertItem.delay}, count=${advertItem.count}, type=$type, index=$index]")
            return null
        }

        // check until_end
        val untilEndSec = advertItem.until_end
        // until_end applies only to breaks strictly inside the content. It is ignored for a start
        // of 0 or a start equal to the duration, and a non-positive value is dropped with a
        // warning; for example 30 becomes 30000 ms.
        val untilEnd = if (startTime.value == 0L || startTime == contentDuration || untilEndSec == null) {
            null
        } else if (untilEndSec <= 0) {
            Log.w(tag, "extract некорректный 'until_end' [delay=${advertItem.delay}, count=${advertItem.count}, type=$type, index=$index]")
            null
        } else {
            untilEndSec.toLong().asSec().toMs()
        }

        // check timeout
        val xmlTimeout = advertItem.xmltimeout
            ?.toLongOrNull()
            ?.let { xmlTimeoutSec -> xmlTimeoutSec.asSec().toMs() }
            ?.takeIf { it.value > 0 }
            ?: Ms(defaultXmlTimeoutMs).also {
                // Reached only when the value is missing, not a whole number, or not positive.
                Log.w(tag, "extract некорректный 'xmltimeout' [xmltimeout=${advertItem.xmltimeout}, delay=${advertItem.delay}, count=${advertItem.count}, type=$type, index=$index]")
            }
        // Like xmlTimeout, this is a string of whole seconds that must be positive; "5" becomes
        // 5000 ms, and anything else falls back to the constructor default, 2000 ms unless
        // overridden.
        val adTimeout = advertItem.adtimeout
            ?.toLongOrNull()
            ?.let { adTimeoutSec -> adTimeoutSec.asSec().toMs() }
            ?.takeIf { it.value > 0 }
            ?: Ms(defaultAdTimeoutMs).also {
                Log.w(tag, "extract некорректный 'adtimeout' [adtimeout=${advertItem.adtimeout}, delay=${advertItem.delay}, count=${advertItem.count}, type=$type, index=$index]")
            }

        // name cannot be null here, because extractTypeAndIndex returns a result only for a
        // non-null name; delay and count are stored for unzip to expand.
        val zipped = InternalZippedAdvertItem(
            advertItem.name!!,
            type,
            index.value,
            urlTemplate,
            delay,
            count,
            startTime,
            untilEnd,
            xmlTimeout,
            adTimeout,
        )

        // Copied into a LinkedList so the caller can append it to the shared list and later filter
        // it with removeAll.
        return LinkedList(zipped.unzip())
    }

    /**
     * Преобразует rawRollName в данные о ролле: тип (pre/mid/post) и индекс
     */
    @AnyThread
    fun extractTypeAndIndex(
        advertItemName: String?,
    ): Pair<AdType, AdBreakIndex>? {
        // The name is split at the first "roll" in any letter case: "midroll2" gives ["mid", "2"]
        // and "PreRoll" gives ["Pre", ""]. A name without "roll" stays whole, so it must be a bare
        // type to pass.
        val splitName = advertItemName?.split("roll", ignoreCase = true, limit = 2)
        // Only a null name reaches this branch, since split always returns at least one element.
        if (splitName.isNullOrEmpty()) {
            Log.w(tag, "некорректное название рекламной вставки ($advertItemName)")
            return null
        }
        val type = extractRollType(splitName[0]) ?: return null
        // A missing or blank part after "roll" becomes index 0.
        val index = extractRollIndex(splitName.getOrNull(1)) ?: return null

        return Pair(type, index)
    }

    /**
     * Преобразует string-тип ролла в тип (pre/mid/post) или null
     */
    @AnyThread
    fun extractRollType(
        rawRollType: String,
    ): AdType? {
        // lowercase makes matching case-insensitive, but nothing is trimmed, so " mid" is
        // rejected.
        return when (rawRollType.lowercase()) {
            "pre" -> AdType(0)
            "mid" -> AdType(1)
            "post" -> AdType(2)
            else -> {
                Log.w(tag, "неподдерживаемый тип рекламной вставки ($rawRollType)")
                null
            }
        }
    }

    /**
     * Преобразует string-индекс ролла в int-индекс (0+) или null
     */
    @AnyThread
    fun extractRollIndex(
        rawRollIndex: String?,
    ): AdBreakIndex? {
        // если не указан index
        // index по умолчанию равен 0
        if (rawRollIndex.isNullOrBlank()) return AdBreakIndex(0)

        // проверяем, что index целое неотрицательное число
        rawRollIndex
            .toIntOrNull()
            ?.let { if (it < 0) null else it } // проверяем, что число не отрицательное
            ?.let { AdBreakIndex(it) }
            .let {
                // For example, "12" gives index 12, while "-1" or "1a" give null with a warning.
                if (it != null) return it
                Log.w(tag, "extract неподдерживаемый индекс рекламной вставки ($rawRollIndex)")
                return null
            }
    }

    /**
     * Преобразует start рекламного пункта в абсолютное время начала в миллисекундах,
     * округлённое до целых секунд.
     *
     * В случае некорректных исходных данных, игнорируем такие роллы.
     */
    @AnyThread
    fun extractAbsoluteStartTime(
        type: AdType,
        start: Float?,
        contentDuration: Ms,
    ): Ms? {
        // The Float extension below truncates to whole seconds, so 12.7f becomes 12000 ms. Values
        // smaller than one second in magnitude, such as 0.5f, are rejected, and so are NaN and
        // infinite values.
        val rawAbsoluteOrRelativeStart = start
            ?.toLongOrNull()
            ?.let { it.asSec().toMs() }
        if (rawAbsoluteOrRelativeStart == null) {
            Log.w(tag, "extract отсутствует время начала воспроизведения рекламной вставки ($start)")
            return null
        }

        return when (type) {
            AdType(0),
            AdType(1) -> {
                // 1. important: адекватная реклама PRE/MID роллов не может быть без тайминга или несуществующим таймингом
                // 2. делаем все расчеты исключительно в миллисекундах с обрезанными лишними девятками
                if (rawAbsoluteOrRelativeStart.value < 0L || rawAbsoluteOrRelativeStart > contentDuration) {
                    Log.w(tag, "extract некорректный тайминг (content=$contentDuration): $rawAbsoluteOrRelativeStart")
                    null
                } else {
                    // Converted to seconds and back so the stored start is a whole number of
                    // seconds.
                    rawAbsoluteOrRelativeStart.toSec().toMs()
                }
            }

            AdType(2) -> {
                // 1. important: для POST рекламы тайминг относительный - со знаком минуса
                // 2. приводим тайминг к абсолютному виду
                // 3. делаем все расчеты исключительно в миллисекундах с обрезанными лишними девятками
                val negativeAbsoluteStart = contentDuration + rawAbsoluteOrRelativeStart
                // Post starts are offsets back from the end and must be zero or negative without
                // going before the content start. With 600000 ms content, -30 gives 570000 ms,
                // while -700 and +5 are rejected.
                if (rawAbsoluteOrRelativeStart.value <= 0L && negativeAbsoluteStart.value >= 0L) {
                    // A zero offset returns the duration itself rather than a rounded value, so it
                    // still equals contentDuration exactly; the until_end check and the mid-roll
                    // filter in parse both compare against that value.
                    if (negativeAbsoluteStart == contentDuration) {
                        negativeAbsoluteStart
                    } else {
                        negativeAbsoluteStart.toSec().toMs()
                    }
                } else {
                    Log.w(tag, "extract некорректный тайминг (content=$contentDuration): $rawAbsoluteOrRelativeStart")
                    null
                }
            }

            else -> null
        }
    }

    // null, если значение не помещается в Long или дробное значение обрезается до нуля
    private fun Float.toLongOrNull(): Long? {
        // toLong truncates toward zero and saturates at the Long bounds. A zero result from a
        // non-zero value, or either bound, means the value was lost, so null is returned; NaN also
        // ends here because it converts to 0.
        val result = this.toLong()
        return if (result == 0L && this != 0f ||
            result == Long.MIN_VALUE ||
            result == Long.MAX_VALUE
        ) {
            null
        } else {
            result
        }
    }
}
