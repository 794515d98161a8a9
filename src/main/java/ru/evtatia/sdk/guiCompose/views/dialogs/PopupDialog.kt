/*
 * Shows a modal card inside a Compose Dialog: a header, then one of three body layouts picked by
 * the kind of content, then the action row, all in one rounded Column of fixed width that scrolls
 * once it reaches its height cap. The card's size comes from the screen configuration and theme
 * dimensions. Its measured height is fed back through state to switch scrolling on or off on the
 * next composition. The two list bodies render items as icon-and-text rows whose texts forward
 * taps on link annotations to their listeners, which needs each text's latest TextLayoutResult
 * kept in remembered state.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * A composable function that displays a popup dialog with configurable content and actions.
 * The dialog adapts its size based on the screen dimensions and ensures that its content is scrollable if needed.
 *
 * @param onConfirm Callback for the confirm button click. Defaults to an empty lambda.
 * @param onCancel Callback for the cancel button click. Defaults to an empty lambda.
 * @param onDismissRequest Callback invoked when the user attempts to dismiss the dialog (e.g., by pressing the back button).
 * @param modifier The [Modifier] to be applied to the dialog container for styling and layout adjustments.
 * @param content The content of the popup dialog, defined as a [PopupContent] object.
 * @param onAction Callback for additional actions. Defaults to an empty lambda.
 */
@Composable
fun PopupDialog(
    content: PopupContent,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    onAction: () -> Unit = {}
) {
    // Remembered, so the scroll position survives the recompositions caused by the size feedback
    // below.
    val scrollState = rememberScrollState()
    // Starts at Float.MAX_VALUE so scrolling is enabled on the first pass, before any size is
    // known; afterwards it holds the laid-out height in pixels.
    val contentHeight = remember { mutableStateOf(Float.MAX_VALUE) }
    val contentWidth = remember { mutableStateOf(Float.MAX_VALUE) }
    // Pixels per dp, used to compare the pixel height with the dp cap; at density 2.75 a 500dp cap
    // becomes 1375px.
    val density = LocalDensity.current.density
    // Reading the configuration here makes both size rules below recompute when the screen size
    // changes.
    val configuration = LocalConfiguration.current

    // Widths from 360 to 600dp inclusive get the fixed theme width; narrower or wider screens get
    // a share of their own width, so a 720dp screen gives 720 times the theme proportion in dp.
    val dialogWidth = if (configuration.screenWidthDp in 360..600)
        YooTheme.dimens.ymAlertDialogWidth
    else (configuration.screenWidthDp * YooTheme.dimens.ymAlertDialogWidthProportion).dp
    // The range runs to Int.MAX_VALUE, so any width of 360dp or more takes the fixed theme height;
    // only screens under 360dp wide derive the cap from screen height times the theme proportion.
    val dialogMaxHeight = if (configuration.screenWidthDp in 360..Int.MAX_VALUE)
        YooTheme.dimens.ymAlertDialogHeight
    else (configuration.screenHeightDp * YooTheme.dimens.ymAlertDialogHeightProportion).dp

    // Clicks outside the card never call onDismissRequest; the other dismiss paths left at
    // DialogProperties defaults, such as back press, still do.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnClickOutside = false
        )
    ) {
        // Padding comes before width and heightIn, so the width and height limits apply inside the
        // padding. clip comes before verticalScroll, so the rounded corners cut the visible area and
        // the children scrolled through it. onGloballyPositioned sits after verticalScroll, so it
        // reports the full content size.
        Column(
            modifier = modifier
                .wrapContentWidth()
                .padding(
                    horizontal = YooTheme.dimens.spaceM,
                    vertical = YooTheme.dimens.spaceL
                )
                .width(dialogWidth)
                .heightIn(
                    min = 0.dp,
                    max = dialogMaxHeight
                )
                .clip(
                    shape = RoundedCornerShape(24.dp)
                )
                .verticalScroll(
                    state = scrollState,
                    enabled = contentHeight.value >= dialogMaxHeight.value * density
                )
                .onGloballyPositioned {
                    contentWidth.value = it.size.width.toFloat()
                    // Stores pixels, and the change re-evaluates the scroll flag: at density 2
                    // with a 400dp cap, a 900px column enables scrolling because 900 >= 800, while
                    // a 700px one disables it.
                    contentHeight.value = it.size.height.toFloat()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Drawn on every composition, above whichever body is chosen next.
            Header(
                header = content.header
            )
            // Only the two list kinds have renderers in this file; every other kind goes to
            // Content, which is also the only receiver of onAction.
            when (val contents = content.contents) {
                is PopupContent.ListContent -> ListContent(contents.list)
                is PopupContent.TitleListContent -> TitleListContent(contents.list)
                else -> Content(
                    content = contents,
                    onAction = onAction
                )
            }
            // Callbacks set on the content object win; the parameters are used only when the
            // content's own callback is null.
            DialogActions(
                onConfirm = content.onConfirm ?: onConfirm,
                onCancel = content.onCancel ?: onCancel,
                actions = content.actions
            )
        }
    }
}

/**
 * Renders each ListItem as a row holding a fixed resource icon, tinted with the positive text
 * color, followed by the item's value text.
 */
@Composable
private fun ListContent(
    list: List<PopupContent.ListItem>?,
) {
    // A null or empty list renders nothing at all, not even the top spacer.
    if (list.isNullOrEmpty()) return
    Spacer(Modifier.height(YooTheme.dimens.spaceXL))
    list.forEach {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = YooTheme.dimens.spaceXL,
                    vertical = YooTheme.dimens.spaceXS,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each row keeps its own layout state, because the tap handler needs the layout of
            // the text that was actually tapped.
            val layout = remember { mutableStateOf<TextLayoutResult?>(null) }
            Icon(
                painter = painterResource(id = R.drawable.ic_apply_m),
                contentDescription = null,
                tint = YooTheme.colors.textPositive
            )
            // A value that is already an AnnotatedString keeps its styles and link annotations;
            // anything else becomes plain text through toString, with no links, so taps on it do
            // nothing.
            BasicText(
                text = it.value as? AnnotatedString ?: AnnotatedString(it.value.toString()),
                modifier = Modifier
                    .testTag("PopupDialog.listItemValue")
                    .pointerInput(Unit) {
                        // Forwards a tap on a link annotation to its listener
                        detectTapGestures { clickPosition ->
                            val textLayout = layout.value ?: return@detectTapGestures
                            // The tap handler reads the item's raw value, so a wrapped plain value
                            // exits here.
                            val text = it.value as? AnnotatedString ?: return@detectTapGestures
                            // Maps the tap point to a character index in the laid-out text.
                            val offset = textLayout.getOffsetForPosition(clickPosition)
                            // A zero-length range at the tapped index selects links whose range
                            // includes it; when several overlap only the first gets the click, and
                            // a link with no listener is ignored.
                            text.getLinkAnnotations(offset, offset).firstOrNull()?.let { link ->
                                link.item.linkInteractionListener?.onClick(link.item)
                            }
                        }
                    },
                style = YooTheme.typography.body
                    .copy(
                        color = YooTheme.colors.textPrimary,
                    ),
                onTextLayout = {
                    layout.value = it
                }
            )
        }
    }
}

/**
 * Works like ListContent, but each row shows the item's own icon tinted with the accent color,
 * then a column with a title and an optional subtitle, and each of these texts handles its own
 * link taps.
 */
@Composable
private fun TitleListContent(
    list: List<PopupContent.TitleListItem>?,
) {
    // Returns before the spacer, so a null or empty list leaves no gap.
    if (list.isNullOrEmpty()) return

    Spacer(Modifier.height(YooTheme.dimens.spaceXL))
    list.forEach {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = YooTheme.dimens.spaceXL,
                    vertical = YooTheme.dimens.spaceXS,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = it.image,
                contentDescription = null,
                tint = YooTheme.colors.accent
            )

            // Start padding separates the texts from the icon. The title sets no style, so it uses
            // BasicText's default style rather than the body style given to the subtitle.
            Column(
                modifier = Modifier.padding(start = YooTheme.dimens.spaceM),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Kept per title because the tap handler below needs the layout of this exact
                // text.
                val titleLayout = remember { mutableStateOf<TextLayoutResult?>(null) }
                BasicText(
                    text = it.title as? AnnotatedString ?: AnnotatedString(it.title.toString()),
                    modifier = Modifier
                        .testTag("PopupDialog.listItemTitle")
                        .pointerInput(Unit) {
                            detectTapGestures { clickPosition ->
                                val textLayout = titleLayout.value ?: return@detectTapGestures
                                // Same gate as in ListContent: a title that was not an
                                // AnnotatedString has no links to hit.
                                val text = it.title as? AnnotatedString ?: return@detectTapGestures
                                val offset = textLayout.getOffsetForPosition(clickPosition)
                                text.getLinkAnnotations(offset, offset).firstOrNull()?.let { link ->
                                    link.item.linkInteractionListener?.onClick(link.item)
                                }
                            }
                        },
                    onTextLayout = {
                        titleLayout.value = it
                    }
                )

                // Rows without a subtitle skip both the text and its layout state; a present
                // subtitle sits under the title with extra top padding.
                it.subtitle?.let { subtitle ->
                    val subtitleLayout = remember { mutableStateOf<TextLayoutResult?>(null) }
                    BasicText(
                        text = subtitle as? AnnotatedString ?: AnnotatedString(it.subtitle.toString()),
                        modifier = Modifier
                            .testTag("PopupDialog.listItemSubtitle")
                            .padding(top = YooTheme.dimens.spaceXS)
                            .pointerInput(Unit) {
                                detectTapGestures { clickPosition ->
                                    val textLayout = subtitleLayout.value ?: return@detectTapGestures
                                    // Reads the item's subtitle again instead of the converted
                                    // text, so only subtitles that were AnnotatedString reach the
                                    // link lookup.
                                    val text = it.subtitle as? AnnotatedString ?: return@detectTapGestures
                                    val offset = textLayout.getOffsetForPosition(clickPosition)
                                    // As for titles, only the first link covering the tapped
                                    // character is clicked.
                                    text.getLinkAnnotations(offset, offset).firstOrNull()?.let { link ->
                                        link.item.linkInteractionListener?.onClick(link.item)
                                    }
                                }
                            },
                        style = YooTheme.typography.body
                            .copy(
                                color = YooTheme.colors.textPrimary,
                            ),
                        onTextLayout = {
                            subtitleLayout.value = it
                        }
                    )
                }
            }
        }
    }
}
