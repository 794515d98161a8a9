/*
 * Finds a channel's current program and its progress from timestamp strings, which one shared
 * formatter parses. Both findCurrentProgram variants scan the program list with isCurrentProgram.
 * When no entry matches, they fall back to the currentProgram property.
 */
package gpm.tnt_premier.objects.channels

import gpm.tnt_premier.objects.tvlive.ItemChannelInfo

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.time.Duration

import one.premier.base.date.PremierDate

/**
 * The pattern has no zone and uses the default locale, so timestamps are read in the device's
 * default time zone.
 */
private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

fun Channel.findCurrentProgram(): ChannelProgram? {
    val time = PremierDate()

    return programs.firstOrNull { program ->
        isCurrentProgram(time, program.start, program.end)
    } ?: currentProgram
}

fun ItemChannelInfo.findCurrentProgram(): ChannelProgramV2? {
    val items = programs
    val time = PremierDate()

    return items.firstOrNull { program ->
        isCurrentProgram(time, program.startTs, program.endTs)
    } ?: currentProgram
}

fun isCurrentProgram(currentDateTime: PremierDate, startDateTimestamp: String?, endDateTimestamp: String?): Boolean {
    val startDate = getStartDate(startDateTimestamp)
    val endDate = getEndDate(endDateTimestamp)

    return if (startDate != null && endDate != null) {
        // Both bounds are inclusive; a missing or unparseable bound makes the program not current.
        currentDateTime >= startDate && currentDateTime <= endDate
    } else {
        false
    }
}

fun getEndDate(endTimestamp: String?): Date? = endTimestamp?.run {
    try {
        dateFormat.parse(this)
    } catch (e: ParseException) {
        null
    }
}

fun getStartDate(startTimestamp: String?): Date? = startTimestamp?.run {
    try {
        dateFormat.parse(this)
    } catch (e: ParseException) {
        null
    }
}

fun getProgramProgress(startTimestamp: String?, endTimestamp: String?): Float? {
    val endDate = getEndDate(endTimestamp)?.time ?: return null
    val startDate = getStartDate(startTimestamp)?.time ?: return null

    // Start 10:00, end 11:00 and now 10:15 give 15/60 = 0.25; the result is not clamped to 0..1.
    return (Date().time - startDate).toFloat() / (endDate - startDate)
}

fun getProgramTimeLeft(endTimestamp: String?): Duration? {
    val endDate = getEndDate(endTimestamp) ?: return null

    return PremierDate().minus(endDate).timeLeftDuration()
}
