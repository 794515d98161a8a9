package tech.galvatix.player.pub.model

import tech.galvatix.player.internal.feature.content.uma.domain.model.error.ConfigurationError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.InvalidResponseError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.TimeoutError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.UnknownError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.UserError

/**
 * An error of the player: category names the component it came from and type the kind of failure
 * (the codes of UmaError.Component and UmaError.Type). A critical error stops playback. message
 * and the HTTP code are set where the failure has them.
 */
data class UmaErrorType @JvmOverloads constructor(
    val category: Int,
    val type: Int,
    val isCritical: Boolean = false,
    val message: String? = null,
    val code: Int? = null
) : ErrorType {
    val component: Int
        get() = category

    /**
     * The error to show the user for this kind of failure.
     */
    fun toUserError(): UserError = when (type) {
        1 -> InvalidResponseError
        2 -> TimeoutError
        4 -> ConfigurationError
        else -> UnknownError
    }
}
