/*
 * Disposable-effect body that opens a media route dialog for the button state's context, themed
 * with AppThemeDialog. Code 0 shows a controller dialog. Any other code shows a chooser dialog
 * restricted to the state's route selector. In both cases a dismissal calls onDialogDismissed, and
 * the returned result closes the dialog when the effect is disposed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.cast.MediaRouteButtonState
import androidx.media3.cast.R
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.app.MediaRouteControllerDialog

@Suppress("IMPLICIT_CAST_TO_ANY")
class MediaRouteDialogEffect(
    private val routeState: MediaRouteButtonState,
    private val onDialogDismissed: () -> Unit,
    private val code: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return when (code) {
            0 -> {
                val dialog = MediaRouteControllerDialog(routeState.context, R.style.AppThemeDialog).apply {
                    setOnDismissListener { onDialogDismissed() }
                    show()
                }
                // Dismissing on dispose also fires the dismiss listener, so onDialogDismissed runs
                // then as well.
                scope.onDispose { dialog.dismiss() }
            }

            else -> {
                val dialog = MediaRouteChooserDialog(routeState.context, R.style.AppThemeDialog).apply {
                    setRouteSelector(routeState.selector)
                    setOnDismissListener { onDialogDismissed() }
                    show()
                }
                scope.onDispose { dialog.dismiss() }
            }
        }
    }
}
