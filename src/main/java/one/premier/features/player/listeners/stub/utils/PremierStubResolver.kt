/*
 * Builds the PlayerStub shown in place of the video, either from the outcome of loading content or
 * from a player PlaybackException. resolve picks the source on the IO dispatcher. Each helper
 * fills the title, subtitle, button and error fields from string resources. For player errors it
 * also draws on the error data holder, the fatal error code resolver and the current session info.
 */
package one.premier.features.player.listeners.stub.utils

import android.content.Context

import androidx.core.os.LocaleListCompat
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.UnstableApi

import gpm.premier.component.presentationlayer.misc.isTablet
import gpm.premier.component.presentationlayer.misc.isTv

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import one.premier.features.player.R
import one.premier.features.player.data.errors.PlayerStub
import one.premier.features.player.errors.PlayerErrorDataHolder
import one.premier.features.player.errors.PlayerFatalErrorCodeResolver
import one.premier.features.player.plugins.content.VideoContent
import one.premier.features.player.provider.info.domain.PlayerDomainInfoProvider
import one.premier.features.player.utils.ExceptionSource

internal class PremierStubResolver(
    private val applicationContext: Context,
    private val playerErrorDataHolder: PlayerErrorDataHolder,
    private val playerFatalErrorCodeResolver: PlayerFatalErrorCodeResolver,
    private val playerDomainInfoProvider: PlayerDomainInfoProvider
) {
    @UnstableApi
    suspend fun resolve(videoContent: VideoContent?, playbackException: PlaybackException?): PlayerStub? {
        return withContext(context = Dispatchers.IO) {
            // Content state wins over the exception: a playback exception is only used when
            // videoContent is null or another kind, and with neither the result is null.
            when {
                videoContent is VideoContent.Failed -> resolveByVideoContentFailed(videoContent)
                videoContent is VideoContent.NoBalancer -> resolveByVideoContentNoBalancer(videoContent)
                videoContent is VideoContent.Stub -> resolveByVideoContentStub(videoContent)
                playbackException != null -> resolveByPlayerException(playbackException)
                else -> null
            }
        }
    }

    internal fun resolveByPlayerException(e: PlaybackException): PlayerStub {
        val title = applicationContext.getString(R.string.player_stub_fatal_error_title)
        val subtitle = applicationContext.getString(
            if (!applicationContext.isTv() && !applicationContext.isTablet()) {
                R.string.player_stub_fatal_error_subtitle
            } else {
                R.string.player_stub_fatal_error_subtitle_large
            }
        )
        val data = playerErrorDataHolder.data
        // The displayed code combines the resolver's code for this exception and the held error
        // data with the session id, which falls back to UNKNOWN_SESSION_ID when blank.
        val code = playerFatalErrorCodeResolver.resolve(e, data)
        val sessionId = playerDomainInfoProvider.getPlayerInfo().currentVideoSessionId
        val errorCode = applicationContext.getString(
            R.string.player_stub_fatal_error_code,
            code,
            sessionId.ifBlank { UNKNOWN_SESSION_ID }
        )
        val buttonText = applicationContext.getString(R.string.player_stub_button_refresh)
        // Bad HTTP status and file-not-found ask for the video content to be reloaded; every other
        // player error just retries the player.
        val action = if (
            e.errorCode != PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS &&
            e.errorCode != PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND
        ) {
            PlayerStub.ButtonAction.RetryPlayer
        } else {
            PlayerStub.ButtonAction.ReloadVideoContent
        }
        return PlayerStub(
            null,
            title,
            subtitle,
            errorCode,
            buttonText = buttonText,
            buttonAction = action,
            errorType = e.toExceptionType(),
            errorSource = ExceptionSource.Player
        )
    }

    /**
     * Failed content keeps its own error type and source and offers a try-again button that
     * reloads the video content.
     */
    internal fun resolveByVideoContentFailed(failed: VideoContent.Failed): PlayerStub {
        val title = applicationContext.getString(R.string.player_stub_video_unavailable_title)
        val subtitle = applicationContext.getString(R.string.player_stub_video_unavailable_subtitle)
        val buttonText = applicationContext.getString(R.string.player_stub_button_try_again)
        return PlayerStub(
            failed.videoId,
            title,
            subtitle,
            buttonText = buttonText,
            buttonAction = PlayerStub.ButtonAction.ReloadVideoContent,
            errorType = failed.errorType,
            errorSource = failed.errorSource
        )
    }

    internal fun resolveByVideoContentNoBalancer(noBalancer: VideoContent.NoBalancer): PlayerStub {
        val title = applicationContext.getString(R.string.player_stub_video_unavailable_title)
        val subtitle = applicationContext.getString(R.string.player_stub_video_unavailable_subtitle)
        val buttonText = applicationContext.getString(R.string.player_stub_button_try_again)
        // Unlike the failed case, no error type or source is passed, and the button reloads play
        // options instead of the content.
        return PlayerStub(
            noBalancer.videoId,
            title,
            subtitle,
            buttonText = buttonText,
            buttonAction = PlayerStub.ButtonAction.ReloadPlayOptions
        )
    }

    internal fun resolveByVideoContentStub(stub: VideoContent.Stub): PlayerStub? {
        val locales = LocaleListCompat.getDefault()
        // Collects the ISO 639-2 three-letter codes of the user's locales in preference order,
        // skipping null entries; for locales ru and en this gives rus, eng.
        val languageCodes = (0 until locales.size()).mapNotNull { locales.get(it)?.getISO3Language() }
        val languages = stub.detail.languages
        // Prefer a language of the user's locales, otherwise take the first one
        val language = languages?.firstOrNull { it.lang in languageCodes } ?: languages?.firstOrNull()
        // Payment stubs produce no player stub at all. Any other type shows the chosen language's
        // title and description, with an empty subtitle if there is none, and no button.
        return when (stub.type) {
            VideoContent.Stub.Type.Payment -> null
            else -> PlayerStub(
                stub.videoId,
                language?.title,
                language?.description ?: "",
                image = stub.detail.image,
                errorSource = ExceptionSource.PlayOptions
            )
        }
    }

    companion object {
        @Deprecated(message = "Placeholder for a missing video session id")
        const val UNKNOWN_SESSION_ID: String = "-"
    }
}
