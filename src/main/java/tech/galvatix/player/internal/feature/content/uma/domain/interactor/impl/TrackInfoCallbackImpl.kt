/*
 * Fills the draft additional-content params from a track-info response, then passes both to the
 * interactor output. When the params are null, no field is set and the output still receives the
 * raw response with null params.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl

import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseCallback
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.internal.feature.content.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CaptionsCuePoint
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfoResponse

internal class TrackInfoCallbackImpl(
    private val output: UmaInteractorOutput,
    private val umaParams: DraftUmaAdditionalContentParams?
) : ResponseCallback<TrackInfoResponse> {

    override fun onSuccess(model: TrackInfoResponse) {
        // Only the first cue point whose chapter type is "CAPTIONS" is kept, and only its time. If
        // there is none, the field is set to null.
        umaParams?.captionsCuePoint = model.cuePoints?.firstOrNull { it.chapterType == "CAPTIONS" }?.let {
            CaptionsCuePoint(timeSec = it.timeSec)
        }
        // Keeps SRT captions, matched case-insensitively, that have both a language title and a
        // file. Captions in other formats are dropped.
        umaParams?.captions = model.captions?.filter {
            it.format.lowercase() == "srt" && it.langTitle.isNotEmpty() && it.file.isNotEmpty()
        }
        umaParams?.ageRestriction = model.ageRestriction
        // toList stores copies, so later changes to the response's lists do not reach the params.
        umaParams?.cuePoints = model.cuePoints?.toList()
        umaParams?.restrictionNotices = model.restrictionNotices?.toList()
        umaParams?.tv = model.tv
        umaParams?.title = model.title
        umaParams?.titleForPlayer = model.titleForPlayer
        umaParams?.duration = model.duration
        // Called after all fields are set, so the receiver sees populated params.
        output.onTrackInfoFetched(
            trackInfo = model,
            showUmaParams = umaParams
        )
    }

    // Lock screens are not handled for track info
    override fun onLock(lock: LockScreen) {
    }

}
