/*
 * Copies caption, cue point and restriction data from a track info response into the previous
 * additional params, then hands both to the output; lock screens are ignored.
 */
package tech.galvatix.player.uma.domain.interactor.impl

import tech.galvatix.player.uma.data.repository.ResponseCallback
import tech.galvatix.player.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.uma.domain.model.track.CaptionsCuePoint
import tech.galvatix.player.uma.domain.model.track.TrackInfoResponse
import java.util.ArrayList

/**
 *  An implementation of callback for track info request.
 *
 *  @param output UMA output
 *  @param umaParams previous uma additional params
 */
internal class TrackInfoCallbackImpl(
    private val output: UmaInteractorOutput,
    private val umaParams: DraftUmaAdditionalContentParams?,
) : ResponseCallback<TrackInfoResponse> {

    override fun onSuccess(trackInfo: TrackInfoResponse) {
        // Only the first cue point of chapter type CAPTIONS counts, and without one the field is
        // reset to null. When umaParams is null, every assignment is skipped but the output is
        // still called.
        umaParams?.captionsCuePoint = trackInfo.cuePoints
            ?.firstOrNull { it.chapterType == "CAPTIONS" }
            ?.let { CaptionsCuePoint(it.timeSec) }

        // Keeps only captions whose format is srt in any letter case and whose title and file are
        // non-empty.
        umaParams?.captions = trackInfo.captions
            ?.filter { it.format.lowercase() == "srt" && it.langTitle.isNotEmpty() && it.file.isNotEmpty() }
            ?.toCollection(ArrayList())

        umaParams?.ageRestriction = trackInfo.ageRestriction

        umaParams?.smokingRestriction = trackInfo.smokingRestriction

        output.onTrackInfoFetched(trackInfo, umaParams)
    }

    override fun onLock(lock: LockScreen) {
        // no-op
    }
}
