/*
 * Holds display data for a card label and picks its visible text.
 */
package gpm.tnt_premier.features.video.presentationlayer.uimodels

import androidx.compose.runtime.Immutable

@Immutable
data class CardLabelUiModel(
    val name: String?,
    val altText: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val picture: String?,
    val type: String?
) {
    /**
     * altText wins unless blank, for example " ", which falls back to name, itself possibly null.
     */
    val text: String?
        get() = if (!altText.isNullOrBlank()) altText else name
}
