/*
 * Groups the two click handlers that the dialog view wires up.
 */
package one.premier.ui.unsubscribe.impl.ui.view

internal data class UnsubscribeViewCallbacks(
    val onButtonClick: () -> Unit,
    val onCloseClick: () -> Unit,
)
