/*
 * Contract for publishing snackbar parameters through a shared flow, with an optional title
 * listener.
 */
package one.premier.base.composekit.presentationlayer.snackbar

import kotlinx.coroutines.flow.SharedFlow

interface ISnackbarBus {

    val snackbarFlow: SharedFlow<SnackbarParams?>

    var listener: ((String) -> Unit)?

    suspend fun showSnackbar(params: SnackbarParams?)
}
