/*
 * Draws a row of card-group collections, each as an image with a one-line title, with shimmer
 * skeletons while the section loads. ShowcaseCollectionsRow asks for the section to load, then
 * passes either the loaded items or the section's pending items to ShowcasesRow. For each item it
 * chooses between the real card and the shimmer placeholder. Both use the size from
 * rememberShowcasesCollectionMoleculeSize, so a placeholder takes the same space as the card that
 * replaces it.
 */
package one.premier.feature.showcases.ui.mobile.rows.collections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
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
import one.premier.feature.showcases.ui.mobile.LoadRowSectionEffect
import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.feature.showcases.ui.mobile.rows.ShowcasesRow
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.collections.CollectionsSectionState
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

@Composable
public fun ShowcaseCollectionsRow(
	sectionState: CollectionsSectionState,
	sectionIndex: Int,
	screenScrollPosition: State<Int>,
	verticalPadding: Dp,
	horizontalPadding: Dp,
	isSliderVisible: Boolean,
	listener: RowSectionListener<ResultsItemCardgroup>
) {
	// This is called before the early return, so loading is still requested while the state is
	// neither Success nor Pending.
	LoadRowSectionEffect(sectionState, listener)

	val sectionItemsState = sectionState.sectionItemsState.value
	// Any state other than Success or Pending draws nothing for this section.
	if (sectionItemsState !is Success && sectionItemsState !is Pending) return

	// While loading, the placeholder items are shown instead of the real ones
	val collections = sectionState.sectionItemsState.value.getOrNull() ?: sectionState.pendingItems

	val isPending = sectionState.sectionItemsState.value is Pending

	// Keying remember on the listener keeps the same function references across recompositions
	// until the listener instance changes.
	val saveScrollState = remember(listener) { listener::onSaveScrollState }
	val onClick = remember(listener) { listener::onClick }

	ShowcasesRow(
		sectionState,
		collections,
		sectionIndex,
		screenScrollPosition,
		verticalPadding,
		horizontalPadding,
		isSliderVisible,
		isPending,
		onClick,
		saveScrollState
	) { item: ShowcaseItem<ResultsItemCardgroup>, index: Int, _: Boolean ->
		val cardgroup = item.item
		// An item without a card group is drawn as the shimmer placeholder instead.
		if (cardgroup == null) {
			ShowcasesCollectionPendingMolecule()
		} else {
			// A tap sends the wrapper item and its index, not the bare card group, to the
			// listener.
			ShowcasesCollectionMolecule(
				cardgroup = cardgroup,
				onClick = { listener.onClick(item, index) }
			)
		}
	}
}

@Composable
internal fun ShowcasesCollectionMolecule(
	modifier: Modifier = Modifier,
	cardgroup: ResultsItemCardgroup,
	onClick: () -> Unit = {}
) {
	val size = rememberShowcasesCollectionMoleculeSize()

	Column(
		modifier = modifier
			.clickable(onClick = onClick),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.Start
	) {
		AtomImage(
			Modifier.size(size),
			cardgroup.objectApi?.picture
		)

		AtomSpace(12.dp)

		// The text is pinned to the image width, so a long name is cut to one ellipsized line
		// instead of widening the card. A missing name shows as empty text.
		AtomTextBody(
			modifier = Modifier
				.width(size.width),
			text = cardgroup.objectApi?.name ?: "",
			maxLines = 1,
			overflow = TextOverflow.Ellipsis
		)
	}
}

@Composable
internal fun ShowcasesCollectionPendingMolecule() {
	val size = rememberShowcasesCollectionMoleculeSize()

	Column(
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.Start
	) {
		Box(
			modifier = Modifier
				.size(size)
				.shimmerEffect()
		)

		AtomSpace(12.dp)

		// A fixed 90 dp shimmer bar stands in for the title.
		AtomTextBody(
			modifier = Modifier
				.width(90.dp)
				.shimmerEffect(),
			text = "",
			maxLines = 1,
			overflow = TextOverflow.Ellipsis
		)
	}
}

@Composable
internal fun rememberShowcasesCollectionMoleculeSize(): DpSize {
	val deviceConfiguration = LocalDeviceScreenConfiguration.current
	// Without keys, the size is worked out once for this call site and does not follow later
	// isTablet changes. Phone is 271×154 dp and tablet is 324×184 dp, both about 1.76:1.
	return remember {
		if (deviceConfiguration.isTablet) {
			DpSize(
				width = 324.dp,
				height = 184.dp
			)
		} else {
			DpSize(
				width = 271.dp,
				height = 154.dp
			)
		}
	}
}
