/*
 * Picks the token set for a resolution. The when covers every Resolution value with no else
 * branch, so a new value needs its own mapping here.
 */
@file:JvmName("SnackbarTokensKt")

package one.premier.ui.mobile.widgets.snackbar

import androidx.compose.runtime.Stable

@Stable
internal fun getSnackbarTokens(resolution: SnackbarProperties.Resolution): SnackbarTokens {
    return when (resolution) {
        SnackbarProperties.Resolution.Android360 -> MobileTokens
        SnackbarProperties.Resolution.Android720 -> TabletTokens
    }
}
