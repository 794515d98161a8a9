/*
 * Pairs a snackbar's right-hand icon image with the action run when it is clicked.
 */
package one.premier.ui.mobile.widgets.snackbar

import androidx.compose.ui.graphics.vector.ImageVector

public data class RightIcon(
    val icon: ImageVector,
    val onIconClick: () -> Unit,
)
