/*
 * Builds each new unsubscribe state from a copy of the previous one, choosing dialog mode and
 * texts by action type. Success and fail keep the product code set by the preceding Init.
 */
package one.premier.feature.unsubscribe.impl.domain

import one.premier.feature.unsubscribe.entity.DialogMode
import one.premier.feature.unsubscribe.entity.UnsubscribeState
import one.premier.feature.unsubscribe.impl.logger

internal class UnsubscribeReducer {

    fun reduce(
        oldState: UnsubscribeState,
        action: UnsubscribeAction,
    ): UnsubscribeState {
        logger.d { "reduce action:${action}" }
        return when (action) {
            is UnsubscribeAction.Init -> {
                // update
                val newDialogMode: DialogMode = action.dialogMode
                // Clears title, description and button text so texts from an earlier outcome never
                // appear with a pending or closed dialog.
                oldState.copy(
                    productCode = action.productCode,
                    dialogMode = newDialogMode,
                    title = null,
                    description = null,
                    descriptionButton = null,
                )
            }

            is UnsubscribeAction.CancelSubscriptionSuccess -> {
                oldState.copy(
                    dialogMode = DialogMode.CancelSubscriptionSuccess,
                    title = action.title,
                    description = action.description,
                    descriptionButton = action.descriptionButton,
                )
            }

            is UnsubscribeAction.CancelSubscriptionFail -> {
                // These failure texts are fixed here rather than taken from a response, so every
                // failure shows the same dialog.
                oldState.copy(
                    dialogMode = DialogMode.CancelSubscriptionFail,
                    title = "Не удалось отменить подписку",
                    description = "Попробуйте снова или вернись позже",
                    descriptionButton = "Попробовать ещё раз",
                )
            }
        }
    }
}
