package one.premier.ui_core.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AccessibilityManager
import kotlinx.coroutines.CancellableContinuation
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_core.snackbar.SnackbarHostTokens.SNACKBAR_DURATION_LONG
import one.premier.ui_core.snackbar.SnackbarHostTokens.SNACKBAR_DURATION_SHORT
import kotlin.coroutines.resume

/**
 * Types shared by SnackbarHostState and the snackbar hosts that render it.
 */
object SnackbarHostProperties {

    /**
     * How long a snackbar stays before it is dismissed by itself.
     */
    enum class SnackbarDuration {
        Short,
        Long,
        Indefinite;

        /**
         * The nominal time, lengthened as the accessibility settings recommend when a manager is
         * given. Indefinite never runs out.
         */
        fun toMillis(accessibilityManager: AccessibilityManager?): Long {
            val original = when (this) {
                Short -> SNACKBAR_DURATION_SHORT
                Long -> SNACKBAR_DURATION_LONG
                Indefinite -> kotlin.Long.MAX_VALUE
            }
            return accessibilityManager?.calculateRecommendedTimeoutMillis(
                originalTimeoutMillis = original,
                containsIcons = true,
                containsText = true,
                containsControls = true,
            ) ?: original
        }
    }

    /**
     * One shown snackbar. [disposition] is the suspended showSnackbar call; resuming it through
     * [dismiss] ends the call and frees the host for the next snackbar.
     */
    @Stable
    class SnackbarData(
        val title: String,
        val subTitle: String?,
        val type: SnackbarProperties.Type?,
        val duration: SnackbarDuration,
        val onClickCloseButton: () -> Unit,
        val infoFirstButton: ButtonParams?,
        val infoSecondButton: ButtonParams?,
        private val disposition: CancellableContinuation<Unit>,
    ) {
        fun dismiss() {
            if (disposition.isActive) disposition.resume(Unit)
        }
    }

    /**
     * A snackbar kept on screen while it animates, with the content that wraps it in its
     * appear/disappear animation.
     */
    data class SnackbarAnimationItem(
        val snackbar: SnackbarData?,
        val content: @Composable (snackbar: @Composable (Modifier) -> Unit) -> Unit,
    )
}
