package valvovia

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.internal.OffsetMappingCalculator
import androidx.compose.foundation.text.input.internal.SelectionWedgeAffinity
import androidx.compose.foundation.text.input.internal.WedgeAffinity
import androidx.compose.ui.text.TextRange

object TextTransformUtils {

    /**
     * Applies the [OutputTransformation] to the source text and returns the transformed
     * [TextFieldCharSequence] and the offset mapping between the source and transformed
     * text.
     *
     * @param textFieldCharSequence source text
     * @param outputTransformation source text transformation
     * @param selectionWedgeAffinity optional parameter. Defines the [SelectionWedgeAffinity]
     *   in case the original selection or composition range was on a transformation wedge.
     * @return [TransformedText] or null if no transformation resulted in change of the text
     *   or of the returned annotations.
     */
    fun transformText(
        textFieldCharSequence: TextFieldCharSequence,
        outputTransformation: OutputTransformation,
        selectionWedgeAffinity: SelectionWedgeAffinity?
    ): TransformedText? {
        // The same calculator records every edit made through the buffer and is later handed back
        // with the result, so both uses must share this one instance.
        val offsetMappingCalculator = OffsetMappingCalculator()

        val mutableSourceText =
            TextFieldBuffer(
                initialValue = textFieldCharSequence,
                offsetMappingCalculator = offsetMappingCalculator
            )

        // Style annotations may be added only while transformOutput runs; the flag is cleared
        // right after, so later use of the buffer cannot add more.
        mutableSourceText.canCallAddStyle = true
        with(outputTransformation) { mutableSourceText.transformOutput() }
        mutableSourceText.canCallAddStyle = false

        val annotations = mutableSourceText.outputTransformationAnnotations
        val changeCount = mutableSourceText.changes.changeCount
        // Styles alone count as a transformation, so null is returned only when there are no text
        // changes and no annotations.
        if (changeCount == 0 && annotations.isNullOrEmpty()) {
            // output was not changed. return null to indicate no transformation.
            return null
        }

        // Ranges are mapped only after transformOutput, once the calculator holds every edit.
        val selection =
            mapSourceRange(
                range = textFieldCharSequence.selection,
                offsetMappingCalculator = offsetMappingCalculator,
                selectionWedgeAffinity = selectionWedgeAffinity
            )

        // A null composition stays null and is not mapped.
        val composition =
            textFieldCharSequence.composition?.let {
                mapSourceRange(
                    range = it,
                    offsetMappingCalculator = offsetMappingCalculator,
                    selectionWedgeAffinity = selectionWedgeAffinity
                )
            }

        // The calculator is returned with the text so later ranges in the transformed text can be
        // mapped back with mapDestRange.
        return TransformedText(
            mutableSourceText.toTextFieldCharSequence(
                selection = selection,
                composition = composition,
                annotations = annotations
            ),
            offsetMappingCalculator
        )
    }

    /**
     * Maps a range in the transformed text back to the source text.
     */
    fun mapDestRange(
        range: TextRange,
        offsetMappingCalculator: OffsetMappingCalculator
    ): TextRange {
        // One transformed offset can map to a span of source offsets, so the result is the union
        // of both mapped spans. If start maps to [2,2] and end to [5,7], this gives [2,7], or
        // (7,2) when the input was reversed. A collapsed input can therefore come back
        // non-collapsed.
        val start = offsetMappingCalculator.mapFromDest(range.start)

        val end = if (range.collapsed) {
            start
        } else {
            offsetMappingCalculator.mapFromDest(range.end)
        }

        val lowmostRawStart = minOf(start.min, end.min)
        val highmostRawEnd = maxOf(start.max, end.max)
        return if (range.reversed) {
            TextRange(highmostRawEnd, lowmostRawStart)
        } else {
            TextRange(lowmostRawStart, highmostRawEnd)
        }
    }


    /**
     * Maps a range in the source text to the transformed text.
     * If an end of the range maps onto a transformation wedge, the given
     * [SelectionWedgeAffinity] decides which side of the wedge it sticks to.
     */
    fun mapSourceRange(
        range: TextRange,
        offsetMappingCalculator: OffsetMappingCalculator,
        selectionWedgeAffinity: SelectionWedgeAffinity?
    ): TextRange {
        // Each end maps to a span; a non-collapsed span means the offset fell on a wedge.
        val start = offsetMappingCalculator.mapFromSource(range.start)

        val end = if (range.collapsed) {
            start
        } else {
            offsetMappingCalculator.mapFromSource(range.end)
        }

        // A collapsed range uses the start affinity for both ends, so a cursor on a wedge stays
        // collapsed.
        val rawStartAffinity = selectionWedgeAffinity?.startAffinity
        val rawEndAffinity = if (range.collapsed) {
            rawStartAffinity
        } else {
            selectionWedgeAffinity?.endAffinity
        }

        // Affinity applies only to a non-collapsed mapped span; with no affinity the whole wedge
        // span is kept.
        val adjustedStart = if (rawStartAffinity != null && !start.collapsed) {
            when (rawStartAffinity) {
                WedgeAffinity.Start -> {
                    // left sticky: collapse to the start of the mapped range
                    TextRange(start.start)
                }

                WedgeAffinity.End -> {
                    // right sticky: collapse to the end of the mapped range
                    TextRange(start.end)
                }
            }
        } else {
            start
        }

        val adjustedEnd = if (rawEndAffinity != null && !end.collapsed) {
            when (rawEndAffinity) {
                WedgeAffinity.Start -> {
                    // left sticky: collapse to the start of the mapped range
                    TextRange(end.start)
                }

                WedgeAffinity.End -> {
                    // right sticky: collapse to the end of the mapped range
                    TextRange(end.end)
                }
            }
        } else {
            end
        }

        // Union of both adjusted ends; the source direction is kept by swapping when reversed.
        val lowmostRawStart = minOf(adjustedStart.min, adjustedEnd.min)
        val highmostRawEnd = maxOf(adjustedStart.max, adjustedEnd.max)
        return if (range.reversed) {
            TextRange(highmostRawEnd, lowmostRawStart)
        } else {
            TextRange(lowmostRawStart, highmostRawEnd)
        }
    }
}
