/*
 * Drives the content network requests. Each request gets a fresh success callback bound to the
 * current output and shares one error callback per request kind. setOutput must run before any
 * request, because the output and error callbacks are lateinit and are read by every request and
 * by the streams poll. Stream polling runs on an IO coroutine that re-launches itself after each
 * request. setProviderConfig builds the base URL and headers handed to the repository.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tech.galvatix.player.internal.feature.content.uma.data.repository.RepositoryNetwork
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseCallback
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.MetaInfoErrorCallback
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.OptionErrorCallback
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.RepositoryNetworkConfig
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.StreamsErrorCallback
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.TrackInfoErrorCallback
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.internal.feature.content.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.StreamResponse
import tech.galvatix.player.pub.config.ProviderConfig

/**
 * Интерактор
 */
internal class UmaInteractorImpl(
    private val repositoryNetwork: RepositoryNetwork,
    private val drmTypes: Array<String>,
    private val referer: String?,
    private val gson: Gson
) : UmaInteractorInput {

    private lateinit var output: UmaInteractorOutput
    private lateinit var optionErrorCallback: OptionErrorCallback
    private lateinit var streamsErrorCallback: StreamsErrorCallback
    private lateinit var trackInfoErrorCallback: TrackInfoErrorCallback
    private lateinit var metaInfoErrorCallback: MetaInfoErrorCallback
    private var streamsJob: Job? = null
    /**
     * Uses the IO dispatcher with its own Job. Stream polls launched here are cancelled one by one
     * through streamsJob, not by cancelling the scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * Picked once per instance as a whole number of seconds from 0 to 59. For example, 17 gives
     * 17000 ms, which is added to every poll delay.
     */
    private val randomStartDelayMs =
        (kotlin.random.Random.nextInt(from = 0, until = DDOS_PROTECTION_FREQ) * 1000).toLong()

    override fun getMeta(showId: Int) {
        val callback = MetaCallbackImpl(output = output)
        repositoryNetwork.getMetaInfo(showId, callback, metaInfoErrorCallback)
    }

    override fun getOption(optionId: String, trackIndex: Int?, cached: Boolean) {
        val callback = OptionCallbackImpl(optionId, drmTypes, output, trackIndex, cached)
        repositoryNetwork.getOption(optionId, callback, optionErrorCallback, cached)
    }

    override fun getTrackInfo(
        trackId: String,
        umaParams: DraftUmaAdditionalContentParams?,
        cached: Boolean
    ) {
        val callback = TrackInfoCallbackImpl(output, umaParams)
        repositoryNetwork.getTrackInfo(trackId, callback, trackInfoErrorCallback, cached)
    }

    @Synchronized
    override fun initStreamsJob(
        streamsRequestDelay: Long,
        optionId: String,
        providerCallback: ResponseCallback<StreamResponse>
    ) {
        // A zero or negative delay disables polling and leaves any running poll untouched.
        if (streamsRequestDelay <= 0) {
            return
        }

        // Cancels the previous poll so that only one is scheduled at a time.
        releaseStreamsJob()
        streamsJob = coroutineScope.launch {
            delay(randomStartDelayMs + streamsRequestDelay)
            this@UmaInteractorImpl.repositoryNetwork.getStreams(
                optionId = optionId,
                streamsCallback = providerCallback,
                errorCallback = this@UmaInteractorImpl.streamsErrorCallback,
            )
            // Runs under the instance lock. A poll that releaseStreamsJob cancelled while the
            // request ran stops here. Otherwise the call replaces streamsJob with a new job, so
            // requests repeat after the random delay plus streamsRequestDelay.
            synchronized(this@UmaInteractorImpl) {
                if (isActive) {
                    initStreamsJob(streamsRequestDelay, optionId, providerCallback)
                }
            }
        }
    }

    @Synchronized
    override fun releaseStreamsJob() {
        streamsJob?.cancel()
    }

    override fun setOutput(output: UmaInteractorOutput) {
        this.output = output
        // The error callbacks are rebuilt on every call so that they report to the newest output.
        optionErrorCallback = OptionErrorCallback(output)
        streamsErrorCallback = StreamsErrorCallback(output, gson)
        trackInfoErrorCallback = TrackInfoErrorCallback(output)
        metaInfoErrorCallback = MetaInfoErrorCallback(output)
    }

    override fun setProviderConfig(config: ProviderConfig) {
        // An existing Referer header wins. The constructor's referer is added only when none is
        // set, and the config's header map is changed in place.
        if (config.headers[REFERER] == null) {
            referer?.let {
                config.headers[REFERER] = it
            }
        }

        // A custom base URL overrides both environments.
        val baseUrl = config.customBaseUrl ?: if (config.isProductionEnvironment) {
            "https://api.example"
        } else {
            // True when the Cookie header is missing or empty, in which case the pre-production
            // cookie is filled in.
            if (config.headers["Cookie"]?.isEmpty() != false)
                config.headers["Cookie"] = "<PREPROD_COOKIE>"
            "https://preprod.example"
        }
        val networConfig = RepositoryNetworkConfig(baseUrl, config.headers)
        repositoryNetwork.setConfig(networConfig)
    }

    private companion object {
        const val DDOS_PROTECTION_FREQ = 60
        const val REFERER = "Referer"
    }

}
