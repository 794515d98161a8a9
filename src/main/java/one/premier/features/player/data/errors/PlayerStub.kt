package one.premier.features.player.data.errors

import androidx.compose.runtime.Stable
import java.util.Date
import one.premier.features.player.utils.ExceptionSource
import one.premier.features.player.utils.ExceptionType

/**
 * A stub the player draws in place of the video: texts, an optional image and button, and what the
 * button does. With an expiredDate, the stub counts down to it and the content is then reloaded.
 */
@Stable
data class PlayerStub(
    val videoId: String?,
    val title: String? = null,
    val subtitle: String? = null,
    val errorCode: String? = null,
    val image: String? = null,
    val buttonText: String? = null,
    val secondaryButtonText: String? = null,
    val buttonAction: ButtonAction? = null,
    val errorType: ExceptionType? = null,
    val errorSource: ExceptionSource? = null,
    val expiredDate: Date? = null,
) {

    /**
     * What the stub's button does: retry the player, reload the video content or the play
     * options, or reload the whole player.
     */
    enum class ButtonAction {
        RetryPlayer,
        ReloadVideoContent,
        ReloadPlayOptions,
        ReloadPlayer,
    }

    companion object {
        fun build(
            videoId: String? = null,
            title: String? = null,
            subtitle: String? = null,
            buttonText: String? = null,
            secondaryButtonText: String? = null,
            buttonAction: ButtonAction? = null,
            exceptionSource: ExceptionSource? = null,
        ): PlayerStub = PlayerStub(
            videoId = videoId,
            title = title,
            subtitle = subtitle,
            buttonText = buttonText,
            secondaryButtonText = secondaryButtonText,
            buttonAction = buttonAction,
            errorSource = exceptionSource,
        )
    }
}
