/*
 * Puts several unrelated composable behaviors behind one two-argument invoke, chosen by kind.
 * Kinds 0 and 1 build bottom-sheet anchors and a reconciled target value for the material and
 * material3 sheet states. Kind 2 renders scaffold content with bottom padding, and kind 3 computes
 * an uncontained carousel keyline list. Kind 4 draws a shimmer placeholder card, and any other
 * kind centres content with a minimum height. Payload, first and second are cast to the types each
 * branch expects, so a kind that does not match its payload throws ClassCastException when
 * invoked.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.DraggableAnchors
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.carousel.uncontainedKeylineList
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.theme.PremierTheme

class SheetAndShimmerLambda(
    val payload: Any?,
    val dimension: Float,
    val kind: Int
) {
    /**
     * Kinds 0 and 1 return a Pair of anchors and target, and kind 3 returns the keyline list. The
     * composable branches return Unit. first and second are read only by kinds 0, 1 and 3.
     */
    @Composable
    operator fun invoke(first: Any?, second: Any?): Any = when (kind) {
        0 -> {
            val sheetState = payload as BottomSheetState
            val size = first as IntSize
            val constraints = second as Constraints
            val density = androidx.compose.material.a

            // The anchors are recomputed on every call from the layout's maximum height, dimension
            // and the measured sheet height.
            val anchors = DraggableAnchors(
                BottomSheetAnchors(
                    constraints.maxHeight,
                    dimension,
                    size.height.toFloat()
                )
            )
            // Collapsed always stays Collapsed. Expanded is kept only if the new anchors contain
            // an Expanded position; otherwise the target drops to Collapsed.
            anchors to when (sheetState.anchoredDraggableState.targetValue) {
                BottomSheetValue.Collapsed -> BottomSheetValue.Collapsed
                BottomSheetValue.Expanded ->
                    if (anchors.hasAnchorFor(BottomSheetValue.Expanded))
                        BottomSheetValue.Expanded
                    else
                        BottomSheetValue.Collapsed
            }
        }
        1 -> {
            val sheetState = payload as SheetState
            val size = first as IntSize
            val constraints = second as Constraints

            // The material3 variant also passes sheetState into the configurator and gives it both
            // heights as floats.
            val anchors = androidx.compose.material3.internal.DraggableAnchors(
                AnchorsConfigurator(
                    sheetState,
                    constraints.maxHeight.toFloat(),
                    dimension,
                    size.height.toFloat()
                )
            )

            // Falls back to the nearest state that still has an anchor
            val requestedTarget = sheetState.anchoredDraggableState.targetValue
            // For example, a requested Expanded with only PartiallyExpanded and Hidden anchors
            // resolves to PartiallyExpanded. With no matching anchors at all, the requested value
            // comes back unchanged.
            val resolvedTarget = when (requestedTarget) {
                // Hidden never falls back to another state, because both arms yield Hidden.
                SheetValue.Hidden ->
                    if (anchors.hasAnchorFor(SheetValue.Hidden)) SheetValue.Hidden
                    else requestedTarget
                SheetValue.PartiallyExpanded -> when {
                    anchors.hasAnchorFor(SheetValue.PartiallyExpanded) -> SheetValue.PartiallyExpanded
                    anchors.hasAnchorFor(SheetValue.Expanded) -> SheetValue.Expanded
                    anchors.hasAnchorFor(SheetValue.Hidden) -> SheetValue.Hidden
                    else -> requestedTarget
                }
                SheetValue.Expanded -> when {
                    anchors.hasAnchorFor(SheetValue.Expanded) -> SheetValue.Expanded
                    anchors.hasAnchorFor(SheetValue.PartiallyExpanded) -> SheetValue.PartiallyExpanded
                    anchors.hasAnchorFor(SheetValue.Hidden) -> SheetValue.Hidden
                    else -> requestedTarget
                }
            }
            anchors to resolvedTarget
        }
        2 -> {
            val density = androidx.compose.material.a
            val scaffoldContent = payload as @Composable (PaddingValues) -> Unit
            // dimension is read as a dp bottom inset, so 56f gives PaddingValues(bottom = 56.dp).
            scaffoldContent(PaddingValues(bottom = dimension.dp))
        }
        3 -> {
            val density: Density = payload as Density
            val containerWidth: Float = first as Float
            val smallMaxDimension: Float = second as Float
            // dimension is converted from dp to pixels with the supplied density. For example, 48f
            // at density 2.0 becomes 96f.
            val touchTarget: Float = with(density) { dimension.dp.toPx() }
            uncontainedKeylineList(
                density,
                containerWidth,
                touchTarget,
                smallMaxDimension
            )
        }
        4 -> {
            val modifier = payload as Modifier

            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            // One shimmer effect is remembered here and passed to every shimmerEffect call below,
            // so all placeholder boxes share the same instance.
            val defaultShimmerEffect = rememberShimmerEffect(PremierTheme.colorScheme.bgSecondary)

            Column(
                modifier = modifier,
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment
            ) {
                // dimension is used as a width-to-height ratio. At 1.78 and a 320.dp-wide column,
                // the image placeholder is about 180.dp tall.
                Box(
                    shimmerEffect(
                        Modifier
                            .aspectRatio(dimension)
                            .clip(RoundedCornerShape(12.dp)),
                        defaultShimmerEffect
                    )
                )

                AtomSpace(12.dp)

                Box(
                    shimmerEffect(Modifier.clip(RoundedCornerShape(6.dp)), defaultShimmerEffect),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The empty, fully transparent text draws nothing. It gives the shimmer box
                    // the height of one body-text line and a width of at least 140.dp.
                    AtomTextBody(
                        text = "",
                        modifier = Modifier
                            .requiredWidthIn(min = 140.dp)
                            .alpha(0f),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                AtomSpace(4.dp)

                Box(
                    shimmerEffect(Modifier.clip(RoundedCornerShape(6.dp)), defaultShimmerEffect),
                    contentAlignment = Alignment.TopStart
                ) {
                    // This second line repeats the same sizing trick at a 100.dp minimum width,
                    // using the tertiary text style.
                    AtomTextBody(
                        text = "",
                        modifier = Modifier
                            .requiredWidthIn(min = 100.dp)
                            .alpha(0f),
                        color = one.premier.composeatomic.theme.PremierTheme.colors.colorTextTertiary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                // This transparent line has no shimmer box. It only reserves one more line of
                // height at the bottom of the card.
                AtomTextBody(
                    text = "",
                    modifier = Modifier.alpha(0f),
                    color = one.premier.composeatomic.theme.PremierTheme.colors.colorTextTertiary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        else -> {
            val content = payload as @Composable () -> Unit
            // Content is centred in a box at least dimension.dp tall. Only the end side gets
            // padding, taken from TwoLineListItem.trailingEndPadding.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .heightIn(min = dimension.dp)
                    .padding(
                        top = 0.dp,
                        bottom = 0.dp,
                        start = 0.dp,
                        end = TwoLineListItem.trailingEndPadding
                    )
            ) {
                content()
            }
        }
    }

    /**
     * Fixes kind to 5, so invoke takes the else branch and treats the payload as the box content.
     */
    constructor(dimension: Float, payload: Function2<*, *, *>) : this(payload, dimension, 5)
}
