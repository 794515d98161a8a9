/*
 * Draws a full-screen cancel-subscription screen: a fixed-height header with a back button and a
 * tinted logo, and below it a centered column with a title, a subtitle and a list of tariff
 * buttons. The state supplies two tariff lists, main first and additional second, each shown as
 * one button per tariff. Clicks go straight to the listener: the back button calls
 * onBackButtonClicked, and each tariff button calls onSubscriptionButtonClicked with its tariff
 * and the exact text shown on it. Widths and horizontal paddings depend on context.isMobile().
 */
package one.premier.handheld.presentationlayer.compose.organisms.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import gpm.premier.component.presentationlayer.misc.isMobile

import one.premier.handheld.presentationlayer.models.subscription.CancelSubscriptionsState
import one.premier.icons.arrows.arrowLeft
import one.premier.icons.arrows.IconsArrows
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.logo.PremierLogo
import one.premier.ui.subscriptions.handheld.entity.CancelSubscriptionTariff
import one.premier.ui.subscriptions.handheld.impl.R
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimple
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Used both as the header height and as the column's vertical padding, so the column, drawn later
 * in the same Box and therefore on top, never overlaps the header and keeps the same gap at the
 * bottom.
 */
internal val headerHeight = 64.dp

@Composable
internal fun CancelSubscriptionsDialogOrganism(
    state: CancelSubscriptionsState,
    uiEventsListener: CancelSubscriptionDialogUiEventsListener,
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = PremierTheme.colorScheme.bg)
    ) {
        // The back button is aligned to the start and the logo to the center independently, so the
        // logo stays centered whatever the button's width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(headerHeight)
                .padding(horizontal = if (context.isMobile()) Padding.x8 else Padding.x16)
        ) {
            ButtonSimple(
                modifier = Modifier.align(Alignment.CenterStart),
                size = ButtonSimpleProperties.Size.M,
                type = ButtonSimpleProperties.Type.Ghost,
                icon = IconsArrows.arrowLeft,
                onClick = uiEventsListener::onBackButtonClicked,
            )
            // A null contentDescription leaves the logo out of accessibility labels; the tint
            // follows the theme's primary icon color.
            Image(
                modifier = Modifier
                    .height(20.dp)
                    .align(Alignment.Center),
                imageVector = IconsGeneral.PremierLogo,
                contentDescription = null,
                colorFilter = ColorFilter.tint(PremierTheme.colorScheme.iconPrimary),
            )
        }
        // On mobile the column fills the width and gets horizontal padding; otherwise it is fixed
        // at 340dp and centered with no horizontal padding.
        Column(
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .run {
                    if (context.isMobile()) fillMaxWidth()
                    else width(340.dp)
                }
                .padding(
                    horizontal = if (context.isMobile()) {
                        if (context.isMobile()) Padding.x8 else Padding.x16
                    } else {
                        0.dp
                    },
                    vertical = headerHeight,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(bottom = Padding.x8),
                text = stringResource(R.string.subscriptions_cancel_subscriptions_dialog_title),
                style = PremierTheme.typography.heading2,
                textAlign = TextAlign.Center,
            )
            Text(
                modifier = Modifier.padding(bottom = Padding.x16),
                text = stringResource(R.string.subscriptions_cancel_subscriptions_dialog_subtitle),
                style = PremierTheme.typography.body2,
                textAlign = TextAlign.Center,
            )
            // weight(1f, fill = false) lets the list take only the height its items need, but
            // never more than what remains under the texts, so long lists scroll inside it instead
            // of pushing the column past the screen.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
                verticalArrangement = Arrangement.spacedBy(Padding.x6),
            ) {
                // LazyColumn keys must be unique across the whole list, so a uuid present in both
                // tariff lists, or twice in one, would make composition fail.
                if (state.mainSubscriptionTariffs.isNotEmpty())
                    items(
                        state.mainSubscriptionTariffs,
                        key = { it.uuid }
                    ) { tariff ->
                        val tariffText = getButtonTitle(tariff)
                        // The same tariffText is displayed and passed to the listener, so it
                        // receives the uppercased title with any external postfix.
                        Button(
                            modifier = Modifier.fillMaxWidth(),
                            text = tariffText,
                            type = ButtonProperties.Type.Secondary,
                            size = ButtonProperties.Size.M,
                            onClick = { uiEventsListener.onSubscriptionButtonClicked(tariff, tariffText) }
                        )
                    }
                // The spacer item exists only when there are additional tariffs; it adds
                // Padding.x4 on top of the two Padding.x6 gaps around it, so the second group
                // stands apart from the first.
                if (state.additionalSubscriptionTariffs.isNotEmpty()) {
                    item {
                        Spacer(modifier = Modifier.height(Padding.x4))
                    }
                    items(
                        state.additionalSubscriptionTariffs,
                        key = { it.uuid },
                    ) { tariff ->
                        val tariffText = getButtonTitle(tariff)
                        Button(
                            modifier = Modifier.fillMaxWidth(),
                            text = tariffText,
                            type = ButtonProperties.Type.Secondary,
                            size = ButtonProperties.Size.M,
                            onClick = { uiEventsListener.onSubscriptionButtonClicked(tariff, tariffText) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the button label: the title uppercased (a null title becomes empty), plus a space and a
 * localized postfix for external tariffs. Example: title "Basic" with isExternal true gives "BASIC
 * " followed by the postfix text; with isExternal false it gives just "BASIC".
 */
@Composable
private fun getButtonTitle(tariff: CancelSubscriptionTariff): String {
    val externalSystemPostfix = if (tariff.isExternal) {
        ' ' + stringResource(R.string.subscriptions_external_system_postfix)
    } else {
        ""
    }
    // Kotlin's uppercase() does not depend on the device locale, so a given title gives the same
    // label in every locale.
    val tariffTitle = (tariff.title.orEmpty()).uppercase()
    return tariffTitle + externalSystemPostfix
}
