/*
 * Holds an icon plus optional title, description and button text for one dialog.
 */
package one.premier.ui.unsubscribe.impl.ui.view.helpers

import androidx.compose.ui.graphics.vector.ImageVector

internal data class DialogData(
    val icon: ImageVector,
    val title: String? = null,
    val description: String? = null,
    val descriptionButton: String? = null,
)
