/*
 * This is a sealed contract for header padding tokens, so its implementations must live in this
 * module and package.
 */
package one.premier.ui_mobile.organisms.panelheader

import androidx.compose.foundation.layout.PaddingValues

sealed interface PanelHeaderTokens {
    val padding: PaddingValues
}
