/*
 * Holds a promo button's label and whether it shows an icon.
 */
package one.premier.features.showcases.core.presentationlayer.sections.promo

import androidx.compose.runtime.Stable

@Stable
data class ButtonState(
    val buttonText: String,
    val hasIcon: Boolean = true,
)
