/*
 * Fills a lazy row in a fixed order: a leading item, one item per image, then a trailing item.
 * Because of this order, image i sits at row position i + 1. For example, 3 images give 5 row
 * entries, and the trailing item sits at position 4. All sizes, state and callbacks are captured
 * at construction and passed straight to the item content.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import one.premier.handheld.presentationlayer.compose.molecules.profile.ProfileKidsImageItemSnapListMoleculeItemsIndexedDefault2
import one.premier.handheld.presentationlayer.compose.molecules.profile.ProfileKidsImageItemSnapListMoleculeItemsIndexedDefault3

/**
 * Content of the snapping image row: a leading item, one item per image and a trailing item.
 */
class ProfileKidsSnapListLazyRowContent(
    val images: List<Any?>,
    val density: Density,
    val listState: LazyListState,
    val itemSize: Float,
    val edgeSize: Float,
    val itemSpacing: Float,
    val selectedImage: Any?,
    val onImageSelected: (Any?) -> Unit,
    val contentDescription: String?,
    val enabled: Boolean,
    val coroutineScope: CoroutineScope,
    val onImageClick: (Any?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The leading item is built from the image list, density, scroll state, item size and edge
        // size.
        val leadingItem = ProfileKidsSnapListLeadingItem(images, density, listState, itemSize, edgeSize)
        lazyListScope.item { leadingItem.invoke(this, currentComposer, 0) }
        val contentType = ProfileKidsImageItemSnapListMoleculeItemsIndexedDefault2(images)
        val imageItem = ProfileKidsImageItemSnapListMoleculeItemsIndexedDefault3(
            images, itemSpacing, itemSize, listState, density, images,
            selectedImage, onImageSelected, contentDescription, enabled, coroutineScope, onImageClick,
        )
        // Null keys mean the image items are identified by index, so reordering images moves
        // content between positions instead of following keys.
        lazyListScope.items(images.size, null, contentType) { index ->
            imageItem.invoke(this, index, currentComposer, 0)
        }
        // Unlike the leading item, the trailing item also receives the selected image.
        val trailingItem = ProfileKidsSnapListTrailingItem(images, density, listState, selectedImage, itemSize, edgeSize)
        lazyListScope.item { trailingItem.invoke(this, currentComposer, 0) }
    }
}
