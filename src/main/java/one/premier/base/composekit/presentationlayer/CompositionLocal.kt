/*
 * Composition local carrying the snackbar bus; reading it without a provider throws.
 */
package one.premier.base.composekit.presentationlayer

import androidx.compose.runtime.staticCompositionLocalOf
import one.premier.base.composekit.presentationlayer.snackbar.ISnackbarBus

val localSnackbarBus = staticCompositionLocalOf<ISnackbarBus> { error("") }
