/*
 * Turns a DialogMode and a DialogData sample into the view state that previews render.
 */
package one.premier.ui.unsubscribe.impl.ui.view.organism

import androidx.compose.runtime.Composable

import one.premier.feature.unsubscribe.entity.DialogMode
import one.premier.ui.unsubscribe.impl.ui.view.UnsubscribeDialogViewState
import one.premier.ui.unsubscribe.impl.ui.view.helpers.DialogData

@Composable
private fun buildPreviewSate(
    mode: DialogMode,
    data: DialogData
): UnsubscribeDialogViewState {
    val icon = data.icon
    val title = data.title
    val description = data.description
    val descriptionButton = data.descriptionButton
    // Arguments are positional, so their order must match the view-state constructor's parameters.
    return UnsubscribeDialogViewState(mode, title, description, descriptionButton, icon)
}
