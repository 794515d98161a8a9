/*
 * Receiver for interactor results: content lists with their params and stats, track info, fetch
 * errors, lock errors, log level and meta info.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor

import tech.galvatix.player.internal.feature.content.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.UserError
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.UmaStat
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfo
import tech.galvatix.player.internal.feature.content.uma.model.MetaInfo
import tech.galvatix.player.internal.feature.content.uma.model.UmaContentList
import tech.galvatix.player.pub.model.UmaErrorType

internal interface UmaInteractorOutput {

    /**
     * OptionCallbackImpl calls this only when the built content list is non-empty, passing an
     * empty stats list when the response has none.
     */
    fun onDataFetched(
        contents: UmaContentList,
        umaParams: DraftUmaAdditionalContentParams,
        stats: List<UmaStat>,
        cached: Boolean = false
    )

    fun onTrackInfoFetched(trackInfo: TrackInfo, umaParams: DraftUmaAdditionalContentParams)

    fun onFetchError(error: UmaErrorType)

    fun onLockFetched(error: UserError)

    /**
     * The empty default body means implementers need not override it; OptionCallbackImpl calls it
     * only when the response carries a log level.
     */
    fun onLogLevelFetched(logLevel: Int) = Unit

    fun onMetaFetched(metaInfo: MetaInfo?)
}
