/*
 * Forwards a feedback result to the dialog's primary action: kind 0 passes a ready FeedbackResult
 * through, and any other kind builds one from the request parameters.
 */
package valvovia

import ru.welsavia.channelone.tv1player.entities.FeedbackRequestParams
import ru.welsavia.channelone.tv1player.entities.FeedbackResult
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent

class FeedbackDialogHandler(
    val dialog: PlayerUiEvent.ShowFeedbackDialog,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                it as FeedbackResult
                ValvoroTVPlayerFragment.Companion
                dialog.primaryAction.invoke(it)
                Unit
            }
            else -> {
                it as FeedbackRequestParams
                ValvoroTVPlayerFragment.Companion
                // Only idsList and text are carried over from the request parameters into the
                // result.
                dialog.primaryAction.invoke(
                    FeedbackResult(it.idsList, it.text),
                )
                Unit
            }
        }
    }
}
