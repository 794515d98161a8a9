/*
 * Draws the edit control of the downloads top bar in one of two looks that share the same click
 * callback. With cancelEdit true it shows a text CellButton with the cancel-edit title; otherwise
 * it shows a 40 dp IconButton with the edit vector icon. The composable holds no state, so the
 * caller decides which look appears on each recomposition.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.topbar

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import one.premier.features.downloads.ui_handheld.profile_downloads.R
import one.premier.ui_mobile.molecules.cellbutton.CellButton
import one.premier.ui_mobile.molecules.cellbutton.CellButtonProperties

@Composable
fun EditButtonMolecule(
    cancelEdit: Boolean,
    onClick: () -> Unit,
) {
    if (cancelEdit) {
        CellButton(
            params = CellButtonProperties.Params.Horizontal(
                text = stringResource(id = R.string.downloads_screen_cancel_edit_button_title)
            ),
            onClick = onClick
        )
    } else {
        IconButton(
            modifier = Modifier.size(40.dp),
            onClick = onClick
        ) {
            // A null contentDescription gives the icon no spoken label of its own.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_edit),
                contentDescription = null
            )
        }
    }
}
