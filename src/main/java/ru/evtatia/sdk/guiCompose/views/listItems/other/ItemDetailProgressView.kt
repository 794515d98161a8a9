/*
 * Renders a list row with a title and optional subtitle on the left, a caller-supplied value slot
 * on the right, and a linear progress bar underneath. The public ItemDetailProgressView feeds
 * ItemProgressView plain value text, and the internal overload feeds it an empty title and a
 * single-line, ellipsized value. ItemProgressView measures twice after layout. The row width caps
 * the title column at half, and the value box width caps the progress bar, which is aligned to the
 * end so it runs under the value.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.annotation.FloatRange
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Alignment as LayoutAlignment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun ItemDetailProgressView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    @FloatRange(from = 0.0, to = 1.0) progress: Float = 0f,
    isEnabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Clicks only work when isEnabled is true, so with the default the row does not respond to
    // taps.
    ItemProgressView(
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        progress = progress,
        isEnabled = isEnabled,
        onClick = onClick,
        value = { Text(text = value) },
    )
}

@Composable
fun ItemProgressView(
    title: String,
    modifier: Modifier,
    subtitle: String? = null,
    @FloatRange(from = 0.0, to = 1.0) progress: Float = 0f,
    isEnabled: Boolean = false,
    onClick: () -> Unit = {},
    value: @Composable BoxScope.() -> Unit,
) {
    // Widths in dp, unbounded until measured
    var titleMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    // Width of the value box in dp; the progress bar may not grow wider than this.
    var progressMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    val density = LocalDensity.current.density
    RippleTheme(RippleType.Colored) {
        Column(modifier = modifier.clickable(enabled = isEnabled, onClick = onClick)) {
            // For example, a 1080 px row at density 3 gives 1080 / 3 / 2 = 180 dp for the title
            // column. Until the first measurement the cap is Float.MAX_VALUE.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { titleMaxWidth = it.width / density / 2 },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.widthIn(max = titleMaxWidth.dp)) {
                    Text(text = title)
                    if (subtitle != null) {
                        Text(text = subtitle)
                    }
                }
                // The weight makes this box take the width left after the title column. For
                // example, a 360 dp row with a 120 dp title leaves 240 dp, which becomes
                // progressMaxWidth.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .onSizeChanged { progressMaxWidth = it.width / density },
                    contentAlignment = Alignment.CenterEnd,
                    content = value,
                )
            }
            // fillMaxWidth after widthIn fills up to the cap, and End alignment keeps the bar
            // under the value box. On the first frame the cap is unbounded, so the bar spans the
            // full width until the measurement recomposes it. progress is expected in 0..1, as
            // annotated.
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .align(Alignment.End)
                    .widthIn(max = progressMaxWidth.dp)
                    .fillMaxWidth(),
            )
        }
    }
}

@Composable
internal fun ItemDetailProgressView(
    text: String,
) {
    // Empty title and a bare Modifier; isEnabled keeps its false default, so this row is not
    // clickable.
    ItemProgressView(title = "", modifier = Modifier) {
        Text(
            modifier = Modifier.testTag("ItemProgressView.value"),
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = YooTheme.typography.bodyMedium
        )
    }
}
