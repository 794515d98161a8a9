/*
 * Draws a tappable 128 by 78 dp tile for a saved card, tinted with the card's own color, with its
 * card-type logo and, for the active card, a caption badge. Tapping passes the same PayMethod back
 * through onClick.
 */
package one.premier.handheld.presentationlayer.dialogs.payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.R

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.mobile.texts.AtomTextBodyCaption
import one.premier.composeatomic.parseColor
import one.premier.feature.payment.impl.presentation.entity.PayMethod
import one.premier.ui_mobile.theme.PremierTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SavedCardMolecule(
    payMethod: PayMethod.ExistCard,
    onClick: (PayMethod) -> Unit
) {
    // A null or empty backgroundColor falls back to the theme's bgCard, so only non-empty strings
    // reach parseColor.
    val bgColor = payMethod.card.backgroundColor?.takeIf { it.isNotEmpty() }
        ?.let { it.parseColor() }
        ?: PremierTheme.colorScheme.bgCard

    Card(
        onClick = { onClick(payMethod) },
        modifier = Modifier.size(128.dp, 78.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = bgColor,
        elevation = 0.dp,
        content = {
            Box(modifier = Modifier.fillMaxSize()) {
                // Both the badge and the logo position depend on active. An active card gets the
                // badge at the Box's default top-start corner and the logo at bottom-end with a 9
                // dp inset. Other cards get the logo centered.
                if (payMethod.card.active) {
                    MainCardBadge()
                }
                val logoModifier = when {
                    payMethod.card.active -> Modifier
                        .padding(bottom = 9.dp, end = 9.dp)
                        .align(Alignment.BottomEnd)

                    else -> Modifier
                        .align(Alignment.Center)
                }
                AtomImage(
                    modifier = logoModifier,
                    model = payMethod.card.cardTypeLogo?.url,
                )
            }
        }
    )
}

@Composable
private fun MainCardBadge() {
    // The color is read during composition and captured by the draw lambda, which runs later in
    // the draw phase.
    val badgeBg = PremierTheme.colorScheme.bgLight
    AtomTextBodyCaption(
        text = stringResource(id = R.string.payment_chooser_main_card_bage),
        modifier = Modifier
            .drawBehind {
                // Since drawBehind comes before padding in the chain, the rounded background also
                // covers the 4 dp horizontal padding.
                drawRoundRect(
                    color = badgeBg,
                    cornerRadius = CornerRadius(14.dp.toPx())
                )
            }
            .padding(horizontal = 4.dp)
    )
}
