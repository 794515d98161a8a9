/*
 * Describes the fail dialog's content: an icon that defaults to the info icon, plus title,
 * description and button text that default to empty.
 */
package one.premier.features.specialoffer.presentation.fail

import androidx.compose.ui.graphics.vector.ImageVector
import one.premier.base.common.IState
import one.premier.icons.modal3d.IconsModal3D
import one.premier.icons.modal3d.Info

data class FailDialogState(
    val icon: ImageVector = IconsModal3D.Info,
    val titleText : String = "",
    val descriptionText : String = "",
    val buttonText : String = ""
) : IState
