package one.premier.features.player.plugins.stub.utils

import android.content.Context
import androidx.core.os.LocaleListCompat
import androidx.media3.common.PlaybackException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.premier.features.connectivity.presentationlayer.handlers.ConnectivityChecker
import one.premier.features.player.R
import one.premier.features.player.plugins.content.VideoContent
import one.premier.features.player.plugins.stub.PremierPlayerStubPluginForClient
import one.premier.features.player.plugins.stub.PremierPlayerStubPluginForClient.PlayerStub
import one.premier.features.player.utils.ExceptionSource
import java.util.Date

internal class PremierStubResolver(applicationContext: Context, private val connectivityChecker: ConnectivityChecker) {

    private val context = applicationContext

    suspend fun resolve(videoContent: VideoContent?, playbackException: PlaybackException?): PremierPlayerStubPluginForClient.PlayerStub? = withContext(
        Dispatchers.IO
    ) {
        when (videoContent) {

            is VideoContent.Success -> {
                // A Success with no playback exception resolves to null, so no stub is shown.
                playbackException?.let { resolveByPlayerException(it) }
            }

            is VideoContent.Stub -> {
                resolveByVideoContentStub(videoContent)
            }

            is VideoContent.Failed -> {
                resolveByVideoContentFailed(videoContent)
            }

            else -> null
        }
    }

    private fun resolveByPlayerException(
        e: PlaybackException
    ): PlayerStub {
        val isInternetAvailable = connectivityChecker.isNetworkAvailable()

        val title = context.getString(R.string.player_stub_warning_title)

        // The subtitle resource is chosen by what the connectivity check reports at the moment of
        // the error.
        val subtitle = if (isInternetAvailable) {
            context.getString(R.string.player_stub_network_error)
        }
        else {
            context.getString(R.string.player_stub_network_error_connected)
        }

        val buttonText = context.getString(R.string.player_stub_button_try_again)

        // Bad HTTP status and file-not-found reload the video content; every other code only
        // retries the player.
        val action = when (e.errorCode) {
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
            PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> PlayerStub.ButtonAction.ReloadVideoContent

            else -> PlayerStub.ButtonAction.RetryPlayer
        }

        val exceptionType = e.toExceptionType()

        return PlayerStub(videoId = null, subtitle = subtitle, text = title, buttonText = buttonText, action = action, errorType = exceptionType, errorSource = ExceptionSource.Player)
    }

    private fun resolveByVideoContentFailed(failed: VideoContent.Failed): PlayerStub {
        val title = context.getString(R.string.player_stub_video_unavailable_title)
        val subtitle = context.getString(R.string.player_stub_video_unavailable_subtitle)

        return PlayerStub(videoId = failed.videoId, text = title, subtitle = subtitle, errorType = failed.errorType, errorSource = failed.errorSource)
    }

    private fun resolveByVideoContentStub(stub: VideoContent.Stub): PlayerStub {
        val localeList = LocaleListCompat.getDefault()
        // Null locale entries are skipped, and each remaining locale gives its three-letter ISO
        // language code to match against language.lang below.
        val locales = (0 until localeList.size()).mapNotNull { index ->
            localeList.get(index)?.getISO3Language()
        }
        // The first language matching any device locale wins, otherwise the first one listed; the
        // result is null when languages is null or empty.
        val preferredLanguage = stub.detail.languages?.let { languages ->
            languages.firstOrNull { language -> locales.contains(language.lang) } ?: languages.firstOrNull()
        }
        // Only an end date still in the future is kept, so a past or missing date makes canPlay
        // false and leaves expiredDate null.
        val endDate = stub.detail.endDate?.takeIf { it > Date() }
        val canPlay = endDate != null

        return when (stub.type) {

            VideoContent.Stub.Type.Payment -> {
                // A Payment stub carries nothing but an empty subtitle and no video id.
                PlayerStub(videoId = null, subtitle = "")
            }

            VideoContent.Stub.Type.Blocking -> {
                // While the end date is ahead, the stub shows the preferred title and description
                // with no button. Otherwise it shows the broadcast-running text and a try-again
                // button.
                val error = preferredLanguage?.title.takeIf { canPlay } // if canPlay = 'false' error title == null
                val text = if (!canPlay) context.getString(R.string.player_stub_broadcast_running) else preferredLanguage?.description.orEmpty()
                val icon = stub.detail.image

                val buttonText = if (canPlay) null else context.getString(R.string.player_stub_button_try_again)
                val action = PlayerStub.ButtonAction.ReloadVideoContent

                // Passing endDate as expiredDate lets the auto-updating wrapper count down to it
                // and reload the content at expiry.
                PlayerStub(videoId = stub.videoId, text = error, subtitle = text, actionIcon = icon, buttonText = buttonText, expiredDate = endDate, action = action, errorSource = ExceptionSource.PlayOptions)
            }

            VideoContent.Stub.Type.Unknown -> {
                // An Unknown stub shows the preferred language's title and description as they
                // are, with no button text or expiry date set here.
                val error = preferredLanguage?.title
                val text = preferredLanguage?.description.orEmpty()
                val icon = stub.detail.image

                PlayerStub(videoId = stub.videoId, text = error, subtitle = text, actionIcon = icon, errorSource = ExceptionSource.PlayOptions)
            }
        }
    }
}
