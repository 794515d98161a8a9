/*
 * Draws a clickable poster card for a catalog item, plus a shimmer placeholder with the same
 * aspect ratio. The card stacks the picture with up to three overlays, each inset by the caller's
 * padding: a priority label at top-left, an age label at bottom-left and a rating at bottom-right.
 * Each overlay is drawn only when its data is present.
 */
package one.premier.features.specialoffer.presentation.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import gpm.tnt_premier.objects.CatalogItem
import gpm.tnt_premier.objects.feed.getPriorityLabel
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun CardItemShimmer() {
    // Uses the same aspect ratio as the card image, so the placeholder takes the card's space.
    Box(
        Modifier
            .aspectRatio(0.72477067f)
            .shimmerEffect(rememberShimmerEffect(PremierTheme.colorScheme.stateDisabled))
    )
}

@Composable
fun NewProductOfferItem(
    item: CatalogItem,
    padding: Dp,
    hasSubscription: Boolean,
    onClickItem: (CatalogItem) -> Unit,
) {
    // A click anywhere on the box, overlays included, passes this item to onClickItem.
    Box(
        modifier = Modifier.clickable(onClick = { onClickItem(item) }),
        contentAlignment = Alignment.TopStart
    ) {
        AtomImage(
            modifier = Modifier.aspectRatio(ratio = 0.72477067f),
            model = item.picture,
            scale = ContentScale.FillWidth
        )

        // Recomputed only when hasSubscription changes, because the item is not a key.
        val label = remember(hasSubscription) {
            item.labels.getPriorityLabel(hasSubscription)
        }

        // A null priority label leaves the top-left corner empty.
        if (label != null) {
            CardTextLabel(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(padding),
                cardLabel = label
            )
        }

        // Empty or whitespace-only age text hides the label.
        if (item.ageRestriction.isNotBlank()) {
            CardAgeLabel(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(padding),
                text = item.ageRestriction
            )
        }

        // A zero rating is treated as "no rating" and not shown
        val rating = item.rating?.rating?.toFloat()

        // A missing rating object or value hides the label, as does 0; for example, 7.5 is shown.
        if (rating != null && rating != 0f) {
            CardRatingLabel(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(padding),
                rating = rating
            )
        }
    }
}
