/*
 * Lays out a Material 3 list item from five slot lists, taken by index as headline, overline,
 * supporting, leading and trailing, using only the first measurable of each. measure first guesses
 * the item type from intrinsics to choose vertical padding. It then measures leading and trailing,
 * gives headline, supporting and overline the width left between them, and recomputes the type
 * from the measured results before sizing and placing. The four intrinsic overrides delegate to
 * two helpers that repeat this slot order with a supplied min or max measurer. Those helpers feed
 * the same calculateWidth and calculateHeight that measure uses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material3.ListItemEndPadding
import androidx.compose.material3.ListItemStartPadding
import androidx.compose.material3.ListItemType
import androidx.compose.material3.calculateHeight
import androidx.compose.material3.calculateWidth
import androidx.compose.material3.internal.heightOrZero
import androidx.compose.material3.internal.subtractConstraintSafely
import androidx.compose.material3.internal.widthOrZero
import androidx.compose.material3.isSupportingMultilineHeuristic
import androidx.compose.material3.place
import androidx.compose.material3.verticalPadding
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

/**
 * ListItem-specific [MultiContentMeasurePolicy], it affects its leading, overline, headline,
 * supporting and trailing slots position relative to each other.
 */
class ListItemMeasurePolicy : MultiContentMeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        // Slots are read by fixed index, so fewer than five lists throws
        // IndexOutOfBoundsException. An empty list means that slot is absent.
        val headlineContent = measurables[0]
        val overlineContent = measurables[1]
        val supportingContent = measurables[2]
        val leadingContent = measurables[3]
        val trailingContent = measurables[4]

        // Drops minimum sizes so each slot may measure smaller than the item, while the maximums
        // still bound it.
        val containerFixedW = constraints.copy(minWidth = 0, minHeight = 0)

        // If each side were 16.dp, at density 2.0 this would be 64 px.
        val minListItemPaddingPx = (ListItemStartPadding + ListItemEndPadding).roundToPx()

        // Leading and trailing min intrinsic widths are reserved first, so the supporting height
        // below is estimated at roughly the width it will get.
        val minLeadingPaddingPx =
            leadingContent.firstOrNull()?.minIntrinsicWidth(constraints.maxHeight) ?: 0
        val minTrailingPaddingPx =
            trailingContent.firstOrNull()?.minIntrinsicWidth(constraints.maxHeight) ?: 0

        // Example: maxWidth 400 minus leading 40, trailing 24 and padding 64 leaves 272.
        val availableWidth =
            subtractConstraintSafely(
                containerFixedW.maxWidth,
                minLeadingPaddingPx + minTrailingPaddingPx + minListItemPaddingPx
            )

        // This guess only selects the padding used for itemConstraints. The final type comes from
        // typeFromIntrinsics.
        val supportingMultiline =
            isSupportingMultilineHeuristic(
                supportingContent.firstOrNull()?.minIntrinsicHeight(availableWidth) ?: 0
            )

        val type =
            ListItemType(
                hasOverline = overlineContent.firstOrNull() != null,
                hasSupporting = supportingContent.firstOrNull() != null,
                isSupportingMultiline = supportingMultiline
            )
        val verticalPadding = type.verticalPadding
        // Padding applies above and below, hence the doubling.
        val requiredVerticalPaddingPx = (verticalPadding * 2).roundToPx()

        // Negative offsets shrink the max size. Example: a 400x200 max with 64 px horizontal and
        // 24 px vertical padding gives 336x176.
        val itemConstraints =
            containerFixedW.offset(-minListItemPaddingPx, -requiredVerticalPaddingPx)

        // measure the leading anchored content
        val measuredLeadingContent = leadingContent.firstOrNull()?.measure(itemConstraints)

        // A missing leading slot counts as 0 width, so trailing then gets the full item width.
        val leadingContentWidth = measuredLeadingContent.widthOrZero
        // Trailing is measured in the width left after leading, so a wide leading slot squeezes
        // trailing rather than the reverse.
        val maxHeadlineWidth =
            itemConstraints.offset(horizontal = -leadingContentWidth)

        // measure the trailing anchored content
        val measuredTrailingItem =
            trailingContent.firstOrNull()?.measure(maxHeadlineWidth)

        val trailingContentWidth = measuredTrailingItem.widthOrZero

        // measure headline, supporting and overline content
        val horizontalWidth = leadingContentWidth + trailingContentWidth
        // Headline gets the width remaining after both anchored slots.
        val maxWidthSize =
            itemConstraints.offset(horizontal = -horizontalWidth)

        val measuredHeadlineItem = headlineContent.firstOrNull()?.measure(maxWidthSize)
        val headlineHeight = measuredHeadlineItem.heightOrZero
        // Supporting also loses the headline's measured height, so the text slots share vertical
        // space in headline, supporting, overline order.
        val measuredSupportingInnerItem =
            supportingContent.firstOrNull()?.measure(
                itemConstraints.offset(horizontal = -horizontalWidth, vertical = -headlineHeight)
            )

        val supportingHeight = measuredSupportingInnerItem.heightOrZero

        // Differing first and last baselines mean the measured supporting text spans more than one
        // line. If neither baseline is reported, both read as unspecified and compare equal,
        // giving false.
        val supportingInnerMultiline =
            measuredSupportingInnerItem != null &&
                measuredSupportingInnerItem[FirstBaseline] != measuredSupportingInnerItem[LastBaseline]

        val measuredOverlineItem =
            overlineContent.firstOrNull()?.measure(
                itemConstraints.offset(
                    horizontal = -horizontalWidth,
                    vertical = -(headlineHeight + supportingHeight)
                )
            )

        // Built from the actual placeables. This type, not the earlier guess, sets the height, the
        // three-line flag and the padding passed to place.
        val typeFromIntrinsics =
            ListItemType(
                hasOverline = measuredOverlineItem != null,
                hasSupporting = measuredSupportingInnerItem != null,
                isSupportingMultiline = supportingInnerMultiline
            )
        val verticalPaddingFromIntrinsics = typeFromIntrinsics.verticalPadding * 2

        // The original constraints are passed here, not the padded itemConstraints.
        val listItemWidth =
            calculateWidth(
                measuredLeadingContent.widthOrZero,
                measuredTrailingItem.widthOrZero,
                measuredHeadlineItem.widthOrZero,
                measuredOverlineItem.widthOrZero,
                measuredSupportingInnerItem.widthOrZero,
                minListItemPaddingPx,
                constraints
            )
        val listItemHeight =
            calculateHeight(
                measuredLeadingContent.heightOrZero,
                measuredTrailingItem.heightOrZero,
                measuredHeadlineItem.heightOrZero,
                measuredOverlineItem.heightOrZero,
                measuredSupportingInnerItem.heightOrZero,
                typeFromIntrinsics,
                verticalPaddingFromIntrinsics.roundToPx(),
                constraints
            )

        // Start and end padding go separately, and the vertical padding is passed once, undoubled.
        return place(
            listItemWidth,
            listItemHeight,
            measuredLeadingContent,
            measuredTrailingItem,
            measuredHeadlineItem,
            measuredOverlineItem,
            measuredSupportingInnerItem,
            typeFromIntrinsics == ListItemType.ThreeLine,
            ListItemStartPadding.roundToPx(),
            ListItemEndPadding.roundToPx(),
            typeFromIntrinsics.verticalPadding.roundToPx()
        )
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<List<IntrinsicMeasurable>>,
        constraintHeight: Int
    ): Int {
        return calculateIntrinsicWidth(measurables, constraintHeight, IntrinsicMeasurable::maxIntrinsicWidth)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<List<IntrinsicMeasurable>>,
        constraintWidth: Int
    ): Int {
        return calculateIntrinsicHeight(
            measurables,
            constraintWidth,
            IntrinsicMeasurable::maxIntrinsicHeight
        )
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(

        measurables: List<List<IntrinsicMeasurable>>,
        constraintHeight: Int
    ): Int {
        return calculateIntrinsicWidth(measurables, constraintHeight, IntrinsicMeasurable::minIntrinsicWidth)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<List<IntrinsicMeasurable>>,
        constraintWidth: Int
    ): Int {
        return calculateIntrinsicHeight(
            measurables,
            constraintWidth,
            IntrinsicMeasurable::minIntrinsicHeight
        )
    }

    /**
     * Narrows the width slot by slot. Text slots are measured at what remains after padding and
     * after the leading and trailing max intrinsic widths. Example: width 400, padding 64, leading
     * 56 and trailing 24 leave 256 for overline, headline and supporting.
     */
    fun IntrinsicMeasureScope.calculateIntrinsicHeight(
        measurables: List<List<IntrinsicMeasurable>>,
        width: Int,
        intrinsicMeasurer: (IntrinsicMeasurable, Int) -> Int
    ): Int {
        val headlineContent = measurables[0]
        val overlineContent = measurables[1]
        val supportingContent = measurables[2]
        val leadingContent = measurables[3]
        val trailingContent = measurables[4]

        val minListItemPaddingPx = (ListItemStartPadding + ListItemEndPadding).roundToPx()

        // measure with minimum padding.
        var occupiedSpace = subtractConstraintSafely(width, minListItemPaddingPx)

        // Measure leading and trailing first as they position themselves against the left and right.
        val leadingItem = leadingContent.firstOrNull()?.let { measurable ->
            intrinsicMeasurer(measurable, occupiedSpace).also {
                // The amount removed is always the max intrinsic width, even when min intrinsics
                // are being computed.
                occupiedSpace = subtractConstraintSafely(
                    occupiedSpace,
                    measurable.maxIntrinsicWidth(Constraints.Infinity)
                )
            }
        } ?: 0

        val trailingItem = trailingContent.firstOrNull()?.let { measurable ->
            intrinsicMeasurer(measurable, occupiedSpace).also {
                occupiedSpace = subtractConstraintSafely(
                    occupiedSpace,
                    measurable.maxIntrinsicWidth(Constraints.Infinity)
                )
            }
        } ?: 0

        val overlineItem = overlineContent.firstOrNull()?.let {
            intrinsicMeasurer(it, occupiedSpace)
        } ?: 0

        val headlineItem = headlineContent.firstOrNull()?.let {
            intrinsicMeasurer(it, occupiedSpace)
        } ?: 0

        val supportingItem = supportingContent.firstOrNull()?.let {
            intrinsicMeasurer(it, occupiedSpace)
        } ?: 0

        val supportingItemHeight = supportingItem

        val supportingMultiline = isSupportingMultilineHeuristic(supportingItemHeight)
        // A slot counts as present only if its intrinsic height is above 0. measure instead checks
        // whether a placeable exists, so a zero-height overline is treated differently here.
        val type = ListItemType(
            hasOverline = overlineItem > 0,
            hasSupporting = supportingItemHeight > 0,
            isSupportingMultiline = supportingMultiline
        )
        val verticalPadding = type.verticalPadding * 2

        // Unbounded Constraints() replaces the caller's constraints, because intrinsics have none.
        return calculateHeight(
            leadingItem,
            trailingItem,
            headlineItem,
            overlineItem,
            supportingItemHeight,
            type,
            verticalPadding.roundToPx(),
            Constraints()
        )
    }

    /**
     * Unlike the height helper, nothing is subtracted between slots. Each slot is measured at the
     * full given height, and calculateWidth combines the widths with unbounded Constraints().
     */
    fun IntrinsicMeasureScope.calculateIntrinsicWidth(
        measurables: List<List<IntrinsicMeasurable>>,
        height: Int,
        intrinsicMeasurer: (IntrinsicMeasurable, Int) -> Int
    ): Int {
        val headlineContent = measurables[0]
        val overlineContent = measurables[1]
        val supportingContent = measurables[2]
        val leadingContent = measurables[3]
        val trailingContent = measurables[4]

        // Measure leading and trailing first as they position themselves against the left and right.
        val leadingWidth = leadingContent.firstOrNull()?.let {
            intrinsicMeasurer(it, height)
        } ?: 0

        val trailingWidth = trailingContent.firstOrNull()?.let {
            intrinsicMeasurer(it, height)
        } ?: 0

        val headlineWidth = headlineContent.firstOrNull()?.let {
            intrinsicMeasurer(it, height)
        } ?: 0

        val overlineWidth = overlineContent.firstOrNull()?.let {
            intrinsicMeasurer(it, height)
        } ?: 0

        val supportingWidth = supportingContent.firstOrNull()?.let {
            intrinsicMeasurer(it, height)
        } ?: 0

        val minListItemPadding = (ListItemStartPadding + ListItemEndPadding).roundToPx()

        return calculateWidth(
            leadingWidth,
            trailingWidth,
            headlineWidth,
            overlineWidth,
            supportingWidth,
            minListItemPadding,
            Constraints()
        )
    }
}
