/*
 * Builds a map of fixed and time-based request values keyed by each Bracket's bracketKey, using a
 * shared play-head timestamp that callers set before calling resolve.
 */
package tv.valvoro.ads.utils

import java.util.EnumMap

import ru.valvoro.models.Bracket

object BracketResolver {

    private var mediaPlayHeadTimestamp: Long = 0L

    var mediaPlayHeadTs: Long
        set(value) {
            mediaPlayHeadTimestamp = value
        }
        get() = mediaPlayHeadTimestamp

    fun resolve(): Map<String, String> = EnumMap<Bracket, String>(Bracket::class.java).apply {
        put(Bracket.APIFRAMEWORKS, "2")
        put(Bracket.VASTVERSIONS, "2,5")
        put(Bracket.TIMESTAMP, ResolverUtils.timestamp)
        // Any negative play-head, for example -5, is sent as "-1" rather than formatted as a date.
        if (mediaPlayHeadTimestamp < 0) {
            put(Bracket.MEDIAPLAYHEAD, "-1")
        } else {
            put(Bracket.MEDIAPLAYHEAD, ResolverUtils.getMediaPlayHead(mediaPlayHeadTimestamp))
        }
    }.mapKeys { it.key.bracketKey }
}
