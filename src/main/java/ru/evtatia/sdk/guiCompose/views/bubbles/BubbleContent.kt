/*
 * Draws a chat bubble's text and its rounded background, and reports which character offset a tap
 * lands on. The first text layout stores its result for tap mapping and measures the widest line.
 * That width becomes a cap, which triggers a second, narrower layout, so multi-line bubbles do not
 * stay at full available width. The measuring state is keyed on the text, so new text is measured
 * again.
 */
package ru.evtatia.sdk.guiCompose.views.bubbles

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp

import ru.evtatia.sdk.guiCompose.theme.YooTheme

internal class BubbleContent(
    private val backgroundColor: Color,
    private val outgoing: Boolean,
    private val onPress: (Int) -> Unit,
    private val textColor: Color,
    private val text: AnnotatedString
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Both states reset when the text changes. Float.MAX_VALUE leaves the width uncapped until
        // the first layout has been measured.
        var isMeasured by remember(text) { mutableStateOf(false) }
        var minimumTextWidth by remember(text) { mutableStateOf(Float.MAX_VALUE) }

        // Line widths from the layout are in pixels, and this density converts them to dp for
        // widthIn.
        val density = LocalDensity.current.density

        // Not keyed on the text, but every layout overwrites it, so taps always use the most
        // recent layout.
        val layoutResult: MutableState<TextLayoutResult?> = remember { mutableStateOf(null) }

        // The tail corner is squared: bottom-start for outgoing bubbles and bottom-end for
        // incoming ones. Because widthIn and pointerInput come after padding, the cap limits only
        // the text area, and tap positions are already in text coordinates.
        BasicText(
            text = text,
            modifier = Modifier
                .testTag(BubbleTestTags.BUBBLE_TEXT)
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(
                        topStart = YooTheme.dimens.radiusBubble,
                        topEnd = YooTheme.dimens.radiusBubble,
                        bottomEnd = if (outgoing) YooTheme.dimens.radiusBubble else 0.dp,
                        bottomStart = if (outgoing) 0.dp else YooTheme.dimens.radiusBubble
                    )
                )
                .padding(
                    start = if (outgoing) YooTheme.dimens.spaceM else YooTheme.dimens.spaceXL,
                    top = YooTheme.dimens.spaceS,
                    end = if (outgoing) YooTheme.dimens.spaceXL else YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceS
                )
                .widthIn(max = minimumTextWidth.dp)
                .pointerInput(Unit) {
                    // Taps before the first layout are ignored because there is no layout result
                    // yet.
                    detectTapGestures { position ->
                        layoutResult.value?.let { onPress(it.getOffsetForPosition(position)) }
                    }
                },
            style = YooTheme.typography.body.copy(color = textColor),
            onTextLayout = { result ->
                layoutResult.value = result
                // Shrinks the bubble to the widest text line after the first layout.
                if (!isMeasured) {
                    // Set first so that the relayout caused by the narrower cap does not measure
                    // again. The cap is computed only once per text.
                    isMeasured = true
                    minimumTextWidth = (0 until result.lineCount).maxOf {
                        result.getLineRight(it) - result.getLineLeft(it)
                    } / density
                }
            }
        )
    }
}
