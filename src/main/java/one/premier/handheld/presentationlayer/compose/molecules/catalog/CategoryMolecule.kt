/*
 * Draws one catalog category tile: the filter's image fills a clickable box, and a green pill
 * badge shows the count as a pluralised phrase when the count is positive. The tablet and phone
 * branches differ in sizing and badge placement. The tablet tile falls back to a 16:9 ratio when
 * no height is given and pins the badge top-right. The phone tile uses the given height and sets
 * the badge top-left under a 30dp gap. countString picks the plural wording from the filter's
 * first option.
 */
package one.premier.handheld.presentationlayer.compose.molecules.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import kotlin.collections.firstOrNull

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.mobile.texts.AtomTextBodyCaption
import one.premier.composeatomic.theme.PremierTheme
import one.premier.feature.device.info.entity.FormFactor
import one.premier.features.catalog.businesslayer.CatalogQuery
import one.premier.features.catalog.businesslayer.query.Filter

@Composable
fun CategoryMolecule(
    modifier: Modifier = Modifier,
    width: Dp,
    height: Dp?,
    filter: Filter,
    count: Int?,
    isTablet: Boolean,
    onClick: () -> Unit,
) {
    // The image variant is chosen by the same isTablet flag that selects the layout branch below.
    val imageUrl = filter.imageUrlFor(if (isTablet) FormFactor.TABLET else FormFactor.MOBILE)
    if (isTablet) {
        Box(
            modifier
                .width(width)
                .then(height?.let { Modifier.height(height) } ?: Modifier.aspectRatio(16f / 9f))
                .clickable { onClick() },
            Alignment.TopStart,
        ) {
            AtomImage(
                modifier = Modifier
                    .fillMaxSize(),
                model = imageUrl,
                scale = ContentScale.FillBounds,
            )
            // Arrangement.End pushes the only child, the badge, to the right edge, 8dp in from it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 22.dp, top = 22.dp, end = 8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null count is treated as zero, so a missing or non-positive count hides the
                // badge entirely.
                val badgeCount = count ?: 0
                if (badgeCount > 0) {
                    Box(
                        modifier = Modifier
                            .height(20.dp)
                            .background(PremierTheme.colors.colorSuccess, RoundedCornerShape(20.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        AtomTextBody(
                            modifier = Modifier
                                .padding(horizontal = 8.dp),
                            text = countString(filter, badgeCount),
                            color = Color.White,
                        )
                    }
                }
            }
        }
    } else {
        Box(
            modifier
                .width(width)
                .height(height ?: 0.dp)
                .clickable { onClick() },
            Alignment.TopStart,
        ) {
            // The image gets the same explicit width and height as its box instead of filling it.
            AtomImage(
                modifier = Modifier
                    .width(width = width)
                    .height(height = height ?: 0.dp),
                model = imageUrl,
                scale = ContentScale.FillBounds,
            )
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val badgeCount = count ?: 0
                if (badgeCount > 0) {
                    // The 30dp top padding plus the column's 8dp padding puts the pill 38dp below
                    // the tile's top edge.
                    Box(
                        modifier = Modifier
                            .padding(top = 30.dp)
                            .background(PremierTheme.colors.colorSuccess, RoundedCornerShape(20.dp)),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        AtomTextBodyCaption(
                            modifier = Modifier
                                .padding(horizontal = 8.dp),
                            text = countString(filter, badgeCount),
                            color = PremierTheme.colors.colorText,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun countString(filter: Filter, count: Int): String {
    // Only the first option is checked; with no options it is null, so isShow is false and the
    // film-and-series wording is used.
    val option = filter.options.firstOrNull()
    // True when the option's value contains any of the show content-type values.
    val isShow = CatalogQuery.ContentType.Shows.values.any { option?.value?.contains(it) == true }
    return if (isShow) {
        // count is passed twice: once to choose the plural form and once as the number formatted
        // into it.
        pluralStringResource(id = R.plurals.category_badge_show, count, count)
    } else {
        pluralStringResource(id = R.plurals.category_badge_film_and_serials, count, count)
    }
}
