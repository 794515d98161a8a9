/*
 * Shows one snackbar at a time and suspends the caller until that snackbar is dismissed.
 * showSnackbar takes the mutex, publishes a SnackbarData carrying its own continuation in the
 * observable snackbarData state, then waits. dismissSnackBar resumes that continuation through
 * SnackbarData.dismiss. Callers arriving in the meantime wait on the mutex for their turn.
 */
package one.premier.ui.mobile.widgets.snackbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Stable
class SnackbarHostState {

    /**
     * Compose state read by the host UI; null means no snackbar is shown.
     */
    var snackbarData: MutableState<SnackbarData?> = mutableStateOf(null)

    private val mutex = Mutex()

    fun dismissSnackBar() {
        snackbarData.value?.dismiss()
    }

    suspend fun showSnackbar(
        title: String? = null,
        text: String,
        resolution: SnackbarProperties.Resolution,
        leftIcon: ImageVector? = null,
        rightIcon: RightIcon? = null,
        buttonRight: ButtonRight? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
        onClick: () -> Unit
    ) {
        mutex.withLock {
            try {
                // Suspends until the shown snackbar is dismissed
                suspendCancellableCoroutine<Any?> { continuation ->
                    snackbarData.value = SnackbarData(
                        title = title,
                        text = text,
                        resolution = resolution,
                        leftIcon = leftIcon,
                        rightIcon = rightIcon,
                        buttonRight = buttonRight,
                        duration = duration,
                        onClick = onClick,
                        continuation = continuation
                    )
                }
            } finally {
                // Runs after dismissal or cancellation of the caller, so the snackbar is cleared
                // before the mutex admits the next caller.
                snackbarData.value = null
            }
        }
    }

}
