/*
 * Draws one day label for a day picker: white and underlined when selected, gray otherwise. The
 * caller decides which label is selected and handles onClick. This composable only reflects the
 * flag and marks itself selectable, so accessibility services report the selected state.
 */
package one.premier.handheld.presentationlayer.compose.molecules.channels.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.mobile.texts.AtomTextH4
import one.premier.composeatomic.theme.PremierTheme

@Composable
internal fun ChannelTabProgramDayMolecule(
    day: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Minimum intrinsic width makes the column as narrow as its text allows, so the underline's
    // full width matches the label rather than the space available.
    Column(
        Modifier
            .width(IntrinsicSize.Min)
            .padding(vertical = 12.dp)
            .selectable(
                selected = selected,
                onClick = onClick,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AtomTextH4(
            text = day,
            modifier = Modifier.padding(vertical = 4.dp),
            color = colorResource(id = if (selected) R.color.text_white else R.color.gray)
        )
        // Only the selected label draws the underline, so unselected labels are 2 dp shorter.
        if (selected) {
            Box(
                Modifier
                    .background(PremierTheme.colors.colorControlPrimary)
                    .height(2.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16))
                    .padding(horizontal = 4.dp)
            )
        }
    }
}
