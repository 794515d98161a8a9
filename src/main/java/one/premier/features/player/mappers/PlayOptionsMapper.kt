/*
 * Converts appearance settings to the UI form; each missing flag defaults to true, so thumbnail
 * preview and the back button stay enabled.
 */
package one.premier.features.player.mappers

import gpm.tnt_premier.objects.uma.AppearanceDto
import one.premier.features.player.data.UiAppearance

internal fun AppearanceDto.toUiAppearance(): UiAppearance = UiAppearance(
    allowThumbnailPreview = allowThumbnailPreview ?: true,
    showBackButton = showBackButton ?: true
)
