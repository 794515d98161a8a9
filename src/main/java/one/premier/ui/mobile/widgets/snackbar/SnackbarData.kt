/*
 * Holds what one shown snackbar displays, plus the continuation of the coroutine waiting on it, so
 * dismissing this data resumes that waiter.
 */
package one.premier.ui.mobile.widgets.snackbar

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

@Stable
data class SnackbarData(
    val title: String? = null,
    val text: String,
    val resolution: SnackbarProperties.Resolution,
    val leftIcon: ImageVector? = null,
    val rightIcon: RightIcon? = null,
    val buttonRight: ButtonRight? = null,
    val duration: SnackbarDuration = SnackbarDuration.Short,
    val onClick: () -> Unit,
    val continuation: CancellableContinuation<Any?>? = null,
) {

    fun dismiss() {
        // Skips continuations already resumed or cancelled, so repeated dismiss calls resume only
        // once; without a continuation nothing happens.
        if (continuation != null && continuation.isActive) {
            continuation.resume(Any())
        }
    }

}
