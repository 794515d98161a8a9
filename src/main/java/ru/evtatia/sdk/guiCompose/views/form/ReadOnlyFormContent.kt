/*
 * Lays out a read-only form row with a one-line title on the left, the description after it and an
 * optional divider. The row is centred inside a box whose minimum height comes from the theme.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

@Composable
fun ReadOnlyFormContent(
    modifier: Modifier,
    showDivider: Boolean,
    title: String,
    description: String
) {
    // requiredHeightIn applies the minimum even when the parent offers less height, so the row is
    // never shorter than listItemDefaultSize.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .requiredHeightIn(min = YooTheme.dimens.listItemDefaultSize)
    ) {

        // The Row uses a fresh modifier, so the caller's modifier is applied to the Box only.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The weight gives the title only the width left after the description is measured, so
            // a long title is cut with an ellipsis while the description keeps its size.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f),
                color = YooTheme.colors.type.default,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1

            )
            Text(text = description)
        }

        if (showDivider) {
            // Declared after the row, so the divider is drawn on top of it within the box.
            ListItemDivider(this)
        }
    }
}
