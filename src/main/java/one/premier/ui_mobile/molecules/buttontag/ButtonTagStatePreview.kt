/*
 * Renders a showcase of tag buttons. For every size it writes a heading, then one row per state,
 * each row holding a tag with an icon and a tag with text only. ButtonTagStatePreview loops over
 * sizes, ButtonTagSizePreview loops over states, and ButtonTagState wraps each ButtonTag with its
 * own selection flag so that taps toggle it. No state is shared between tags.
 */
package one.premier.ui_mobile.molecules.buttontag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import one.premier.Icons
import one.premier.icons.general.general
import one.premier.icons.users.user.user
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun ButtonTagStatePreview() {
    // Because the loop walks Size.entries, a new Size value shows up here without any change to
    // this code.
    ButtonTagProperties.Size.entries.forEach { size ->
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Padding.x8),
            text = "ButtonTag $size",
            color = PremierTheme.colorScheme.text,
            style = PremierTheme.typography.heading1
        )

        ButtonTagSizePreview(
            size = size
        )
    }
}

@Composable
private fun ButtonTagSizePreview(
    size: ButtonTagProperties.Size
) {

    // Each size gets one row per State entry, so the whole preview has sizes times states rows and
    // twice as many tags.
    ButtonTagProperties.State.entries.forEach { state ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Padding.x4, horizontal = Padding.x8),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ButtonTagState(
                text = "ButtonTag item",
                size = size,
                state = state,
                vector = Icons.general.user
            )

            ButtonTagState(
                text = "ButtonTag item",
                size = size,
                state = state,
                vector = null
            )
        }
    }
}

@Composable
fun ButtonTagState(
    text: String,
    size: ButtonTagProperties.Size,
    state: ButtonTagProperties.State,
    vector: ImageVector?
) {
    // The flag starts as true for the icon variant and false for the text-only one. The remember
    // call has no keys, so a later change of vector keeps the current flag instead of resetting
    // it.
    val isSelected = remember { mutableStateOf(vector != null) }

    ButtonTag(
        text = text,
        size = size,
        state = state,
        isSelected = isSelected.value,
        onClick = { isSelected.value = isSelected.value.not() },
        vector = vector
    )
}
