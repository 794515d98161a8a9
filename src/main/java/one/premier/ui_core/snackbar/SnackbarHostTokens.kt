/*
 * Fade timings in milliseconds, scale factors for shown and hidden snackbars, and short and long
 * duration values.
 */
package one.premier.ui_core.snackbar

import androidx.compose.runtime.Immutable

@Immutable
internal object SnackbarHostTokens {
    const val SNACKBAR_FADE_IN_MILLIS = 150
    const val SNACKBAR_FADE_OUT_MILLIS = 75
    const val SNACKBAR_SCALE_VISIBLE = 1f
    const val SNACKBAR_SCALE_INVISIBLE = .8f
    const val SNACKBAR_DURATION_SHORT = 4_000L
    const val SNACKBAR_DURATION_LONG = 10_000L
}
