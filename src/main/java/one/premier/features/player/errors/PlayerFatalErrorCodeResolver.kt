/*
 * Turns a fatal Media3 PlaybackException and the recorded load-error context into a code string of
 * four parts joined by underscores: error kind, primary or reserve CDN, vendor and platform.
 * resolve first picks the load error that matches the failing HTTP request. It then classifies
 * what that request was loading through loadTarget into a LoadTarget and looks for timeouts in
 * both cause chains. The exception code and the target together select one of the companion
 * constants, and the host of the chosen load error is compared with the primary CDN host. No state
 * is kept between calls; every input comes from the arguments and the device config.
 */
package one.premier.features.player.errors

import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import one.premier.features.player.logger.playerLogger
import one.premier.features.player.provider.DeviceConfigProvider
import java.net.SocketTimeoutException
import java.net.URI

/**
 * Формирует код ошибки
 */
internal class PlayerFatalErrorCodeResolver(
    private val deviceConfig: DeviceConfigProvider,
) {

    /**
     * @param playbackException все расшифровки находятся
     * [здесь](https://developer.android.com/reference/androidx/media3/common/PlaybackException)
     * @param errorData последний запомненный контекст ошибок загрузки
     */
    @UnstableApi
    fun resolve(playbackException: PlaybackException, errorData: PlayerErrorData): String {
        // URL запроса из первой HttpDataSourceException в цепочке причин
        val dataSpecUrl = generateSequence(playbackException.cause) { it.cause }
            .filterIsInstance<HttpDataSource.HttpDataSourceException>()
            .firstOrNull()
            ?.dataSpec
            ?.uri
            ?.toString()

        // When the exception carries an HTTP request URL, the newest stored load error matching it
        // is used. If none matches, the result is null with no fallback to lastLoadError, so the
        // code ends up without a load target.
        val relevantLoadError = if (dataSpecUrl != null) {
            errorData.lastLoadErrors.findLast { url ->
                url.matchesUrl(dataSpecUrl)
            }
        } else {
            errorData.lastLoadError
        }

        // Null when no relevant load error was found, which sends every target-dependent branch
        // below to its null or else case.
        val cdnError = relevantLoadError?.loadTarget(errorData)

        /**
         * Проверка на таймаут идет в трех случаях:
         * 1. [playbackException.errorCode] равен ERROR_CODE_TIMEOUT
         * или ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
         * 2. Любой элемент из цепочки причин является [SocketTimeoutException]
         * 3. Любой элемент из цепочки причин последней ошибки загрузки является [SocketTimeoutException]
         */
        val isTimeout = playbackException.errorCode == PlaybackException.ERROR_CODE_TIMEOUT
                || playbackException.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
                || generateSequence(playbackException.cause) { it.cause }
            .any { it is SocketTimeoutException }
                || generateSequence<Throwable>(relevantLoadError?.error) { it.cause }
            .any { it is SocketTimeoutException }

        // Branches are tried top to bottom, so parsing codes win over timeouts and timeouts win
        // over plain load failures. Decoder codes are reached only when there is no timeout and no
        // load target.
        val errorCode = when {
            // Must stay ahead of the next branch, otherwise an unsupported top-level manifest
            // would be reported as a parsing error.
            playbackException.errorCode == PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED && cdnError == LoadTarget.Manifest -> ERROR_BALANCER_INCOMPATIBLE_CODECS
            playbackException.errorCode == PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED ||
                    playbackException.errorCode == PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED -> when (cdnError) {
                LoadTarget.Manifest -> ERROR_BALANCER_PARSING
                LoadTarget.Playlist -> ERROR_LEVEL_PARSING
                else -> ERROR_INTERNAL_EXCEPTION
            }
            // Container parsing counts as chunk parsing only for media, init or ad loads;
            // manifest, playlist, key and missing targets fall to the internal exception code.
            playbackException.errorCode == PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED ||
                    playbackException.errorCode == PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED ->
                when (cdnError) {
                    is LoadTarget.Chunk, is LoadTarget.Init, LoadTarget.Ad -> ERROR_CHUNK_PARSING
                    else -> ERROR_INTERNAL_EXCEPTION
                }
            // This when has no else: it lists every LoadTarget leaf plus null. A new LoadTarget
            // subtype must therefore be added here and in the load branch below, or compilation
            // fails.
            isTimeout -> when (cdnError) {
                LoadTarget.Manifest -> ERROR_BALANCER_TIMEOUT
                LoadTarget.Playlist -> ERROR_LEVEL_TIMEOUT
                is LoadTarget.Chunk.Subtitle, is LoadTarget.Init.Subtitle -> ERROR_SUBTITLE_TIMEOUT
                LoadTarget.DrmKey -> ERROR_KEY_TIMEOUT
                is LoadTarget.Chunk.Video, is LoadTarget.Chunk.Audio, LoadTarget.Chunk.Unknown, is LoadTarget.Init, LoadTarget.Ad -> ERROR_CHUNK_TIMEOUT
                // A timeout with an unknown or missing target, for example a bare
                // ERROR_CODE_TIMEOUT with no matching load error, is reported as an internal
                // exception.
                LoadTarget.Unknown, null -> ERROR_INTERNAL_EXCEPTION
            }
            // Any load error that is neither a parsing error nor a timeout is reported as a load
            // failure of its target.
            cdnError != null -> when (cdnError) {
                LoadTarget.Manifest -> ERROR_BALANCER_LOAD
                LoadTarget.Playlist -> ERROR_LEVEL_LOAD
                is LoadTarget.Chunk.Subtitle, is LoadTarget.Init.Subtitle -> ERROR_SUBTITLE_LOAD
                LoadTarget.DrmKey -> ERROR_KEY_LOAD
                is LoadTarget.Chunk.Video, is LoadTarget.Chunk.Audio, LoadTarget.Chunk.Unknown, is LoadTarget.Init, LoadTarget.Ad -> ERROR_CHUNK_LOAD
                LoadTarget.Unknown -> ERROR_INTERNAL_EXCEPTION
            }

            playbackException.errorCode == PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED ||
                    playbackException.errorCode == PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> ERROR_BUFFER_INCOMPATIBLE_CODECS
            else -> ERROR_INTERNAL_EXCEPTION
        }

        playerLogger.d(
            lazyMessage = {
                buildString {
                    append("resolve: ")
                    append("isTimeout = $isTimeout")
                    append(", relevantLoadError = $relevantLoadError")
                    append(", cdnError = $cdnError")
                    append(", errorCode = $errorCode")
                }
            },
        )

        val vendor = TEAM_CODE_PREMIER

        // Host of the failing request. If there is no relevant load error, or its URL has no
        // parseable host, the currently playing CDN host is used instead.
        val context = relevantLoadError?.url?.extractHost() ?: errorData.currentCdnHost

        // Reserve is reported only when both hosts are known, non-blank and different. For
        // example, primary host A with context host B gives RSRVCDN, while a null primary or an
        // equal host gives PRMCDN.
        val reserveOrPrimary = "RSRVCDN"
            .takeIf {
                errorData.primaryCdnHost?.isBlank() == false
                        && context?.isBlank() == false
                        && context != errorData.primaryCdnHost
            } ?: "PRMCDN"

        val platform = if (deviceConfig.isTv()) "ANDRTV" else "ANDR"

        // For example, a video chunk timeout on the primary CDN on a phone yields
        // CHNKTMT_PRMCDN_PR_ANDR.
        return "${errorCode}_${reserveOrPrimary}_${vendor}_$platform"
    }

    /**
     * Returns null when the string is not a valid URI, because runCatching swallows the parse
     * exception. It also returns null when the URI has no host part, as with a relative path.
     */
    private fun String.extractHost(): String? =
        runCatching { URI(this).host }.getOrNull()

    /**
     * Classifies what the failed request was loading; being sealed lets the when expressions in
     * resolve be exhaustive without else. Chunk and Init separate media segments from
     * initialization segments, each split by track type.
     */
    private sealed interface LoadTarget {

        //---------------------------------------------------------------------------------------//

        data object Manifest : LoadTarget
        data object Playlist : LoadTarget
        data object DrmKey : LoadTarget
        data object Unknown : LoadTarget
        data object Ad : LoadTarget

        //---------------------------------------------------------------------------------------//

        sealed interface Chunk : LoadTarget {
            data object Audio : Chunk
            data object Video : Chunk
            data object Subtitle : Chunk
            data object Unknown : Chunk
        }

        //---------------------------------------------------------------------------------------//

        sealed interface Init : LoadTarget {
            data object Audio : Init
            data object Video : Init
            data object Subtitle : Init
            data object Unknown : Init
        }
    }

    /**
     * Maps the Media3 data type and track type recorded with the load error to a LoadTarget. The
     * source manifest URLs are used to tell the top-level manifest apart from nested playlists.
     */
    private fun PlayerLoadErrorData.loadTarget(errorData: PlayerErrorData): LoadTarget {
        val manifestUrls = errorData.sourceManifestUrls

        return when (dataType) {
            C.DATA_TYPE_DRM -> LoadTarget.DrmKey
            C.DATA_TYPE_MEDIA_INITIALIZATION -> when (trackType) {
                C.TRACK_TYPE_VIDEO -> LoadTarget.Init.Video
                C.TRACK_TYPE_AUDIO -> LoadTarget.Init.Audio
                C.TRACK_TYPE_TEXT -> LoadTarget.Init.Subtitle
                else -> LoadTarget.Init.Unknown
            }

            // A manifest load matching a source manifest URL is the top-level manifest; if source
            // URLs are known but none match, it is a nested playlist. Only when no source URLs are
            // known do the balancer host and path checks on the request and resolved URLs decide.
            C.DATA_TYPE_MANIFEST -> when {
                manifestUrls.any { matchesUrl(it) } -> LoadTarget.Manifest
                manifestUrls.isNotEmpty() -> LoadTarget.Playlist
                requestUrl.extractHost() == BALANCER_HOST
                        || requestUrl.contains(VOD_BALANCER_PATH)
                        || resolvedUrl.extractHost() == BALANCER_HOST
                        || resolvedUrl.contains(VOD_BALANCER_PATH) -> LoadTarget.Manifest

                else -> LoadTarget.Playlist
            }

            C.DATA_TYPE_AD -> LoadTarget.Ad

            // The ad flag is checked before the track type, so an ad video segment becomes Ad, not
            // Chunk.Video.
            C.DATA_TYPE_MEDIA, C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE -> when {
                isAd -> LoadTarget.Ad
                else -> when (trackType) {
                    C.TRACK_TYPE_VIDEO -> LoadTarget.Chunk.Video
                    C.TRACK_TYPE_AUDIO -> LoadTarget.Chunk.Audio
                    C.TRACK_TYPE_TEXT -> LoadTarget.Chunk.Subtitle
                    else -> LoadTarget.Chunk.Unknown
                }
            }

            else -> if (isAd) LoadTarget.Ad else LoadTarget.Unknown
        }
    }

    private companion object {

        /**
         * Vendor part of the result, the same for every code.
         */
        private const val TEAM_CODE_PREMIER = "PR"

        /**
         * Error-kind part of the result, chosen in resolve from the exception code and the
         * LoadTarget.
         */
        private const val ERROR_BALANCER_LOAD = "BLNCLDE"
        private const val ERROR_BALANCER_TIMEOUT = "BLNCTMT"
        private const val ERROR_BALANCER_PARSING = "BLNCPRE"
        private const val ERROR_BALANCER_INCOMPATIBLE_CODECS = "BLNCICD"
        private const val ERROR_LEVEL_LOAD = "LVLLDE"
        private const val ERROR_LEVEL_TIMEOUT = "LVLTMT"
        private const val ERROR_LEVEL_PARSING = "LVLPRE"
        private const val ERROR_CHUNK_LOAD = "CHNKLDE"
        private const val ERROR_CHUNK_TIMEOUT = "CHNKTMT"
        private const val ERROR_CHUNK_PARSING = "CHNKPRE"
        private const val ERROR_BUFFER_INCOMPATIBLE_CODECS = "BUFINC"
        private const val ERROR_INTERNAL_EXCEPTION = "INTEXCP"
        private const val ERROR_SUBTITLE_LOAD = "SUBLDE"
        private const val ERROR_SUBTITLE_TIMEOUT = "SUBTMT"
        private const val ERROR_KEY_LOAD = "KEYLDE"
        private const val ERROR_KEY_TIMEOUT = "KEYTMT"

        private const val PLATFORM_ANDROID_TV = "ANDRTV"
        private const val PLATFORM_ANDROID = "ANDR"

        private const val CDN_PRIMARY = "PRMCDN"
        private const val CDN_RESERVE = "RSRVCDN"

        /**
         * Used only by the manifest fallback in loadTarget: the host is compared exactly with the
         * parsed URL host, and the path is searched as a substring of the whole URL.
         */
        private const val BALANCER_HOST = "bl.video.example"
        private const val VOD_BALANCER_PATH = "/vb-rtb"
    }
}
