/*
 * Sends option, track-info and stream requests to the network repository. Each request gets a
 * success callback built around the current output and one of the error callbacks. setOutput must
 * run before getOption, getTrackInfo or initStreamsJob, because those read lateinit fields that
 * only setOutput assigns. Stream polling runs on a background IO scope: each job waits, requests,
 * then schedules the next job while still active, and releaseStreamsJob cancels the current one.
 * setProviderConfig fills in missing headers, then hands the endpoint and headers to the
 * repository.
 */
package tech.galvatix.player.uma.domain.interactor.impl

import com.google.gson.Gson
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.uma.data.repository.RepositoryNetwork
import tech.galvatix.player.uma.data.repository.ResponseCallback
import tech.galvatix.player.uma.data.repository.impl.OptionErrorCallback
import tech.galvatix.player.uma.data.repository.impl.RepositoryNetworkConfig
import tech.galvatix.player.uma.data.repository.impl.StreamsErrorCallback
import tech.galvatix.player.uma.data.repository.impl.TrackInfoErrorCallback
import tech.galvatix.player.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.uma.domain.model.streams.StreamResponse

/**
 * Реализация интерактора
 *
 * @property referer Referer, может отсутствовать
 */
@SuppressWarnings("ConstructorParameterNaming")
internal class UmaInteractorImpl(
    private val repositoryNetwork: RepositoryNetwork,
    private val drmTypes: Array<String>,
    private val referer: String?,
    private val gson: Gson
) : UmaInteractorInput {

    /**
     * These four fields are assigned together in setOutput; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var output: UmaInteractorOutput
    private lateinit var optionErrorCallback: OptionErrorCallback
    private lateinit var streamsErrorCallback: StreamsErrorCallback
    private lateinit var trackInfoErrorCallback: TrackInfoErrorCallback

    /**
     * SupervisorJob keeps the scope usable after a child fails or is cancelled, so later polls can
     * still launch.
     */
    private val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var streamsCallJob: Job? = null

    override fun getOption(optionId: String) =
        repositoryNetwork.getOption(
            optionId,
            OptionCallbackImpl(optionId, drmTypes, output),
            optionErrorCallback
        )

    override fun getTrackInfo(trackId: String, umaParams: DraftUmaAdditionalContentParams?) {
        repositoryNetwork.getTrackInfo(
            trackId,
            TrackInfoCallbackImpl(output, umaParams),
            trackInfoErrorCallback
        )
    }

    /**
     * Асинхронный запрос стримов в фоне с интервалом [streamsRequestDelay].
     *
     * Может быть отменен методом [releaseStreamsJob]
     */
    @Synchronized
    override fun initStreamsJob(
        streamsRequestDelay: Long,
        optionId: String,
        providerCallback: ResponseCallback<StreamResponse>
    ) {
        // A zero or negative interval turns polling off, and any job that is already running is
        // left untouched.
        if (streamsRequestDelay <= 0) return

        // Cancelling first keeps at most one poll loop per instance.
        releaseStreamsJob()
        streamsCallJob = ioScope.launch {
            val randomDelay = Random.nextInt(0, 60)
            // The random part is 0 to 59 whole seconds; for example, an interval of 30000 with a
            // random value of 15 gives 45000 ms.
            val actualDelay = streamsRequestDelay + randomDelay * 1000L // случайная добавка до 60 секунд
            delay(actualDelay)
            repositoryNetwork.getStreams(
                optionId,
                providerCallback,
                streamsErrorCallback,
            )
            // Takes the same monitor as the @Synchronized methods, so rescheduling cannot
            // interleave with releaseStreamsJob. If the job was cancelled during getStreams,
            // isActive is false and the loop ends.
            synchronized(this@UmaInteractorImpl) {
                if (isActive) initStreamsJob(streamsRequestDelay, optionId, providerCallback)
            }
        }
    }

    @Synchronized
    override fun releaseStreamsJob() {
        // The job reference is kept after cancelling; cancelling an already finished job has no
        // effect.
        streamsCallJob?.cancel()
    }

    override fun setOutput(output: UmaInteractorOutput) {
        this.output = output
        this.optionErrorCallback = OptionErrorCallback(output)
        this.streamsErrorCallback = StreamsErrorCallback(output, gson)
        this.trackInfoErrorCallback = TrackInfoErrorCallback(output)
    }

    @SuppressWarnings("MagicNumber")
    override fun setProviderConfig(config: ProviderConfig) {
        // could be null for non-web sources
        if (config.headers[REFERER] == null && referer != null) {
            // The headers map is changed in place, and a Referer that is already present always
            // wins over the constructor value.
            config.headers[REFERER] = referer
        }

        // Production uses one endpoint; any other environment adds a fixed Cookie header when it
        // is missing or empty.
        val umaEndpoint = if (config.isProductionEnvironment) {
            "https://api.example"
        } else run {
            // add cookie if not passed already
            if (config.headers["Cookie"].isNullOrEmpty()) {
                config.headers["Cookie"] = "<DEV_COOKIE>"
            }
            "https://api-preprod.example"
        }

        // The same headers map, including any values added above, goes to the repository.
        val umaConfig = RepositoryNetworkConfig(umaEndpoint, config.headers)
        repositoryNetwork.setConfig(umaConfig)
    }

    internal companion object {
        /**
         * The constant is marked deprecated in favour of HttpHeaders.Referrer but is still used by
         * setProviderConfig.
         */
        @Deprecated("HttpHeaders", ReplaceWith("HttpHeaders.Referrer"))
        const val REFERER = "Referer"
    }
}
