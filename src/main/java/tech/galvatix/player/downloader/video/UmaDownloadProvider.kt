/*
 * Fetches the content list and the track info for one Uma content id and hands them to one success
 * callback together. load stores the callbacks, clears earlier results and asks the interactor for
 * both parts. The interactor answers through the UmaInteractorOutput methods in either order. Each
 * answer stores its part and calls onSuccess only if the other part is already there, so the title
 * and thumbnail go out with the contents. Errors go straight to onError. load must run before any
 * answer arrives, because the callbacks are lateinit.
 */
package tech.galvatix.player.downloader.video

import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.uma.domain.model.error.UserError
import tech.galvatix.player.uma.domain.model.option.success.UmaStat
import tech.galvatix.player.uma.domain.model.track.TrackInfo
import tech.galvatix.player.uma.model.UmaContentList

class UmaDownloadProvider(private val umaInteractor: UmaInteractorInput) : UmaInteractorOutput {

    private var downloadableContents: UmaContentList? = null
    private lateinit var onError: (UserError?) -> Unit
    private lateinit var onSuccess: (UmaContentList, String?) -> Unit
    private var thumbsUrl: String? = null
    private var title: String? = null

    init {
        // Registering at construction sends every interactor result to this instance.
        umaInteractor.setOutput(this)
    }

    fun load(
        umaContent: UmaInputContent,
        onSuccess: (UmaContentList, String?) -> Unit,
        onError: (UserError?) -> Unit
    ) {
        this.onError = onError
        this.onSuccess = onSuccess
        // Clearing these keeps results from an earlier load from being joined with the new ones.
        downloadableContents = null
        thumbsUrl = null
        title = null
        umaInteractor.getOption(umaContent.id)
        umaInteractor.getTrackInfo(umaContent.id)
    }

    override fun onDataFetched(
        contents: UmaContentList,
        umaParams: DraftUmaAdditionalContentParams,
        stats: List<UmaStat>?
    ) {
        // results are delivered once both the contents and the track info have arrived
        title?.let {
            contents.title = it
            onSuccess(contents, thumbsUrl)
        }
        // Stored so that a later onTrackInfoFetched can deliver it.
        downloadableContents = contents
    }

    override fun onFetchError(error: UmaErrorType) {
        // The fetch error type is turned into a UserError before it is reported.
        onError(error.toUserError())
    }

    override fun onLockFetched(error: UserError?) {
        // The lock result goes to onError as it is, even when it is null.
        onError(error)
    }

    override fun onTrackInfoFetched(trackInfo: TrackInfo?, umaParams: DraftUmaAdditionalContentParams?) {
        // Both values are stored even when null, which means a later onDataFetched will not
        // deliver.
        thumbsUrl = trackInfo?.thumbnailUrl
        title = trackInfo?.title
        downloadableContents?.let { contents ->
            title?.let { contents.title = it }
            // Delivers immediately if the contents arrived first. The thumbnail and title stored
            // above serve the case where the contents come later.
            onSuccess(contents, trackInfo?.thumbnailUrl)
        }
    }
}
