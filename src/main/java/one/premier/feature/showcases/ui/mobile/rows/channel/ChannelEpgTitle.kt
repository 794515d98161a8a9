package one.premier.feature.showcases.ui.mobile.rows.channel

import android.content.Context

import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.channels.findCurrentProgram
import gpm.tnt_premier.objects.channels.titleSeasonSeriesPart

import one.premier.base.date.PremierDate

/**
 * Caption of the channel tile: the start time of the program on air now and its title, e.g.
 * "21:30 Новости"; empty when no program is on air.
 */
internal fun Channel.getEpgTitleWithTime(@Suppress("UNUSED_PARAMETER") context: Context): String {
    val program = findCurrentProgram() ?: return ""
    val startTime = program.startTs?.let { PremierDate(it.time).getDateString("HH:mm") }
    return listOfNotNull(startTime, program.titleSeasonSeriesPart()).joinToString(" ")
}
