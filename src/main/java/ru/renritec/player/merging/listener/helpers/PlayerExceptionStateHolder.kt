/*
 * Turns the selected target's initialization status into a PlaybackException shown to listeners.
 * Once the prepare holder reports prepared, invalidate raises an error for a not-available or
 * failed status and clears it otherwise. While unprepared, it clears a stored error only if the
 * target tag changed or the status no longer matches the stored code. raiseInitError records the
 * target tag so that later calls can tell a player switch apart. Raising and clearing both go out
 * through notifyError.
 */
package ru.renritec.player.merging.listener.helpers

import androidx.media3.common.FlagSet
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import ru.renritec.player.merging.listener.base.MergingPlayerHelper

internal class PlayerExceptionStateHolder(
    private val listeners: Set<Player.Listener>,
    private val prepareStateHolder: PlayerPrepareStateHolder,
) : MergingPlayerHelper() {

    var exception: PlaybackException? = null
        private set
    /**
     * Tag of the selected target when the current error was raised; invalidate compares it to
     * detect a player switch.
     */
    private var tag: String? = null

    /**
     * The tag is reset even when no error is held, but listeners are told only when an error
     * existed.
     */
    private fun clearException() {
        tag = null
        if (hasException) {
            exception = null
            notifyError(null)
        }
    }

    private fun notifyError(exception: PlaybackException?) {
        val events = Player.Events(
            FlagSet.Builder()
                .add(Player.EVENT_PLAYER_ERROR)
                .build()
        )
        listeners.forEach {
            // onPlayerError fires only for a new error, while onPlayerErrorChanged also reports
            // null when an error is cleared.
            if (exception != null) {
                it.onPlayerError(exception)
            }
            it.onPlayerErrorChanged(exception)
            it.onEvents(player, events)
        }
    }

    fun raiseInitError(errorCode: Int) {
        tag = player.selectedTarget.tag
        // The tag is updated above even when this early return skips re-sending an error listeners
        // already have.
        if (exception?.errorCode == errorCode) {
            // Ошибка уже назначена
            return
        }

        // Any code other than these two throws, so callers must pass only the codes that
        // invalidate produces.
        val errorMessage = when (errorCode) {
            1000001 ->
                "Player not available"

            1000002 ->
                "Player initialization failed"

            else -> throw IllegalStateException(
                "Unknown player initialization errorCode:$errorCode"
            )

        }
        exception = PlaybackException(
            /* message = */ errorMessage,
            /* cause = */ null,
            /* errorCode = */ errorCode
        )
        notifyError(exception)
    }

    fun invalidate() {
        val playerPrepare = prepareStateHolder.isPlayerPrepare()
        val status = player.selectedTarget.status.value
        if (!playerPrepare) {
            exception?.also {
                val erroCode = it.errorCode
                if (tag != player.selectedTarget.tag) {
                    // Сменился плеер
                    clearException()
                } else {
                    val currentStatus = player.selectedTarget.status.value
                    // -1 matches no raised code, so a status without an init error always clears
                    // the stored exception. For example, a stored 1000002 while the status is now
                    // not-available gives 1000001, which also clears it.
                    val newErrorCode = if (currentStatus.isNotAvailable) {
                        1000001
                    } else if (currentStatus.isInitializeFailed) {
                        1000002
                    } else {
                        // Ошибки инициализации нет
                        -1
                    }
                    if (erroCode != newErrorCode) {
                        // Ошибка плеера изменилась
                        clearException()
                    }
                }
            }
            return
        }

        if (status.isNotAvailable) {
            raiseInitError(1000001)
        } else if (status.isInitializeFailed) {
            raiseInitError(1000002)
        } else {
            clearException()
        }
    }

    val hasException: Boolean
        get() = exception != null

    fun reset() {
        clearException()
    }
}
