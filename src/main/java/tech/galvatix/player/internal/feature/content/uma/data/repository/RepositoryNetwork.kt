package tech.galvatix.player.internal.feature.content.uma.data.repository

import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.MetaInfoErrorCallback
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.OptionErrorCallback
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.RepositoryNetworkConfig
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.StreamsErrorCallback
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.TrackInfoErrorCallback
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.LangResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.meta.MetaResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.OptionResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.StreamResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfoResponse

/**
 * Contains main interface functionality
 * needed for analog how it works.
 */
internal interface RepositoryNetwork {

    /**
     * Setting a new base url for network work
     */
    fun setConfig(config: RepositoryNetworkConfig)

    /**
     * Getting general information about the video
     */
    fun getMetaInfo(showId: Int, callback: ResponseCallback<MetaResponse>, errorCallback: MetaInfoErrorCallback)

    /**
     * Getting information about available languages
     */
    fun getTrackInfo(trackId: String, callback: ResponseCallback<TrackInfoResponse>, errorCallback: TrackInfoErrorCallback, cached: Boolean = false)

    /** Getting information about available streams */
    fun getStreams(optionId: String, callback: ResponseCallback<StreamResponse>, errorCallback: StreamsErrorCallback)

    /**
     * Getting option id for appropriate language
     */
    fun getAudioTrack(optionId: String, callback: ResponseCallback<LangResponse>, errorCallback: StreamsErrorCallback)

    /**
     * Getting first options for video play.
     *
     * @param trackIndex index of new track's option or 0 for initial query
     * @param cached will cached result response or return cached result response in case of success
     */
    fun getOption(optionId: String, callback: ResponseCallback<OptionResponse>, errorCallback: OptionErrorCallback, cached: Boolean = false, trackIndex: Int = 0)
}
