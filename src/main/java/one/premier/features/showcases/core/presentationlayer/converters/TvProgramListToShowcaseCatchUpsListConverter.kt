/*
 * Turns TV programs into catch-up showcase items. Programs without an id or slug are dropped, and
 * the order of the rest is kept. Each item is marked live when the current time falls inside the
 * program's parsed start and end. It also carries the program's first label when that label has
 * both text and a colour.
 */
package one.premier.features.showcases.core.presentationlayer.converters

import gpm.tnt_premier.objects.CatchUpsItem
import gpm.tnt_premier.objects.CatchUpsLabel
import gpm.tnt_premier.objects.channels.TvProgram

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

class TvProgramListToShowcaseCatchUpsListConverter {

    fun convert(tvPrograms: List<TvProgram>): List<ShowcaseItem.ShowcaseCatchUpsItem> {
        return tvPrograms.mapNotNull { tvProgram ->
            val id = tvProgram.id ?: return@mapNotNull null
            val slug = tvProgram.slug ?: return@mapNotNull null

            // The program is available when the current time lies within its broadcast interval
            val nowTimestamp = Date().time
            val startTimestamp = parseEventDate(tvProgram.startTs)?.time
            val endTimestamp = parseEventDate(tvProgram.endTs)?.time
            // The range is inclusive at both ends, so a program is live exactly at its start and
            // end instants. A missing or unparsable time on either side makes it not live.
            val isAvailable = startTimestamp != null && endTimestamp != null && nowTimestamp in startTimestamp..endTimestamp

            CatchUpsItem(
                id = id,
                poster = tvProgram.pictures?.banner,
                channelLogo = tvProgram.channel?.channelLogo?.takeIf { it.isNotEmpty() },
                ageRestriction = tvProgram.ageRestriction?.takeIf { it.isNotEmpty() },
                slug = slug,
                isLive = isAvailable,
                label = tvProgram.labelsV2
                    ?.firstOrNull()
                    ?.let { label ->
                        if (!label.text.isNullOrEmpty() && !label.bgColor.isNullOrEmpty()) {
                            // Blank labels are skipped. The text is upper-cased with the device's
                            // default locale, so the result can differ between locales.
                            CatchUpsLabel(
                                text = (label.text ?: "").uppercase(Locale.getDefault()),
                                backgroundColor = label.bgColor ?: ""
                            )
                        } else {
                            null
                        }
                    }
            ).let {
                ShowcaseItem.ShowcaseCatchUpsItem(it, id)
            }
        }
    }

    /**
     * Returns null for a null or blank string, or for one that cannot be parsed. The time is read
     * as Moscow local time, so the returned instant does not depend on the device's time zone.
     */
    private fun parseEventDate(date: String?): Date? {
        return if (date.isNullOrBlank())
            null
        else
            try {
                // A new formatter is built on every call, and none is shared between calls.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone(EUROPE_MOSCOW_TIME_ZONE) }
                    .parse(date)
            } catch (e: ParseException) {
                null
            }
    }

    companion object {

        private const val EUROPE_MOSCOW_TIME_ZONE = "Europe/Moscow"

        @Deprecated("")
        const val PATTERN_EVENT_DATE = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
