/*
 * Renders one list row made of a leading slot and a title that is cut to two lines with an
 * ellipsis. Both public functions build their leading content and pass it to the private
 * ItemListView. The bullet variant always passes isActive = true, while the text variant passes
 * isActive through. ItemListView adds the test tags, the minimum height and the padding, then
 * picks the title colour from isActive and the text renderer from isHtml.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.text.ClickableHtmlText

/**
 * Always rendered active, with a small circle bullet in the leading slot, spaceM before the
 * title.
 */
@Composable
fun ItemListBulletTextView(
    title: String,
    modifier: Modifier = Modifier,
    isHtml: Boolean = false
) {
    ItemListView(
        title = title,
        modifier = modifier,
        isActive = true,
        isHtml = isHtml,
        content = {
            ItemIconSingleton.INSTANCE(currentComposer, 0)
        }
    )
}

/**
 * Unlike the bullet variant, isActive is caller-controlled here, and it drives both the leading
 * content and the title colour.
 */
@Composable
fun ItemListTextView(
    title: String,
    modifier: Modifier = Modifier,
    isActive: Boolean = true,
    isHtml: Boolean = false
) {
    ItemListView(
        title = title,
        modifier = modifier,
        isActive = isActive,
        isHtml = isHtml,
        content = { ItemSwitchIconWrapper(isActive)(currentComposer, 0) }
    )
}

/**
 * Shared row body; the content lambda is placed first, so whatever it emits appears before the
 * title.
 */
@Composable
private fun ItemListView(
    title: String,
    modifier: Modifier,
    isActive: Boolean,
    isHtml: Boolean,
    content: @Composable () -> Unit
) {
    // requiredHeightIn sets only a minimum, so a two-line title can make the row taller than
    // itemListView.
    Row(
        modifier = modifier
            .testTag(ItemListViewTestTags.ITEM_LIST_ROOT)
            .fillMaxWidth()
            .requiredHeightIn(min = YooTheme.dimens.itemListView)
            .padding(horizontal = YooTheme.dimens.spaceM, vertical = YooTheme.dimens.spaceXS),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
        // The spaceM start padding is what separates the title from the leading content.
        val textModifier = Modifier
            .testTag(ItemListViewTestTags.ITEM_LIST_TITLE)
            .padding(start = YooTheme.dimens.spaceM)
        // Inactive rows use the ghost colour instead of primary, for example isActive = false in
        // ItemListTextView.
        val color = if (isActive) YooTheme.colors.type.primary else YooTheme.colors.type.ghost

        if (isHtml) {
            // The colour goes inside the copied body style, and the line limit and overflow match
            // the plain-text branch.
            ClickableHtmlText(
                textModifier,
                title,
                YooTheme.typography.body.copy(color = color),
                2,
                TextOverflow.Ellipsis
            )
        } else {
            Text(
                modifier = textModifier,
                text = title,
                color = color,
                style = YooTheme.typography.body,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
