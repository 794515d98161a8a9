/*
 * Renders a horizontally scrolling showcase row: an optional background image sits behind a column
 * holding a header (logo and title) and a LazyRow of caller-drawn items. ShowcasesTvContentRow
 * reads the title, logo, position and background from the RowSectionState and passes the first
 * three to the private ShowcaseRowHeader. When isWide is set, the header drops its horizontal
 * inset and the row is measured wider than its slot. When isCompact is set, the title text is
 * hidden, the logo width is fixed and user scrolling is turned off. Each item is drawn by the
 * content lambda, which receives the item and its index.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

import gpm.tnt_premier.objects.feed.NamePosition

import kotlinx.collections.immutable.ImmutableList

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState
import one.premier.handheld.presentationlayer.compose.extensions.conditional
import one.premier.ui.core.localcomposition.localDeviceScreenConfiguration as LocalDeviceScreenConfiguration

/**
 * topPadding is applied both above and below the column, and horizontalPadding insets the header
 * (unless isWide) and the row's first and last items.
 */
@Composable
fun <T> ShowcasesTvContentRow(
    sectionState: RowSectionState<T>,
    items: ImmutableList<ShowcaseItem<T>>,
    topPadding: Dp,
    horizontalPadding: Dp,
    isCompact: Boolean,
    isWide: Boolean,
    content: @Composable (item: ShowcaseItem<T>, index: Int) -> Unit,
) {
    // Density is captured here because the wide-mode layout modifier needs horizontalPadding in
    // pixels.
    val density = LocalDensity.current
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet

    Box {
        // The background is emitted before the column, so the Box stacks the header and row on top
        // of it; with no background nothing is drawn behind them.
        sectionState.background?.let {
            AtomImage(
                modifier = Modifier
                    .conditional(isTablet) {
                        // On tablets the image fills the Box height set by the column, so with
                        // FillBounds it stretches across both the header and the row.
                        fillMaxHeight()
                    }
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .padding(horizontal = 16.dp),
                path = it,
                contentScale = ContentScale.FillBounds,
            )
        }

        Column(
            modifier = Modifier
                .padding(vertical = topPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val title = sectionState.title
            val logo = sectionState.logo
            // A missing position falls back to top-left alignment.
            val position = sectionState.position ?: NamePosition.TOP_LEFT
            ShowcaseRowHeader(
                modifier = Modifier
                    .conditional(!isWide) {
                        // In wide mode the header spans the full width with no horizontal inset.
                        padding(horizontal = horizontalPadding)
                    },
                isCompact = isCompact,
                title = title,
                logo = logo,
                position = position,
            )
            AtomSpace(16.dp)

            // contentPadding insets the first and last items by horizontalPadding at rest, and
            // scrolled items can move into that padded area; in wide mode that area lies outside
            // the row's own slot.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .conditional(isWide) {
                        // Widens the row by the horizontal padding on both sides
                        layout { measurable, constraints ->
                            val extraWidth = with(density) { (horizontalPadding * 2).roundToPx() }
                            // Example: with horizontalPadding 16dp at density 2, extraWidth is
                            // 64px. fillMaxWidth makes min and max width equal, say 400px, and
                            // offset raises both to 464px, so the row is measured 64px wider than
                            // its slot.
                            val placeable = measurable.measure(constraints.offset(horizontal = extraWidth))
                            layout(placeable.width, placeable.height) {
                                // The oversized layout is centred within the incoming constraints,
                                // shifting it left by half the extra width (32px in that example),
                                // so it runs past the padding on both sides.
                                placeable.place(0, 0)
                            }
                        }
                    },
                contentPadding = PaddingValues(horizontal = horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                userScrollEnabled = !isCompact,
            ) {
                // Items are requested by position and no keys are supplied, so each item's
                // identity follows its index in the list.
                items(items.size) { index ->
                    content(items[index], index)
                }
            }
        }
    }
}

@Composable
private fun ShowcaseRowHeader(
    modifier: Modifier,
    isCompact: Boolean,
    title: String,
    logo: String?,
    position: NamePosition,
) {
    // The when has no else branch, so it must cover every NamePosition. The pair aligns the logo
    // within the column and aligns the title text.
    val (alignment, textAlign) = when (position) {
        NamePosition.TOP_LEFT -> Alignment.Start to TextAlign.Start
        NamePosition.TOP_RIGHT -> Alignment.End to TextAlign.End
        NamePosition.TOP_CENTER -> Alignment.CenterHorizontally to TextAlign.Center
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = alignment,
    ) {
        // Without a logo, only the title is shown.
        logo?.let {
            // The logo is always 48dp high, and compact mode also fixes its width at 120dp; Inside
            // scales the image down to fit but never enlarges it.
            AtomImage(
                modifier = Modifier
                    .height(48.dp)
                    .conditional(isCompact) { width(120.dp) },
                path = logo,
                contentScale = ContentScale.Inside,
                crossfade = false,
                containerModifier = Modifier.align(alignment),
            )
        }

        // In compact mode the title text is not shown, but the fixed 24dp height plus the padding
        // keep the header's vertical space. Otherwise the title shows up to two lines and is
        // ellipsized.
        AtomTextH2(
            text = if (isCompact) "" else title,
            modifier = Modifier
                .padding(top = 8.dp, bottom = 16.dp)
                .fillMaxWidth()
                .sizeIn(minWidth = 120.dp)
                .conditional(isCompact) { height(24.dp) },
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            textAlign = textAlign,
        )
    }
}
