/*
 * Text wraps BasicText for plain and annotated strings. It merges the caller's color and alignment
 * into the style, appends HighlighterModifier to the caller's modifier, and then hands the same
 * arguments to a private tracker. On every composition, the tracker counts applied recompositions
 * and builds a log of which arguments differ from the previous composition.
 */
package one.premier.ui_core.atoms.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.vk.recompose.highlighter.HighlighterModifier
import com.vk.recompose.logger.DataDiffHolder
import com.vk.recompose.logger.RecomposeLoggerConfig
import com.vk.recompose.logger.Ref

import one.premier.ui_core.theme.ColoredTheme

/**
 * The color defaults to the theme's text color, and overflow defaults to Ellipsis rather than
 * clipping.
 */
@Composable
fun Text(
    text: String,
    style: TextStyle,
    color: Color = ColoredTheme.colorScheme.text,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Merging lays the explicit color and textAlign over the style, so unspecified values leave
    // the style's own in place.
    val composedStyle = style.merge(
        color = color,
        textAlign = textAlign,
    )

    // HighlighterModifier is chained after the caller's modifiers.
    BasicText(
        text = text,
        modifier = modifier.then(HighlighterModifier),
        style = composedStyle,
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
    )

    // The tracker gets the merged style, so a change of color or alignment is logged as a style
    // change.
    TrackRecompositionFuture(
        "text" to text,
        "style" to composedStyle,
        "onTextLayout" to onTextLayout,
        "overflow" to overflow,
        "softWrap" to softWrap,
        "maxLines" to maxLines,
        "minLines" to minLines,
    )
}

/**
 * This overload adds inlineContent, which is passed through to BasicText and also tracked.
 */
@Composable
fun Text(
    text: AnnotatedString,
    style: TextStyle,
    color: Color = ColoredTheme.colorScheme.text,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val composedStyle = style.merge(
        color = color,
        textAlign = textAlign,
    )

    BasicText(
        text = text,
        modifier = modifier.then(HighlighterModifier),
        style = composedStyle,
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent
    )

    TrackRecompositionFuture(
        "text" to text,
        "style" to composedStyle,
        "onTextLayout" to onTextLayout,
        "overflow" to overflow,
        "softWrap" to softWrap,
        "maxLines" to maxLines,
        "minLines" to minLines,
        "inlineContent" to inlineContent
    )
}

// Counts recompositions and collects which of the given arguments changed since the previous one.
@Composable
private fun TrackRecompositionFuture(vararg arguments: Pair<String, Any?>) {
    // A repeated key keeps its last value, and the map keeps insertion order, which the positional
    // remember in the loop below depends on.
    val argumentMap = mapOf(*arguments)
    // SideEffect runs only after a composition is applied, so after three applied compositions the
    // count is 3.
    val ref = remember { Ref(0) }
    SideEffect { ref.count += 1 }
    val changeLog = StringBuilder()
    for ((key, value) in argumentMap) {
        // Each holder is remembered by its position in the loop, so it stays tied to the same
        // argument only while the number and order of arguments stay fixed.
        val holder = remember { DataDiffHolder(value) }
        holder.update(value)
        if (holder.isChanged()) {
            val previous = holder.previous
            val current = holder.current
            // A null value is logged with hash 0.
            val previousHash = previous?.hashCode() ?: 0
            val currentHash = current?.hashCode() ?: 0
            changeLog.append(
                "\n\t $key changed: prev=[value=$previous, hashcode = $previousHash], " +
                    "current=[value=$current, hashcode = $currentHash]"
            )
        }
    }
    // The change log is only looked at when it is non-empty and logging is enabled.
    val enabled = RecomposeLoggerConfig.isEnabled
    if (changeLog.isNotEmpty() && enabled) {
        ref.count
    }
}
