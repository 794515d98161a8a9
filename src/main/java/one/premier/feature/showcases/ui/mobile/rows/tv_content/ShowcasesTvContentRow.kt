/*
 * Renders a horizontally scrolling showcase row: an optional background image sits behind a header
 * with a logo and title, followed by a lazy row whose cells the caller draws through content. The
 * scroll position starts from the section state and is handed back through onSaveScrollState when
 * the row leaves the composition. For the position to return on the next visit, the caller must
 * write those values back into the section state. isAllItemsVisible decides where the horizontal
 * padding goes, and isLoading turns the header into gray placeholders and stops scrolling.
 */
package one.premier.feature.showcases.ui.mobile.rows.tv_content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

@Composable
internal fun <T : Any> ShowcasesTvContentRow(
    sectionState: RowSectionState<T>,
    items: ImmutableList<ShowcaseItem<T>>,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    isLoading: Boolean,
    isAllItemsVisible: Boolean,
    onSaveScrollState: (firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) -> Unit,
    content: @Composable ((item: ShowcaseItem<T>, index: Int) -> Unit),
) {
    val density = LocalDensity.current
    val deviceScreenConfiguration = LocalDeviceScreenConfiguration.current
    val isTablet = deviceScreenConfiguration.isTablet
    // The section state's saved index and offset are read only when the list state is first
    // created, so later changes to them do not move an existing row.
    val barsScrollState = rememberLazyListState(
        initialFirstVisibleItemIndex = sectionState.scrollState.firstVisibleItemIndex.value,
        initialFirstVisibleItemScrollOffset = sectionState.scrollState.firstVisibleItemScrollOffset.value,
    )

    // Persist the scroll position when the row leaves the composition
    DisposableEffect(Unit) {
        onDispose {
            // Read inside onDispose so the values are the final position the user left, not the
            // position at composition time.
            val firstVisibleItemIndex = barsScrollState.firstVisibleItemIndex
            val firstVisibleItemScrollOffset = barsScrollState.firstVisibleItemScrollOffset
            onSaveScrollState(firstVisibleItemIndex, firstVisibleItemScrollOffset)
        }
    }

    Box(Modifier) {
        // This is emitted before the Column, so the image draws behind the header and items. On
        // tablets the 440dp width bounds the following fillMaxWidth, giving a 440dp image centered
        // at the top.
        sectionState.background?.also {
            AtomImage(
                model = it,
                modifier = Modifier
                    .conditional(isTablet) { width(440.dp) }
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .padding(horizontal = 16.dp),
                scale = ContentScale.FillBounds,
            )
        }

        Column(
            modifier = Modifier.padding(vertical = verticalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header is inset only when isAllItemsVisible is false, because in the other case
            // the row below carries the outer padding instead.
            ShowcaseRowHeader(
                modifier = Modifier.conditional(!isAllItemsVisible) {
                    padding(horizontal = horizontalPadding)
                },
                isLoading = isLoading,
                title = sectionState.title.value,
                logoImage = sectionState.logo,
                namePosition = sectionState.position ?: NamePosition.TOP_LEFT,
            )
            AtomSpace(
                height = 16.dp,
            )
            // With isAllItemsVisible, this outer padding adds to the row's contentPadding. For
            // example, a horizontalPadding of 16dp places the first item 32dp from the row's start
            // edge, and a title-only header 0dp.
            val modifier = Modifier
                .fillMaxWidth()
                .conditional(isAllItemsVisible) {
                    padding(
                        horizontal = with(density) {
                            // The dp value is converted to pixels and back through the current
                            // density before it is used as padding.
                            horizontalPadding.toPx().toDp()
                        },
                    )
                }
            // Scrolling is disabled while loading. Items are spaced 12dp apart.
            LazyRow(
                modifier = modifier,
                state = barsScrollState,
                contentPadding = PaddingValues(horizontal = horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                userScrollEnabled = !isLoading,
            ) {
                itemsIndexed(items) { index, item ->
                    content(item, index)
                }
            }
        }
    }
}

@Composable
private fun ShowcaseRowHeader(
    modifier: Modifier,
    isLoading: Boolean,
    title: String,
    logoImage: String?,
    namePosition: NamePosition,
) {
    // The header position chooses the column's alignment, which places the logo. The caller falls
    // back to TOP_LEFT when the section has no position.
    val horizontalAlignment = when (namePosition) {
        NamePosition.TOP_LEFT -> {
            Alignment.Start
        }

        NamePosition.TOP_RIGHT -> {
            Alignment.End
        }

        NamePosition.TOP_CENTER -> {
            Alignment.CenterHorizontally
        }
    }
    // The title's text alignment follows the same position, so a centered logo gets a centered
    // title.
    val textAlign = when (namePosition) {
        NamePosition.TOP_LEFT -> {
            TextAlign.Start
        }

        NamePosition.TOP_RIGHT -> {
            TextAlign.End
        }

        NamePosition.TOP_CENTER -> {
            TextAlign.Center
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
    ) {
        // The logo occupies a fixed 48dp height and shows a gray block while loading. animateIn is
        // off.
        if (logoImage != null) {
            AtomImage(
                model = logoImage,
                modifier = Modifier
                    .height(48.dp)
                    .conditional(isLoading) { background(Color.Gray) },
                scale = ContentScale.Inside,
                animateIn = false,
                imageModifier = Modifier.align(horizontalAlignment),
            )
        }

        // While loading, the text is empty, and the 120dp minimum width with the gray background
        // leaves a placeholder bar. Once loaded, the title wraps to two lines and ends in an
        // ellipsis.
        AtomTextH2(
            text = if (isLoading) {
                ""
            } else {
                title
            },
            modifier = Modifier
                .padding(top = 8.dp, bottom = 16.dp)
                .fillMaxWidth()
                .sizeIn(minWidth = 120.dp)
                .conditional(isLoading) { background(Color.Gray) },
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            textAlign = textAlign,
        )
    }
}
