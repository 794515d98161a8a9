/*
 * Contract for the interactor that loads meta, option and track data and runs a delayed streams
 * job. An output is attached with setOutput, while streams results go to the ResponseCallback
 * handed to initStreamsJob.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor

import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseCallback
import tech.galvatix.player.internal.feature.content.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.StreamResponse
import tech.galvatix.player.pub.config.ProviderConfig

internal interface UmaInteractorInput {

    fun setOutput(output: UmaInteractorOutput)

    fun setProviderConfig(config: ProviderConfig)

    fun getMeta(showId: Int)

    /**
     * trackIndex defaults to 0 but may be null; the same index and cached flag appear in
     * OptionCallbackImpl, which picks a track's balancer and passes cached through to the output.
     */
    fun getOption(optionId: String, trackIndex: Int? = 0, cached: Boolean = false)

    fun getTrackInfo(
        trackId: String,
        umaParams: DraftUmaAdditionalContentParams? = null,
        cached: Boolean = false
    )

    fun initStreamsJob(
        streamsRequestDelay: Long,
        optionId: String,
        providerCallback: ResponseCallback<StreamResponse>
    )

    fun releaseStreamsJob()
}
