/*
 * Packs many unrelated callbacks into one (Any?) -> Any? class: the constructor stores an Int, two
 * untyped captured values and a mode. invoke casts the captured values and its argument to the
 * types that mode needs. The branches cover a SQLite insert, focus and text-layout reactions,
 * text-buffer edits, lazy-list prefetch sizing, regex group replacement, child placement and label
 * matching. Most branches return Unit, but modes 0, 5, 7 and 9 return whatever their last call
 * yields.
 */
package valvovia

import android.content.ContentValues
import androidx.compose.foundation.ScrollNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListPrefetchResultScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.getCursorRectInScroller
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.imeReplace
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationPagerAction
import ru.evtatia.sdk.guiCompose.views.form.a

// One-argument lambda whose body is selected by [mode].
class DispatchLambda2(
    val count: Int,
    val first: Any?,
    val second: Any?,
    val mode: Int,
) : (Any?) -> Any? {
    /**
     * The secondary constructors only reorder the parameters; each one fills the same four fields.
     */
    constructor(first: Any?, count: Int, second: Any?, mode: Int) : this(count, first, second, mode)

    constructor(first: Any?, second: Any?, count: Int, mode: Int) : this(count, first, second, mode)

    /**
     * Each branch casts value, first and second to the types its mode expects, so a mismatched
     * combination throws ClassCastException; any mode outside 0 to 10 runs the final branch.
     */
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            val operator = value as SupportSQLiteDatabase
            val table = first as String
            val conflictAlgorithm = count
            val values = second as ContentValues
            // count is used as the conflict algorithm, and the insert call's result becomes the
            // lambda's return value.
            operator.insert(table, conflictAlgorithm, values)
        }
        1 -> {
            val focusState = value as FocusState
            // The event is sent only when focus is gained; losing focus does nothing.
            if (focusState.isFocused) {
                val onEvent = first as (Any?) -> Any?
                val requester = second as FocusRequester
                val event = BannerCommunicationPagerAction.SetAnchorFocusRequester(count, requester)
                onEvent(event)
            }
            Unit
        }
        2 -> {
            val result = value as TextLayoutResult
            if (result.hasVisualOverflow) {
                val showButton = first as MutableState<Boolean>
                val lastVisibleCharIndex = second as MutableState<Int>
                showButton.value = true
                val lineNumber = (count - 1).coerceAtMost(result.lineCount - 1).coerceAtLeast(0)
                lastVisibleCharIndex.value = result.getLineEnd(lineNumber)
            }
            Unit
        }
        3 -> {
            val newText = first as String
            @Suppress("UNCHECKED_CAST")
            val newTextAnnotatedList = second as List<AnnotatedString.Range<SpanStyle>>
            val buffer = value as TextFieldBuffer
            val composition = buffer.composition

            // insert text
            if (composition != null) {
                buffer.imeReplace(composition.start, composition.end, newText)
                // With empty newText only the replaced range is removed and no composition range
                // is set.
                if (newText.isNotEmpty()) {
                    buffer.setComposition(composition.start, composition.start + newText.length, newTextAnnotatedList)
                }
            } else {
                val selectionStart = buffer.selection.start
                buffer.imeReplace(selectionStart, buffer.selection.end, newText)
                if (newText.isNotEmpty()) {
                    buffer.setComposition(
                        selectionStart,
                        selectionStart + newText.length,
                        newTextAnnotatedList
                    )
                }
            }

            // move cursor
            val selectionStart = buffer.selection.start
            // Example: selection start 10 with count 1 gives offset 10; with count 0 and a
            // 3-character newText it gives 7; the result is then clamped to 0 through
            // buffer.length.
            val newCursorOffset = when {
                count > 0 -> selectionStart + count - 1
                else -> selectionStart + count - newText.length
            }
            buffer.selection = TextRange(newCursorOffset.coerceIn(minimumValue = 0, maximumValue = buffer.length))
            Unit
        }
        4 -> {
            val update = first as ((Any?) -> Any?)?
            val measureResult = second as LazyListMeasureResult
            val scope = value as LazyLayoutPrefetchState.PrefetchResultScope
            if (update != null) {
                // Sums the main-axis sizes of all prefetched placeables, e.g. heights 40 and 60 in
                // a vertical list give 100, and reports that total together with count.
                val size = (0 until scope.placeablesCount).sumOf { index ->
                    when (measureResult.orientation) {
                        Orientation.Vertical -> scope.getSize(index).height
                        Orientation.Horizontal -> scope.getSize(index).width
                    }
                }
                update(LazyListPrefetchResultScopeImpl(count, size))
            }
            Unit
        }
        5 -> {
            val index = first as Ref.IntRef
            val groups = second as Array<*>
            val matchResult = value as MatchResult
            when {
                // Successive matches take the next stored group string until count of them have
                // been used; later matches keep their own text, e.g. count 2 with three matches
                // yields group 0, group 1, then the third match unchanged.
                index.element < count -> {
                    val g = groups[index.element++]
                    g.toString()
                }
                else -> matchResult.value
            }
        }
        6 -> {
            val textState = first as MutableState<TextFieldValue>
            val onTextChange = second as (String) -> Any?
            val newTextState = value as TextFieldValue

            // An input longer than count is dropped: the state keeps its old value and
            // onTextChange is not called, which caps the text at count characters.
            if (newTextState.text.length <= count) {
                textState.value = newTextState
                onTextChange(newTextState.text)
            }
            Unit
        }
        7 -> {
            val scrollNode = first as ScrollNode
            val childPlaceable = second as Placeable
            val scope = value as Placeable.PlacementScope
            // The scroll value is clamped to 0 through count; with count 100 and a scroll of 30
            // the offset is -30, or -70 when scrollNode.s is true.
            val scroll = scrollNode.r.value.coerceAtLeast(0).coerceAtMost(count)
            val offset = if (scrollNode.s) scroll - count else -scroll
            val x = when {
                scrollNode.t -> 0
                else -> offset
            }
            val y = when {
                scrollNode.t -> offset
                else -> 0
            }
            scope.withMotionFrameOfReferencePlacement(PlacementLambda(childPlaceable, x, y, 4))
        }
        8 -> {
            @Suppress("UNCHECKED_CAST")
            val before = first as ArrayList<Placeable>
            @Suppress("UNCHECKED_CAST")
            val after = second as ArrayList<Placeable>
            val scope = value as Placeable.PlacementScope
            with(scope) {
                for (i in before.indices) {
                    // The first list is placed at the origin and the second one count pixels
                    // lower.
                    before[i].place(x = 0, y = 0)
                }
                for (i in after.indices) {
                    after[i].place(x = 0, y = count)
                }
            }
            Unit
        }
        9 -> {
            val input = first as CharSequence
            val onGroupResolved = second as (CharSequence) -> Any?
            val inputGroupOffset = value as Int
            val match = count
            val endIndex = inputGroupOffset + match

            val group = input.subSequence(
                inputGroupOffset,
                if (endIndex in 0..input.length) endIndex else input.length
            )
            onGroupResolved(group)
        }
        10 -> {
            val modifierNode = first as TextFieldVerticalScroll
            val textFieldPlaceable = second as Placeable
            val scope = value as Placeable.PlacementScope
            val cursorOffset = modifierNode.cursorOffset
            val scrollerPosition = modifierNode.scrollerPosition
            val transformedText = modifierNode.transformedText
            val textLayoutResultProvider = modifierNode.textLayoutResultProvider
            val cursorRect = scope.getCursorRectInScroller(
                cursorOffset,
                transformedText,
                (textLayoutResultProvider.invoke() as TextLayoutResultProxy?)?.value,
                false,
                textFieldPlaceable.width
            )

            // Update the scroller.
            scrollerPosition.update(Orientation.Vertical, cursorRect, count, textFieldPlaceable.height)
            // The scroller offset is negated and rounded so that the content moves up as it
            // scrolls, e.g. an offset of 12.6 places the field at y = -13.
            val offset = (-scrollerPosition.offset).roundToInt()
            with(scope) {
                textFieldPlaceable.placeRelative(0, offset)
            }
            Unit
        }
        else -> {
            val format = first as String
            val onFilledLabelResolved = second as (String) -> Any?
            val textFieldValue = value as TextFieldValue
            var timeLabel: String? = textFieldValue.text
            // When format is longer than count the label is cleared, and the callback below is not
            // invoked.
            if (format.length > count) {
                timeLabel = null
            }
            timeLabel?.let {
                val match = a.find(it)
                val label = match?.value
                onFilledLabelResolved(label.toString())
            }
            Unit
        }
    }
}
