/*
 * Shows a title above a horizontal snapping row of round item images and treats the item whose
 * centre is nearest the row's middle as the selected one. Each item works out its own selection
 * from the list's visible layout, animates its size, and when selected reports itself through
 * onSelectItem and shows a border and a check badge. Scrolling always goes through scrollToItem
 * with an offset from mathScrollOffset. This happens on first composition to bring selectedItem to
 * the middle, after a scroll stops to re-centre the selected item, and on tap. When
 * selectedImageUrl is set, that image grows behind the selected item.
 */
package one.premier.handheld.presentationlayer.compose.molecules.profile

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import gpm.tnt_premier.uikit.R

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.launch

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.compose.runtime.effect.rememberMainCoroutineScope
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun <T> ProfileKidsImageItemSnapListMolecule(
    lazyListState: LazyListState,
    titleText: String,
    items: List<T>,
    selectedItem: T,
    selectedImageUrl: String? = null,
    showBorder: Boolean = true,
    itemImageUrl: (T) -> String,
    onSelectItem: (T) -> Unit,
) {
    // Snaps flings so that a scroll ends with an item aligned instead of stopping between items.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState)
    // onClick is not a suspend lambda, so taps launch scrollToItem in this scope.
    val coroutineScope = rememberMainCoroutineScope()

    // Kept so the dp sizes can be turned into pixels inside mathScrollOffset and the image
    // request.
    val density = LocalDensity.current

    // The selected item is drawn at 103dp and the others at 152dp. The row height is fixed at
    // 152dp, so resizing items never changes the row's height.
    val selectedSize = 103.dp
    val unselectedSize = 152.dp
    val spacedBy = 12.dp

    // Bring the initially selected item into the middle of the row
    LaunchedMainEffect(Unit) {
        // indexOf gives -1 when selectedItem is not in items, and takeIf then skips the scroll.
        // Both size arguments are unselectedSize, so the offset centres a 152dp item. With density
        // 1 and a 400px viewport the offset is 76 - 200 = -124.
        items.indexOf(selectedItem).takeIf { it >= 0 }?.let { selectedIndex: Int ->
            lazyListState.scrollToItem(
                index = selectedIndex,
                scrollOffset = mathScrollOffset(
                    density = density,
                    lazyListState = lazyListState,
                    index = selectedIndex,
                    selectedIndex = selectedIndex,
                    sizeUpToSelected = unselectedSize,
                    sizeAfterSelected = unselectedSize,
                ),
            )
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AtomTextH2(
            text = titleText,
        )
        AtomSpace(height = 16.dp)
        LazyRow(
            modifier = Modifier
                .then(
                    if (items.size > 1) {
                        Modifier.fillMaxWidth()
                    } else {
                        Modifier.wrapContentWidth()
                    }
                )
                .height(unselectedSize),
            state = lazyListState,
            horizontalArrangement = Arrangement.spacedBy(spacedBy),
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = flingBehavior,
        ) {
            // The selected flag below is read from lazyListState, not compared against
            // selectedItem, so it follows the scroll position.
            itemsIndexed(items) { index, item ->
                // The item whose centre is closest to the middle of the viewport counts as selected
                val isSelectedState = remember {
                    derivedStateOf {
                        val layoutInfo = lazyListState.layoutInfo
                        // Half of viewportEndOffset is used as the middle. This matches the real
                        // centre because the row sets no content padding.
                        val viewportCenter = layoutInfo.viewportEndOffset / 2
                        val centeredIndex = layoutInfo.visibleItemsInfo
                            .minByOrNull { abs(it.offset + it.size / 2 - viewportCenter) }
                            ?.index
                        // minByOrNull returns null when nothing is visible, so then no item is
                        // selected. On a tie, the first visible item wins.
                        centeredIndex == index
                    }
                }
                val isSelected = isSelectedState.value

                // Animates the item between 103dp and 152dp when its selection flips.
                val selectedItemSize = animateDpAsState(
                    targetValue = if (isSelected) selectedSize else unselectedSize,
                    label = "selectedItemSize",
                ).value

                // The background image exists only under the selected item. It grows from 0dp to
                // the selected size.
                val selectedImageSize = animateDpAsState(
                    targetValue = if (isSelected) selectedSize else 0.dp,
                    label = "selectedItemSize",
                ).value

                LaunchedMainEffect(
                    lazyListState.isScrollInProgress,
                    isSelected,
                ) {
                    // The effect restarts whenever scrolling starts or stops or the selection
                    // changes. It scrolls only once motion has stopped and this item is selected.
                    // It reads the live derived value, not the captured flag.
                    if (!lazyListState.isScrollInProgress && isSelectedState.value) {
                        // Items at or before selectedItem's index use half of 103dp, and later
                        // items use half of 152dp. With density 2 and an 800px viewport, the
                        // offset is 103 - 400 = -297. The 206px item then spans 297 to 503, which
                        // centres it at 400.
                        lazyListState.scrollToItem(
                            index = index,
                            scrollOffset = mathScrollOffset(
                                density = density,
                                lazyListState = lazyListState,
                                index = index,
                                selectedIndex = items.indexOf(selectedItem),
                                sizeUpToSelected = selectedSize,
                                sizeAfterSelected = unselectedSize,
                            ),
                        )
                    }
                }

                // The callback fires only when this item turns selected, including on first
                // composition if it starts selected. Losing the selection reports nothing.
                LaunchedMainEffect(isSelected) {
                    if (isSelectedState.value) {
                        onSelectItem(item)
                    }
                }

                Box(
                    contentAlignment = Alignment.Center,
                ) {
                    // When this URL is null, only the item's own image and badge are drawn.
                    if (selectedImageUrl != null) {
                        val context = LocalContext.current

                        // The request is rebuilt only when the URL changes. It asks Coil to load
                        // the image at the selected size in pixels.
                        val imageRequest = remember(selectedImageUrl) {
                            val selectedItemSizePx = density.run { selectedSize.roundToPx() }
                            ImageRequest.Builder(context)
                                .data(selectedImageUrl)
                                .size(selectedItemSizePx)
                                .build()
                        }

                        AsyncImage(
                            model = imageRequest,
                            contentDescription = null,
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(selectedImageSize),
                            contentScale = ContentScale.Crop,
                        )
                    }

                    // A 4dp border is drawn only when the item is selected and showBorder is true.
                    // The clickable is placed after clip, so only the circle reacts to taps.
                    AsyncImage(
                        model = itemImageUrl(item),
                        contentDescription = null,
                        modifier = Modifier
                            .border(
                                if (isSelected && showBorder) 4.dp else 0.dp,
                                PremierTheme.colors.colorControlSecondary,
                                CircleShape,
                            )
                            .clip(CircleShape)
                            .clickable(
                                onClick = {
                                    coroutineScope.launch {
                                        // A tap jumps to the item with no animation. Selection,
                                        // and with it onSelectItem, then follows from the derived
                                        // state once the new layout puts this item nearest the
                                        // middle.
                                        lazyListState.scrollToItem(
                                            index,
                                            mathScrollOffset(
                                                density = density,
                                                lazyListState = lazyListState,
                                                index = index,
                                                selectedIndex = items.indexOf(selectedItem),
                                                sizeUpToSelected = selectedSize,
                                                sizeAfterSelected = unselectedSize,
                                            ),
                                        )
                                    }
                                }
                            )
                            .size(selectedItemSize),
                        contentScale = ContentScale.Crop,
                    )
                    // A 28dp check badge sits in the top-end corner of the selected item.
                    if (isSelected) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(10.dp)
                                .clip(CircleShape)
                                .size(28.dp)
                                .background(PremierTheme.colors.colorControlSecondary, CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                modifier = Modifier,
                                painter = painterResource(id = R.drawable.ic_selected),
                                contentDescription = null,
                                tint = PremierTheme.colors.colorIconContrast,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Offset for [LazyListState.scrollToItem] that shifts the item at [index] towards the middle of the viewport.
 */
internal fun mathScrollOffset(
    density: Density,
    lazyListState: LazyListState,
    index: Int,
    selectedIndex: Int,
    sizeUpToSelected: Dp,
    sizeAfterSelected: Dp,
): Int =
    density.run { (if (index <= selectedIndex) sizeUpToSelected / 2 else sizeAfterSelected / 2).toPx() }.roundToInt() -
        lazyListState.layoutInfo.viewportEndOffset / 2
