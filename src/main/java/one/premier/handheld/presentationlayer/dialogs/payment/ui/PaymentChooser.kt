/*
 * Builds the payment-method chooser sheet as one column: a subscription description, a title,
 * optional trial-return text, a row of saved cards, a new-card entry, an Sbp button and agreement
 * links. Data flows down from the method list and the optional subscription info. Every tap flows
 * up to the listener, through onClickPayMethod or onAgreementLinkClick. The only state held here
 * is remembered callbacks and the card row's scroll position.
 */
package one.premier.handheld.presentationlayer.dialogs.payment.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.feature.payment.entity.subscription.PaymentAgreement
import one.premier.feature.payment.impl.domain.entity.MinimalSubscriptionInfo
import one.premier.feature.payment.impl.presentation.PaymentUIEventsListener
import one.premier.feature.payment.impl.presentation.entity.PayMethod
import one.premier.features.billing.R
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.atoms.divider.Divider
import one.premier.ui_mobile.atoms.divider.DividerProperties
import one.premier.ui_mobile.atoms.text.HtmlText
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.badgelogo.BadgeLogo
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Lays the sections out top to bottom. A null info hides the badge, the trial text and the
 * agreements, but the chooser itself still renders.
 */
@Composable
internal fun PaymentChooserOrganism(
    payMethods: List<PayMethod>,
    info: MinimalSubscriptionInfo?,
    paymentsUIEventsListener: PaymentUIEventsListener,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.chooser_payment_horizontal_padding),
                top = 24.dp,
                end = dimensionResource(R.dimen.chooser_payment_horizontal_padding),
                bottom = 32.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Description(
            modifier = Modifier.fillMaxWidth(),
            info = info,
        )
        // Horizontal rule with 24dp above and below, separating the subscription description from
        // the chooser title.
        Divider(DividerProperties.Type.HORIZONTAL, modifier = Modifier.padding(vertical = 24.dp))
        Text(
            text = stringResource(gpm.tnt_premier.uikit.R.string.payment_chooser_title),
            textAlign = TextAlign.Start,
            style = PremierTheme.typography.heading3,
        )

        // Read once into a local so the null check smart-casts and the same value is passed to
        // AtomTextBody.
        val returnTrialPaymentText = info?.returnTrialPaymentText
        if (returnTrialPaymentText != null) {
            AtomSpace(height = 8.dp)

            AtomTextBody(
                text = returnTrialPaymentText,
                color = PremierTheme.colorScheme.text,
                textAlign = TextAlign.Start
            )
        }

        AtomSpace(height = 12.dp)
        // Cross-fades between the old and new card rows whenever the list changes by equality, so
        // equal lists passed again do not animate.
        AnimatedContent(
            targetState = payMethods,
            label = "",
        ) { methods ->
            PaymentMethods(
                payMethods = methods,
                onSelect = remember(paymentsUIEventsListener) { paymentsUIEventsListener::onClickPayMethod }
            )
        }
        AtomSpace(height = 12.dp)
        // Decided by the current list, not the one still animating, so the card label switches at
        // once.
        NewCardMolecule(
            showNewCard = payMethods.isNotEmpty(),
            onClick = remember(paymentsUIEventsListener) { { paymentsUIEventsListener.onClickPayMethod(PayMethod.NewCard) } },
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Centred despite the column's start alignment. A fresh PayMethod.Sbp() is built on each
        // click.
        AlternativePaymentMolecule(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            image = painterResource(gpm.tnt_premier.R.drawable.ic_sbp_black),
            onClick = remember(paymentsUIEventsListener) { { paymentsUIEventsListener.onClickPayMethod(PayMethod.Sbp()) } },
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Shown only when both info and its agreements are non-null; an empty list is filtered out
        // inside LegalInformationColumn.
        info?.agreements?.let { agreements ->
            LegalInformationColumn(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                agreements = agreements,
                onLinkClick = remember(paymentsUIEventsListener) { paymentsUIEventsListener::onAgreementLinkClick }
            )
        }
    }
}

@Composable
fun Description(
    modifier: Modifier,
    info: MinimalSubscriptionInfo?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (info != null) {
            BadgeLogo(
                logo = ImageSource.from(info.icon),
            )
            AtomSpace(height = 12.dp)
        }
        // The resource's placeholder is filled with an empty string, and trim drops the whitespace
        // left at either end, so the heading carries no gap where the argument would go.
        val description = stringResource(R.string.billing_subscription_title, "").trim()
        Text(
            text = description,
            textAlign = TextAlign.Center,
            style = PremierTheme.typography.heading2,
        )
        AtomSpace(height = 4.dp)
        // A null info yields an empty body line, which keeps the spacing stable; longer
        // descriptions are cut at five lines.
        Text(
            text = info?.description ?: "",
            textAlign = TextAlign.Center,
            maxLines = 5,
            style = PremierTheme.typography.body2,
        )
    }
}

@Composable
fun LegalInformationColumn(
    modifier: Modifier,
    agreements: List<PaymentAgreement>,
    onLinkClick: (url: String) -> Unit
) {
    // Returning early emits nothing, so no padded empty column is left in the layout.
    if (agreements.isEmpty()) return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        agreements.forEach { agreement ->
            val context = LocalContext.current
            // The HTML is rebuilt only when the URL changes. The ampersand is replaced before the
            // quote so the new &quot; entity is not escaped again: a"b&c becomes a&quot;b&amp;c.
            val html = remember(agreement.url) {
                // Escape the URL before placing it into the HTML template attribute
                val safeUrl = agreement.url
                    .replace("&", "&amp;")
                    .replace("\"", "&quot;")
                // Picks the HTML template that matches the kind of agreement; each branch yields a
                // string resource id.
                val template = when (agreement) {
                    is PaymentAgreement.UserAgreement -> gpm.tnt_premier.R.string.handheld_payment_agreement_user_html
                    is PaymentAgreement.PersonalData -> gpm.tnt_premier.R.string.handheld_payment_agreement_personal_data_html
                    is PaymentAgreement.PromotionRules -> gpm.tnt_premier.R.string.handheld_payment_agreement_promotion_rules_html
                }

                // Formats the chosen template with the escaped URL as its argument, producing the
                // markup for one agreement line.
                context.getString(template, safeUrl)
            }
            // Link taps inside the rendered HTML are handed straight to onLinkClick, which the
            // chooser wires to the listener.
            HtmlText(
                html = html,
                style = PremierTheme.typography.body2,
                color = PremierTheme.colorScheme.textSecondary,
                linkColor = PremierTheme.colorScheme.controlPrimary,
                textAlign = TextAlign.Center,
                onLinkClick = onLinkClick,
            )
        }
    }
}

@Composable
fun PaymentMethods(
    payMethods: List<PayMethod>,
    onSelect: (PayMethod) -> Unit,
) {
    // Scrolls sideways so that cards wider than the screen stay reachable; the cards sit 7dp
    // apart.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only saved cards are drawn here; any other PayMethod kind produces nothing, because the
        // chooser draws its own new-card and Sbp entries below this row.
        payMethods.forEach { item ->
            when (item) {
                is PayMethod.ExistCard -> {
                    SavedCardMolecule(
                        payMethod = item,
                        onClick = onSelect,
                    )
                }
                else -> {}
            }
        }
    }
}
