/*
 * Converts ordered cue points into playback cues. Each intro becomes a skip range and each
 * captions cue becomes a navigate range, both ending where the next cue starts.
 */
package gpm.tnt_premier.featureBase.mappers

import gpm.tnt_premier.domain.entity.api.gpmUma.CuePoint
import gpm.tnt_premier.navigation.models.playback.PlaybackCue

import javax.inject.Inject

class PlaybackCuesMapper @Inject constructor() {

    /**
     * For INTRO at 10 s, CAPTIONS at 60 s and nothing after, the result is Skip 10000 to 60000
     * plus Navigate from 60000 with no end. An intro still pending at the end is dropped.
     */
    fun mapPlaybackCues(cuePoints: List<CuePoint>): List<PlaybackCue> {
        val cues = mutableListOf<PlaybackCue>()
        var skipCue: CuePoint? = null
        var navigateCue: CuePoint? = null

        // A pending cue ends at the start of the following cue
        for (cue in cuePoints) {
            val type = cue.type

            if (skipCue != null) {
                skipCue.mapToCueSkip(cue)?.let(cues::add)
                skipCue = null
                // A cue of the same type that closes a pending one only ends it and opens no new
                // range.
                if (type == CuePoint.Type.INTRO) continue
            }
            if (navigateCue != null) {
                mapNavigateCue(navigateCue, cue)?.let(cues::add)
                navigateCue = null
                if (type == CuePoint.Type.CAPTIONS) continue
            }

            when (type) {
                CuePoint.Type.INTRO -> skipCue = cue
                CuePoint.Type.CAPTIONS -> navigateCue = cue
                else -> Unit
            }
        }
        navigateCue?.let { mapNavigateCue(it, null) }?.let(cues::add)
        return cues
    }

    fun mapNavigateCue(point: CuePoint, nextPoint: CuePoint?): PlaybackCue.Navigate? {
        // A null id or start time drops the cue; a missing next cue or next time leaves toMsec
        // null.
        val id = point.id ?: return null
        val title = point.overlayTitle ?: ""
        val fromMsec = point.timeSec?.secToMilliseconds() ?: return null
        val toMsec = nextPoint?.timeSec?.secToMilliseconds()
        val imageUrl = point.overlayUrl ?: ""
        return PlaybackCue.Navigate(
            id = id,
            title = title,
            fromMsec = fromMsec,
            toMsec = toMsec,
            imageUrl = imageUrl,
        )
    }

    /**
     * A skip needs id, start and end time, else null.
     */
    private fun CuePoint.mapToCueSkip(endCue: CuePoint): PlaybackCue.Skip? {
        return PlaybackCue.Skip(
            id = id ?: return null,
            title = overlayTitle ?: "",
            fromMsec = timeSec?.secToMilliseconds() ?: return null,
            toMsec = endCue.timeSec?.secToMilliseconds() ?: return null
        )
    }

    fun Int.secToMilliseconds(): Long {
        // The Long factor keeps the product in Long, so large second counts cannot overflow Int.
        return this * 1000L
    }
}
