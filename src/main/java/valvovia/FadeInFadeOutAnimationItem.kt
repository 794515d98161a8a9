/*
 * Pairs a nullable snackbar key with composable content drawn inside an AnimatedVisibilityScope.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

internal data class FadeInFadeOutAnimationItem(val key: SnackbarData?, val transition: @Composable AnimatedVisibilityScope.() -> Unit)
