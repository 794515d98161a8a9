/*
 * Renders a generic drop-down picker made of three parts: an optional caption, a full-width
 * clickable row showing the selected item's text with an arrow icon, and a Material DropdownMenu
 * that lists every item. The menu's open or closed state lives only in a remembered boolean inside
 * this composable. Tapping the row opens the menu, and dismissing it or picking an item closes it.
 * This composable does not store the selection. The picked item goes to onSelect, and the caller
 * must pass it back as selectedItem before the row text changes. The row's background drawer
 * receives isError along with the theme error color and white.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import valvovia.DrawBehindLineDrawer

import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.mobile.texts.AtomTextBodyCaption
import one.premier.composeatomic.theme.PremierTheme

/**
 * textItem turns an item into text both for the row and for each menu entry, so one mapping serves
 * both places.
 */
@Composable
fun <T> DropDownMenuComponent(
    modifier: Modifier = Modifier,
    label: String? = null,
    labelColor: Color = colorResource(R.color.text_gray_dark),
    selectedItem: T?,
    menuItems: List<T>,
    isError: Boolean = false,
    textItem: (T) -> String,
    onSelect: (T) -> Unit,
) {

    // Because this uses remember and not rememberSaveable, the open state survives recomposition
    // but resets when the composable leaves the composition.
    val expanded = remember { mutableStateOf(false) }
    val whiteColor = colorResource(one.premier.features.notifications.handheld.R.color.white)
    val colorError = PremierTheme.colors.colorError

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // With a null label, both the caption and the 8dp spacer are skipped.
        label?.let {
            AtomTextBodyCaption(
                text = label,
                color = labelColor
            )
            AtomSpace(8.dp)
        }

        Row(
            modifier = Modifier
                .drawBehind(
                    DrawBehindLineDrawer(
                        isDpadCurrent = isError,
                        focusColor = colorError,
                        unfocusedColor = whiteColor,
                    )
                )
                .fillMaxWidth()
                .clickable { expanded.value = true },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null selectedItem shows an empty string, so the row displays no placeholder text.
            val selectedItemText = selectedItem?.let(textItem) ?: ""

            // The weight makes the text take all the width the icon leaves, which keeps the arrow
            // at the row's end.
            AtomTextBody(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = selectedItemText,
                color = PremierTheme.colors.colorText,
            )

            Icon(
                painter = painterResource(id = gpm.tnt_premier.R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = PremierTheme.colors.colorControlContrast,
            )
        }

        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.background(Color.Black)
        ) {
            // Each entry calls onSelect before closing, so the menu closes even when the caller
            // ignores the selection.
            menuItems.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        onSelect(item)
                        expanded.value = false
                    },
                    content = {
                        AtomTextBody(
                            text = textItem(item),
                            color = PremierTheme.colors.colorText
                        )
                    }
                )
            }
        }
    }
}
