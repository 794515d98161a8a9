/*
 * Supplies the timebar scrubbing preview: a formatted time label, the name of the segment under
 * the thumb, and a thumbnail URL. Two eagerly collected flows keep a map of URL factories keyed by
 * manifest host and the host the current chunks come from. When a preview URL is requested, the
 * factory for that host turns the thumb position into an image URL, falling back to a stub that
 * yields null. The Coil painter state passed to onPreviewStateChanged decides whether that new URL
 * replaces the one last returned.
 */
package one.premier.features.player.model

import androidx.lifecycle.viewModelScope
import coil3.compose.AsyncImagePainter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import one.premier.base.player.utils.buildLogString
import one.premier.features.player.data.ImageState
import one.premier.features.player.data.isLoading
import one.premier.features.player.data.toImageState
import one.premier.features.player.logger.playerInfoLogger
import one.premier.features.player.provider.info.player.PlayerInfoProvider
import org.koin.java.KoinJavaComponent
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.timebar.common.api.TimebarStateInfo
import ru.renritec.player.ui.timebar.preview.common.TimebarPreviewViewModel
import ru.renritec.player.ui.utils.time.PlayerUiTimeFormatter
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class RenritecTimebarPreviewViewModel(
    player: MediaSessionPlayer,
) : TimebarPreviewViewModel(player) {

    private val playerInfoProvider: PlayerInfoProvider by KoinJavaComponent.getKoin().inject()
    /**
     * Each manifest URI with a host becomes one entry keyed by that host, and a later URI with the
     * same host overwrites an earlier one. Started eagerly with an empty map, so lookups made
     * before the first emission fall back to the stub factory.
     */
    private val previewUrlFactories = playerInfoProvider
        .manifestInfoProvider
        .manifestUrlsFlow
        .map { urls ->
            buildMap(urls.filter { it.host != null }.size) {
                urls.forEach { uri ->
                    val host = uri.host ?: return@forEach
                    val url = uri.toString()
                    // Order matters: an .m3u8 URL containing "uma.media" would also match the next
                    // branch, so the Uma check must come first.
                    val previewUrlFactory = when {
                        ".m3u8" in url && "uma.media" in url -> {
                            UmaPreviewUrlFromHlsManifestFactory(url)
                        }
                        ".m3u8" in url -> {
                            RenritecPreviewUrlFromHlsManifestFactory(url)
                        }
                        else -> {
                            StubPreviewUrlFactory
                        }
                    }
                    put(host, previewUrlFactory)
                }
            }
        }
        .onEach { previewUrlFactories ->
            val logString = buildLogString {
                param("previewUrlFactories", previewUrlFactories.keys)
            }
            playerInfoLogger.i { logString }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /**
     * Stays null until a chunk host is reported; a null key finds no factory, so the stub is used.
     */
    private val currentChunkHost = playerInfoProvider
        .mediaSourceInfoProvider
        .chunkUrlHostFlow
        .onEach { chunkUrlHost ->
            val logString = buildLogString {
                param("currentChunkHost", chunkUrlHost)
            }
            playerInfoLogger.i { logString }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    override val internalPreviewState: MutableStateFlow<PreviewState> = MutableStateFlow(emptyPreviewState)
    override val previewState: StateFlow<PreviewState> = internalPreviewState.asStateFlow()

    override val internalPreviewVisibilityState: MutableStateFlow<Boolean> =
        MutableStateFlow(calculateVisibilityState())
    override val previewVisibilityState: StateFlow<Boolean> = internalPreviewVisibilityState.asStateFlow()

    /**
     * Last URL handed to the UI; it is replaced only when the current image is not loading.
     */
    private var previewUrl: String? = null

    private var previewJob: Job? = null

    /**
     * Updated from the painter state reported by the UI.
     */
    private var imageState: ImageState = ImageState.Empty

    init {
        // Registers this view model with the player it was built with.
        player.addListener(this)
    }

    fun onPreviewStateChanged(state: AsyncImagePainter.State) {
        imageState = state.toImageState()
    }

    override fun calculatePreviewTime(stateInfo: TimebarStateInfo): String {
        return PlayerUiTimeFormatter.DEFAULT.format(stateInfo.thumbPosition)
    }

    override fun calculatePreviewTitle(stateInfo: TimebarStateInfo): String? {
        val thumbPositionInSeconds = stateInfo.thumbPosition
            .toDuration(DurationUnit.MILLISECONDS)
            .inWholeSeconds

        // Takes the last segment in list order whose start second is at or before the thumb's
        // second. For example, with segments starting at 0 s and 90 s and a thumb at 95_400 ms (95
        // s), the second name is returned. Returns null for an empty list or a thumb before every
        // segment.
        return stateInfo.segments
            .findLast { segment ->
                val segmentPositionInSeconds = segment.fromPositionSec
                thumbPositionInSeconds >= segmentPositionInSeconds
            }
            ?.name
    }

    override fun calculatePreviewUrl(stateInfo: TimebarStateInfo): String? {
        val currentChunkHost = currentChunkHost.value
        val previewUrlFactory = previewUrlFactories.value[currentChunkHost]
            ?: StubPreviewUrlFactory
        // A null from the stub becomes an empty string, which is stored like any other URL.
        val previewUrl = (previewUrlFactory.create(stateInfo.thumbPosition) ?: "")
            .apply {
                // Keep the previous url while an image is still loading
                if (!imageState.isLoading) {
                    this@RenritecTimebarPreviewViewModel.previewUrl = this
                }
            }

        // Cancelling the previous job keeps only the diagnostics for the latest position while the
        // user scrubs quickly.
        previewJob?.cancel()
        previewJob = null
        previewJob = viewModelScope.launch {
            val urls = previewUrlFactories.value.entries
            val host = this@RenritecTimebarPreviewViewModel.currentChunkHost.value
            val logString = buildLogString {
                param("urls", urls.joinToString { entry ->
                    buildString {
                        append(" * ")
                        append(entry.key)
                        append(" = ")
                        append(entry.value::class.java.simpleName)
                    }
                })
                param("host", host)
                param("mapGot", (previewUrlFactories.value[host] ?: StubPreviewUrlFactory)::class.java.simpleName)
                // Logs the freshly built URL, which can differ from the one returned while an
                // image is loading.
                param("previewUrl", previewUrl)
            }
            playerInfoLogger.i { logString }
        }

        // Returns the stored URL: the previous one while loading, or null if nothing has been
        // stored yet.
        return this.previewUrl
    }

    /**
     * Turns a position in milliseconds into a thumbnail URL, or null when none can be built.
     */
    private interface RenritecPreviewUrlFactory {
        fun create(previewMs: Long): String?
    }

    private object StubPreviewUrlFactory : RenritecPreviewUrlFactory {
        override fun create(previewMs: Long): Nothing? = null
    }

    private class RenritecPreviewUrlFromHlsManifestFactory(url: String) : RenritecPreviewUrlFactory {

        private val baseUrl: String = url.substringBefore('?')
            .replace(".m3u8", "")

        /**
         * Builds a thumbnail url of the form `<base>/Sec<seconds>.jpg?size=m`.
         */
        override fun create(previewMs: Long): String {
            val previewSec = previewMs
                .toDuration(DurationUnit.MILLISECONDS)
                .inWholeSeconds
            return "%1s/Sec%2s.jpg?size=m".format(
                baseUrl,
                previewSec.toString()
            )
        }
    }

    private class UmaPreviewUrlFromHlsManifestFactory(url: String) : RenritecPreviewUrlFactory {

        private val baseUrl: String = url.substringBefore("/index")

        override fun create(previewMs: Long): String {
            // Uses the raw milliseconds rather than seconds: create(95_400) gives
            // "<base>/thumb-95400-h135.jpg".
            return "%1s/thumb-%2s-h135.jpg".format(
                baseUrl, previewMs.toString()
            )
        }
    }
}
