package one.premier.ui_core.snackbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import one.premier.ui_core.button.ButtonParams

/**
 * State of the snackbar host used to show closeable snackbars.
 */
@Stable
public class SnackbarHostState {
    /**
     * Current data used to render the snackbar. Use [showSnackbar] to update this value
     * and [dismissSnackbar] to dismiss the shown snackbar.
     */
    var snackbarData: MutableState<SnackbarHostProperties.SnackbarData?> = mutableStateOf(null)

    /**
     * A mutex is used to queue calls to [showSnackbar] so that only one snackbar is shown at a time
     */
    internal val mutex = Mutex()

    /**
     * Shows or queues to be shown a snackbar and suspends until the snackbar is dismissed.
     *
     * @param title text to show inside Snackbar composable
     * @param subtitle text to show below title and inside Snackbar composable
     * @param type type of the snackbar
     * @param duration duration to show this snackbar until it is dismissed.
     * @param onClickCloseButton callback for close button of snackbar
     */
    public suspend fun showSnackbar(
        title: String,
        subtitle: String? = null,
        type: SnackbarProperties.Type? = null,
        duration: SnackbarHostProperties.SnackbarDuration = SnackbarHostProperties.SnackbarDuration.Short,
        onClickCloseButton: () -> Unit = {},
        infoFirstButton: ButtonParams? = null,
        infoSecondButton: ButtonParams? = null,
    ) {
        // Calls queue on the mutex, and only the holder sets snackbarData. The mutex is fair, so
        // waiting callers are shown in the order they suspended.
        mutex.withLock {
            try {
                // Suspends until the continuation stored as disposition is resumed, or until the
                // caller is cancelled.
                suspendCancellableCoroutine { continuation ->
                    snackbarData.value = SnackbarHostProperties.SnackbarData(
                        title = title,
                        subTitle = subtitle,
                        type = type,
                        duration = duration,
                        onClickCloseButton = onClickCloseButton,
                        infoFirstButton = infoFirstButton,
                        infoSecondButton = infoSecondButton,
                        disposition = continuation,
                    )
                }
            } finally {
                // Runs on both dismissal and cancellation. Otherwise the host would keep showing a
                // snackbar whose caller has returned, before the next queued one takes the lock.
                snackbarData.value = null
            }
        }
    }

    /**
     * Dismisses the current snackbar, if a snackbar is being shown.
     */
    public fun dismissSnackbar() {
        // Does nothing when no snackbar is shown.
        snackbarData.value?.dismiss()
    }
}
