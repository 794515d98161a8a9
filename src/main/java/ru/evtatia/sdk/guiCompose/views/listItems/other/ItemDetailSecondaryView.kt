/*
 * Draws a full-width list row with a title on the left and a right-aligned value above a smaller
 * subvalue. The row measures its own width and writes 30% of it into the titleMaxWidth state, so
 * the title is capped only after the first layout and the recomposition that follows. The value
 * column takes whatever width the title leaves. onClick is wired up only when enabled is true.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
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

/**
 * Элемент списка с заголовком, значением и подзначением
 */
@Composable
fun ItemDetailSecondaryView(
    title: String,
    value: String,
    subvalue: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Максимальная ширина заголовка в пикселях, пока строка не измерена - без ограничения
    var titleMaxWidth by remember {
        // Float.MAX_VALUE divided by density still gives a dp limit far wider than any screen, so
        // the first frame lays out the title with no cap.
        mutableStateOf(Float.MAX_VALUE)
    }
    // Pixels per dp, used to turn the pixel width from onSizeChanged into dp for widthIn.
    val density = LocalDensity.current.density
    RippleTheme(RippleType.Colored) {
        // onSizeChanged comes before padding, so it sees the full width including the 16 dp side
        // padding, and each new width recomposes the title; clickable also comes before padding,
        // so taps on the padded area count.
        Row(
            modifier = modifier
                .testTag(ItemDetailSecondaryViewTestTags.ITEM_DETAIL_SECONDARY_ROOT)
                .then(
                    if (enabled) Modifier.clickable { onClick() } else Modifier
                )
                .fillMaxWidth()
                .onSizeChanged { size -> titleMaxWidth = size.width * 0.3f }
                .padding(
                    PaddingValues(
                        start = 16.dp,
                        end = 16.dp,
                        top = 12.dp,
                        bottom = 12.dp
                    )
                ),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Example: a 1080 px row at density 3 gives 324 px, which is 108 dp of title width;
            // with no maxLines set, a longer title wraps onto more lines instead of being cut.
            Text(
                modifier = Modifier
                    .testTag(ItemDetailSecondaryViewTestTags.ITEM_DETAIL_SECONDARY_TITLE)
                    .wrapContentSize()
                    .widthIn(max = (titleMaxWidth / density).dp),
                text = title,
                style = YooTheme.typography.body,
                color = YooTheme.colors.contentPrimary,
                minLines = 1
            )
            // As the only weighted child, this column gets all the width left after the title and
            // the 16 dp gap, whatever the 0.7 value is.
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .weight(0.7f),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // Value and subvalue each stay on one line at the end edge and end in an ellipsis
                // when too long.
                Text(
                    modifier = Modifier
                        .testTag(ItemDetailSecondaryViewTestTags.ITEM_DETAIL_SECONDARY_VALUE)
                        .align(Alignment.End),
                    text = value,
                    maxLines = 1,
                    style = YooTheme.typography.body,
                    color = YooTheme.colors.contentPrimary,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    modifier = Modifier
                        .testTag(ItemDetailSecondaryViewTestTags.ITEM_DETAIL_SECONDARY_SUB_VALUE)
                        .align(Alignment.End),
                    text = subvalue,
                    maxLines = 1,
                    style = YooTheme.typography.caption,
                    color = YooTheme.colors.contentSecondary,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
