package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Delegates to ItemTextView but defaults the value colour to the secondary text colour instead of
 * the primary one, and shows no icon or divider.
 */
@Composable
fun ItemDataView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    color: Color = YooTheme.colors.text.secondary,
    isEnabled: Boolean = false,
    singleLine: Boolean = false,
    onClick: () -> Unit = {},
) {
    ItemTextView(
        title = title,
        value = value,
        color = color,
        isEnabled = isEnabled,
        singleLine = singleLine,
        onClick = onClick,
        modifier = modifier
    )
}

@Composable
fun ItemTextView(
    title: String,
    value: String,
    modifier: Modifier,
    color: Color = YooTheme.colors.text.primary,
    painter: Painter? = null,
    isEnabled: Boolean = false,
    showDivider: Boolean = false,
    singleLine: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Maximum title width in dp, unbounded until the row has been measured
    var titleMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    // Dividing pixels by density gives dp. For example, a 1080 px row at density 2.75 is about
    // 392.7 dp, so the title is capped at about 196.4 dp.
    val density = LocalDensity.current.density
    RippleTheme(RippleType.Colored) {
        // Clicks and the ripple only apply when isEnabled is true, so onClick is ignored by
        // default.
        Column(modifier = modifier.clickable(enabled = isEnabled, onClick = onClick)) {
            // The title cap is half the row's measured width. The first pass lays out with no cap,
            // and the state change then triggers another pass.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { titleMaxWidth = it.width / density / 2 },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The cap keeps a long title from taking more than half the row, leaving the rest
                // for the icon and the value.
                Text(
                    text = title,
                    modifier = Modifier.widthIn(max = titleMaxWidth.dp),
                    maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                    overflow = TextOverflow.Ellipsis,
                )
                // The icon sits between the title and the value and takes the same tint as the
                // value.
                if (painter != null) {
                    Icon(painter = painter, contentDescription = null, tint = color)
                }
                Text(
                    text = value,
                    color = color,
                    maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // An optional divider is drawn below the row, across the column width.
            if (showDivider) {
                Divider()
            }
        }
    }
}
