/*
 * Shows the given text as a chip in the Tint style; as a BoxScope extension it can only be called
 * inside a Box.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import ru.evtatia.sdk.guiCompose.views.chips.ChipView
import ru.evtatia.sdk.guiCompose.views.chips.ChipViewStyle

@Composable
fun BoxScope.ItemTagProgressViewContent(
    chipText: String
) {
    ChipView(
        text = chipText,
        style = ChipViewStyle.Tint
    )
}
