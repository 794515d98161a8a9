/*
 * Turns a VideoEntity into the VideoEntityUiModel for a video list, deriving live state, a
 * start-date label, a progress fraction and a subtitle with the length or the time left. convert
 * reads the clock once and parses the optional start and end strings once, and every derived value
 * comes from those three values, so all of them agree within one call. Entries with an eventId are
 * timed by their start and end dates, and all others by the saved position and durationMs. The
 * nested film video is mapped by a converter that Koin injects.
 */
package gpm.tnt_premier.features.video.presentationlayer.mappers

import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.features.video.presentationlayer.uimodels.VideoEntityUiModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import one.premier.shared.common.resources.TextResource
import org.koin.java.KoinJavaComponent

class VideoEntityToVideoEntityUiModelConverter {

    private companion object {
        const val PATTERN_TIME = "HH:mm"
        /**
         * Expects a zone offset such as +03:00 or Z; a string in any other shape fails to parse,
         * and that date is then treated as absent.
         */
        const val PATTERN_EVENT_DATE = "yyyy-MM-dd'T'HH:mm:ssXXX"
        const val PATTERN_EVENT_DAY_WITH_MONTH = "d MMMM"
        const val LOCALE_RU = "ru"
        const val PROGRESS_EMPTY = 0f
        const val PROGRESS_FULL = 1f
        const val MILLIS_TO_SECONDS = 1000

        /**
         * Full-length label. It shows hours with minutes from one hour up, else minutes alone,
         * else seconds alone, and zero gives empty text. For example, 5,400,000 ms gives hours 1
         * and minutes 30, and 45,000 ms gives 45 seconds.
         */
        private fun formatDuration(totalMillis: Long): TextResource {
            val duration = totalMillis.toDuration(DurationUnit.MILLISECONDS)
            return duration.toComponents { hours, minutes, seconds, _ ->
                when {
                    hours > 0 -> TextResource(R.string.duration, hours, minutes)
                    minutes > 0 -> TextResource(R.string.duration_min, minutes)
                    seconds > 0 -> TextResource(R.string.duration_sec, seconds)
                    else -> TextResource("")
                }
            }
        }

        // Remaining time label; shows at least one minute when under an hour is left.
        private fun formatContinueWatchDuration(totalMillis: Long): TextResource {
            val duration = totalMillis.toDuration(DurationUnit.MILLISECONDS)
            // This overload keeps whole days within hours, so 25 hours reads as 25.
            // Seconds are dropped; 30,000 ms reads as 1 minute.
            return duration.toComponents { hours, minutes, _, _ ->
                when {
                    hours > 0 -> TextResource(R.string.continue_watch_duration_hours, hours, minutes)
                    else -> TextResource(R.string.continue_watch_duration, minutes.coerceAtLeast(1))
                }
            }
        }
    }

    /**
     * Resolved lazily on first use in convert, so Koin must already be started before the first
     * conversion.
     */
    private val filmVideoConverter: FilmVideoToFilmVideoUiModelConverter by KoinJavaComponent.getKoin().inject()

    /**
     * Returns null when the film video has neither an id nor an eventId, because the key needs one
     * of them.
     */
    fun convert(entity: VideoEntity): VideoEntityUiModel? {
        val uniqueId = entity.filmVideo.id ?: entity.filmVideo.eventId ?: return null

        // Read once, so that isLive, the date label, progress and subtitle are all judged against
        // the same instant.
        val currentTime = System.currentTimeMillis()
        // A blank or unparsable string becomes null instead of failing the whole conversion. Only
        // ParseException is caught.
        val startDate = entity.filmVideo.startDate
            ?.takeIf { it.isNotBlank() }
            ?.let { dateString ->
                try {
                    val format = SimpleDateFormat(PATTERN_EVENT_DATE, Locale.getDefault())
                    format.parse(dateString)
                } catch (e: ParseException) {
                    null
                }
            }
        val endDate = entity.filmVideo.endDate
            ?.takeIf { it.isNotBlank() }
            ?.let { dateString ->
                try {
                    val format = SimpleDateFormat(PATTERN_EVENT_DATE, Locale.getDefault())
                    format.parse(dateString)
                } catch (e: ParseException) {
                    null
                }
            }

        val filmVideoUiModel = filmVideoConverter.convert(entity.filmVideo)
        val freeLabel = entity.freeLabel
        val watched = entity.watched
        // Both bounds are inclusive, so an event is live at exactly its start and end instants. A
        // missing date means not live.
        val isLive = startDate != null && endDate != null &&
                currentTime in startDate.time..endDate.time
        val formattedDate = startDate?.let { date ->
            if (currentTime <= date.time) {
                val calendar = Calendar.getInstance().apply { time = date }
                val today = Calendar.getInstance()
                // Adding a day can roll over into the next year, which is why the year is compared
                // along with the day of year.
                val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }

                val timeFormat =
                    SimpleDateFormat(PATTERN_TIME, Locale(LOCALE_RU))
                val timeStr = timeFormat.format(date)

                // Today and tomorrow are judged by the default calendar and time zone, while the
                // time text always uses the Russian locale.
                when {
                    today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                            today.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) ->
                        TextResource(R.string.today_with_time, timeStr)

                    tomorrow.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                            tomorrow.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) ->
                        TextResource(R.string.tomorrow_with_time, timeStr)

                    else -> {
                        val dayMonthFormat =
                            SimpleDateFormat(
                                PATTERN_EVENT_DAY_WITH_MONTH,
                                Locale(LOCALE_RU)
                            )
                        // Later starts show the day and month name above the time, split by a line
                        // break, as literal text rather than a string resource.
                        TextResource("${dayMonthFormat.format(date)}\n$timeStr")
                    }
                }
            } else {
                null
            }
        }
        // For timed entries, progress is the elapsed share of the window. A start at 10:00, an end
        // at 12:00 and now at 11:00 give 3,600,000 / 7,200,000 = 0.5. Outside the window, progress
        // is 0.
        val progress = if (entity.filmVideo.eventId != null) {
            if (startDate != null && endDate != null) {
                val eventStart = startDate.time
                val eventEnd = endDate.time
                if (currentTime in eventStart..eventEnd) {
                    val elapsed = currentTime - eventStart
                    val totalDuration = eventEnd - eventStart
                    elapsed.toFloat() / totalDuration.toFloat()
                } else {
                    PROGRESS_EMPTY
                }
            } else {
                PROGRESS_EMPTY
            }.coerceIn(PROGRESS_EMPTY, PROGRESS_FULL)
        } else {
            // A position of 600 s against durationMs 3,600,000 gives 600,000 / 3,600,000 ≈ 0.17,
            // and unlike the timed branch this ratio is not clamped. A zero position is checked
            // before watched, so a watched item with no saved position shows 0.
            val progressMillis = entity.positionSeconds * MILLIS_TO_SECONDS
            val durationMillis = entity.filmVideo.durationMs
            when {
                progressMillis <= 0 -> PROGRESS_EMPTY
                entity.watched -> PROGRESS_FULL
                durationMillis != null -> progressMillis / durationMillis.toFloat()
                else -> PROGRESS_EMPTY
            }
        }
        val subtitle = if (entity.filmVideo.eventId != null) {
            if (startDate != null && endDate != null) {
                val totalDurationMillis = endDate.time - startDate.time
                val eventStart = startDate.time
                val eventEnd = endDate.time

                // Uses the same inclusive window as isLive, so a live event shows the time left
                // and any other event shows its full length.
                val remainingMillis = if (currentTime in eventStart..eventEnd) {
                    (endDate.time - currentTime)
                } else {
                    null
                }

                if (remainingMillis != null) {
                    formatContinueWatchDuration(remainingMillis)
                } else {
                    formatDuration(totalDurationMillis)
                }
            } else {
                TextResource("")
            }
        } else {
            val durationMillis = entity.filmVideo.durationMs
            if (durationMillis != null) {
                val progressMillis = entity.positionSeconds * MILLIS_TO_SECONDS
                when {
                    // The time left is shown only when playback has started and the video is not
                    // watched. A watched or unstarted video shows its full length.
                    progressMillis > 0 && !entity.watched -> {
                        formatContinueWatchDuration(durationMillis.toLong() - progressMillis)
                    }

                    else -> {
                        formatDuration(durationMillis.toLong())
                    }
                }
            } else {
                TextResource("")
            }
        }

        return VideoEntityUiModel(
            key = uniqueId,
            filmVideo = filmVideoUiModel,
            freeLabel = freeLabel,
            watched = watched,
            isTvShowLive = isLive,
            eventDateTime = formattedDate,
            progress = progress,
            durationTime = subtitle
        )
    }
}
