/*
 * Draws a tappable, full-width payment card row with a circled icon, a label and a right-pointing
 * chevron. The caller picks the icon with isNewCard and passes the PaymentMethod that a tap
 * reports through onSelect. With the defaults (new card, no method) the row shows the new-card
 * label and taps do nothing.
 */
package one.premier.handheld.presentationlayer.compose.molecules.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.R

import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextH4
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.billing.businesslayer.models.PaymentMethod

/**
 * Material's clickable Card overload with onClick is experimental, so the opt-in is needed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CardMolecule(
    isNewCard: Boolean = true,
    method: PaymentMethod? = null,
    onSelect: (PaymentMethod) -> Unit = {},
) {
    // A tap reaches onSelect only when method is non-null, so the null default makes clicks a
    // no-op.
    Card(
        onClick = { method?.let { onSelect.invoke(it) } },
        modifier = Modifier
            .fillMaxWidth()
            .height(76.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = PremierTheme.colors.colorStateActive,
        elevation = 0.dp,
    ) {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Only isNewCard picks the icon; the method never changes it.
                val painter = when {
                    isNewCard -> painterResource(id = R.drawable.ic_plus)
                    else -> painterResource(id = R.drawable.ic_card)
                }
                // The color is read during composition because the drawBehind lambda runs in a
                // DrawScope, where theme values cannot be read.
                val circleColor = PremierTheme.colors.colorBgSecondary
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .drawBehind {
                            // drawBehind comes before padding, so it sees the full 40dp box:
                            // radius 40/2 = 20dp fills it, while the later 10dp padding shrinks
                            // the icon glyph to 20dp inside the circle.
                            drawCircle(
                                color = circleColor,
                                radius = this.size.maxDimension / 2,
                            )
                        }.padding(10.dp),
                    tint = PremierTheme.colors.colorIconContrast,
                )
                AtomSpace(width = 12.dp)
                // Shop names marked "test" are shown as they are instead of the card label
                val shopName = method?.shop?.tariffShop?.shopName
                // Branch order matters: a matching shop name wins even for a new card; "TestShop"
                // matches because ignoreCase is true, while "Main" falls through to the isNewCard
                // choice.
                val text = when {
                    shopName != null && shopName.contains("test", true) -> shopName
                    isNewCard -> stringResource(id = R.string.new_card)
                    else -> stringResource(id = R.string.bank_card)
                }
                AtomTextH4(text)
            }

            // The chevron is aligned by the Box at its end, separately from the Row.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd),
                tint = PremierTheme.colors.colorIconSecondary,
            )
        }
    }
}
