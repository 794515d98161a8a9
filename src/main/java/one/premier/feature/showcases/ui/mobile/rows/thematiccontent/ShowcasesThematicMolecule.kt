/*
 * Draws one horizontally scrolling showcase row: an optional background image, a header with a
 * title and logo, and a lazy list of items. ShowcasesThematicMolecule restores the list's scroll
 * position from the section state. It picks one of three private header layouts from the section's
 * name position and logo, and passes the final scroll position back through onSaveScrollState. The
 * forward flag is handled the same way by every header layout: the logo gets a null model, the
 * title is blank, and placeholder shapes are drawn. While forward is true, the user can't scroll
 * the row.
 */
package one.premier.feature.showcases.ui.mobile.rows.thematiccontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.objects.feed.NamePosition

import kotlinx.collections.immutable.ImmutableList

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.composeatomic.modifiers.conditional
import one.premier.composeatomic.modifiers.placeholderKsize
import one.premier.feature.showcases.ui.mobile.increaseLazyRowHorizontalOffset
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * Each item is drawn by the caller's content lambda along with its index. contentOffset sets both
 * the list's horizontal content padding and the pixel offset passed to
 * increaseLazyRowHorizontalOffset. progressOffset pads the column above and below.
 */
@Composable
fun <T> ShowcasesThematicMolecule(
    sectionState: RowSectionState<T>,
    items: ImmutableList<ShowcaseItem<T>>,
    progressOffset: Dp,
    contentOffset: Dp,
    forward: Boolean,
    onSaveScrollState: (scrollIndex: Int, scrollOffset: Int) -> Unit,
    content: @Composable (item: ShowcaseItem<T>, index: Int) -> Unit
) {
    val localDensity = LocalDensity.current
    val configuration = LocalDeviceScreenConfiguration.current
    // The index and pixel offset are read from sectionState only when the list state is first
    // remembered. Later changes to those values don't move a list that is already composed.
    val lazyListState = rememberLazyListState(
        sectionState.scrollState.firstVisibleItemIndex.value,
        sectionState.scrollState.firstVisibleItemScrollOffset.value
    )

    // Saves the row's scroll position when it leaves the composition
    DisposableEffect(Unit) {
        // The effect is keyed on Unit, so it isn't restarted on recomposition. The values saved
        // are the ones the list holds at dispose time, not the ones it started with.
        onDispose {
            onSaveScrollState(lazyListState.firstVisibleItemIndex, lazyListState.firstVisibleItemScrollOffset)
        }
    }
    // Density converts contentOffset to whole pixels. For example, 16.dp at a density of 2.0 gives
    // 32 px.
    Box(modifier = Modifier.increaseLazyRowHorizontalOffset(with(localDensity) { contentOffset.roundToPx() })) {
        // Tablets get a fixed box: 1024 by 320 dp in landscape and 720 by 320 dp in portrait.
        // Other devices get only a height of 284 dp, so the width comes from the image's
        // fillMaxWidth.
        val backgroundSize = when {
            configuration.isTablet && configuration.isLandscape -> Modifier
                .width(1024.dp)
                .height(320.dp)

            configuration.isTablet && !configuration.isLandscape -> Modifier
                .width(720.dp)
                .height(320.dp)

            else -> Modifier.height(284.dp)
        }

        // The background is drawn only when it is non-null. Because it comes before the column in
        // the Box, it sits behind the header and the items, anchored at the top.
        sectionState.background?.let { background ->
            AtomImage(
                model = background,
                scale = ContentScale.FillHeight,
                alignment = Alignment.CenterStart,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .then(backgroundSize)
            )
        }

        Column(modifier = Modifier.padding(vertical = progressOffset), verticalArrangement = Arrangement.Top) {
            // A null position falls back to TOP_LEFT. The right and centre layouts are used only
            // when a non-empty logo exists; otherwise they fall back to the left layout, which can
            // also show a title without a logo.
            when (sectionState.position ?: NamePosition.TOP_LEFT) {
                NamePosition.TOP_LEFT -> {
                    LeftLogoTitle(
                        configuration,
                        forward,
                        sectionState
                    )
                }

                NamePosition.TOP_RIGHT -> {
                    if (sectionState.logo.isNullOrEmpty()) {
                        LeftLogoTitle(
                            configuration,
                            forward,
                            sectionState
                        )
                    } else {
                        RightLogoTitle(
                            configuration,
                            forward,
                            sectionState
                        )
                    }
                }

                NamePosition.TOP_CENTER -> {
                    if (sectionState.logo.isNullOrEmpty()) {
                        LeftLogoTitle(
                            configuration,
                            forward,
                            sectionState
                        )
                    } else {
                        CenterLogoTitle(
                            forward,
                            sectionState
                        )
                    }
                }
            }
            AtomSpace(16.dp)
            // Items have no keys, so they are identified by position. The index passed to content
            // is the item's place in items.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = lazyListState,
                userScrollEnabled = !forward,
                contentPadding = PaddingValues(horizontal = contentOffset),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                content = {
                    itemsIndexed(items) { index, item ->
                        content(item, index)
                    }
                }
            )
        }
    }
}

/**
 * Puts the logo above a single-line title, both centred. While forward is true, the logo slot
 * shows a 75-high placeholder with rounded corners instead of loading an image, and the title
 * shows an 8 by 8 placeholder.
 */
@Composable
private fun <T> CenterLogoTitle(
    forward: Boolean,
    state: RowSectionState<T>
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        AtomImage(
            modifier = Modifier.conditional(
                condition = forward,
                modifier = {
                    placeholderKsize(
                        height = 75,
                        shape = RoundedCornerShape(200.dp),
                    )
                }
            ),
            model = if (forward) null else state.logo,
            scale = ContentScale.FillWidth,
            imageModifier = Modifier.width(145.dp)
        )
        // When forward is true, the title is blank and title.value is never read.
        AtomTextH2(
            text = if (forward) "" else state.title.value,
            modifier = Modifier
                .fillMaxWidth()
                .conditional(
                    condition = forward,
                    modifier = {
                        placeholderKsize(
                            vertical = 8,
                            horizontal = 8
                        )
                    }
                )
                .padding(horizontal = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Puts the logo, when present, before the title. Horizontal padding is 52 dp on tablets and 16 dp
 * otherwise. The title fills the rest of the row and is aligned to the row's bottom, so it lines
 * up with the lower edge of the logo.
 */
@Composable
private fun <T> LeftLogoTitle(
    configuration: DeviceScreenConfiguration,
    forward: Boolean,
    state: RowSectionState<T>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (configuration.isTablet) 52.dp else 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Only null is checked here. When the fallback in ShowcasesThematicMolecule sends a null
        // logo, the image slot is dropped; an empty logo string still gets one.
        if (state.logo != null) {
            AtomImage(
                modifier = Modifier.conditional(
                    condition = forward,
                    modifier = {
                        placeholderKsize(
                            height = 75,
                            shape = RoundedCornerShape(200.dp),
                        )
                    }
                ),
                model = if (forward) null else state.logo,
                scale = ContentScale.FillWidth,
                imageModifier = Modifier.width(145.dp).padding(end = 16.dp)
            )
        }

        // When forward is true, the title is blank and title.value is never read.
        AtomTextH2(
            text = if (forward) "" else state.title.value,
            modifier = Modifier
                .fillMaxWidth()
                .conditional(
                    condition = forward,
                    modifier = {
                        placeholderKsize(
                            vertical = 8,
                            horizontal = 8
                        )
                    }
                )
                .align(Alignment.Bottom),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Mirrors the left layout, with the title first and the logo last. Horizontal padding is 66 dp on
 * tablets and 16 dp otherwise.
 */
@Composable
private fun <T> RightLogoTitle(
    configuration: DeviceScreenConfiguration,
    forward: Boolean,
    state: RowSectionState<T>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (configuration.isTablet) 66.dp else 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) lets the title take all the width the logo doesn't use, which pushes the logo
        // to the end of the row. Long titles are cut to one line with an ellipsis.
        AtomTextH2(
            text = if (forward) "" else state.title.value,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.Bottom)
                .conditional(
                    condition = forward,
                    modifier = {
                        placeholderKsize(
                            vertical = 8,
                            horizontal = 8
                        )
                    }
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.Start
        )
        // This is the last child, so the logo has no end padding. Only the Row's own horizontal
        // padding separates it from the edge.
        AtomImage(
            modifier = Modifier.conditional(
                condition = forward,
                modifier = {
                    placeholderKsize(
                        height = 75,
                        shape = RoundedCornerShape(200.dp),
                    )
                }
            ),
            model = if (forward) null else state.logo,
            scale = ContentScale.FillWidth,
            imageModifier = Modifier.width(145.dp)
        )
    }
}
