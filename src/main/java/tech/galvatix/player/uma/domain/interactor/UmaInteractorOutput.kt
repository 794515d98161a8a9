package tech.galvatix.player.uma.domain.interactor

import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.uma.domain.model.error.UserError
import tech.galvatix.player.uma.domain.model.option.success.UmaStat
import tech.galvatix.player.uma.domain.model.track.TrackInfo
import tech.galvatix.player.uma.model.UmaContentList

/**
 * Output from interactor to presenter that contains functions of data transferring
 */
internal interface UmaInteractorOutput {

    /**
     * This function called when UMA succesfully fetched
     *
     * @param contents [UmaContentList] list of stat and options
     */
    fun onDataFetched(
        contents: UmaContentList,
        umaParams: DraftUmaAdditionalContentParams,
        stats: List<UmaStat>?,
    )

    /**
     * This function called when UMA fetching occurred some error
     */
    fun onFetchError(error: UmaErrorType)

    /**
     * This function emits when [ResponseParser] needs to notify about client lock situation
     */
    fun onLockFetched(error: UserError?)

    /**
     * This function emits when trackInfo request is successful
     */
    fun onTrackInfoFetched(trackInfo: TrackInfo?, umaParams: DraftUmaAdditionalContentParams?)

    /**
     * This function emits when log_level is parsed from uma controls
     */
    @Suppress("unused")
    fun onLogLevelFetched(logLevel: Int) {}
}
