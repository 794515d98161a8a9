/*
 * Draws one catalog collection card, either as a shimmering loading skeleton or as the item's
 * picture and name. When isLoading is true, it shows a 16:9 shimmer block and a shimmer bar;
 * otherwise it shows a clickable column built from the item's data. In both branches, isTablet
 * picks the same text style, so the skeleton and the loaded card line up.
 */
package one.premier.handheld.presentationlayer.compose.molecules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBodyCaption
import one.premier.composeatomic.mobile.texts.AtomTextBodyL
import one.premier.composeatomic.modifiers.shimmerEffect

/**
 * Molecule: карточка для коллекций.
 */
@Composable
fun CatalogCollectionCardMolecule(
    item: ResultsItemCardgroup? = null,
    isTablet: Boolean,
    isLoading: Boolean = false,
    onClick: (ResultsItemCardgroup?) -> Unit = { _ -> },
) {
    // Remembered once, so the ratio is not recomputed on recomposition; 16/9 ≈ 1.78, so a card
    // 320dp wide gets an image area 180dp tall.
    val aspectRatio = remember { 16f / 9f }
    // The skeleton column has no clickable modifier, so taps while loading never reach onClick.
    if (isLoading) Column(verticalArrangement = Arrangement.Top) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio)
                .clip(RoundedCornerShape(12.dp))
                .shimmerEffect()
        )
        AtomSpace(12.dp)

        // This Box has no size of its own; it wraps the invisible text below, so the shimmer bar
        // takes that text's one-line width and height.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect()
        ) {
            if (isTablet) {
                // alpha(0f) hides the placeholder string but keeps its measured size, which is
                // what gives the shimmer bar its shape.
                AtomTextBodyL(
                    text = "Random text placeholder",
                    modifier = Modifier.alpha(0f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            } else {
                AtomTextBodyCaption(
                    text = "Random text placeholder",
                    modifier = Modifier.alpha(0f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
    else Column(
        modifier = Modifier.clickable { onClick(item) },
        verticalArrangement = Arrangement.Top,
    ) {
        // The model is null when item, objectApi or picture is null; the placeholder repeats the
        // skeleton's 16:9 rounded shimmer block.
        AtomImage(
            modifier = Modifier
                .aspectRatio(aspectRatio)
                .clip(RoundedCornerShape(12.dp)),
            model = item?.objectApi?.picture,
            scale = ContentScale.FillWidth,
            placeholder = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(aspectRatio)
                        .clip(RoundedCornerShape(12.dp))
                        .shimmerEffect()
                )
            }
        )

        AtomSpace(12.dp)

        if (isTablet) {
            // A missing item or name becomes an empty string, and long names are cut to one line
            // with an ellipsis.
            AtomTextBodyL(
                text = item?.objectApi?.name ?: "",
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

        } else {
            AtomTextBodyCaption(
                text = item?.objectApi?.name ?: "",
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
