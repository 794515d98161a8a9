/*
 * Lays out a modal bottom sheet's body in two parts. At the top is a small rounded handle bar,
 * centred horizontally. Below it is a column clipped to the expanded sheet shape and filled with
 * the theme's card tint, which holds the caller's content.
 */
package ru.evtatia.sdk.guiCompose.theme.bottomSheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Declared on ColumnScope because `align(Alignment.CenterHorizontally)` exists only inside a
 * Column scope, so the caller must invoke it from a column.
 */
@Composable
fun ColumnScope.YmModalBottomSheetContent(
    content: @Composable ColumnScope.() -> Unit
) {
    // Drag handle, placed in the bottom sheet's own column
    Spacer(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(
                top = YooTheme.dimens.space2XL,
                bottom = YooTheme.dimens.spaceXS,
            )
            .size(
                width = YooTheme.dimens.space2XL,
                height = YooTheme.dimens.space2XS
            )
            .background(
                color = YooTheme.colors.type.ghostInverse,
                shape = RoundedCornerShape(YooTheme.dimens.space3XS)
            )
    )

    // The clip comes before the background so the tint stays inside the rounded corners; swapping
    // them would paint square corners.
    Column(
        modifier = Modifier
            .clip(BottomSheetDefaults.ExpandedShape)
            .background(YooTheme.colors.theme.tintCard),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The content runs in this inner column's scope, so its `align` calls act on this column
        // and not on the outer one.
        content()
    }
}
