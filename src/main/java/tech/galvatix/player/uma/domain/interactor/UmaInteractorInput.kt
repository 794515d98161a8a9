package tech.galvatix.player.uma.domain.interactor

import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.uma.data.repository.ResponseCallback
import tech.galvatix.player.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.uma.domain.model.streams.StreamResponse

/**
 * Contains basic Interactor functions like starting uma, providerConfig and so on
 */
internal interface UmaInteractorInput {

    /**
     * Sets output of interactor
     *
     * @param output transferred [UmaInteractorOutput]
     */
    fun setOutput(output: UmaInteractorOutput)

    /**
     * Gets option
     *
     * @param optionId id of the requested option
     */
    fun getOption(optionId: String)

    /**
     * Gets UMA trackInfo
     *
     * @param trackId [String] id of UMA user interaction
     * @param umaParams optional params required to log mon params
     */
    fun getTrackInfo(
        trackId: String,
        umaParams: DraftUmaAdditionalContentParams? = null
    )

    /**
     * Runs interval job of stream request
     */
    fun initStreamsJob(
        streamsRequestDelay: Long,
        optionId: String,
        providerCallback: ResponseCallback<StreamResponse>
    )

    /**
     * Releases fetching streams job
     */
    fun releaseStreamsJob()

    /** Sets provider configuration received from player configuration */
    fun setProviderConfig(config: ProviderConfig)
}
