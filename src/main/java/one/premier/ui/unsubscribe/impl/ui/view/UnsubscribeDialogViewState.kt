/*
 * Carries the data that the unsubscribe dialog content renders.
 */
package one.premier.ui.unsubscribe.impl.ui.view

import androidx.compose.ui.graphics.vector.ImageVector

import one.premier.feature.unsubscribe.entity.DialogMode

/**
 * The mode and icon are required; the three texts default to null when they are not given.
 */
internal data class UnsubscribeDialogViewState(
    val dialogMode: DialogMode,
    val titleText: String? = null,
    val descriptionText: String? = null,
    val descriptionButton: String? = null,
    val icon: ImageVector,
)
