/*
 * Maps each resolution to a token set: R_360 gets Small, while R_720 and R_1024 share Large.
 */
package one.premier.ui_mobile.organisms.panelheader

import androidx.compose.runtime.Stable
import one.premier.ui_mobile.tokens.resolution.Resolution

@Stable
internal fun getAuthorizedTokens(resolution: Resolution): AuthorizedTokens {
    return when(resolution) {
        Resolution.R_360 -> AuthorizedTokens.Small
        Resolution.R_720, Resolution.R_1024 -> AuthorizedTokens.Large
    }

}
