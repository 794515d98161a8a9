/*
 * Exposes an optional UiAppearance to the composition, null unless provided.
 */
package one.premier.features.player.ui

import androidx.compose.runtime.compositionLocalOf
import one.premier.features.player.data.UiAppearance

internal val LocalUiAppearanceConfiguration = compositionLocalOf<UiAppearance?> { null }
