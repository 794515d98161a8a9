package one.premier.features.player.errors

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import java.io.IOException
import java.net.SocketTimeoutException
import one.premier.core.config.impl.di.configModule
import one.premier.feature.logging.impl.di.loggingFeatureModule
import one.premier.features.player.di.playerModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.android.ext.koin.androidContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The fatal playback error code (`code_cdn_PR_platform`) that the player reports: which failed
 * load it blames, timeout against load against parsing, and primary against reserve CDN.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerFatalErrorCodeResolverTest {

    private lateinit var resolver: PlayerFatalErrorCodeResolver

    @Before
    fun setUp() {
        // The resolver logs through the player's logger, which reaches the app's logging feature.
        resolver = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(playerModule, loggingFeatureModule, configModule)
        }.koin.get()
    }

    @After
    fun tearDown() = stopKoin()

    private val manifestUrl = "https://cdn-a.example/film/master.m3u8"
    private val playlistUrl = "https://cdn-a.example/film/720p.m3u8"
    private val chunkUrl = "https://cdn-b.example/film/720p/seg1.ts"

    private fun load(url: String, dataType: Int, trackType: Int = C.TRACK_TYPE_UNKNOWN, error: IOException = IOException("load")) =
        PlayerLoadErrorData(url, url, dataType, trackType, error, isAd = false)

    private fun data(vararg loads: PlayerLoadErrorData) = PlayerErrorData(
        sourceManifestUrls = listOf(manifestUrl),
        primaryCdnHost = "cdn-a.example",
        currentCdnHost = "cdn-a.example",
        lastLoadErrors = loads.toList(),
    )

    private fun playback(errorCode: Int, cause: Throwable? = null) = PlaybackException("failed", cause, errorCode)

    private fun httpCause(url: String) = HttpDataSource.HttpDataSourceException(
        IOException("http"), DataSpec(Uri.parse(url)), PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS, HttpDataSource.HttpDataSourceException.TYPE_OPEN,
    )

    @Test
    fun timeoutsAreNamedAfterTheLoadThatFailed() {
        val timeout = PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
        assertEquals("BLNCTMT_PRMCDN_PR_ANDR", resolver.resolve(playback(timeout), data(load(manifestUrl, C.DATA_TYPE_MANIFEST))))
        assertEquals("LVLTMT_PRMCDN_PR_ANDR", resolver.resolve(playback(timeout), data(load(playlistUrl, C.DATA_TYPE_MANIFEST))))
        assertEquals("INTEXCP_PRMCDN_PR_ANDR", resolver.resolve(playback(timeout), data()))

        // A socket timeout inside the load error makes any error code a timeout.
        val chunk = load(chunkUrl, C.DATA_TYPE_MEDIA, C.TRACK_TYPE_TEXT, SocketTimeoutException())
        assertEquals("SUBTMT_RSRVCDN_PR_ANDR", resolver.resolve(playback(PlaybackException.ERROR_CODE_IO_UNSPECIFIED), data(chunk)))
    }

    @Test
    fun theHttpCauseChoosesWhichLoadErrorIsBlamed() {
        val errors = data(load(chunkUrl, C.DATA_TYPE_MEDIA, C.TRACK_TYPE_VIDEO), load(manifestUrl, C.DATA_TYPE_MANIFEST))
        val badStatus = PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS
        // Without an HTTP cause the latest load error counts.
        assertEquals("BLNCLDE_PRMCDN_PR_ANDR", resolver.resolve(playback(badStatus), errors))
        assertEquals("CHNKLDE_RSRVCDN_PR_ANDR", resolver.resolve(playback(badStatus, httpCause(chunkUrl)), errors))
        // An HTTP cause that matches no load error blames none.
        assertEquals("INTEXCP_PRMCDN_PR_ANDR", resolver.resolve(playback(badStatus, httpCause("https://cdn-c.example/x.ts")), errors))
    }

    @Test
    fun parsingAndDecodingCodesDependOnWhatWasLoaded() {
        val manifest = data(load(manifestUrl, C.DATA_TYPE_MANIFEST))
        val playlist = data(load(playlistUrl, C.DATA_TYPE_MANIFEST))
        val chunk = data(load(chunkUrl, C.DATA_TYPE_MEDIA, C.TRACK_TYPE_AUDIO))
        assertEquals("BLNCICD_PRMCDN_PR_ANDR", resolver.resolve(playback(PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED), manifest))
        assertEquals("LVLPRE_PRMCDN_PR_ANDR", resolver.resolve(playback(PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED), playlist))
        assertEquals("BLNCPRE_PRMCDN_PR_ANDR", resolver.resolve(playback(PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED), manifest))
        assertEquals("CHNKPRE_RSRVCDN_PR_ANDR", resolver.resolve(playback(PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED), chunk))
        assertEquals("INTEXCP_PRMCDN_PR_ANDR", resolver.resolve(playback(PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED), manifest))
        assertEquals("BUFINC_PRMCDN_PR_ANDR", resolver.resolve(playback(PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED), data()))
    }
}
