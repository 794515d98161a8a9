/*
 * Picks a selection anchor at word granularity. It finds the word around offset, trims that word
 * to the selected line, and anchors at the word edge chosen from the previous offset, the handle
 * and the cross status.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionLayout

internal class SelectionAnchorFunction(
    val selectableInfo: SelectableInfo,
    val offset: Int,
    val lastOffset: Int,
    val selectionLayout: SelectionLayout,
    val lazyLine: Lazy<Int>
) : Function0<Selection.AnchorInfo> {

    override fun invoke(): Selection.AnchorInfo {
        val line = lazyLine.value
        val isStartHandle = selectionLayout.isStartHandle
        val isCrossStatusCrossed = selectionLayout.crossStatus == CrossStatus.CROSSED
        val textLayoutResult = selectableInfo.textLayoutResult
        val wordBoundary = textLayoutResult.getWordBoundary(offset)
        val startOffset = if (textLayoutResult.getLineForOffset(
                offset = wordBoundary.start
            ) == line
        ) {
            wordBoundary.start
        } else if (line >= textLayoutResult.lineCount) {
            textLayoutResult.getLineStart(lineIndex = textLayoutResult.lineCount - 1)
        } else {
            textLayoutResult.getLineStart(lineIndex = line)
        }
        val endOffset = if (textLayoutResult.getLineForOffset(
                offset = wordBoundary.end
            ) == line
        ) {
            wordBoundary.end
        } else if (line >= textLayoutResult.lineCount) {
            textLayoutResult.getLineEnd(lineIndex = textLayoutResult.lineCount - 1)
        } else {
            textLayoutResult.getLineEnd(lineIndex = line)
        }
        // If one edge equals the previous offset, the anchor moves to the opposite edge. For the
        // word 4..9 with lastOffset 4, the anchor is 9.
        return if (startOffset == lastOffset) {
            selectableInfo.anchorForOffset(offset = endOffset)
        } else if (endOffset == lastOffset) {
            selectableInfo.anchorForOffset(offset = startOffset)
        } else {
            // If exactly one of crossed and start-handle holds, end is chosen only when offset is
            // past endOffset. Otherwise end is chosen whenever offset is at or past startOffset.
            selectableInfo.anchorForOffset(
                offset = if (if (isCrossStatusCrossed xor isStartHandle) offset > endOffset else offset >= startOffset) endOffset else startOffset
            )
        }
    }
}
