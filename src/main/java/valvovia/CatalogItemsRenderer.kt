/*
 * Draws one lazy-list row from an untyped item list, choosing the composable by the kind code.
 * Kind 0 casts the item at that exact index to a catalog preset and passes the preset to the click
 * callback. Any other kind draws a carousel picture and hands the click callback straight to it.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import gpm.tnt_premier.objects.onboardings.config.carousel_picture.OnboardingCarouselPicture
import one.premier.features.catalog.businesslayer.CatalogPreset
import one.premier.features.onboardings.impl.presentation.popup.carousel.CarouselItem
import one.premier.handheld.presentationlayer.compose.molecules.catalog.CatalogPresetMolecule

@Suppress("FunctionNaming")
private class CatalogItemsRenderer(
    private val items: List<Any>,
    private val kind: Int,
    private val onItemClick: (Any) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(
        index: Int
    ) {
        when (kind) {
            0 -> {
                val item = items[index] as CatalogPreset
                CatalogPresetMolecule(
                    data = item,
                    onClick = { onItemClick(item) }
                )
            }
            else -> {
                // The modulo wraps indexes past the end, so with 3 items index 7 draws item 1. The
                // list must not be empty here, since index % 0 throws.
                val item = items[index % items.size] as OnboardingCarouselPicture
                CarouselItem(
                    data = item,
                    onClick = onItemClick
                )
            }
        }
    }
}
