/*
 * Maps an UnsubscribeState into the dialog's view state. It picks the icon by dialog mode and
 * passes the mode, title, description and button text through unchanged.
 */
package one.premier.ui.unsubscribe.impl.ui.viewmodel

import one.premier.feature.unsubscribe.entity.DialogMode
import one.premier.feature.unsubscribe.entity.UnsubscribeState
import one.premier.icons.modal3d.IconsModal3D
import one.premier.icons.modal3d.Cross
import one.premier.icons.modal3d.Done
import one.premier.ui.unsubscribe.impl.ui.view.UnsubscribeDialogViewState
import one.premier.ui.unsubscribe.impl.ui.view.helpers.DialogData

internal class UnsubscribeDialogViewStateConverter {

    fun convert(state: UnsubscribeState): UnsubscribeDialogViewState {
        // Only CancelSubscriptionFail gets the Cross icon; success, pending and closed all show
        // Done. Because this when is an expression over DialogMode, adding a new mode stops
        // compilation until the mode is placed in a branch.
        val data = when (state.dialogMode) {
            DialogMode.CancelSubscriptionSuccess,
            DialogMode.Pending,
            DialogMode.Closed ->
                DialogData(
                    icon = IconsModal3D.Done,
                    title = state.title,
                    description = state.description,
                    descriptionButton = state.descriptionButton,
                )

            DialogMode.CancelSubscriptionFail ->
                DialogData(
                    icon = IconsModal3D.Cross,
                    title = state.title,
                    description = state.description,
                    descriptionButton = state.descriptionButton,
                )
        }

        // DialogData is only an intermediate holder. The mode is copied straight from the source
        // state, so the view state carries the same mode the view model switches on.
        return UnsubscribeDialogViewState(
            dialogMode = state.dialogMode,
            titleText = data.title,
            descriptionText = data.description,
            descriptionButton = data.descriptionButton,
            icon = data.icon,
        )
    }
}
