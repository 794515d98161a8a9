/*
 * Renders one catalog result cell: a poster image with age, rating, corner and logo labels
 * overlaid, followed by one-line title and subtitle texts. While isLoading is true, the whole cell
 * is replaced by a shimmer of the same aspect ratio. Otherwise, the subscription state from
 * LocalHasSubscription configures a BasicLabelsHandler that filters the incoming labels. The
 * corner label is picked from that filtered list, while the logo is looked up in the unfiltered
 * list.
 */
package one.premier.handheld.presentationlayer.compose.molecules.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.BasicLabelsHandler
import gpm.tnt_premier.objects.feed.CardLabel

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.theme.PremierTheme
import one.premier.handheld.presentationlayer.compose.molecules.labels.AgeLabelMolecule
import one.premier.handheld.presentationlayer.compose.molecules.labels.LabelMolecule
import one.premier.handheld.presentationlayer.compose.molecules.labels.LogoLabelMolecule
import one.premier.handheld.presentationlayer.compose.molecules.labels.RatingMolecule
import one.premier.handheld.presentationlayer.compose.organisms.showcases.locals.LocalHasSubscription
import one.premier.ui_mobile.theme.PremierTheme as MobileTheme

@Composable
fun CatalogResultItemMolecule(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    title: String?,
    rating: Float?,
    subtitle: String?,
    ageRating: String?,
    labels: List<CardLabel>? = null,
    isLoading: Boolean = false,
    hideLogo: Boolean = false,
) {
    // Width-to-height ratio shared by the image and both shimmers, so the placeholder is as tall
    // as the loaded poster; for example, a 100dp-wide cell is about 137.7dp tall.
    val ratio = remember { 0.726f }

    if (isLoading) {
        // The loading shimmer is wrapped in the mobile theme here, unlike the image placeholder
        // shimmer further down.
        MobileTheme {
            Shimmer(
                modifier = modifier,
                ratio = ratio,
            )
        }
    } else {
        val hasSubscription = LocalHasSubscription.current

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This remember is keyed on hasSubscription, so the restriction follows
            // LocalHasSubscription when it changes.
            val labelsHandler = remember(hasSubscription) {
                BasicLabelsHandler().apply {
                    // The restriction flag is the inverse of the subscription state, so it is true
                    // only when there is no subscription.
                    setRestriction("monetization", !hasSubscription)
                }
            }

            val

                    // Not remembered, so it is recomputed on every recomposition; the code below
                    // uses the result as a non-null list even when labels is null.
                    displayLabels
            = labels.let(labelsHandler::toValidLabels)

            // Taken from the raw labels rather than displayLabels, so a logo still counts even if
            // the handler drops it. A null labels list gives null.
            val logoLabel = remember(labels) { labels?.firstOrNull { it.type == "logo" } }

            // Children are drawn in order, so later labels paint over the image and over earlier
            // labels.
            Box(contentAlignment = Alignment.TopStart) {
                AtomImage(
                    modifier = Modifier
                        .aspectRatio(ratio)
                        .clipRoundedCorners(12.dp),
                    model = imageUrl,
                    scale = ContentScale.FillWidth,
                    placeholder = {
                        Shimmer(
                            modifier = Modifier,
                            ratio = ratio,
                        )
                    },
                )

                // Hidden through alpha instead of being left out, so an empty or null rating keeps
                // its layout but is not visible.
                AgeLabelMolecule(
                    modifier = Modifier
                        .alpha(if (ageRating.isNullOrEmpty()) 0f else 1f)
                        .align(Alignment.BottomStart)
                        .padding(8.dp),
                    text = ageRating,
                )

                // Only null hides the rating; a value of 0f is still shown.
                if (rating != null) {
                    RatingMolecule(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(8.dp),
                        value = rating,
                    )
                }

                // Corner label: a temporal one, or monetization when it is the only label or a logo is present
                displayLabels
                    .firstOrNull { it.type == "temporal" ||
                                   (displayLabels.size == 1 && it.type == "monetization") ||
                                   (it.type == "monetization" && logoLabel != null)
                    }
                    ?.let { label ->
                        LabelMolecule(
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(top = 8.dp)
                                .offset(x = (-6).dp),
                            cardLabel = label,
                        )
                    }

                // hideLogo only stops the logo from being drawn; logoLabel still lets a
                // monetization label win the corner slot above. For example, with displayLabels
                // [monetization, temporal], a logo selects monetization, and without one temporal
                // is chosen.
                if (!hideLogo && logoLabel != null) {
                    LogoLabelMolecule(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(x = (-8).dp, y = 8.dp),
                        cardLabel = logoLabel,
                    )
                }
            }

            // Gap between the poster and the title; the 8dp spacer at the end pads the bottom of
            // the cell.
            AtomSpace(12.dp)

            // A null title or subtitle becomes empty text, and long text is cut to one ellipsized
            // line.
            AtomTextBody(
                text = title.orEmpty(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            AtomTextBody(
                text = subtitle.orEmpty(),
                color = PremierTheme.colors.colorTextSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            AtomSpace(8.dp)
        }
    }
}
