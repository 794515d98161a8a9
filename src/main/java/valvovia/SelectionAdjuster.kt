package valvovia

import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.foundation.text.selection.adjustToBoundaries
import androidx.compose.foundation.text.selection.b_2
import androidx.compose.foundation.text.selection.c_2
import androidx.compose.foundation.text.selection.ensureAtLeastOneChar
import androidx.compose.foundation.text.selection.updateSelectionBoundary

/** An implementation of a simple [SelectionAdjustment]. See [SelectionAdjustment]. */
enum class SelectionAdjuster : SelectionAdjustment {
    /**
     * Selects the range between the raw start handle offset and the raw end handle offset without
     * any further adjustment.
     */
    Character {
        // Anchors come straight from the raw handle offsets. Only CROSSED marks the handles as
        // crossed; COLLAPSED does not.
        override fun adjust(selectionLayout: SelectionLayout): Selection {
            return Selection(
                start = selectionLayout.startInfo.anchorForOffset(
                    selectionLayout.startInfo.rawStartHandleOffset
                ),
                end = selectionLayout.endInfo.anchorForOffset(
                    selectionLayout.endInfo.rawEndHandleOffset
                ),
                handlesCrossed = selectionLayout.crossStatus == CrossStatus.CROSSED
            )
        }
    },
    /**
     * Same as [Character], except that it ensures the selection contains at least one character.
     */
    CharacterWithAtLeastOneCharacterSelected {
        // Builds the same selection as Character, then lets ensureAtLeastOneChar widen it.
        override fun adjust(selectionLayout: SelectionLayout): Selection {
            return ensureAtLeastOneChar(
                Selection(
                    start = selectionLayout.startInfo.anchorForOffset(
                        selectionLayout.startInfo.rawStartHandleOffset
                    ),
                    end = selectionLayout.endInfo.anchorForOffset(
                        selectionLayout.endInfo.rawEndHandleOffset
                    ),
                    handlesCrossed = selectionLayout.crossStatus == CrossStatus.CROSSED
                ),
                selectionLayout
            )
        }
    },
    /** Moves the start and end handle to the boundaries given by the word boundary function. */
    Word {
        override fun adjust(selectionLayout: SelectionLayout): Selection {
            return adjustToBoundaries(selectionLayout, c_2.a)
        }
    },
    /** Moves the start and end handle to the boundaries given by the paragraph boundary function. */
    Paragraph {
        override fun adjust(selectionLayout: SelectionLayout): Selection {
            return adjustToBoundaries(selectionLayout, b_2.a)
        }
    },
    /**
     * Without a previous selection this behaves like [Word]. Otherwise only the anchor of the
     * dragged handle is updated; if it does not change, the previous selection is kept.
     */
    SpringBackWordWithCheck {
        override fun adjust(selectionLayout: SelectionLayout): Selection {

            // With no previous selection, the result is the same as Word.
            val initialSelection = selectionLayout.previousSelection
            return if (initialSelection == null) {
                adjustToBoundaries(selectionLayout, c_2.a)
            } else {
                val previousAnchor: Selection.AnchorInfo
                val newAnchor: Selection.AnchorInfo
                val start: Selection.AnchorInfo
                val end: Selection.AnchorInfo
                // Only the dragged handle's anchor is recomputed. The opposite end is copied
                // unchanged from the previous selection.
                if (selectionLayout.isStartHandle) {
                    previousAnchor = initialSelection.start
                    newAnchor = updateSelectionBoundary(
                        selectionLayout,
                        selectionLayout.startInfo,
                        previousAnchor
                    )
                    end = initialSelection.end
                    start = newAnchor
                } else {
                    previousAnchor = initialSelection.end
                    newAnchor = updateSelectionBoundary(
                        selectionLayout,
                        selectionLayout.endInfo,
                        previousAnchor
                    )
                    start = initialSelection.start
                    end = newAnchor
                }

                // An unchanged anchor returns the previous selection object itself, so its
                // handlesCrossed value and length are kept without rechecking.
                if (newAnchor == previousAnchor) {
                    initialSelection
                } else {
                    // A collapsed layout counts as crossed only when start lies past end. For
                    // example, start 7 and end 4 gives crossed; start 4 and end 7 does not.
                    val handlesCrossed =
                        selectionLayout.crossStatus == CrossStatus.CROSSED ||
                                (selectionLayout.crossStatus == CrossStatus.COLLAPSED &&
                                        start.offset > end.offset)
                    // The new selection is always made to cover at least one character.
                    ensureAtLeastOneChar(
                        Selection(
                            start = start,
                            end = end,
                            handlesCrossed = handlesCrossed
                        ),
                        selectionLayout
                    )
                }
            }
        }
    };

    /**
     * Adjust the current selection, based on [selectionLayout].
     *
     * @param selectionLayout [SelectionLayout] contains information about the 2 selectables layout
     * start and end handle information.
     * @return a new adjusted selection.
     */
    abstract override fun adjust(selectionLayout: SelectionLayout): Selection
}
