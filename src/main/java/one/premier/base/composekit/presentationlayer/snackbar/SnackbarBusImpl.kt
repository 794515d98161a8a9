/*
 * Implements the bus with a MutableSharedFlow that has no replay and no buffer. The showSnackbar
 * method first passes the title to the listener, or an empty string when params is null. It then
 * suspends until each current collector takes the value, and the value is dropped when nothing
 * collects.
 */
package one.premier.base.composekit.presentationlayer.snackbar

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SnackbarBusImpl : ISnackbarBus {

    private val mutableSnackbarFlow = MutableSharedFlow<SnackbarParams?>()
    override val snackbarFlow: SharedFlow<SnackbarParams?> = mutableSnackbarFlow.asSharedFlow()

    @Volatile
    override var listener: ((String) -> Unit)? = null

    override suspend fun showSnackbar(params: SnackbarParams?) {
        // notify the listener with the title before emitting the params
        listener?.invoke(params?.title ?: "")

        mutableSnackbarFlow.emit(params)
    }
}
