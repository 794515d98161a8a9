/*
 * Builds a throttling message of the form "<description> <minutes> <word> <seconds> <word>" from a
 * wait given in seconds. All values are computed by property initializers when the object is
 * built, in declaration order: first the minutes/seconds split, then the last digits, then the
 * word forms, then which parts to show. getTimeDescription only joins these precomputed pieces
 * with the error's description. Building the object therefore already needs GidServiceLocator to
 * supply a Context.
 */
package ru.ralveto.sdk.exceptions

import android.content.Context
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.R

class GidTimeHandler(val error: Throwable, private val waitSeconds: Int) {

    class TimeValue(val minutesValue: Int, val secondsValue: Int)

    /**
     * Lazy, but the first access happens during construction, through the timeDefinition
     * initializer.
     */
    private val context: Context by lazy { GidServiceLocator.inject(Context::class.java) as Context }
    /**
     * These initializers depend on each other, so their order matters: each one reads the values
     * above it, and moving one above its inputs would break it.
     */
    private var convertedTimeValue: TimeValue = convertSecondsInMinutesAndSeconds()
    private val minutesVal = convertedTimeValue.minutesValue
    private val secondsVal = convertedTimeValue.secondsValue
    /**
     * Takes the last decimal digit through the string form, so 125 becomes 5 and 0 becomes 0.
     */
    private val minutesLast = minutesVal.toString().last().toString().toInt()
    private val secondsLast = secondsVal.toString().last().toString().toInt()
    private val timeDefinition = getTimeDefinition()
    private val timeDescriptionCase = getTimeDescriptionCase()

    private fun convertSecondsInMinutesAndSeconds(): TimeValue {
        // Integer split, for example 125 becomes 2 minutes and 5 seconds.
        return TimeValue(waitSeconds / 60, waitSeconds - (waitSeconds / 60) * 60)
    }

    private fun getErrorDescription(): String {
        // The error must be a GidException, or the cast throws. An empty errorsDescription is
        // replaced by the gid_error_throttled_pattern text.
        return (error as GidException)
            .errorsDescription
            .takeIf { it.isNotEmpty() } ?: context.getString(R.string.gid_error_throttled_pattern)
    }

    private fun getMinutesDefinition(): String {
        return when {
            // Zero is checked first because 0 % 5 == 0 would otherwise match timeIsPlural. For
            // minutes, zero gives wait_minutes_plural, not wait_minutes.
            shouldNotBeDisplayed(minutesVal) -> {
                context.getString(R.string.wait_minutes_plural)
            }
            timeIsPlural(minutesVal, minutesLast) -> {
                context.getString(R.string.wait_minutes)
            }
            timeIsSingular(minutesLast) -> {
                context.getString(R.string.wait_minutes_singular)
            }
            timeIsPluralAnotherCase(minutesLast) -> {
                context.getString(R.string.wait_minutes_plural)
            }
            else -> {
                context.getString(R.string.wait_minutes_plural)
            }
        }
    }

    private fun getSecondsDefinition(): String {
        return when {
            shouldNotBeDisplayed(secondsVal) -> {
                context.getString(R.string.wait_seconds)
            }
            // Traced example: 5 seconds matches here (5..20) and uses wait_seconds, 21 falls to
            // the singular form, and 3 falls to the plural form.
            timeIsPlural(secondsVal, secondsLast) -> {
                context.getString(R.string.wait_seconds)
            }
            timeIsSingular(secondsLast) -> {
                context.getString(R.string.wait_seconds_singular)
            }
            timeIsPluralAnotherCase(secondsLast) -> {
                context.getString(R.string.wait_seconds_plural)
            }
            else -> {
                context.getString(R.string.wait_seconds_plural)
            }
        }
    }

    private fun getTimeDefinition(): TimeDefinition {
        val minutesDef = getMinutesDefinition()
        val secondsDef = getSecondsDefinition()
        return TimeDefinition(minutesDef, secondsDef)
    }

    private fun getTimeDescriptionCase(): TimeDescription {
        return when {
            // A zero minute count always shows seconds only, even at zero. For example,
            // waitSeconds = 0 gives "<description> 0 <wait_seconds text>".
            convertedTimeValue.minutesValue == 0 -> {
                TimeDescription.SECONDS
            }
            convertedTimeValue.secondsValue == 0 -> {
                TimeDescription.MINUTES
            }
            else -> {
                TimeDescription.MINUTES_AND_SECONDS
            }
        }
    }

    private fun getTimeDescriptionForMinutesAndSeconds(): String {
        return getErrorDescription() + " " +
                "${convertedTimeValue.minutesValue} ${timeDefinition.minutesDef} " +
                "${convertedTimeValue.secondsValue} ${timeDefinition.secondsDef}"
    }

    private fun getTimeDescriptionOnlyForMinutes(): String {
        return getErrorDescription() + " " +
                "${convertedTimeValue.minutesValue} ${timeDefinition.minutesDef}"
    }

    private fun getTimeDescriptionOnlyForSeconds(): String {
        return getErrorDescription() + " " +
                "${convertedTimeValue.secondsValue} ${timeDefinition.secondsDef}"
    }

    private fun shouldNotBeDisplayed(timeValue: Int): Boolean {
        return timeValue == 0
    }

    // Picks the word form for a number from the whole value and its last digit
    private fun timeIsPlural(timeValue: Int, timeValueLast: Int): Boolean {
        // Traced example: 12 and 25 match the first two tests, 7 and 36 match the last-digit test,
        // and 2 and 21 match none.
        return (5 <= timeValue && timeValue < 21) ||
                timeValue % 5 == 0 ||
                (6 <= timeValueLast && timeValueLast < 10)
    }

    private fun timeIsSingular(timeValueLast: Int): Boolean {
        return timeValueLast == 1
    }

    private fun timeIsPluralAnotherCase(timeValueLast: Int): Boolean {
        return 2 <= timeValueLast && timeValueLast < 5
    }

    enum class TimeDescription {
        MINUTES, SECONDS, MINUTES_AND_SECONDS
    }

    class TimeDefinition(
        val minutesDef: String,
        val secondsDef: String,
    )

    /**
     * Traced example: 125 gives MINUTES_AND_SECONDS, which yields "<description> 2
     * <wait_minutes_plural> 5 <wait_seconds>".
     */
    fun getTimeDescription(): String {
        return when (timeDescriptionCase) {
            TimeDescription.MINUTES_AND_SECONDS -> {
                getTimeDescriptionForMinutesAndSeconds()
            }
            TimeDescription.MINUTES -> {
                getTimeDescriptionOnlyForMinutes()
            }
            TimeDescription.SECONDS -> {
                getTimeDescriptionOnlyForSeconds()
            }
        }
    }
}
