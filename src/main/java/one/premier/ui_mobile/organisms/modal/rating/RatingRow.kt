/*
 * Shows the three reaction buttons side by side: awesome, like and dislike, in that order. Each
 * button forwards its own callback unchanged, and no selection is tracked here. Because the row
 * does not fill the width, it takes only the space its buttons need, so the parent column can
 * centre it.
 */
package one.premier.ui_mobile.organisms.modal.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.clap.ClapAwesome01
import one.premier.icons.general.clap.ClapDislike01
import one.premier.icons.general.clap.ClapLike01
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimple
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties

@Composable
internal fun RatingRow(
    onAwesomeClick: () -> Unit,
    onLikeClick: () -> Unit,
    onDislikeClick: () -> Unit,
) {
    // Buttons are spaced x6 apart and top-aligned, so if their heights ever differ, they share a
    // top edge rather than a centre line.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(Padding.x6),
        verticalAlignment = Alignment.Top,
    ) {
        // One size, type and state value is shared by all three buttons so they stay visually
        // identical; changing one of these lines restyles every button at once.
        val buttonSize = ButtonSimpleProperties.Size.M
        val buttonType = ButtonSimpleProperties.Type.Secondary
        // The state is fixed at Default, so pressing a button never leaves it marked as chosen.
        val buttonState = ButtonSimpleProperties.State.Default

        ButtonSimple(
            modifier = Modifier,
            size = buttonSize,
            type = buttonType,
            state = buttonState,
            icon = IconsGeneral.ClapAwesome01,
            onClick = onAwesomeClick
        )
        ButtonSimple(
            modifier = Modifier,
            size = buttonSize,
            type = buttonType,
            state = buttonState,
            icon = IconsGeneral.ClapLike01,
            onClick = onLikeClick,
        )
        ButtonSimple(
            modifier = Modifier,
            size = buttonSize,
            type = buttonType,
            state = buttonState,
            icon = IconsGeneral.ClapDislike01,
            onClick = onDislikeClick
        )
    }
}
