/*
 * Selects the color singleton for a link type, with one branch per Type subclass and no else
 * branch.
 */
@file:JvmName("LinkColorsKt")

package one.premier.ui.v3_1.mobile.molecules.link

import androidx.compose.runtime.Stable

@Stable
fun getLinkColors(type: LinkProperties.Type): LinkColors = when (type) {
    is LinkProperties.Type.Basic -> BasicLinkColors
    is LinkProperties.Type.Secondary -> SecondaryLinkColors
    is LinkProperties.Type.Add -> AddLinkColors
}
