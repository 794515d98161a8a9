/*
 * Draws a horizontal showcase row of collection cards for a section and its loading skeleton.
 * ShowcaseCollectionsRow asks the listener to load the section, then draws only while the section
 * state is Success or Pending. It hands either loaded or placeholder items to ShowcasesRow along
 * with a lambda that picks a molecule for each item type. Cards, placeholders and the watch-all
 * button share one size from rememberShowcasesCollectionMoleculeSize. Clicks go back to the
 * listener with the item and its index.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases.collections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.collections.CollectionsSectionState
import one.premier.handheld.presentationlayer.compose.organisms.showcases.RowSectionListener
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesRow
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesWatchAllButtonMolecule
import one.premier.ui.core.localcomposition.localDeviceScreenConfiguration as LocalDeviceScreenConfiguration

@Composable
fun ShowcaseCollectionsRow(
    sectionState: CollectionsSectionState,
    showcaseIndex: Int,
    screenScrollPosition: State<Int>,
    sidePadding: Dp,
    topPadding: Dp,
    showHeader: Boolean,
    listener: RowSectionListener<ResultsItemCardgroup>
) {

    // The key is the constant Unit, so loadSection runs once when the row enters composition and
    // not again on recomposition.
    LaunchedEffect(Unit) {
        listener.loadSection()
    }

    // In any state other than Success or Pending the row draws nothing, header included.
    if (
        (sectionState.sectionItemsState.value is Success<*>) ||
        (sectionState.sectionItemsState.value is Pending<*>)
    ) {

        // Whenever getOrNull returns null, the row falls back to sectionState.pendingItems, so it
        // still has items to lay out while loading.
        val items = sectionState.sectionItemsState.value.getOrNull()
            ?: sectionState.pendingItems

        val isPending = sectionState.sectionItemsState.value is Pending

        // Item types not matched below render nothing in their slot. The watch-all button takes
        // the card size so it lines up with the collection cards.
        ShowcasesRow(
            sectionState = sectionState,
            items = items,
            showcaseIndex = showcaseIndex,
            screenScrollPosition = screenScrollPosition,
            sidePadding = sidePadding,
            topPadding = topPadding,
            showHeader = showHeader,
            isPending = isPending,
            onClickRowButton = listener::onClick,
            content = { item, index ->
                when (item) {
                    is ShowcaseItem.ShowcaseCollectionsItem ->
                        ShowcasesCollectionMolecule(item = item.item, onClick = { listener.onClick(item, index) })
                    is ShowcaseItem.ShowcaseWatchAllCollectionsButtonItem ->
                        ShowcasesWatchAllButtonMolecule(size = rememberShowcasesCollectionMoleculeSize(), onClick = { listener.onClick(item, index) })
                    is ShowcaseItem.ShowcasePendingItem ->
                        ShowcasesCollectionPendingMolecule()
                    else -> {
                        /* NOP */
                    }
                }
            }
        )

    }

}

@Composable
fun ShowcasesCollectionMolecule(
    modifier: Modifier = Modifier,
    item: ResultsItemCardgroup,
    onClick: () -> Unit = {}
) {

    val moleculeSize = rememberShowcasesCollectionMoleculeSize()

    Column(
        modifier = modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both the picture URL and the name can be null when objectApi is null. The name then
        // shows as an empty string.
        AtomImage(
            modifier = Modifier.size(moleculeSize),
            url = item.objectApi?.picture
        )
        AtomSpace(space = 12.dp)
        // The text width is pinned to the image width, so a long title is cut to one ellipsized
        // line instead of widening the card.
        AtomTextBody(
            text = item.objectApi?.name.orEmpty(),
            modifier = Modifier.width(moleculeSize.width),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

}

@Composable
fun ShowcasesCollectionPendingMolecule() {

    val moleculeSize = rememberShowcasesCollectionMoleculeSize()

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The shimmer box has the same size as a real card image, so the row keeps its layout when
        // loaded items replace placeholders.
        Box(
            modifier = Modifier
                .size(moleculeSize)
                .shimmerEffect()
        )
        AtomSpace(space = 12.dp)
        // A fixed 90.dp shimmer bar stands in for the one-line title.
        AtomTextBody(
            text = "",
            modifier = Modifier
                .width(90.dp)
                .shimmerEffect(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

}

@Composable
private fun rememberShowcasesCollectionMoleculeSize(): DpSize {
    // isTablet is read on every composition, but the remember below has no key. The size chosen on
    // first composition is kept even if isTablet changes later.
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet
    return remember {
        // Both sizes have about the same aspect ratio: 324/184 and 271/154 are each roughly 1.76.
        if (isTablet) DpSize(width = 324.dp, height = 184.dp)
        else DpSize(width = 271.dp, height = 154.dp)
    }
}
