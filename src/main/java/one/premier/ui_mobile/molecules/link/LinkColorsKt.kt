/*
 * Picks the LinkColors for a link type by its subtype; the when has no else branch, so each new
 * Type subtype must be added here.
 */
@file:JvmName("LinkColorsKt")

package one.premier.ui_mobile.molecules.link

import androidx.compose.runtime.Stable

@Stable
fun getLinkColors(
    type: LinkProperties.Type
): LinkColors = when (type) {
    is LinkProperties.Type.Basic -> BasicLinkColors
    is LinkProperties.Type.Secondary -> SecondaryLinkColors
    is LinkProperties.Type.Add -> AddLinkColors
}
