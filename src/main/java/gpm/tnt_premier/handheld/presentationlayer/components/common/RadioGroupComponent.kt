/*
 * Draws a vertical list of radio rows, one per item, each made of a RadioButton followed by the
 * item's text. The selection comes from selectedIndex on every recomposition, and no selection
 * state is kept here. Tapping a row or its button only reports the item through onChange, and the
 * caller must supply the new index to move the mark. The default colors come from the theme: the
 * selected state uses the primary control color, and the unselected and disabled states use faded
 * versions of the hover color.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.mobile.texts.AtomTextH5
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun <T : RadioButtonItem> RadioGroupComponent(
    items: List<T>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    colors: RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = PremierTheme.colors.colorControlPrimary,
        unselectedColor = PremierTheme.colors.colorControlHover.copy(alpha = 0.6f),
        disabledColor = PremierTheme.colors.colorControlHover.copy(alpha = ContentAlpha.disabled)
    ),
    onChange: (T) -> Unit
) {

    // All rows share one interaction source with a null indication, so tapping a row's text area
    // shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        items.forEach { item ->
            val isSelected = item == items[selectedIndex]
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onChange(item) }
                    )
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The button's own onClick also calls onChange, because the button handles taps on
                // itself separately from the row's clickable.
                RadioButton(
                    selected = isSelected,
                    onClick = { onChange(item) },
                    colors = colors
                )

                AtomTextH5(
                    modifier = Modifier.padding(start = PremierTheme.dimensions.settings.itemPaddingHorizontal),
                    text = item.text,
                )
            }
        }
    }
}
