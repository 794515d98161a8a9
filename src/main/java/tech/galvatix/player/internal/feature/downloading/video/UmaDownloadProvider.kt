/*
 * Turns UMA interactor callbacks into success and error lambdas for downloads. The content-list
 * load requests option data and track info at the same time, and delivers the list with titles and
 * thumbnail once both have arrived, in either order. The subtitle load either answers at once from
 * the contents already held or asks for track info alone. The instance registers itself as the
 * interactor's output on construction. Both loads share plain fields, so a later call replaces
 * callbacks set by an earlier one.
 */
package tech.galvatix.player.internal.feature.downloading.video

import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.internal.feature.content.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.UserError
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.UmaStat
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfo
import tech.galvatix.player.internal.feature.content.uma.model.MetaInfo
import tech.galvatix.player.internal.feature.content.uma.model.UmaContentList
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import tech.galvatix.player.pub.provider.model.UmaInputContent

internal class UmaDownloadProvider(
    private val umaInteractor: UmaInteractorInput,
) : UmaInteractorOutput {

    private var contents: UmaContentList? = null
    /**
     * Both lateinit callbacks must be set by a load before any interactor result arrives,
     * otherwise reading them throws.
     */
    private lateinit var onSuccess: (UmaContentList, thumbnailUrl: String?) -> Unit
    private lateinit var onError: (UserError?) -> Unit
    private var title: String? = null
    private var playerTitle: String? = null
    private var thumbnailUrl: String? = null
    private var onSubtitleFetched: ((fetchedTitle: String?) -> Unit)? = null

    init {
        umaInteractor.setOutput(this)
    }

    fun load(
        umaContent: UmaInputContent,
        onSuccess: (UmaContentList, thumbnailUrl: String?) -> Unit,
        onError: (UserError?) -> Unit
    ) {
        this.onError = onError
        this.onSuccess = onSuccess

        // Clearing these first lets each callback tell, from what is still null, which result
        // arrived first.
        contents = null
        title = null
        playerTitle = null
        thumbnailUrl = null
        umaInteractor.getOption(umaContent.id)
        umaInteractor.getTrackInfo(umaContent.id)
    }

    override fun onDataFetched(
        contents: UmaContentList,
        umaParams: DraftUmaAdditionalContentParams,
        stats: List<UmaStat>,
        cached: Boolean
    ) {
        // A non-null title means track info came first, so the list is delivered now; otherwise
        // contents is only stored for onTrackInfoFetched. If track info arrived first with a null
        // title, nothing is delivered from either callback.
        title?.let {
            contents.setTitles(title = it, subtitle = playerTitle)
            onSuccess(contents, thumbnailUrl)
        }
        this.contents = contents
    }

    override fun onTrackInfoFetched(
        trackInfo: TrackInfo,
        umaParams: DraftUmaAdditionalContentParams
    ) {
        // Stored before delivery so that both this delivery and a later onDataFetched can apply
        // them.
        thumbnailUrl = trackInfo?.thumbnailUrl
        title = trackInfo?.title
        playerTitle = trackInfo?.titleForPlayer
        // A pending subtitle request takes priority and receives only titleForPlayer. The
        // content-list delivery runs only when no subtitle request is pending and contents has
        // already arrived.
        onSubtitleFetched?.let { subtitleFetched ->
            subtitleFetched(trackInfo?.titleForPlayer)
            onSubtitleFetched = null
        } ?: contents?.let { contents ->
            title?.let { title ->
                contents.setTitles(title = title, subtitle = playerTitle)
            }
            onSuccess(contents, trackInfo?.thumbnailUrl)
        }
    }

    override fun onLockFetched(error: UserError) {
        onError(error)
    }

    override fun onFetchError(error: UmaErrorType) {
        onError(error.toUserError())
    }

    override fun onMetaFetched(metaInfo: MetaInfo?) = Unit

    fun load(
        downloadableDrmContent: DownloadableDrmContent,
        onSuccess: (subtitle: String?) -> Unit,
        onError: (UserError?) -> Unit
    ) {
        // контент уже загружен: отдаём подзаголовок без нового запроса
        val contentsCopy = contents
        if (contentsCopy != null && contentsCopy.firstOrNull()?.id == downloadableDrmContent.id) {
            // Delivers the subtitle to this caller; a pending subtitle callback keeps waiting for
            // its own track info.
            onSuccess(contentsCopy.firstOrNull()?.subtitle)
            return
        }

        // This replaces the onError given to the content-list load, so later errors from either
        // request reach this caller.
        this.onError = onError
        onSubtitleFetched = onSuccess

        umaInteractor.getTrackInfo(downloadableDrmContent.id)
    }

    override fun onLogLevelFetched(logLevel: Int) {
        super.onLogLevelFetched(logLevel)
    }
}
