/*
 * Picks the section preset by resolution: R_360 gets Small, while R_720 and R_1024 share Large.
 */
@file:JvmName("SectionTokensKt")

package one.premier.ui_mobile.organisms.panelheader

import androidx.compose.runtime.Stable

import one.premier.ui_mobile.tokens.resolution.Resolution

@Stable
internal fun getSectionTokens(resolution: Resolution) = when (resolution) {
    Resolution.R_360 -> SectionTokens.Small
    Resolution.R_720, Resolution.R_1024 -> SectionTokens.Large
}
